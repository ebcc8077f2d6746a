/*
 * Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: a value passed
 * between ActionScript and Java. toString() gives the value as text.
 */
package com.adobe.fre;

public class FREObject {

	private final Object value;

	protected FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(long value) {
		return new FREObject(value);
	}

	/**
	 * Throws ClassCastException when the value is not a number.
	 */
	public int getAsInt() {
		return ((Number) value).intValue();
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
