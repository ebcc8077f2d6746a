package com.evbelia.video;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * The first argument is returned unchanged; with no arguments it returns null.
 */
public class FuncAES256Encrypt implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		
		String TAG = getClass().getSimpleName();
	    Logger.write(TAG+" is called");
	    
	    // no encryption is done; the first argument is returned unchanged
		return arg1.length > 0 ? arg1[0] : null;
	}

}
