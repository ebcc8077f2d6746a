/*
 * Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: an extension
 * context. The host hands in the Activity and hears the status events; the runtime would pass them
 * on to ActionScript.
 */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {

	private Activity activity;
	private BiConsumer<String, String> statusEventListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setStatusEventListener(BiConsumer<String, String> listener) {
		statusEventListener = listener;
	}

	/**
	 * Runs at once; AIR delivers the event asynchronously.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		if (statusEventListener != null) {
			statusEventListener.accept(code, level);
		}
	}
}
