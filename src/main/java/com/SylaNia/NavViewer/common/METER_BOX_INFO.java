/*
 * Holds a meter box layout: two vertical and two horizontal split values, a direction, an item
 * count, and a type array sized by CDataManager.MAX_ITEMS whose entries start null.
 */
package com.SylaNia.NavViewer.common;

import com.SylaNia.NavViewer.CDataManager;

public class METER_BOX_INFO {
	public int[]			splitsV;				//!< 縦方向の分割
	public int[]			splitsH;				//!< 横方向の分割
	public int		direction;			//!< 表示方向
	public int		numOfCustom;		//!< 項目数
	public eMeterPattern[] typesOfCustom = new eMeterPattern[CDataManager.MAX_ITEMS];		//!< 表示タイプ
	public METER_BOX_INFO (){
		splitsV = new int[2];
		splitsH = new int[2];
		direction = 0;
		numOfCustom = 0;
	}
};
