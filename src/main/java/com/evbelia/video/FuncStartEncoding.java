/*
 * Returns the bound context's channel ID to ActionScript, or null when the context is unbound or
 * wrapping the value throws.
 */
package com.evbelia.video;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncStartEncoding implements FREFunction
{

	@Override
	public FREObject call( FREContext context, FREObject[] args )
	{
		Logger.write( "funcgetchannelid is called" );
		if( AneContext.context.binded )
		{
			try
			{
				return FREObject.newObject( AneContext.context.channelID );
			}
			catch( Exception ex )
			{
			}
		}

		return null;
	}
}
