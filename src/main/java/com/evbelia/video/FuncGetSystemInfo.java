/*
 * Returns the API level and screen size as one string, for example android&29&screen1080x1920 for
 * API 29 on a 1080 by 1920 pixel display.
 */
package com.evbelia.video;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncGetSystemInfo implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String TAG = getClass().getSimpleName();
	    Logger.write(TAG+" is called");
	    
	    int currentapiVersion = Build.VERSION.SDK_INT;
	    
	    Activity act = context.getActivity();
	    
	    DisplayMetrics dm = new DisplayMetrics(); 
        // getMetrics fills dm with the default display's size in pixels, which gives the width and
        // height joined by x.
        act.getWindowManager().getDefaultDisplay().getMetrics(dm); 
	    String screensize = dm.widthPixels + "x" + dm.heightPixels;
	    Logger.write(TAG+" screensize=" + screensize);
	    try {
			return FREObject.newObject("android&" + currentapiVersion + "&screen" + screensize);
		} catch (Exception e) {
		}
	 
		return null;
	
	}

}
