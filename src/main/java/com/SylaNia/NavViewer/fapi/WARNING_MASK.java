package com.SylaNia.NavViewer.fapi;

/**
 * One int per alarm or error, passed to FAPI_GetStateOfAlarmWithMask. The fields noted
 * "getStateOfAlarmWithMaskで無視" are ignored by that call, so setting them has no effect there.
 */
public class WARNING_MASK {

	/**
	 * Native code can reach Java fields only through JNI lookups by name and type. Keep every
	 * field an int and keep each name exactly as spelled, general_alaram included.
	 */
	public int general_alaram;                ///<  [GA]  getStateOfAlarmWithMaskで無視
	public int xte_alarm;                     ///<  [XT]
	public int anchor_watch_alarm;            ///<  [AW]  getStateOfAlarmWithMaskで無視
	public int proximity_alarm;               ///<  [PA]
	public int arrival_alarm;                 ///<  [AA]
	public int final_arrival_alarm;           ///<  [FA]  getStateOfAlarmWithMaskで無視
	public int depth_alarm;                   ///<  [DA]
	public int sst_alarm;                     ///<  [SA]  getStateOfAlarmWithMaskで無視
	public int speed_alarm;                   ///<  [SPA] getStateOfAlarmWithMaskで無視
	public int trip_log_alarm;                ///<  [LA]  getStateOfAlarmWithMaskで無視
	public int countdown_timer_alarm;         ///<  [TA]  getStateOfAlarmWithMaskで無視
	public int alarm_clock;                   ///<  [AC]  getStateOfAlarmWithMaskで無視
	public int sirius_marine_watchbox;        ///<  [SW]  getStateOfAlarmWithMaskで無視
	public int echo_guard_alarm;              ///<  [EG]  getStateOfAlarmWithMaskで無視
	/**
	 * The bracketed tags are not unique: [TE] marks trigger_error and both temperature errors, and
	 * fan_error carries two tags. A tag alone does not identify one field.
	 */
	public int trigger_error;                 ///<  [TE]
	public int video_signal_error;            ///<  [VE]
	public int bearing_pulse_error;           ///<  [BPE]
	public int heading_pulse_error;           ///<  [HPE]
	public int cpa_tcpa_alarm_arpa;           ///<  [ARPA]
	public int cpa_tcpa_alarm_ais;            ///<  [AIS] getStateOfAlarmWithMaskで無視
	public int proximity_ais_target_alarm;    ///<  [AISN] getStateOfAlarmWithMaskで無視
	public int fish_alarm;                    ///<  [FAA]  getStateOfAlarmWithMaskで無視
	public int fish_alarm_for_bottom_lock;    ///<  [BLAA] getStateOfAlarmWithMaskで無視
	public int control_unit_disconnection;    ///<  [MUC]
	public int heading_sensor_error;          ///<  [GYR]
	public int heading_sensor_switch;         ///<  [GYRSW]
	public int own_ship_position_error;       ///<  [GPS]
	public int waas_warning;                  ///<  [WAAS]
	public int sirius_receiver_disconnection; ///<  [CN]
	public int radar_disconnection;           ///<  [RC]
	public int fish_finder_disconnection;     ///<  [FC]
	public int open_network_error;            ///<  [NC]
	public int battery_error;                 ///<  [PE]
	public int fan_error;                     ///<  [CF],[IN]
	public int cpu_temperature_error;         ///<  [TE],[TC]
	public int inside_case_temperature_error; ///<  [TE],[TI]

	/**
	 * Constructor
	 */
	public WARNING_MASK() {
		general_alaram=0;                ///<  [GA]  getStateOfAlarmWithMaskで無視
		xte_alarm=0;						   ///<  [XT]
		anchor_watch_alarm=0;            ///<  [AW]  getStateOfAlarmWithMaskで無視
		proximity_alarm=0;               ///<  [PA]
		arrival_alarm=0;                 ///<  [AA]
		final_arrival_alarm=0;           ///<  [FA]  getStateOfAlarmWithMaskで無視
		depth_alarm=0;                   ///<  [DA]
		sst_alarm=0;                     ///<  [SA]  getStateOfAlarmWithMaskで無視
		speed_alarm=0;                   ///<  [SPA] getStateOfAlarmWithMaskで無視
		trip_log_alarm=0;                ///<  [LA]  getStateOfAlarmWithMaskで無視
		countdown_timer_alarm=0;         ///<  [TA]  getStateOfAlarmWithMaskで無視
		alarm_clock=0;                   ///<  [AC]  getStateOfAlarmWithMaskで無視
		sirius_marine_watchbox=0;        ///<  [SW]  getStateOfAlarmWithMaskで無視
		echo_guard_alarm=0;              ///<  [EG]  getStateOfAlarmWithMaskで無視
		trigger_error=0;                 ///<  [TE]
		video_signal_error=0;            ///<  [VE]
		bearing_pulse_error=0;           ///<  [BPE]
		heading_pulse_error=0;           ///<  [HPE]
		cpa_tcpa_alarm_arpa=0;           ///<  [ARPA]
		cpa_tcpa_alarm_ais=0;            ///<  [AIS] getStateOfAlarmWithMaskで無視
		proximity_ais_target_alarm=0;    ///<  [AISN] getStateOfAlarmWithMaskで無視
		fish_alarm=0;                    ///<  [FAA]  getStateOfAlarmWithMaskで無視
		fish_alarm_for_bottom_lock=0;    ///<  [BLAA] getStateOfAlarmWithMaskで無視
		control_unit_disconnection=0;    ///<  [MUC]
		heading_sensor_error=0;          ///<  [GYR]
		heading_sensor_switch=0;         ///<  [GYRSW]
		own_ship_position_error=0;       ///<  [GPS]
		waas_warning=0;                  ///<  [WAAS]
		sirius_receiver_disconnection=0; ///<  [CN]
		radar_disconnection=0;           ///<  [RC]
		fish_finder_disconnection=0;     ///<  [FC]
		open_network_error=0;            ///<  [NC]
		battery_error=0;                 ///<  [PE]
		fan_error=0;                     ///<  [CF],[IN]
		cpu_temperature_error=0;         ///<  [TE],[TC]
		inside_case_temperature_error=0; ///<  [TE],[TI]


	}
}
