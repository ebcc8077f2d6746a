/*
 * Sends log messages from the extension's functions through one lazily created instance: write
 * creates it on first use and forwards each message to writeFileSdcard. Two helpers format the
 * current local time as zero-padded strings.
 */
package com.evbelia.video;

import java.io.File;
import java.util.Calendar;

public class Logger
{
	private static Logger instance;
	private File logFile = null;

	public static void write( String message )
	{
		if( instance == null )
			instance = new Logger( );
		instance.writeFileSdcard( message );
	}

	private void writeFileSdcard( String message )
	{
		// file logging is disabled
	}

	/**
	 * Builds year, month and day, then hour, minute and second with dashes between them. For
	 * example, month field 2, day 5 and 14:07:09 give the year followed by "0305-14-07-09".
	 */
	private String getDateString( )
	{
		Calendar ca = Calendar.getInstance( );
		StringBuilder stringBuilder = new StringBuilder( );
		stringBuilder.append( ca.get( Calendar.YEAR ) );
		// Calendar.MONTH is zero-based, so values below 9 (January to September) need a leading
		// zero after adding one. Month field 2 becomes "03".
		if( ca.get( Calendar.MONTH ) < 9 )
		{
			stringBuilder.append( '0' );
			stringBuilder.append( ca.get( Calendar.MONTH ) + 1 );
		}
		else
		{
			stringBuilder.append( ca.get( Calendar.MONTH ) + 1 );
		}
		if( ca.get( Calendar.DATE ) < 10 )
		{
			stringBuilder.append( '0' );
			stringBuilder.append( ca.get( Calendar.DATE ) );
		}
		else
		{
			stringBuilder.append( ca.get( Calendar.DATE ) );
		}
		if( ca.get( Calendar.HOUR_OF_DAY ) < 10 )
		{
			stringBuilder.append( "-0" );
			stringBuilder.append( ca.get( Calendar.HOUR_OF_DAY ) );
		}
		else
		{
			stringBuilder.append( "-" );
			stringBuilder.append( ca.get( Calendar.HOUR_OF_DAY ) );
		}
		if( ca.get( Calendar.MINUTE ) < 10 )
		{
			stringBuilder.append( "-0" );
			stringBuilder.append( ca.get( Calendar.MINUTE ) );
		}
		else
		{
			stringBuilder.append( "-" );
			stringBuilder.append( ca.get( Calendar.MINUTE ) );
		}
		if( ca.get( Calendar.SECOND ) < 10 )
		{
			stringBuilder.append( "-0" );
			stringBuilder.append( ca.get( Calendar.SECOND ) );
		}
		else
		{
			stringBuilder.append( "-" );
			stringBuilder.append( ca.get( Calendar.SECOND ) );
		}
		return stringBuilder.toString( );
	}

	/**
	 * Uses the same zero padding as getDateString, but with colons and no date part: 9 hours, 5
	 * minutes and 30 seconds give "09:05:30".
	 */
	private String getTimeString( )
	{
		Calendar ca = Calendar.getInstance( );
		StringBuilder stringBuilder = new StringBuilder( );
		if( ca.get( Calendar.HOUR_OF_DAY ) < 10 )
		{
			stringBuilder.append( "0" );
			stringBuilder.append( ca.get( Calendar.HOUR_OF_DAY ) );
		}
		else
		{
			stringBuilder.append( ca.get( Calendar.HOUR_OF_DAY ) );
		}
		if( ca.get( Calendar.MINUTE ) < 10 )
		{
			stringBuilder.append( ":0" );
			stringBuilder.append( ca.get( Calendar.MINUTE ) );
		}
		else
		{
			stringBuilder.append( ":" );
			stringBuilder.append( ca.get( Calendar.MINUTE ) );
		}
		if( ca.get( Calendar.SECOND ) < 10 )
		{
			stringBuilder.append( ":0" );
			stringBuilder.append( ca.get( Calendar.SECOND ) );
		}
		else
		{
			stringBuilder.append( ":" );
			stringBuilder.append( ca.get( Calendar.SECOND ) );
		}
		return stringBuilder.toString( );
	}
}
