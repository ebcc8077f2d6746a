/*
 * Entry point of the video extension: each createContext call logs a line and returns a fresh
 * AneContext.
 */
package com.evbelia.video;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AneEntry implements FREExtension {

	@Override
	public FREContext createContext(String contextType) {
		Logger.write("android work");
		return new AneContext();
	}

	@Override
	public void dispose() {

	}

	@Override
	public void initialize() {

	}

}
