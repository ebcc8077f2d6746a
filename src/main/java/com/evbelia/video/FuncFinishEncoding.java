/*
 * Logs its own class name as a call trace and returns null without doing any other work.
 */
package com.evbelia.video;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncFinishEncoding implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String TAG = getClass().getSimpleName();
	    Logger.write(TAG+" is called");
	    
	    return null;
	}

}
