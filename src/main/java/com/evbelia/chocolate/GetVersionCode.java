/*
 * Prints a fixed version string to standard output when run.
 */
package com.evbelia.chocolate;

public class GetVersionCode // 输出版本号
{
	public static void main(String args[])
	{
		System.out.println("6.5.1");
	}
}
