/*
 * Groups four integer display settings in one object; each is zero after construction.
 */
package com.SylaNia.NavViewer.common;

public class DISP_INFO {
	public int rotationStyle;
	public int grapicsStyle;
	public int timeStyle;
	public int date;
	public DISP_INFO(){
		rotationStyle = 0;
		grapicsStyle = 0;
		timeStyle = 0;
		date = 0;
	}
};
