/*
 * Replacement for the Google Play licensing library's checker, which no registry serves. The
 * licence server is not rebuilt: its stand-in here refuses every check as not licensed (561).
 */
package com.google.android.vending.licensing;

import android.content.Context;

public class LicenseChecker {

	private static final int NOT_LICENSED = 561;

	private final APKExpansionPolicy policy;

	public LicenseChecker(Context context, APKExpansionPolicy policy, String encodedPublicKey) {
		this.policy = policy;
	}

	/**
	 * Answers at once; the library answers asynchronously.
	 */
	public void checkAccess(LicenseCheckerCallback callback) {
		policy.processServerResponse(NOT_LICENSED, null);
		callback.dontAllow(NOT_LICENSED);
	}

	/**
	 * Nothing is bound to a service here, so there is nothing to release.
	 */
	public void onDestroy() {
	}
}
