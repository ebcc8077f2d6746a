/*
 * Returns how many expansion URLs the policy holds, once the license check has allowed access, and
 * logs the context state it sees. It returns null if access is not allowed or the lookup throws.
 */
package com.evbelia.expandsion;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncGetExpansionURLCount implements FREFunction {


	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		Logger.write("ExtExpansion GetURL count: "+AneContext.context+"  "+AneContext.context.policy +"  "+AneContext.context.allowed);
		if(
			AneContext.context!=null
			&&AneContext.context.policy!=null
			&&AneContext.context.allowed
		)
		{
			try
			{
				int count =  AneContext.context.policy.getExpansionURLCount();
				Logger.write("ExtExpansion GetURL count get: "+count);
				return FREObject.newObject(count);
			}
			catch(Exception e)
			{
				// The exception is logged and swallowed, so the caller only sees null.
				Logger.write("ExtExpansion GetURL count Exception: "+e.getMessage());
			}
		}
		
		return null;
	}

}
