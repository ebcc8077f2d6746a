/*
 * Holds the state shared by the expansion functions: one static context, the license checker, its
 * policy and an allowed flag. getFunctions registers five functions and publishes this instance as
 * context. requestPolicy builds the policy and checker on first use and starts an access check.
 * ExpansionLicenseCheckerCallback delivers the answer and sets allowed, and the query functions
 * read the policy only while allowed is true.
 */
package com.evbelia.expandsion;

import android.app.Activity;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.APKExpansionPolicy;
import com.google.android.vending.licensing.LicenseChecker;

import java.util.HashMap;
import java.util.Map;

public class AneContext extends FREContext {

	public static AneContext context = null;
	
	public LicenseChecker mChecker;
	public APKExpansionPolicy policy;
		
	public ExpansionLicenseCheckerCallback callback;
	
	/**
	 * Only the callback sets this true; first-time setup in requestPolicy sets it back to false.
	 */
	boolean allowed = false;
	
	private static final byte[] SALT = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19
	};
		
	private static final String base64key = "REPLACE_WITH_BASE64_PUBLIC_KEY";
	@Override
	public void dispose() {
		// mChecker stays null until requestPolicy runs with an activity, so it is checked before
		// release.
		if(mChecker!=null) mChecker.onDestroy();
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();  
		functions.put("requestExpansion", new FuncRequestExpansion());
		functions.put("getExpansionURLCount", new FuncGetExpansionURLCount());
		functions.put("getExpansionURL", new FuncGetExpansionURL());
		functions.put("getExpansionFileName", new FuncGetExpansionFileName());
		functions.put("getExpansionFileSize", new FuncGetExpansionFileSize());
		// The function classes and the callback reach this instance only through this static
		// field.
		context = this;
		return functions;
	}


	public void requestPolicy()
	{
		final Activity activity = getActivity();
		if(activity!=null)
		{
			// Built once; later calls reuse the same checker and callback and only start a new
			// check.
			if(policy==null)
			{
				
				String deviceId = Settings.Secure.getString(activity.getContentResolver(),Settings.Secure.ANDROID_ID);
				
				AESObfuscator obfuscator = new AESObfuscator(SALT,"com.doesnt.matter",deviceId);
				//首次,需要扩展文件的下载
				policy = new APKExpansionPolicy(activity.getApplicationContext(),obfuscator);
				
				//初始化lvl验证
				mChecker = new LicenseChecker(activity.getApplicationContext(),policy,base64key);
				callback = new ExpansionLicenseCheckerCallback();
				policy.resetPolicy();
				mChecker.checkAccess(callback);

				// Set after the check starts, so the query functions return null until an allow
				// callback flips it.
				allowed = false;
			}
			else
			{
				mChecker.checkAccess(callback);
			}				
		}
		else
		{
			//没拿到基础对象
			dispatchStatusEventAsync("onFailed","Error# Can't get Activity!");
		}		
	}
	
}
