/*
 * Holds converted values, one slot for each eGraph_Demension constant before kDemension_Max, plus
 * a validity flag.
 */
package com.SylaNia.NavViewer.common;

//! グラフデータ換算済みデータ
public class GRAPH_VALUE_DATA {
	public double[] value = new double[eGraph_Demension.kDemension_Max.ordinal()];						//!< 換算済み値
	public boolean	valid;						//!< 有効フラグ
};
