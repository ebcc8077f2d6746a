package com.evbelia.video;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * The first argument is returned unchanged; with no arguments it returns null.
 */
public class FuncAES256Encrypt implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String TAG = getClass().getSimpleName();
	    Logger.write(TAG+" is called");
	    
	    // no encryption is done; the first argument is returned unchanged
		return args.length > 0 ? args[0] : null;
	}

}
