/*
 * Collects the viewer's shared constants as static final fields: a base window size, sentinel and
 * count values, two URL strings, numeric IDs for level-one buttons, and a minimum and maximum for
 * each meter reading. Each field is a primitive or String constant, so Java inlines its value into
 * every class that reads it, and a changed value reaches only the classes rebuilt afterwards. The
 * class has no state and no methods.
 */
package com.SylaNia.NavViewer.common;

public class NavViewerDef {

    public static final int LOG_ENABLE = 0;// Android LOG出力

    //元のiOS画面サイズ。
    public static final int WINDOW_SIZE_BASE_W = 0x140;
    public static final int WINDOW_SIZE_BASE_H = 0x1e0;

    //「-1」は今表示する必要がないという定義
    public static final int DISPLAY_NULL = -1;
    /**
     * WARNING_NULL shares the value -1 with DISPLAY_NULL; every button ID below is 0 or more, so
     * -1 never collides with a real ID.
     */
    public static final int WARNING_NULL = -1;
    /**
     * Ten, the same as the number of READ IDs and the number of WRITE IDs below (01 to 10 each).
     */
    public static final int NUM_TZT = 10;

    public static final int NUM_INSTA_SETTINGS = 5;

    public static final String PRODUCT_URL = "http://www.marine-products.example";
    public static final String APLICATION_URL = "http://phobos.apple.com/WebObjects/MZSearch.woa/wa/search?entity=software&media=software&submit=seeAllLockups&term=sampledeveloper";

    public static final int LANG_DEFAULT = 0x0;

    /**
     * READ IDs run 0x0 to 0x9 and WRITE IDs 0xa to 0x13 with no gaps, so slot n (1 to 10) reads at
     * n - 1 and writes at n + 9; for example slot 3 reads at 0x2 and writes at 0xc, which is 12.
     */
    public static final int LV1_READ_01_BTN_ID = 0x0;
    public static final int LV1_READ_02_BTN_ID = 0x1;
    public static final int LV1_READ_03_BTN_ID = 0x2;
    public static final int LV1_READ_04_BTN_ID = 0x3;
    public static final int LV1_READ_05_BTN_ID = 0x4;
    public static final int LV1_READ_06_BTN_ID = 0x5;
    public static final int LV1_READ_07_BTN_ID = 0x6;
    public static final int LV1_READ_08_BTN_ID = 0x7;
    public static final int LV1_READ_09_BTN_ID = 0x8;
    public static final int LV1_READ_10_BTN_ID = 0x9;
    public static final int LV1_WRITE_01_BTN_ID = 0xa;
    public static final int LV1_WRITE_02_BTN_ID = 0xb;
    public static final int LV1_WRITE_03_BTN_ID = 0xc;
    public static final int LV1_WRITE_04_BTN_ID = 0xd;
    public static final int LV1_WRITE_05_BTN_ID = 0xe;
    public static final int LV1_WRITE_06_BTN_ID = 0xf;
    public static final int LV1_WRITE_07_BTN_ID = 0x10;
    public static final int LV1_WRITE_08_BTN_ID = 0x11;
    public static final int LV1_WRITE_09_BTN_ID = 0x12;
    public static final int LV1_WRITE_10_BTN_ID = 0x13;

    /**
     * This block is sorted by name, not by value, and holds two overlapping numberings: the
     * display-setting IDs (rotate through fish finder) fill 0x00 to 0x0f, and the warning IDs fill
     * 0x00 to 0x29. Values therefore repeat, e.g. 0x0c for both LV1_DATE_BTN_ID and
     * LV1_DEPTH_ALARM_BTN_ID, and Java rejects two such constants as case labels in the same
     * switch.
     */
    public static final int LV1_ACK_BTN_ID = 0x01;
    public static final int LV1_ALARM_CLOCK_BTN_ID = 0x11;
    public static final int LV1_ANCHOR_WATCH_ALARM_BTN_ID = 0x08;
    public static final int LV1_ARRIVAL_ALARM_BTN_ID = 0x0a;
    public static final int LV1_COUNTDOWN_TIMER_ALARM_BTN_ID = 0x10;
    public static final int LV1_DATE_BTN_ID = 0x0c;
    public static final int LV1_DEPTH_ALARM_BTN_ID = 0x0c;
    public static final int LV1_DEPTH_BTN_ID = 0x06;
    public static final int LV1_DEPTH_IN_BTN_ID = 0x07;
    public static final int LV1_DIRECTION_STANDARD_BTN_ID = 0x02;
    public static final int LV1_DISTANCE_BTN_ID = 0x05;
    public static final int LV1_ECHO_GUARD_ALARM_BTN_ID = 0x13;
    public static final int LV1_FINAL_ARRIVAL_ALARM_BTN_ID = 0x0b;
    public static final int LV1_FISH_BACKGROUND_BTN_ID = 0x0e;
    public static final int LV1_FISH_FISHFINDER_BTN_ID = 0x0f;
    public static final int LV1_FUELRATE_BTN_ID = 0x0b;
    /**
     * Individual alarm IDs run from this 0x06 up to 0x29 with no gaps or repeats, 36 in all, in
     * the same order as the WARNING_INFO flags from general_alaram onward; the k-th of them,
     * counting from 0, has ID 0x06 + k, so xte_alarm at k = 1 is 0x07.
     */
    public static final int LV1_GENERAL_ALARAM_BTN_ID = 0x06;
    public static final int LV1_GRAPHICS_BTN_ID = 0x01;
    public static final int LV1_PRESSURE_BTN_ID = 0x0a;
    public static final int LV1_ROTATE_BTN_ID = 0x00;
    public static final int LV1_SIRIUS_MARINE_WATCHBOX_BTN_ID = 0x12;
    public static final int LV1_SOUND_BTN_ID = 0x02;
    public static final int LV1_SPEED_ALARM_BTN_ID = 0x0e;
    public static final int LV1_SPEED_BTN_ID = 0x04;
    public static final int LV1_SST_ALARM_BTN_ID = 0x0d;
    public static final int LV1_TEMPERATURE_BTN_ID = 0x09;
    public static final int LV1_TIME_BTN_ID = 0x03;
    public static final int LV1_TRIP_LOG_ALARM_BTN_ID = 0x0f;
    public static final int LV1_VIBRATION_BTN_ID = 0x03;
    public static final int LV1_WARNING_ALL_OFF_BTN_ID = 0x05;
    public static final int LV1_WARNING_ALL_ON_BTN_ID = 0x04;
    /**
     * The warning set opens with six controls: this one at 0x00, then ACK 0x01, sound 0x02,
     * vibration 0x03, all-on 0x04 and all-off 0x05, with the individual alarms following from
     * 0x06.
     */
    public static final int LV1_WARNING_BTN_ID = 0x00;
    public static final int LV1_WIND_BTN_ID = 0x08;
    public static final int LV1_WIND_DIR_OFFSET_BTN_ID = 0x0d;
    public static final int LV1_XTE_ALARM_BTN_ID = 0x07;
    public static final int LV1_CPA_TCPA_ALARM_ARPA_BTN_ID = 0x18;
    public static final int LV1_CPA_TCPA_ALARM_AIS_BTN_ID = 0x19;
    public static final int LV1_PROXIMITY_AIS_TARGET_ALARM_BTN_ID = 0x1a;
    public static final int LV1_FISH_ALARM_BTN_ID = 0x1b;
    public static final int LV1_FISH_ALARM_FOR_BOTTOM_LOCK_BTN_ID = 0x1c;
    public static final int LV1_PROXIMITY_ALARM_BTN_ID = 0x09;
    public static final int LV1_HEADING_SENSOR_ERROR_BTN_ID = 0x1e;
    public static final int LV1_HEADING_SENSOR_SWITCH_BTN_ID = 0x1f;
    public static final int LV1_OWN_SHIP_POSITION_ERROR_BTN_ID = 0x20;
    public static final int LV1_FAN_ERROR_BTN_ID = 0x27;
    public static final int LV1_TRIGGER_ERROR_BTN_ID = 0x14;
    public static final int LV1_VIDEO_SIGNAL_ERROR_BTN_ID = 0x15;
    public static final int LV1_BEARING_PULSE_ERROR_BTN_ID = 0x16;
    public static final int LV1_HEADING_PULSE_ERROR_BTN_ID = 0x17;
    public static final int LV1_CONTROL_UNIT_DISCONNECTION_BTN_ID = 0x1d;
    public static final int LV1_WAAS_WARNING_BTN_ID = 0x21;
    public static final int LV1_SIRIUS_RECEIVER_DISCONNECTION_BTN_ID = 0x22;
    public static final int LV1_RADAR_DISCONNECTION_BTN_ID = 0x23;
    public static final int LV1_FISH_FINDER_DISCONNECTION_BTN_ID = 0x24;
    public static final int LV1_OPEN_NETWORK_ERROR_BTN_ID = 0x25;
    public static final int LV1_BATTERY_ERROR_BTN_ID = 0x26;
    public static final int LV1_CPU_TEMPERATURE_ERROR_BTN_ID = 0x28;
    public static final int LV1_INSIDE_CASE_TEMPERATURE_ERROR_BTN_ID = 0x29;

    //Meter
    public static final double METER_RNG_MAX					= 9999.9;
    public static final double METER_RNG_MIN					= 0.0;
    public static final double METER_BRG_MAX					= 360.0;
    public static final double METER_BRG_MIN					= 0.0;
    public static final double METER_XTE_MAX					= 9999.9;
    public static final double METER_XTE_MIN					= -9999.9;
    public static final double METER_HDG_MAX					= 360.0;
    public static final double METER_HDG_MIN					= 0.0;
    public static final double METER_COG_MAX					= 360.0;
    public static final double METER_COG_MIN					= 0.0;
    public static final double METER_RPM_MAX					= 9999.9;
    public static final double METER_RPM_MIN					= 0.0;
    public static final double METER_DEPTH_MAX				= 9999.9;
    public static final double METER_DEPTH_MIN				= 0.0;
    public static final double METER_ATEMP_MAX				= 9999.9;
    public static final double METER_ATEMP_MIN				= -9999.9;
    public static final double METER_WTEMP_MAX				= 9999.9;
    public static final double METER_WTEMP_MIN				= -9999.9;
    public static final double METER_ETEMP_MAX				= 9999.9;
    public static final double METER_ETEMP_MIN				= -9999.9;
    public static final double METER_HUMID_MAX				= 9999.9;
    public static final double METER_HUMID_MIN				= 0.0;
    public static final double METER_CHILL_MAX				= 9999.9;
    public static final double METER_CHILL_MIN				= -9999.9;
    public static final double METER_PITCH_MAX				= 180.0;
    public static final double METER_PITCH_MIN				= -180.0;
    public static final double METER_ROLL_MAX				= 180.0;
    public static final double METER_ROLL_MIN				= -180.0;
    public static final double METER_APRESS_MAX				= 9999.9;
    public static final double METER_APRESS_MIN				= 0.0;
    public static final double METER_OILP_MAX				= 9999.9;
    public static final double METER_OILP_MIN				= 0.0;
    public static final double METER_SOG_MAX				= 9999.9;
    public static final double METER_SOG_MIN				= 0.0;
    public static final double METER_STW_MAX				= 9999.9;
    public static final double METER_STW_MIN				= 0.0;
    public static final double METER_AWA_MAX				= 360.0;
    public static final double METER_AWA_MIN				= 0.0;
    public static final double METER_AWS_MAX				= 9999.9;
    public static final double METER_AWS_MIN				= 0.0;
    public static final double METER_TWA_MAX				= 360.0;
    public static final double METER_TWA_MIN				= 0.0;
    public static final double METER_TWS_MAX				= 9999.9;
    public static final double METER_TWS_MIN				= 0.0;
    public static final double METER_ROT_MAX				= 180.0;
    public static final double METER_ROT_MIN				= -180.0;
    public static final double METER_RUDDER_MAX				= 180.0;
    public static final double METER_RUDDER_MIN				= -180.0;
    public static final double METER_FLOWRATE_MAX			= 9999.9;
    public static final double METER_FLOWRATE_MIN			= 0.0;
    public static final double METER_TRIP_MAX				= 9999.9;
    public static final double METER_TRIP_MIN				= 0.0;
    /**
     * Position limits are split per axis into DEG, MINDIG and MINDEC int parts; MINDIG is capped
     * at 99 (two digits) and MINDEC at 999 (three digits), while LATDEG allows two digits and
     * LONDEG three.
     */
    public static final int METER_POSN_LATDEG_MAX			= 99;
    public static final int METER_POSN_LATDEG_MIN			= 0;
    public static final int METER_POSN_LATMINDEC_MAX		= 999;
    public static final int METER_POSN_LATMINDEC_MIN		= 0;
    public static final int METER_POSN_LATMINDIG_MAX		= 99;
    public static final int METER_POSN_LATMINDIG_MIN		= 0;
    public static final int METER_POSN_LONDEG_MAX			= 999;
    public static final int METER_POSN_LONDEG_MIN			= 0;
    public static final int METER_POSN_LONMINDEC_MAX		= 999;
    public static final int METER_POSN_LONMINDEC_MIN		= 0;
    public static final int METER_POSN_LONMINDIG_MAX		= 99;
    public static final int METER_POSN_LONMINDIG_MIN		= 0;
    /**
     * Each ETA date and time field is bounded on its own: month and day start at 1, the others at
     * 0, and DAY_MAX of 31 applies to every month, so these limits alone accept a February 31.
     */
    public static final int METER_ETA_DATE_YEAR_MAX			= 9999;
    public static final int METER_ETA_DATE_YEAR_MIN			= 0;
    public static final int METER_ETA_DATE_MONTH_MAX		= 12;
    public static final int METER_ETA_DATE_MONTH_MIN		= 1;
    public static final int METER_ETA_DATE_DAY_MAX			= 31;
    public static final int METER_ETA_DATE_DAY_MIN			= 1;
    /**
     * These maxima are 24, 60 and 60, one more than the largest clock readings 23, 59 and 59.
     */
    public static final int METER_ETA_TIME_HOUR_MAX			= 24;
    public static final int METER_ETA_TIME_HOUR_MIN			= 0;
    public static final int METER_ETA_TIME_MIN_MAX			= 60;
    public static final int METER_ETA_TIME_MIN_MIN			= 0;
    public static final int METER_ETA_TIME_SEC_MAX			= 60;
    public static final int METER_ETA_TIME_SEC_MIN			= 0;
    //Meter

}
