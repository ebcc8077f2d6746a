/*
 * Returns the default locale's country code as a string and logs the call; it returns null only if
 * creating the result object throws.
 */
package com.evbelia.video;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Locale;

public class FuncGetCountryInfo implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		String TAG = getClass().getSimpleName();
	    Logger.write(TAG+" is called");
		
		String countrycode = Locale.getDefault().getCountry();
		
		try {
			return FREObject.newObject(countrycode);
		} catch (Exception e) {
		}
		return null;
	}

}
