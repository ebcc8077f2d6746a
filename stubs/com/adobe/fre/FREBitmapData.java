/*
 * Stand-in for the AIR runtime's Java API (com.adobe.fre), which no registry serves: a BitmapData
 * whose pixels are 32-bit ints, one a pixel, row by row.
 */
package com.adobe.fre;

import java.nio.ByteBuffer;

public class FREBitmapData extends FREObject {

	private final int width;
	private final int height;
	private final ByteBuffer bits;

	public FREBitmapData(int width, int height, int[] pixels) {
		super("[BitmapData " + width + "x" + height + "]");
		this.width = width;
		this.height = height;
		bits = ByteBuffer.allocate(pixels.length * 4);
		bits.asIntBuffer().put(pixels);
	}

	/**
	 * The pixels stay in Java memory here, so there is nothing to lock.
	 */
	public void acquire() {
	}

	public void release() {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * A new view of the pixels, read from the first.
	 */
	public ByteBuffer getBits() {
		return bits.duplicate();
	}
}
