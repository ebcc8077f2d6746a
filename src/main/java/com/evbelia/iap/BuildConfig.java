package com.evbelia.iap;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
