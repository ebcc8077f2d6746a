/*
 * Replacement for the Google Play licensing library's callback, which no registry serves: what a
 * licence check answers.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {

	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
