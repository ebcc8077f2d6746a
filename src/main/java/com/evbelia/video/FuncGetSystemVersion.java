/*
 * Returns the device's API level from Build.VERSION.SDK_INT as a decimal string, such as 30, and
 * logs it; it returns null only if creating the result object throws.
 */
package com.evbelia.video;

import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncGetSystemVersion implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String TAG = getClass().getSimpleName();
	    Logger.write(TAG+" is called");
	    
	    int currentapiVersion = Build.VERSION.SDK_INT;
	    String ver = currentapiVersion + "";
	    
	    Logger.write(TAG+" currentapiVersion=" + ver);
	    
	    try {
			return FREObject.newObject(ver);
		} catch (Exception e) {
		}
	 
		return null;
	}

}
