package com.SylaNia.NavViewer.common;

//! アラーム種別
 public enum F_ALARM {
	 	/**
	 	 * Declaration order fixes each ordinal, so any stored or indexed ordinal shifts if entries
	 	 * are reordered or inserted.
	 	 */
	 	F_ALARM_NONE,							//!< アラーム無し
	 	F_ALARM_GENERAL_ALARAM,
		F_ALARM_XTE_ALARM,						//!< XTE(Cross Track Error)アラーム
		F_ALARM_ANCHOR_WATCH_ALARM,				//!< Anchor Watch
		F_ALARM_PROXIMITY_ALARM,				//!< Proximity
		F_ALARM_ARRIVAL_ALARM,					//!< Arrivalアラーム(2点間WPT)
		F_ALARM_FINAL_ARRIVAL_ALARM,			//!< Arrivalアラーム(最終WPT)
		F_ALARM_DEPTH_ALARM,					//!< Depth
		F_ALARM_SST_ALARM,						//!< SST
		F_ALARM_SPEED_ALARM,					//!< Speed
		F_ALARM_TRIP_LOG_ALARM,					//!< TRIP LOG
		F_ALARM_COUNTDOWN_TIMER_ALARM,
		F_ALARM_ALARM_CLOCK,
		F_ALARM_SIRIUS_MARINE_WATCHBOX,		//!< 衛星拡張受信機(Sirius)の電文受信アラーム
		F_ALARM_ECHO_GUARD_ALARM,				//!< エコーガード アラーム
		F_ALARM_TRIGGER_ERROR,					//!< トリガーエラー
		F_ALARM_VIDEO_SIGNAL_ERROR,				//!< ビデオシグナルエラー
		F_ALARM_BEARING_PULSE_ERROR,			//!< 方位パルスエラー
		F_ALARM_HEADING_PULSE_ERROR,			//!< 船首方位パルスエラー
		F_ALARM_CPA_TCPA_ALARM_ARPA,				//!< ARPA CPA・TCPAアラーム
		F_ALARM_CPA_TCPA_ALARM_AIS,				//!< AIS CPA・TCPAアラーム
		F_ALARM_PROXIMITY_AIS_TARGET_ALARM,		//!< 近距離AISターゲットアラーム
		F_ALARM_FISH_ALARM,
		F_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK,
		F_ALARM_CONTROL_UNIT_DISCONNECTION,		//!< コントロールユニット通信切断
		F_ALARM_HEADING_SENSOR_ERROR,			//!< 船首方位センサーエラー
		F_ALARM_HEADING_SENSOR_SWITCH,			//!< 船首方位センサー切替
		F_ALARM_OWN_SHIP_POSITION_ERROR,		//!< 自船位置エラー
		F_ALARM_WAAS_WARNING,					//!< WAAS信号エラー
		F_ALARM_SIRIUS_RECEIVER_DISCONNECTION,	//!< 衛星拡張受信機(Sirius)の電文切断
		F_ALARM_RADAR_DISCONNECTION,			//!< Radar-Class:Radar切断
		F_ALARM_FISH_FINDER_DISCONNECTION,		//!< 魚探切断
		F_ALARM_OPEN_NETWORK_ERROR,				//!< Open Networkエラー
		F_ALARM_BATTERY_ERROR,					//!< BATTERYエラー
		F_ALARM_FAN_ERROR,						//!< FANエラー
		F_ALARM_CPU_TEMPERATURE_ERROR,			//!< CPU温度エラー
		F_ALARM_INSIDE_CASE_TEMPERATURE_ERROR,	//!< INSIDE CASE 温度エラー
		/**
		 * Sentinel, not a real alarm: its ordinal, 37, equals the count of entries before it,
		 * including NONE. New alarms go above it.
		 */
		F_ALARM_MAX								//!< 最大アラーム数

};
