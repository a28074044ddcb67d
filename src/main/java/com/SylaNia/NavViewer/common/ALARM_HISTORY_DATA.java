/*
 * Holds one alarm history entry; the alarm kind starts null and the confirm time starts at zero.
 */
package com.SylaNia.NavViewer.common;

//! アラーム履歴
public class ALARM_HISTORY_DATA {
	public F_ALARM	alarm;										//!< アラーム種別
	public int		confirmTime;								//!< 確認ボタンが押された時間

	public ALARM_HISTORY_DATA(){
		alarm		= null;
		confirmTime	= 0;
	}
};
