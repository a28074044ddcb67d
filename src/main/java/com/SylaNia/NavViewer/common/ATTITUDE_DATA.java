/*
 * Holds roll and pitch with a validity flag; a new instance starts invalid with both angles at
 * zero.
 */
package com.SylaNia.NavViewer.common;

//! 俯仰＆横揺
public class ATTITUDE_DATA {
	public boolean	valid;									//!< 有効フラグ
	public double	roll;									//!< 横揺
	public double	pitch;									//!< 俯仰

	public ATTITUDE_DATA() {
		valid = false;
		roll = 0;
		pitch = 0;
	}
};
