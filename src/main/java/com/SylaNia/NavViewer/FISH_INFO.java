/*
 * Plain holder for a fish record's integer depth, length and unit; the empty constructor zeroes
 * all three.
 */
package com.SylaNia.NavViewer;

public class FISH_INFO {
	public int depth;
	public int length;
	public int unit;

	public FISH_INFO(int depth, int length, int unit) {
		this.depth = depth;
		this.length = length;
		this.unit = unit;
	}

	public FISH_INFO() {
		this(0, 0, 0);
	}
}
