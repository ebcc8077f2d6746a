/*
 * Starts or repeats the license check through requestPolicy and always returns null; results
 * arrive later as status events.
 */
package com.evbelia.expandsion;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncRequestExpansion implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		if(AneContext.context!=null)
		{
			AneContext.context.requestPolicy();
		}
		else
		{
			Logger.write("Error# No context");
		}
		return null;
	}
	
	
}
