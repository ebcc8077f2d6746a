/*
 * Returns the Wi-Fi MAC address from WifiManager's connection info as a string. Each step in the
 * chain is checked in turn: base context, Wi-Fi service, connection info, then address. The first
 * null gets its own log line and ends the call with null, so the log shows where the chain
 * stopped.
 */
package com.evbelia.video;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncGetMACAddress implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String TAG = getClass().getSimpleName();
	    Logger.write(TAG+" is called");
		Context cc = context.getActivity().getBaseContext();
		if (cc == null)
		{			
		    Logger.write(TAG+" cc == null");
			return null;
		}
		
		WifiManager wifi = (WifiManager) cc.getSystemService(Context.WIFI_SERVICE);
		
		if (wifi == null)
		{			
		    Logger.write(TAG+" wifi == null");
			return null;
		}
		
		WifiInfo info = wifi.getConnectionInfo();
		
		if (info == null)
		{			
		    Logger.write(TAG+" info == null");
			return null;
		}
		
		String macaddr = info.getMacAddress();
		
		if (macaddr == null)
		{			
		    Logger.write(TAG+" MacAddress == null");
			return null;
		}
		
		try {
			return FREObject.newObject(macaddr);
		} catch (Exception e) {
		}
		return null;
	}

}
