/*
 * Keeps fish finder settings as plain ints, next to three fixed name strings for the finder kinds.
 * A new instance starts with every setting at zero except gain, which starts at 50.
 */
package com.SylaNia.NavViewer.common;

//! 魚探設定保存用
public class FISHFINDER_INFO {
	// 魚探種類
	public static final String		FISHFINDER_NAME_STANDARD	= "----";				// 標準
	public static final String		FISHFINDER_NAME_FSS3BB	= "FSS-301";		// FSS3BB
	public static final String		FISHFINDER_NAME_FCV38	= "CV-381";			// FCV38

	public int background;										//魚群探知背景
	public int fishfinder;										//魚群探知パルス
	public int gain_value;										//ゲイン
	public int clutter_value;									//クラッタ
	public int gainoffset_value;								//GainOffset

	public FISHFINDER_INFO(){
		background = 0;
		fishfinder = 0;
		gain_value = 50;
		clutter_value = 0;
		gainoffset_value = 0;
	}
}
