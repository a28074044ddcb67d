/*
 * Holds one numeric value with a validity flag; it starts invalid with the value at zero.
 */
package com.SylaNia.NavViewer.common;

//! 共通データ
public class COMMON_DATA {
	public boolean	valid;										//!< 有効フラグ
	public double	data;										//!< データ

	public COMMON_DATA() {
		valid = false;
		data = 0;
	}
};
