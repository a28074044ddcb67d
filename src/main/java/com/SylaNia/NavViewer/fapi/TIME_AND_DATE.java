/*
 * Holds a calendar date and clock time as six ints.
 */
package com.SylaNia.NavViewer.fapi;

public class TIME_AND_DATE {

	public int year;

	public int month;

	public int day;

	public int hour;

	public int min;

	public int sec;
}
