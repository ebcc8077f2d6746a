/*
 * Replacement for the Google Play licensing library's expansion policy, which no registry serves:
 * it keeps the expansion files of the last answer that allowed access.
 */
package com.google.android.vending.licensing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class APKExpansionPolicy {

	public static final int LICENSED = 256;

	private final List<String> urls = new ArrayList<String>();
	private final List<String> fileNames = new ArrayList<String>();
	private final List<Long> fileSizes = new ArrayList<Long>();

	public APKExpansionPolicy(Context context, AESObfuscator obfuscator) {
	}

	public void resetPolicy() {
		urls.clear();
		fileNames.clear();
		fileSizes.clear();
	}

	/**
	 * Takes the licence server's answer; when it is LICENSED, files holds each expansion file as
	 * its url, file name and size, in turn.
	 */
	public void processServerResponse(int response, String[] files) {
		resetPolicy();
		if (response != LICENSED || files == null) {
			return;
		}
		for (int i = 0; i + 2 < files.length; i += 3) {
			urls.add(files[i]);
			fileNames.add(files[i + 1]);
			fileSizes.add(Long.parseLong(files[i + 2]));
		}
	}

	public int getExpansionURLCount() {
		return urls.size();
	}

	/**
	 * Past the end this throws; the library's policy returns null.
	 */
	public String getExpansionURL(int index) {
		return urls.get(index);
	}

	public String getExpansionFileName(int index) {
		return fileNames.get(index);
	}

	public long getExpansionFileSize(int index) {
		return fileSizes.get(index);
	}
}
