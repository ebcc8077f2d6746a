/*
 * Classifies the connection as a number: 2 when mobile info is available, 1 for Wi-Fi, and 3 for
 * any other available active network. It returns -100 when the active network is missing or
 * unavailable, and null if any call throws.
 */
package com.evbelia.video;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncGetNetInfo implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String TAG = getClass().getSimpleName();
	    Logger.write(TAG+" is called");
	    
		ConnectivityManager cm = (ConnectivityManager)context.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

	    try {
	    	
			// Mobile is checked first, so a device with both mobile and Wi-Fi available reports 2.
			NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(info != null)
			{
				if (info.isAvailable()) {
					Logger.write("Mobile netinfo is ok and available");
					return FREObject.newObject(2);
				} else {
					Logger.write("Mobile netinfo is ok but not available");
				}
			}
			else
				{
					Logger.write("Mobile netinfo is null");
				}
			
			info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if(info != null)
			{
				if (info.isAvailable()) {
					Logger.write("Wifi netinfo is ok and available");
					return FREObject.newObject(1);
				} else {
					Logger.write("Wifi netinfo is ok but not available");
				}
			}
			else
				{
					Logger.write("Wifi netinfo is null");
				}

			// Reached only when neither mobile nor Wi-Fi info is available, which is why an
			// available active network here is reported as 3.
			info = cm.getActiveNetworkInfo();
			if (info != null) {
				if (info.isAvailable()) {
					Logger.write("Activite netinfo is got and available but is neithor wifi nor 3G");
					return FREObject.newObject(3);
				} else {
					Logger.write("Activite netinfo is got but not available");
					return FREObject.newObject(-100);
				}
			} else {
				Logger.write("Activite netinfo is null");
				return FREObject.newObject(-100);
			}
		} catch (Exception e) {
			Logger.write("FuncGetNetInfo is error.");
			return null;
		}

	}

}
