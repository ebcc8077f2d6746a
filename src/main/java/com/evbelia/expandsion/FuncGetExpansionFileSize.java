/*
 * Returns, as a number, the size the policy holds for the expansion file at the single index
 * argument. It returns null if access is not allowed, the argument count is wrong or a call
 * throws.
 */
package com.evbelia.expandsion;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncGetExpansionFileSize implements FREFunction {


	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		if(
			AneContext.context!=null
			&&AneContext.context.policy!=null
			&&AneContext.context.allowed
		)
		{
			if(args.length!=1)return null;
			
			try
			{
				long size = AneContext.context.policy.getExpansionFileSize(args[0].getAsInt());
				return FREObject.newObject(size);
			}
			catch(Exception e)
			{
				
			}
		}
		
		return null;
	}

}
