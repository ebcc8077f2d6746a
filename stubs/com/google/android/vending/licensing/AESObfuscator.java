/*
 * Replacement for the Google Play licensing library's obfuscator, which no registry serves. The
 * policy here keeps its values in memory only, so nothing is obfuscated.
 */
package com.google.android.vending.licensing;

public class AESObfuscator {

	public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
	}
}
