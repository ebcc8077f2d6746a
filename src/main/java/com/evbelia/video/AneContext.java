/*
 * Shared state for the video extension: a static context, user and channel strings, a binded flag,
 * and a lookup of application manifest meta-data. getFunctions registers eleven functions and sets
 * context. FuncAddFrameAt reads that context and returns channelID only while binded is true.
 */
package com.evbelia.video;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class AneContext extends FREContext {

	public static AneContext context = null;

	public String userID = "";
	public String channelID = "";
	/**
	 * Starts false; while it stays false, FuncAddFrameAt returns null.
	 */
	public Boolean binded = false;
	
	/**
	 * Reads a string from the application's meta-data bundle, loaded with GET_META_DATA. It
	 * returns null, after a log line, for a null key, a null context, missing application info, a
	 * missing bundle or any exception. It also returns null when the key is absent.
	 */
	public String getMetaValue(String key)
	{
		if (key == null) {
			Logger.write("getMetaValue key is null");
			return null;
		}
		
		Context cc = getActivity().getBaseContext();
		if (cc == null) {
			Logger.write("getMetaValue cc is null");
			return null;
		}
		
		try {
			ApplicationInfo ai = cc.getPackageManager().getApplicationInfo(cc.getPackageName(), PackageManager.GET_META_DATA);

			Logger.write("cc.getPackageName()=" + cc.getPackageName());
			
			if (ai == null) {
				Logger.write("getMetaValue ai is null");
				return null;
			}
			
			Bundle metaData = ai.metaData;
			
			if (metaData == null) {
				Logger.write("getMetaValue metaData is null");
				return null;
			}
			
			Logger.write("getMetaValue all ready");
			
			return metaData.getString(key);
			
		} catch (Exception e) {
			Logger.write("getMetaValue Exception=" + e.toString());
			return null;
		}
	}
	
	@Override
	public void dispose() {

	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		
		Logger.write("anecontext inited");
		
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();  
		functions.put("startEncoding", new FuncStartEncoding());		
		functions.put("finishEncoding", new FuncFinishEncoding());
		functions.put("addFrameAt", new FuncAddFrameAt());
		functions.put("saveImage", new FuncSaveImage());

		functions.put("getSystemInfo", new FuncGetSystemInfo());
		functions.put("getMACAddress", new FuncGetMACAddress());
		functions.put("getUUID", new FuncGetUUID());
		functions.put("AES256Encrypt", new FuncAES256Encrypt());
		functions.put("getSystemVersion", new FuncGetSystemVersion());
		functions.put("getNetInfo", new FuncGetNetInfo());
		functions.put("getCountryInfo", new FuncGetCountryInfo());
		// Set here because startEncoding and addFrameAt read AneContext.context.
		context = this;
		
		return functions;
	}

}
