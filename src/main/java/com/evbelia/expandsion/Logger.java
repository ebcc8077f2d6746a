/*
 * Lazily creates one shared instance and hands each message to writeFileSdcard. Two helpers format
 * the current local time as strings, with every field after the year padded to two digits.
 */
package com.evbelia.expandsion;

import java.io.File;
import java.util.Calendar;

public class Logger
{
	private File logFile;
	
	private static Logger instance = null;
	
	public static void write(String s)
	{
		if(instance==null)instance = new Logger();
		instance.writeFileSdcard(s);
	}
	
	/**
	 * Builds a compact yyyyMMdd-HH-mm-ss stamp; with month index 2, day 5 and time 9:07:03 the
	 * part after the year reads 0305-09-07-03.
	 */
	private String getDateString()
	{
		
		Calendar ca = Calendar.getInstance();
		
		StringBuilder sb = new StringBuilder();
		
		sb.append(ca.get(Calendar.YEAR));
		
		// Calendar.MONTH counts from zero, so one is added, and indexes below 9 (January to
		// September) get a leading zero.
		if(ca.get(Calendar.MONTH)<9)
		{
			sb.append(0);
			sb.append(ca.get(Calendar.MONTH)+1);
		}
		else
		{
			sb.append(ca.get(Calendar.MONTH)+1);
		}
		
		if(ca.get(Calendar.DAY_OF_MONTH)<10)
		{
			sb.append(0);
			sb.append(ca.get(Calendar.DAY_OF_MONTH));
		}
		else
		{
			sb.append(ca.get(Calendar.DAY_OF_MONTH));
		}

		if(ca.get(Calendar.HOUR_OF_DAY)<10)
		{
			sb.append("-0");
			sb.append(ca.get(Calendar.HOUR_OF_DAY));
		}
		else
		{
			sb.append("-");
			sb.append(ca.get(Calendar.HOUR_OF_DAY));
		}
		
		
		if(ca.get(Calendar.MINUTE)<10)
		{
			sb.append("-0");
			sb.append(ca.get(Calendar.MINUTE));
		}
		else
		{
			sb.append("-");
			sb.append(ca.get(Calendar.MINUTE));
		}
		
		if(ca.get(Calendar.SECOND)<10)
		{
			sb.append("-0");
			sb.append(ca.get(Calendar.SECOND));
		}
		else
		{
			sb.append("-");
			sb.append(ca.get(Calendar.SECOND));
		}
		
		return sb.toString();
	}
	
	/**
	 * Builds HH:mm:ss with leading zeros; 9:07:03 becomes 09:07:03, while 14:30:45 is unchanged.
	 */
	private String getTimeString()
	{
		Calendar ca = Calendar.getInstance();
		StringBuilder sb = new StringBuilder();

		if(ca.get(Calendar.HOUR_OF_DAY)<10)
		{
			sb.append("0");
			sb.append(ca.get(Calendar.HOUR_OF_DAY));
		}
		else
		{
			sb.append(ca.get(Calendar.HOUR_OF_DAY));
		}
		
		
		if(ca.get(Calendar.MINUTE)<10)
		{
			sb.append(":0");
			sb.append(ca.get(Calendar.MINUTE));
		}
		else
		{
			sb.append(":");
			sb.append(ca.get(Calendar.MINUTE));
		}
		
		if(ca.get(Calendar.SECOND)<10)
		{
			sb.append(":0");
			sb.append(ca.get(Calendar.SECOND));
		}
		else
		{
			sb.append(":");
			sb.append(ca.get(Calendar.SECOND));
		}
		
		return sb.toString();
	}
	
	private void writeFileSdcard(String message)
	{
	}
}
