/*
 * Returns the shared context's channelID as a string when the context exists and binded is true;
 * otherwise, or if wrapping fails, it returns null.
 */
package com.evbelia.video;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncAddFrameAt  implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Logger.write("funcgetchannelid is called");
		if (AneContext.context != null && AneContext.context.binded) {
			try {
				return FREObject.newObject(AneContext.context.channelID);
			} catch (Exception e) {
			}
		}		
		return null;
	}

}
