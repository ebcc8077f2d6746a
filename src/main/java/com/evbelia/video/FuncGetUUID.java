/*
 * Builds a device UUID string from three identifiers: the telephony device ID, the SIM serial
 * number and the ANDROID_ID setting.
 */
package com.evbelia.video;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.UUID;

public class FuncGetUUID implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String TAG = getClass().getSimpleName();
	    Logger.write(TAG+" is called");
		Context cc = context.getActivity().getBaseContext();
		ContentResolver cr = context.getActivity().getContentResolver();
		TelephonyManager tm = (TelephonyManager) cc.getSystemService(Context.TELEPHONY_SERVICE);
	       String tmDevice, tmSerial, androidId;  
	        // Concatenating with an empty string turns a null result into the text null, so
	        // hashCode below never sees null.
	        tmDevice = "" + tm.getDeviceId();  
	        tmSerial = "" + tm.getSimSerialNumber();  
	        androidId = "" + Settings.Secure.getString(cr,  
	                Settings.Secure.ANDROID_ID);  
	  
	        // The ANDROID_ID hash fills the high 64 bits. In the low 64 bits, the device ID hash
	        // takes the top half, OR'ed with the SIM serial hash. That hash is sign-extended to
	        // long, so a negative value sets all upper 32 bits.
	        UUID deviceUuid = new UUID(androidId.hashCode(),  
	                ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode()); 
	        
	        String uniqueId = deviceUuid.toString();  
	        
	        Logger.write(TAG + "uuid=" + uniqueId);
		
		try {
			return FREObject.newObject(uniqueId);
		} catch (Exception e) {
		}
		
		return null;
	}

}
