/*
 * Turns license-check answers into status events on the shared AneContext and keeps its allowed
 * flag in step; when the static context is null, every answer is dropped.
 */
package com.evbelia.expandsion;

import com.google.android.vending.licensing.LicenseCheckerCallback;

public class ExpansionLicenseCheckerCallback implements LicenseCheckerCallback {

	@Override
	public void allow(int reason) {
		if(AneContext.context!=null)
		{
			AneContext.context.allowed = true;
			AneContext.context.dispatchStatusEventAsync("onComplete", "" + reason);
		}
		
	}

	@Override
	public void dontAllow(int reason) {
		if(AneContext.context!=null)
		{
			AneContext.context.allowed = false;
			
			// Only these three reason codes raise an event; any other reason just clears allowed.
			// The retry branch calls requestPolicy again, which reuses the existing checker.
			if(reason==291)
			{
				//retry
				AneContext.context.dispatchStatusEventAsync("onStatus", "retry");
				AneContext.context.requestPolicy();
			}
			else if(reason==561)
			{
				//not licensed
				AneContext.context.dispatchStatusEventAsync("onFailed", "" + reason);
			}
			else if(reason==256)
			{
				//licensed
				AneContext.context.dispatchStatusEventAsync("onStatus", "ok");
			}
		}
	}

	@Override
	public void applicationError(int errorCode) {
		if(AneContext.context!=null)
		{
			AneContext.context.allowed = false;
			AneContext.context.dispatchStatusEventAsync("onFailed","applicarion Error:"+errorCode);			
		}

	}

}
