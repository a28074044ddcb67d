/*
 * Static helpers for a water-temperature graph that round values to half-unit steps and pick a
 * scale-label position constant from the label's length.
 */
package com.SylaNia.NavViewer;

public class WTempGraphSpec {
	
	private static final double SCALELINE_PRECISION = 0.5;
	
	private static final double SCALE_STR_STOPX_BY_5CHAR		= 0.17708333333333334;
	private static final double SCALE_STR_STOPX_BY_4CHAR		= 0.14791666666666667;
	private static final double SCALE_STR_STOPX_BY_3CHAR		= 0.12083333333333333;
	private static final double SCALE_STR_DEFAULT_STOPX			= 0.14791666666666667;
	
	/**
	 * Rounds up to the next multiple of 0.5, e.g. 3.2 becomes 3.5 and 3.7 becomes 4.0; values
	 * already on a half step, such as 3.5, come back unchanged.
	 */
	public static double getHalfCeil(double value)
	{
		if( Math.abs(2.0*value - (int)(2.0*value)) > 0.0000000001)
		{
			if(value < (Math.floor(value) + SCALELINE_PRECISION))
			{
				value = Math.floor(value) + SCALELINE_PRECISION;
			}
			else
			{
				value = Math.ceil(value);
			}
		}
		return value;
	}
	
	/**
	 * Rounds down to a multiple of 0.5, e.g. 3.2 becomes 3.0 and 3.7 becomes 3.5.
	 */
	public static double getHalfFloor(double value)
	{
		if( Math.abs(2.0*value - (int)(2.0*value)) > 0.0000000001)
		{
			if(value < (Math.floor(value) + SCALELINE_PRECISION))
			{
				value = Math.floor(value);
			}
			else
			{
				value = Math.ceil(value) - SCALELINE_PRECISION;
			}
		}
		return value;
	}
	
	/**
	 * Longer labels get larger values; strings shorter than three characters get the default,
	 * which equals the four-character value, and a null string throws.
	 */
	public static double getWaterTempDrawPosX(String str)
	{
	 	double drawPosX = SCALE_STR_DEFAULT_STOPX;
		int     strLen  = str.length();
		
		if(strLen >= 5) {
			drawPosX = SCALE_STR_STOPX_BY_5CHAR;
		}
		else if(strLen >= 4) {
			drawPosX = SCALE_STR_STOPX_BY_4CHAR;
		}
		else if(strLen >= 3) {
			drawPosX = SCALE_STR_STOPX_BY_3CHAR;
		}
				  
	    return  drawPosX;
	}
}
