/*
 * Holds the viewer's live instrument values and user settings in one object. The watch methods
 * poll the native Fapi_Native layer, scale its integer results into doubles and set each value's
 * valid flag, and the Get methods hand those same mutable objects to callers. Unit choices are
 * passed to the native getters on the next poll, and the unit and display setters take a save flag
 * that rewrites the binary settings file through SaveSetting. LoadSetting either restores that
 * file through ReadSettingData, which must read fields in exactly the order WriteSettingData
 * writes them, or seeds units from the device language and creates the file. Import and export of
 * five numbered setting files is driven by QueryData, which parses incoming commands, and
 * GetSendData, which hands out one pending outgoing request per call.
 */
package com.SylaNia.NavViewer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.SylaNia.NavViewer.common.ALARM_HISTORY_DATA;
import com.SylaNia.NavViewer.common.ATTITUDE_DATA;
import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.DISP_INFO;
import com.SylaNia.NavViewer.common.FISHFINDER_INFO;
import com.SylaNia.NavViewer.common.FISHINGFINDER_DATA;
import com.SylaNia.NavViewer.common.F_ALARM;
import com.SylaNia.NavViewer.common.GRAPH_VALUE_DATA;
import com.SylaNia.NavViewer.common.InfoBase;
import com.SylaNia.NavViewer.common.InfoIwSetting;
import com.SylaNia.NavViewer.common.InfoIwSettingGet;
import com.SylaNia.NavViewer.common.InfoIwSettingSet;
import com.SylaNia.NavViewer.common.METER_BOX_INFO;
import com.SylaNia.NavViewer.common.POINT_DATA;
import com.SylaNia.NavViewer.common.POSITION_DATA;
import com.SylaNia.NavViewer.common.PRODUCTS_DATA;
import com.SylaNia.NavViewer.common.RESULT_IM_EX;
import com.SylaNia.NavViewer.common.SETTING_INFO;
import com.SylaNia.NavViewer.common.TIMEDATE_DATA;
import com.SylaNia.NavViewer.common.WARNING_INFO;
import com.SylaNia.NavViewer.common.WIND_DATA;
import com.SylaNia.NavViewer.common.eDateType;
import com.SylaNia.NavViewer.common.eDirection;
import com.SylaNia.NavViewer.common.eFishFinderBackground;
import com.SylaNia.NavViewer.common.eFishFinderFishfinder;
import com.SylaNia.NavViewer.common.eGraphicsType;
import com.SylaNia.NavViewer.common.eMeterPattern;
import com.SylaNia.NavViewer.common.eRotateType;
import com.SylaNia.NavViewer.common.eSettingType;
import com.SylaNia.NavViewer.common.eTimeType;
import com.SylaNia.NavViewer.fapi.AirPlay;
import com.SylaNia.NavViewer.fapi.Fapi_Native;
import com.SylaNia.NavViewer.fapi.LL_FORMAT;
import com.SylaNia.NavViewer.fapi.POINT_FORMAT;
import com.SylaNia.NavViewer.fapi.TIME_AND_DATE;
import com.SylaNia.NavViewer.fapi.WARNING_MASK;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;

//----------------------------------------------------------------------
public class CDataManager
{
	/**
	 * Used only at FINE level for settings-file errors, so these messages appear only when that
	 * logging level is enabled.
	 */
	private static final Logger DATAMANAGER_LOG = Logger.getLogger(CDataManager.class.getName());

	/**
	 * These four version numbers go into the settings-file header; ReadSettingData reads them back
	 * but discards them.
	 */
	public static final int	APP_VER_MAJ = 1;
	public static final int	APP_VER_MIN = 0;
	public static final int	APP_VER_REV = 9;
	public static final int	APP_VER_BLD = 0;

	/**
	 * Length of the water-temperature history window in milliseconds: 20 * 60 * 1000 = 1,200,000,
	 * that is 20 minutes. UpdateMeterPatternDatas trims samples older than this.
	 */
	public static final int WTMP_RECORD_MS = (20 * 60 * 1000);

	/**
	 * Number of engine slots that each engine watch method polls, and the size of every per-engine
	 * array and of mEngineMapping.
	 */
	public static final int	MAX_ENGINE = 4;
	/**
	 * Number of custom meter slots; the constructor makes a third of them, 8, active by default.
	 */
	public static final int	MAX_ITEMS = 24;

	public static final int EVENT_UPDATE_SCREEN = 0;
	public static final int EVENT_DRAW_START = 1;
	public static final int EVENT_DRAW_END = 2;
	public static final int EVENT_UPDATE_MENU = 3;
	public static final int EVENT_GENERAL_ALARM = 4;
	public static final int EVENT_XTE_ALARM = 5;

    public static final int F_ALARM_ANCHOR_WATCH_ALARM 				= 6;       /**< 錨泊アラーム                   */
    public static final int F_ALARM_PROXIMITY_ALARM 					= 7;       /**< 近接アラーム                   */
    public static final int F_ALARM_ARRIVAL_ALARM 					= 8;       /**< 到着アラーム                   */
    public static final int F_ALARM_FINAL_ARRIVAL_ALARM 				= 9;       /**< 最終到着アラーム               */
    public static final int F_ALARM_DEPTH_ALARM 						= 10;       /**< 水深アラーム 　                */
    public static final int F_ALARM_SST_ALARM 						= 11;       /**< SSTアラーム                    */
    public static final int F_ALARM_SPEED_ALARM 						= 12;       /**< 速度アラーム                   */
    public static final int F_ALARM_TRIP_LOG_ALARM 					= 13;       /**< TRIP LOGアラーム               */
    public static final int F_ALARM_COUNTDOWN_TIMER_ALARM 			= 14;       /**< カウントダウンタイマーアラーム */
    public static final int F_ALARM_ALARM_CLOCK 						= 15;        /**< アラームクロック               */
    public static final int F_ALARM_SIRIUS_MARINE_WATCHBOX 			= 16;       /**< マリンボックスアラーム         */
    public static final int F_ALARM_ECHO_GUARD_ALARM           		= 17;       /**< ECHO GUARDアラーム             */
    public static final int F_ALARM_TRIGGER_ERROR              		= 18;       /**< トリガエラー                   */
    public static final int F_ALARM_VIDEO_SIGNAL_ERROR         		= 19;       /**< ビデオ信号エラー               */
    public static final int F_ALARM_BEARING_PULSE_ERROR        		= 20;       /**< Bearingパルスエラー            */
    public static final int F_ALARM_HEADING_PULSE_ERROR        		= 21;       /**< Headingパルスエラー            */
    public static final int F_ALARM_CPA_TCPA_ALARM_ARPA        		= 22;       /**< CPA/TCPA ALARM ARPAアラーム    */
    public static final int F_ALARM_CPA_TCPA_ALARM_AIS         		= 23;       /**< CPA/TCPA ALARM AISアラーム     */
    public static final int F_ALARM_PROXIMITY_AIS_TARGET_ALARM 		= 24;       /**< PROXIMITY AIS TARGET ALARM     */
    public static final int F_ALARM_FISH_ALARM                 		= 25;       /**< FISH ALARM                     */
    public static final int F_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK 		= 26;       /**< 魚探BOTTOM LOCK FISH ALARM     */
    public static final int F_ALARM_CONTROL_UNIT_DISCONNECTION 		= 27;       /**< コントロールユニット切断       */
    public static final int F_ALARM_HEADING_SENSOR_ERROR       		= 28;       /**< Heading sensor error           */
    public static final int F_ALARM_HEADING_SENSOR_SWITCH      		= 29;       /**< Heading sensor swich           */
    public static final int F_ALARM_OWN_SHIP_POSITION_ERROR    		= 30;       /**< 自分ポジションエラー           */
    public static final int F_ALARM_WAAS_WARNING               		= 31;       /**< WAAS WARNING                   */
    public static final int F_ALARM_SIRIUS_RECEIVER_DISCONNECTION 	= 32;	   /**< Sirius receiver disconnection    */
    public static final int F_ALARM_RADAR_DISCONNECTION               = 33;	   /**< Radar disconnection              */
    public static final int F_ALARM_FISH_FINDER_DISCONNECTION         = 34;	   /**< Fish Finder disconnection        */
    public static final int F_ALARM_OPEN_NETWORK_ERROR                = 35;	   /**< Open network error               */
    public static final int F_ALARM_BATTERY_ERROR                     = 36;	   /**< Battery error                    */
    public static final int F_ALARM_FAN_ERROR                         = 37;	   /**< Fan error                        */
    public static final int F_ALARM_CPU_TEMPERATURE_ERROR             = 38;	   /**< CPU temperature error            */
    public static final int F_ALARM_INSIDE_CASE_TEMPERATURE_ERROR     = 39;	   /**< Inside case temperature error    */

    /**
     * Format version of the settings file. ReadSettingData reads the three fish-finder values at
     * the end only when the stored version is at least this, so a file written with version 1
     * still loads.
     */
    public static final int VER_SAVEFILE = 2;
	/**
	 * Written as the first int of the settings file; ReadSettingData reads it back without
	 * comparing it to anything.
	 */
	public static final int SIG_SAVEFILE = 1312904790;

	/**
	 * Count of zero ints written after the header as reserved space. The reader skips the same
	 * count, so changing it shifts every later field and breaks existing files.
	 */
	public static final int RESERVE_NUM = 16;
	/**
	 * Static, so the connection flag is shared by every CDataManager instance and can be set
	 * through the static setter without holding a reference.
	 */
	private static boolean mSocketIsConnected = false;

	//Android Working Folder
	private String mFileSetting;//settingファイルのURL

	/**
	 * Held only for callers; nothing in this class reads or fills it beyond its getter and setter.
	 */
	private FISHINGFINDER_DATA mFishingFinderData;

	/**
	 * Each live value object is allocated once in the constructor and then mutated in place by its
	 * watch method, so a reference taken from a getter sees later updates. valid tells whether the
	 * last poll succeeded, and data keeps its previous value when a poll fails.
	 */
	private COMMON_DATA mDepth;
	private COMMON_DATA mSOG;
	private COMMON_DATA mSTW;
	private COMMON_DATA mHeading;
	private COMMON_DATA mCOG;
	private WIND_DATA mWindApparent;
	private WIND_DATA mWindTheoreticalRefBoat;
	private ATTITUDE_DATA mRollPitch;
	private COMMON_DATA mRateOfTurn;
	private COMMON_DATA mRudder;
	private COMMON_DATA mWaterTemp;
	private POSITION_DATA mMyPosition;
	private COMMON_DATA mXTE;
	private COMMON_DATA mBearing;
	private COMMON_DATA mDistanceToDestination;
	private POINT_DATA mPointOfDestination;
	private TIMEDATE_DATA mETA;
	private TIMEDATE_DATA mTimeAndDate;
	private COMMON_DATA mTrip;
	private COMMON_DATA mAirPressure;
	private COMMON_DATA mAirTemp;
	private COMMON_DATA mHumidity;
	private COMMON_DATA mChillTemp;
	/**
	 * Per-engine values indexed by native engine slot 0 to MAX_ENGINE-1; the engine getters
	 * translate a display position into a slot through mEngineMapping.
	 */
	private COMMON_DATA[] mEngineSpeed = new COMMON_DATA[MAX_ENGINE];
	private COMMON_DATA[] mEngineBoostPressure = new COMMON_DATA[MAX_ENGINE];
	private COMMON_DATA[] mEngineTemp = new COMMON_DATA[MAX_ENGINE];
	private COMMON_DATA[] mEngineOilPressure = new COMMON_DATA[MAX_ENGINE];
	private COMMON_DATA[] mEngineFuelRate = new COMMON_DATA[MAX_ENGINE];

	/**
	 * num is rewritten on every watchProducts call; the entries are filled in place.
	 */
	private PRODUCTS_DATA mProducts;

	/**
	 * Parallel water-temperature histories in Celsius and Fahrenheit. In each entry, value[0] is a
	 * millisecond timestamp and value[1] the temperature, and both lists are appended and trimmed
	 * together, so index i refers to the same sample in both.
	 */
	private List<GRAPH_VALUE_DATA> mArrWTMPDataC = new ArrayList<GRAPH_VALUE_DATA>();
	private List<GRAPH_VALUE_DATA> mArrWTMPDataF = new ArrayList<GRAPH_VALUE_DATA>();

	/**
	 * Meter layout. SetBoxInfo replaces it as a whole, and the settings file stores it field by
	 * field.
	 */
	private METER_BOX_INFO mBoxInfo = new METER_BOX_INFO();
	/**
	 * Previous alarm record; the constructor sets it to no alarm and stamps it from the clock.
	 */
	private ALARM_HISTORY_DATA mPreAlarmData = new ALARM_HISTORY_DATA();

	/**
	 * Capacity of mTargetUniqueId and the bound checked by SetTargetUniqueId and
	 * SetTcpServerIpFromTztIndex. It also sets the per-slot timestamp buffer length to 10 * 3 + 2
	 * = 32 bytes.
	 */
	private static final int NUM_TZT = 10;
	/**
	 * Paths of the five import/export files. Callers number the slots 1 to 5, and slot no is
	 * stored at index no - 1.
	 */
	private String[] mTztSettingFilePath = new String[5];
	//		mTimeDateTztSetting[0][] : tzt1,   mTimeDateTztSetting[1][] : tzt2
	//		mTimeDateTztSetting[2][] : tzt3,   mTimeDateTztSetting[3][] : tzt4
	//		mTimeDateTztSetting[4][] : tzt5
	private byte[][] mTimeDateTztSetting = new byte[5][NUM_TZT * 3 + 2];
	/**
	 * Four address bytes, with index 0 as the lowest byte. GetTcpServerIp packs them into one int,
	 * and GetTcpServerByte returns this array itself.
	 */
	private byte[] mIpTzt = new byte[4];
	private String[] mStrIpTzt = new String[16];

	/**
	 * The send flags of these three request objects act as a queue holding at most one pending
	 * request of each kind. The Request and Send methods set them, and GetSendData clears a flag
	 * when it hands that request out.
	 */
	private InfoIwSetting mInfoIwSetting = new InfoIwSetting();
	private InfoIwSettingGet mInfoIwSettingGet = new InfoIwSettingGet();
	private InfoIwSettingSet mInfoIwSettingSet = new InfoIwSettingSet();
	/**
	 * Unique ids per target index, stored by reference; a null entry means no id is known, and the
	 * address setters then leave the address unchanged.
	 */
	private byte[][] mTargetUniqueId = new byte[NUM_TZT][];
	/**
	 * Maps a display position to a native engine slot. -1 means unmapped, which the engine getters
	 * treat as slot 0; watchNumOfEngines rebuilds it.
	 */
	private int[] mEngineMapping = new int[MAX_ENGINE];

	/**
	 * Handlers supplied from outside. sensorHandler must be set before SetResultImportExport runs,
	 * because that method sends a message on it directly.
	 */
	private Handler udpHandler = null;
	private Handler sensorHandler = null;


	/**
	 * Display, fish-finder and warning settings. The constructor installs defaults, and
	 * ReadSettingData and SetSettingInfo replace the whole object.
	 */
	private SETTING_INFO mSettingInfo;

	/**
	 * Unit selections stored as AirPlay integer codes. The watch methods pass them to the native
	 * getters so values arrive already in the chosen unit, and CheckSettingNumber limits which
	 * codes a loaded file may set.
	 */
	private int mDepthUnit;
	private int mDepthInUnit;
	private int mSpeedUnit;
	private int mWspeedUnit;
	private int mRangeUnit;
	private int mTempUnit;
	private int mPressureUnit;
	private int mFlowRateUnit;
	private int mAzimuthRef;
	private int mNumOfEngines;

	/**
	 * Wind direction offset in whole degrees. SetWindDirOffset keeps it within -180 to 180, and
	 * both wind watch methods add it.
	 */
	private int mWindDirOffset;

	/**
	 * Currently selected import/export slot, 1 to 5, or -1 before any slot is chosen; QueryData
	 * ignores incoming setting files while it is negative.
	 */
	private int mNoTztSetting;
	/**
	 * Outcome of the last import or export, announced through sensorHandler.
	 */
	private RESULT_IM_EX mResultImportExport;

	/**
	 * Language codes compared with the device locale by InitUnit; the index that matches selects
	 * the row of unitInitLanguage.
	 */
	String[] initLanguage = new String[]{"en", "fr", "es", "pt", "de", "it", "nb", "da", "sv", "el", "fi", "ja", "nl", "zh",
			"zh", "ru"};
	/**
	 * One row per entry of initLanguage. The columns are range, speed, depth, depth-in, wind
	 * speed, temperature, flow rate, date style, azimuth reference and pressure; column 7 is an
	 * eDateType ordinal rather than a unit code.
	 */
	int[][] unitInitLanguage = new int[][]{{0, 0, 1, 1, 0, 1, 1, eDateType.kDate_type1.ordinal(), 0, 0},
			{0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0}, {0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0},
			{0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0}, {0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0},
			{0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0}, {0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0},
			{0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0}, {0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0},
			{0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0}, {0, 0, 0, 1, 4, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0},
			{0, 0, 0, 1, 4, 0, 1, eDateType.kDate_type1.ordinal(), 0, 0}, {0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0},
			{0, 0, 0, 1, 4, 0, 1, eDateType.kDate_type1.ordinal(), 0, 0}, {0, 0, 0, 1, 4, 0, 1, eDateType.kDate_type1.ordinal(), 0, 0},
			{0, 0, 0, 1, 0, 0, 1, eDateType.kDate_type2.ordinal(), 0, 0}};

	Locale mLocale;

	//----------------------------------------------------------------------
	CDataManager(Context aContext)
	{
		// The settings file lives in the app-private files directory as nav_viewer.cnf;
		// SaveSetting, LoadSetting and SettingFileCheck all use this path.
		mFileSetting = aContext.getFilesDir().getAbsolutePath();
		mFileSetting += "/nav_viewer.cnf";


		// Each splits array is indexed by eDirection ordinal, which gives the grid one variant for
		// horizontal and one for vertical orientation.
		mBoxInfo.splitsH[eDirection.kDir_Horizontal.ordinal()] = 2;
		mBoxInfo.splitsH[eDirection.kDir_Virtical.ordinal()] = 2;
		mBoxInfo.splitsV[eDirection.kDir_Horizontal.ordinal()] = 1;
		mBoxInfo.splitsV[eDirection.kDir_Virtical.ordinal()] = 2;
		mBoxInfo.direction = eDirection.kDir_Horizontal.ordinal();
		// 24 / 3 = 8 custom meters start active, while all 24 pattern slots start as
		// kMeterPattern_None.
		mBoxInfo.numOfCustom = MAX_ITEMS / 3;
		for (int i = 0; i < MAX_ITEMS; i++)
		{
			mBoxInfo.typesOfCustom[i] = eMeterPattern.kMeterPattern_None;
		}
		// Default units. InitUnit overwrites them from the device language when no settings file
		// exists, and ReadSettingData overwrites them from the file.
		mDepthUnit = AirPlay.DEPTH_UNIT_FT;
		mDepthInUnit = AirPlay.DEPTH_IN_UNIT_FT;
		mSpeedUnit = AirPlay.SPEED_UNIT_KN;
		mWspeedUnit = AirPlay.WSPEED_UNIT_MS;
		mRangeUnit = AirPlay.RANGE_UNIT_NM;
		mTempUnit = AirPlay.TEMP_UNIT_DEGC;
		mPressureUnit = AirPlay.PRESSURE_UNIT_BAR;
		mFlowRateUnit = AirPlay.FLOWRATE_UNIT_LH;
		mAzimuthRef = AirPlay.AZIMUTH_REF_TRUE;

		// Every value starts invalid, so nothing counts as a reading until the first successful
		// poll.
		mDepth = new COMMON_DATA();
		mDepth.valid = false;
		mSOG = new COMMON_DATA();
		mSOG.valid = false;
		mSTW = new COMMON_DATA();
		mSTW.valid = false;
		mHeading = new COMMON_DATA();
		mHeading.valid = false;
		mCOG = new COMMON_DATA();
		mCOG.valid = false;
		mWindApparent = new WIND_DATA();
		mWindApparent.valid = false;
		mWindTheoreticalRefBoat = new WIND_DATA();
		mWindTheoreticalRefBoat.valid = false;
		mRollPitch = new ATTITUDE_DATA();
		mRollPitch.valid = false;
		mRateOfTurn = new COMMON_DATA();
		mRateOfTurn.valid = false;
		mRudder = new COMMON_DATA();
		mRudder.valid = false;
		mWaterTemp = new COMMON_DATA();
		mWaterTemp.valid = false;
		mMyPosition = new POSITION_DATA();
		mMyPosition.valid = false;
		mXTE = new COMMON_DATA();
		mXTE.valid = false;
		mBearing = new COMMON_DATA();
		mBearing.valid = false;
		mDistanceToDestination = new COMMON_DATA();
		mDistanceToDestination.valid = false;
		mPointOfDestination = new POINT_DATA();
		mPointOfDestination.valid = false;
		mETA = new TIMEDATE_DATA();
		mETA.valid = false;
		mTimeAndDate = new TIMEDATE_DATA();
		mTimeAndDate.valid = false;
		mTrip = new COMMON_DATA();
		mTrip.valid = false;
		mAirPressure = new COMMON_DATA();
		mAirPressure.valid = false;
		mAirTemp = new COMMON_DATA();
		mAirTemp.valid = false;
		mHumidity = new COMMON_DATA();
		mHumidity.valid = false;
		mChillTemp = new COMMON_DATA();
		mChillTemp.valid = false;

		for (int i = 0; i < MAX_ENGINE; i++)
		{
			mEngineSpeed[i] = new COMMON_DATA();
			mEngineSpeed[i].valid = false;
			mEngineBoostPressure[i] = new COMMON_DATA();
			mEngineBoostPressure[i].valid = false;
			mEngineTemp[i] = new COMMON_DATA();
			mEngineTemp[i].valid = false;
			mEngineOilPressure[i] = new COMMON_DATA();
			mEngineOilPressure[i].valid = false;
			mEngineFuelRate[i] = new COMMON_DATA();
			mEngineFuelRate[i].valid = false;
			// -1 leaves every display position unmapped, so the engine getters fall back to slot 0
			// until watchNumOfEngines maps them.
			mEngineMapping[i] = -1;
		}
		// Matches the floor of one engine that watchNumOfEngines applies.
		mNumOfEngines = 1;

		mProducts = new PRODUCTS_DATA();
		mProducts.num = 0;

		mWindDirOffset = 0;

		for (int i = 0; i < 5; i++)
		{
			// Index i holds the file for slot i + 1, so the names run iw_setting1.zip to
			// iw_setting5.zip.
			mTztSettingFilePath[i] = aContext.getFilesDir().getAbsolutePath() + "/iw_setting" + (i + 1) + ".zip";
			// Zero the whole 32-byte buffer first, so the bytes after the 19-character placeholder
			// are zeros when the buffer is written to the settings file.
			Arrays.fill(mTimeDateTztSetting[i], (byte) 0);
			System.arraycopy("----.--.-- --:--:--".getBytes(), 0,
							 mTimeDateTztSetting[i], 0, "----.--.-- --:--:--".getBytes().length);
		}
		// No slot is chosen yet.
		mNoTztSetting = -1;

		mResultImportExport = RESULT_IM_EX.kResultNone;

		// No outgoing request is pending at start.
		mInfoIwSetting.SetSendRequest(false);
		mInfoIwSettingGet.SetSendRequest(false);
		mInfoIwSettingSet.SetSendRequest(false);

		// Defaults are built in a local object and installed only at the end.
		SETTING_INFO aSettingInfo = new SETTING_INFO();

		// Night graphics, rotation following the device, 24-hour clock and date style 1.
		aSettingInfo.dispInfo.grapicsStyle = eGraphicsType.kGraphics_Night.ordinal();
		aSettingInfo.dispInfo.rotationStyle = eRotateType.kRotate_Dependence.ordinal();
		aSettingInfo.dispInfo.timeStyle = eTimeType.kTime_24h.ordinal();
		aSettingInfo.dispInfo.date = eDateType.kDate_type1.ordinal();


		aSettingInfo.fishFinderInfo.background = eFishFinderBackground.kBackground_Normal.ordinal();
		aSettingInfo.fishFinderInfo.fishfinder = eFishFinderFishfinder.kFishfinder_Standard.ordinal();

		// Warnings start active with sound and vibration, acknowledgements are not sent, and every
		// individual alarm type starts enabled.
		aSettingInfo.warningInfo.warningActive = true;
		aSettingInfo.warningInfo.sendAck = false;
		aSettingInfo.warningInfo.soundWarning = true;
		aSettingInfo.warningInfo.vibrationWarning = true;
		aSettingInfo.warningInfo.general_alaram = true;
		aSettingInfo.warningInfo.xte_alarm = true;
		aSettingInfo.warningInfo.anchor_watch_alarm = true;
		aSettingInfo.warningInfo.proximity_alarm = true;
		aSettingInfo.warningInfo.arrival_alarm = true;
		aSettingInfo.warningInfo.final_arrival_alarm = true;
		aSettingInfo.warningInfo.depth_alarm = true;
		aSettingInfo.warningInfo.sst_alarm = true;
		aSettingInfo.warningInfo.speed_alarm = true;
		aSettingInfo.warningInfo.trip_log_alarm = true;
		aSettingInfo.warningInfo.countdown_timer_alarm = true;
		aSettingInfo.warningInfo.alarm_clock = true;
		aSettingInfo.warningInfo.sirius_marine_watchbox = true;
		aSettingInfo.warningInfo.echo_guard_alarm = true;
		aSettingInfo.warningInfo.trigger_error = true;
		aSettingInfo.warningInfo.video_signal_error = true;
		aSettingInfo.warningInfo.bearing_pulse_error = true;
		aSettingInfo.warningInfo.heading_pulse_error = true;
		aSettingInfo.warningInfo.cpa_tcpa_alarm_arpa = true;
		aSettingInfo.warningInfo.cpa_tcpa_alarm_ais = true;
		aSettingInfo.warningInfo.proximity_ais_target_alarm = true;
		aSettingInfo.warningInfo.fish_alarm = true;
		aSettingInfo.warningInfo.fish_alarm_for_bottom_lock = true;
		aSettingInfo.warningInfo.control_unit_disconnection = true;
		aSettingInfo.warningInfo.heading_sensor_error = true;
		aSettingInfo.warningInfo.heading_sensor_switch = true;
		aSettingInfo.warningInfo.own_ship_position_error = true;
		aSettingInfo.warningInfo.waas_warning = true;
		aSettingInfo.warningInfo.sirius_receiver_disconnection = true;
		aSettingInfo.warningInfo.radar_disconnection = true;
		aSettingInfo.warningInfo.fish_finder_disconnection = true;
		aSettingInfo.warningInfo.open_network_error = true;
		aSettingInfo.warningInfo.battery_error = true;
		aSettingInfo.warningInfo.fan_error = true;
		aSettingInfo.warningInfo.cpu_temperature_error = true;
		aSettingInfo.warningInfo.inside_case_temperature_error = true;


		mSettingInfo = aSettingInfo;

		// Start with no previous alarm. The cast to int keeps only the low 32 bits of the
		// millisecond clock, so confirmTime compares only with values truncated the same way.
		mPreAlarmData.alarm = F_ALARM.F_ALARM_NONE;
		mPreAlarmData.confirmTime = (int) System.currentTimeMillis();
	}


	//----------------------------------------------------------------------
	void UpdateMeterPatternDatas()
	{
		//WTMPグラフの記録更新
		COMMON_DATA aData = GetWaterTemp();
		// Record the reading in both units. The raw value goes into the list for the current unit,
		// and the other list gets a native conversion, or 0.0 when the reading is invalid. The raw
		// value is stored as it is, even when invalid.
		double aValuesC = 0.0;
		double aValuesF = 0.0;
		if (GetTempUnit() == AirPlay.TEMP_UNIT_DEGC)
		{
			aValuesC = aData.data;
			aValuesF = aData.valid ? Fapi_Native.FAPI_ConvertTemp(AirPlay.TEMP_C,
																  AirPlay.TEMP_F,
																  aValuesC) : 0.0;
		} else
		{
			aValuesF = aData.data;
			aValuesC = aData.valid ? Fapi_Native.FAPI_ConvertTemp(AirPlay.TEMP_F,
																  AirPlay.TEMP_C,
																  aValuesF) : 0.0;
		}

		long aNowTime = System.currentTimeMillis();
		// Trim old entries. The loop runs exactly size times and each pass removes at most one
		// head entry, so get(0) is never reached on an empty list; for example, three entries all
		// older than 20 minutes shrink the list 3, 2, 1, 0. An entry exactly WTMP_RECORD_MS old is
		// kept, because the test is strictly greater.
		final int size = mArrWTMPDataC.size();
		if (size > 0)
		{
			for (int i = 0; i < size; i++)
			{

				long aDiff = aNowTime - (long) mArrWTMPDataC.get(0).value[0];
				if (aDiff > WTMP_RECORD_MS)
				{
					// Both heads are removed together so the indices stay aligned.
					mArrWTMPDataC.remove(0);
					mArrWTMPDataF.remove(0);
				}
			}

			// Rate limit: skip the new sample when the newest kept entry is at most 2000 ms old,
			// so the 20-minute window holds about 1,200,000 / 2000 = 600 samples at most.
			final int aIndexC = mArrWTMPDataC.size();

			if (aIndexC > 0)
			{
				long aTime = (long) mArrWTMPDataC.get(aIndexC - 1).value[0];
				if (aNowTime <= (aTime + 2000))
				{
					return;
				}
			}
		}

		// Each list gets its own entry object with the same timestamp and valid flag.
		GRAPH_VALUE_DATA aTmpDataC = new GRAPH_VALUE_DATA();
		GRAPH_VALUE_DATA aTmpDataF = new GRAPH_VALUE_DATA();
		aTmpDataC.value[0] = aNowTime;
		aTmpDataC.valid = aData.valid;
		aTmpDataF.value[0] = aNowTime;
		aTmpDataF.valid = aData.valid;
		aTmpDataC.value[1] = aValuesC;
		mArrWTMPDataC.add(aTmpDataC);
		aTmpDataF.value[1] = aValuesF;
		mArrWTMPDataF.add(aTmpDataF);
	}

	//----------------------------------------------------------------------
	void UpdateMeterPatternDatas(long aTime)
	{
		//WTMPグラフの記録更新
		COMMON_DATA aData = GetWaterTemp();
		// Same two-unit conversion as the overload without arguments.
		double aValuesC = 0.0;
		double aValuesF = 0.0;
		if (GetTempUnit() == AirPlay.TEMP_UNIT_DEGC)
		{
			aValuesC = aData.data;
			aValuesF = aData.valid ? Fapi_Native.FAPI_ConvertTemp(AirPlay.TEMP_C,
																  AirPlay.TEMP_F,
																  aValuesC) : 0.0;
		} else
		{
			aValuesF = aData.data;
			aValuesC = aData.valid ? Fapi_Native.FAPI_ConvertTemp(AirPlay.TEMP_F,
																  AirPlay.TEMP_C,
																  aValuesF) : 0.0;
		}

		long aNowTime = System.currentTimeMillis();
		final int size = mArrWTMPDataC.size();
		if (size > 0)
		{
			// Find the last index of the leading run of entries at least WTMP_RECORD_MS old; the
			// scan stops at the first younger entry, so it relies on timestamps rising along the
			// list. For example, ages of 25, 21 and 10 minutes give aIndex 1, and one prefix clear
			// removes the two oldest. Unlike the other overload, an entry exactly 20 minutes old
			// is removed here.
			int aIndex = -1;
			for (int i = 0; i < size; i++)
			{
				if (aNowTime - (long) mArrWTMPDataC.get(i).value[0] < WTMP_RECORD_MS)
				{
					break;
				}
				aIndex = i;
			}
			if (aIndex != -1)
			{
				// Clearing subList(0, aIndex + 1) removes the whole prefix in one step, and each
				// list is size-checked separately before its clear.
				if (aIndex < mArrWTMPDataC.size())
				{
					mArrWTMPDataC.subList(0, aIndex + 1).clear();
				}
				if (aIndex < mArrWTMPDataF.size())
				{
					mArrWTMPDataF.subList(0, aIndex + 1).clear();
				}
			}

			// The 2000 ms rate limit applies only when nothing was trimmed, so a sample is always
			// appended right after old entries are dropped.
			if ((mArrWTMPDataC.size() == size) && (size > 0))
			{
				long aTime2 = (long) mArrWTMPDataC.get(size - 1).value[0];
				if (aNowTime <= (aTime2 + 2000))
				{
					return;
				}
			}
		}

		GRAPH_VALUE_DATA aTmpDataC = new GRAPH_VALUE_DATA();
		GRAPH_VALUE_DATA aTmpDataF = new GRAPH_VALUE_DATA();
		aTmpDataC.value[0] = aNowTime;
		aTmpDataC.valid = aData.valid;
		aTmpDataF.value[0] = aNowTime;
		aTmpDataF.valid = aData.valid;
		aTmpDataC.value[1] = aValuesC;
		mArrWTMPDataC.add(aTmpDataC);
		aTmpDataF.value[1] = aValuesF;
		mArrWTMPDataF.add(aTmpDataF);
	}

	//----------------------------------------------------------------------
	void AddGraphDataForDiscontinuity()
	{
		// Adds an invalid zero sample stamped now to mark a gap in the series. The same object
		// goes into both lists, so it sits at the same index in each.
		GRAPH_VALUE_DATA aTmpDataZero = new GRAPH_VALUE_DATA();
		aTmpDataZero.valid = false;
		aTmpDataZero.value[0] = System.currentTimeMillis();
		aTmpDataZero.value[1] = 0.0;

		mArrWTMPDataC.add(aTmpDataZero);
		mArrWTMPDataF.add(aTmpDataZero);
	}

	//----------------------------------------------------------------------
	List<GRAPH_VALUE_DATA> GetArrWTMPData()
	{
		// Returns the live list for the current temperature unit, not a copy, so callers see later
		// appends and trims.
		return (GetTempUnit() == AirPlay.TEMP_UNIT_DEGC) ? mArrWTMPDataC : mArrWTMPDataF;
	}

	//----------------------------------------------------------------------
	void SetDepthUnit(int aNo,
					  boolean aSave)
	{
		// The unit setters take effect on the next poll of the matching watch method. When aSave
		// is true, SaveSetting rewrites the whole settings file, and its result is discarded.
		mDepthUnit = aNo;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetDepthInUnit(int aNo,
						boolean aSave)
	{
		mDepthInUnit = aNo;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetSpeedUnit(int aNo,
					  boolean aSave)
	{
		mSpeedUnit = aNo;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetWspeedUnit(int aNo,
					   boolean aSave)
	{
		mWspeedUnit = aNo;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetRangeUnit(int aNo,
					  boolean aSave)
	{
		mRangeUnit = aNo;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetTempUnit(int aNo,
					 boolean aSave)
	{
		mTempUnit = aNo;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetPressureUnit(int aNo, boolean aSave)
	{
		mPressureUnit = aNo;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetFlowRateUnit(int aNo,
						 boolean aSave)
	{
		mFlowRateUnit = aNo;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetAzimuthRef(int aNo,
					   boolean aSave)
	{
		mAzimuthRef = aNo;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetDispInfo(DISP_INFO aData,
					 boolean aSave)
	{
		// Stores the caller's object itself, so the caller's later changes show through
		// GetDispInfo and are saved by the next SaveSetting.
		mSettingInfo.dispInfo = aData;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetWarningInfo(WARNING_INFO aData,
						boolean aSave)
	{
		// Same by-reference storage as SetDispInfo; GetAlarm and GetWarningStatus read these
		// switches on every call.
		mSettingInfo.warningInfo = aData;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetBoxInfo(METER_BOX_INFO aData,
					boolean aSave)
	{
		// Replaces the layout object by reference.
		mBoxInfo = aData;
		if (aSave)
		{
			SaveSetting();
		}
	}


	boolean GetSocketConnectedStatus()
	{
		return mSocketIsConnected;
	}

	/**
	 * Static, so it updates the flag that every instance reads.
	 */
	static void SetSocketConnectedStatus(boolean status)
	{
		mSocketIsConnected = status;
	}

	//----------------------------------------------------------------------
	void SetFishFinderInfo(FISHFINDER_INFO aData,
						   boolean aSave)
	{
		// Replaces only the fish-finder part and keeps the display and warning parts.
		mSettingInfo.fishFinderInfo = aData;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetSettingInfo(SETTING_INFO aData,
						boolean aSave)
	{
		// Replaces the display, warning and fish-finder parts at once by installing the given
		// object.
		mSettingInfo = aData;
		if (aSave)
		{
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	void SetAlarmAckAdminOn(F_ALARM alarmID)
	{
		// The F_ALARM ordinal is what the native side receives, so reordering F_ALARM changes
		// which alarm is acknowledged.
		Fapi_Native.FAPI_SetTxAlarmAckAdminOn(alarmID.ordinal());
	}

	//----------------------------------------------------------------------
	void SetAlarmAckAdminOff(F_ALARM alarmID)
	{
		// Uses the same ordinal mapping as SetAlarmAckAdminOn.
		Fapi_Native.FAPI_SetAlarmAckAdminOff(alarmID.ordinal());
	}

	//----------------------------------------------------------------------
	int GetDepthUnit()
	{
		return mDepthUnit;
	}

	//----------------------------------------------------------------------
	int GetDepthInUnit()
	{
		return mDepthInUnit;
	}

	//----------------------------------------------------------------------
	int GetSpeedUnit()
	{
		return mSpeedUnit;
	}

	//----------------------------------------------------------------------
	int GetWspeedUnit()
	{
		return mWspeedUnit;
	}

	//----------------------------------------------------------------------
	int GetRangeUnit()
	{
		return mRangeUnit;
	}

	//----------------------------------------------------------------------
	int GetTempUnit()
	{
		return mTempUnit;
	}

	//----------------------------------------------------------------------
	int GetFlowRateUnit()
	{
		return mFlowRateUnit;
	}

	int GetPressureUnit() {
		return mPressureUnit;
	}


	//----------------------------------------------------------------------
	int GetAzimuthRef()
	{
		return mAzimuthRef;
	}


	//----------------------------------------------------------------------
	COMMON_DATA GetDepth()
	{
		return mDepth;
	}


	//----------------------------------------------------------------------
	COMMON_DATA GetSOG()
	{
		return mSOG;
	}


	//----------------------------------------------------------------------
	COMMON_DATA GetSTW()
	{
		return mSTW;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetHeading()
	{
		// A heading that would round to 360 as a whole degree is folded to 0. For example, 359.5
		// gives (int)(360.0) = 360 and data becomes 0, while 359.4 stays unchanged. This mutates
		// the stored object, not a copy.
		if (mHeading.valid)
		{
			int val = (int) (mHeading.data + 0.5); // 四捨五入
			if (val == 360)
			{
				mHeading.data = 0;
			}
		}
		return mHeading;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetCOG()
	{
		if (mCOG.valid)
		{
			// Same 360-to-0 fold as GetHeading, applied to course over ground.
			int val = (int) (mCOG.data + 0.5); // 四捨五入
			if (val == 360)
			{
				mCOG.data = 0;
			}
		}
		return mCOG;
	}


	//----------------------------------------------------------------------
	WIND_DATA GetWindApparent()
	{
		return mWindApparent;
	}

	//----------------------------------------------------------------------
	WIND_DATA GetWindTheoreticalRefBoat()
	{
		return mWindTheoreticalRefBoat;
	}

	//----------------------------------------------------------------------
	ATTITUDE_DATA GetRollPitch()
	{
		return mRollPitch;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetRateOfTurn()
	{
		return mRateOfTurn;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetRudder()
	{
		return mRudder;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetWaterTemp()
	{
		return mWaterTemp;
	}

	//----------------------------------------------------------------------
	POSITION_DATA GetMyPosition()
	{
		return mMyPosition;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetXTE()
	{
		return mXTE;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetBearing()
	{
		if (mBearing.valid)
		{
			// Same 360-to-0 fold as GetHeading, applied to bearing.
			int val = (int) (mBearing.data + 0.5); // 四捨五入
			if (val == 360)
			{
				mBearing.data = 0;
			}
		}
		return mBearing;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetDistanceToDestination()
	{
		return mDistanceToDestination;
	}

	//----------------------------------------------------------------------
	POINT_DATA GetPointOfDestination()
	{
		return mPointOfDestination;
	}

	//----------------------------------------------------------------------
	TIMEDATE_DATA GetETA()
	{
		return mETA;
	}

	//----------------------------------------------------------------------
	TIMEDATE_DATA GetTimeAndDate()
	{
		return mTimeAndDate;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetTrip()
	{
		return mTrip;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetAirPressure()
	{
		return mAirPressure;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetAirTemp()
	{
		return mAirTemp;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetHumidity()
	{
		return mHumidity;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetChillTemp()
	{
		return mChillTemp;
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetEngineSpeed(int aIndex)
	{
		// aIndex is a display position and must be 0 to MAX_ENGINE-1, or the mapping lookup
		// throws. An unmapped (-1) or out-of-range slot falls back to slot 0, so positions beyond
		// mNumOfEngines can show engine 0's values.
		int i = mEngineMapping[aIndex];
		if ((i >= MAX_ENGINE) || (i < 0))
		{
			i = 0;
		}
		return mEngineSpeed[i];
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetEngineBoostPressure(int aIndex)
	{
		// Same position-to-slot lookup and slot-0 fallback as GetEngineSpeed.
		int i = mEngineMapping[aIndex];
		if ((i >= MAX_ENGINE) || (i < 0))
		{
			i = 0;
		}
		return mEngineBoostPressure[i];
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetEngineTemp(int aIndex)
	{
		// Same position-to-slot lookup and slot-0 fallback as GetEngineSpeed.
		int i = mEngineMapping[aIndex];
		if ((i >= MAX_ENGINE) || (i < 0))
		{
			i = 0;
		}
		return mEngineTemp[i];
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetEngineOilPressure(int aIndex)
	{
		// Same position-to-slot lookup and slot-0 fallback as GetEngineSpeed.
		int i = mEngineMapping[aIndex];
		if ((i >= MAX_ENGINE) || (i < 0))
		{
			i = 0;
		}
		return mEngineOilPressure[i];
	}

	//----------------------------------------------------------------------
	COMMON_DATA GetEngineFuelRate(int aIndex)
	{
		// Same position-to-slot lookup and slot-0 fallback as GetEngineSpeed.
		int i = mEngineMapping[aIndex];
		if ((i >= MAX_ENGINE) || (i < 0))
		{
			i = 0;
		}
		return mEngineFuelRate[i];
	}

	//----------------------------------------------------------------------
	int GetNumOfEngines()
	{
		// Never below 1, because of the floor in watchNumOfEngines and the constructor default.
		return mNumOfEngines;
	}

	//----------------------------------------------------------------------
	PRODUCTS_DATA GetProducts()
	{
		return mProducts;
	}

	F_ALARM GetAlarm()
	{
		// The mask is built from the per-type switches only, with 0x01 enabling a type;
		// warningActive and the sound and vibration flags do not take part.
		WARNING_MASK mask = new WARNING_MASK();

		mask.general_alaram = mSettingInfo.warningInfo.general_alaram ? 0x01 : 0x00;
		mask.xte_alarm = mSettingInfo.warningInfo.xte_alarm ? 0x01 : 0x00;
		mask.anchor_watch_alarm = mSettingInfo.warningInfo.anchor_watch_alarm ? 0x01 : 0x00;
		mask.proximity_alarm = mSettingInfo.warningInfo.proximity_alarm ? 0x01 : 0x00;
		mask.arrival_alarm = mSettingInfo.warningInfo.arrival_alarm ? 0x01 : 0x00;
		mask.final_arrival_alarm = mSettingInfo.warningInfo.final_arrival_alarm ? 0x01 : 0x00;
		mask.depth_alarm = mSettingInfo.warningInfo.depth_alarm ? 0x01 : 0x00;
		mask.sst_alarm = mSettingInfo.warningInfo.sst_alarm ? 0x01 : 0x00;
		mask.speed_alarm = mSettingInfo.warningInfo.speed_alarm ? 0x01 : 0x00;
		mask.trip_log_alarm = mSettingInfo.warningInfo.trip_log_alarm ? 0x01 : 0x00;
		mask.countdown_timer_alarm = mSettingInfo.warningInfo.countdown_timer_alarm ? 0x01 : 0x00;
		mask.alarm_clock = mSettingInfo.warningInfo.alarm_clock ? 0x01 : 0x00;
		mask.sirius_marine_watchbox = mSettingInfo.warningInfo.sirius_marine_watchbox ? 0x01 : 0x00;
		mask.echo_guard_alarm = mSettingInfo.warningInfo.echo_guard_alarm ? 0x01 : 0x00;
		mask.trigger_error = mSettingInfo.warningInfo.trigger_error ? 0x01 : 0x00;
		mask.video_signal_error = mSettingInfo.warningInfo.video_signal_error ? 0x01 : 0x00;
		mask.bearing_pulse_error = mSettingInfo.warningInfo.bearing_pulse_error ? 0x01 : 0x00;
		mask.heading_pulse_error = mSettingInfo.warningInfo.heading_pulse_error ? 0x01 : 0x00;
		mask.cpa_tcpa_alarm_arpa = mSettingInfo.warningInfo.cpa_tcpa_alarm_arpa ? 0x01 : 0x00;
		mask.cpa_tcpa_alarm_ais = mSettingInfo.warningInfo.cpa_tcpa_alarm_ais ? 0x01 : 0x00;
		mask.proximity_ais_target_alarm = mSettingInfo.warningInfo.proximity_ais_target_alarm ? 0x01 : 0x00;
		mask.fish_alarm = mSettingInfo.warningInfo.fish_alarm ? 0x01 : 0x00;
		mask.fish_alarm_for_bottom_lock = mSettingInfo.warningInfo.fish_alarm_for_bottom_lock ? 0x01 : 0x00;
		mask.control_unit_disconnection = mSettingInfo.warningInfo.control_unit_disconnection ? 0x01 : 0x00;
		mask.heading_sensor_error = mSettingInfo.warningInfo.heading_sensor_error ? 0x01 : 0x00;
		mask.heading_sensor_switch = mSettingInfo.warningInfo.heading_sensor_switch ? 0x01 : 0x00;
		mask.own_ship_position_error = mSettingInfo.warningInfo.own_ship_position_error ? 0x01 : 0x00;
		mask.waas_warning = mSettingInfo.warningInfo.waas_warning ? 0x01 : 0x00;
		mask.sirius_receiver_disconnection = mSettingInfo.warningInfo.sirius_receiver_disconnection ? 0x01 : 0x00;
		mask.radar_disconnection = mSettingInfo.warningInfo.radar_disconnection ? 0x01 : 0x00;
		mask.fish_finder_disconnection = mSettingInfo.warningInfo.fish_finder_disconnection ? 0x01 : 0x00;
		mask.open_network_error = mSettingInfo.warningInfo.open_network_error ? 0x01 : 0x00;
		mask.battery_error = mSettingInfo.warningInfo.battery_error ? 0x01 : 0x00;
		mask.fan_error = mSettingInfo.warningInfo.fan_error ? 0x01 : 0x00;
		mask.cpu_temperature_error = mSettingInfo.warningInfo.cpu_temperature_error ? 0x01 : 0x00;
		mask.inside_case_temperature_error = mSettingInfo.warningInfo.inside_case_temperature_error ? 0x01 : 0x00;


		// mask をもとに、アラームの種類を取得
		int alarmtype = Fapi_Native.FAPI_GetStateOfAlarmWithMask(mask);

		// The native result is used as an F_ALARM ordinal, so it must lie within F_ALARM.values(),
		// or ArrayIndexOutOfBoundsException is thrown.
		return F_ALARM.values()[alarmtype];
	}

	//----------------------------------------------------------------------
	DISP_INFO GetDispInfo()
	{
		// Returns the live object, so changes a caller makes are kept and saved by the next
		// SaveSetting.
		return mSettingInfo.dispInfo;
	}

	//----------------------------------------------------------------------
	WARNING_INFO GetWarningInfo()
	{
		return mSettingInfo.warningInfo;
	}

	FISHFINDER_INFO GetFishFinderInfo()
	{
		return mSettingInfo.fishFinderInfo;
	}

	//----------------------------------------------------------------------
	public int GetFishFinderNo(String modelname)
	{
		// Maps a fish-finder name to its eFishFinderFishfinder ordinal. Any other name gives -1,
		// and a null name throws NullPointerException from equals.
		if (modelname.equals(FISHFINDER_INFO.FISHFINDER_NAME_STANDARD))
		{
			return eFishFinderFishfinder.kFishfinder_Standard.ordinal();
		} else if (modelname.equals(FISHFINDER_INFO.FISHFINDER_NAME_FSS3BB))
		{
			return eFishFinderFishfinder.kFishfinder_FSS3BB.ordinal();
		} else if (modelname.equals(FISHFINDER_INFO.FISHFINDER_NAME_FCV38))
		{
			return eFishFinderFishfinder.kFishfinder_FCV38.ordinal();
		} else
		{
			return -1;
		}
	}
	//----------------------------------------------------------------------

	SETTING_INFO GetSettingInfo()
	{
		return mSettingInfo;
	}

	METER_BOX_INFO GetBoxInfo()
	{
		return mBoxInfo;
	}

	void watchDepth()
	{
		int[] data = new int[1];
		// The native value arrives scaled by 1000 in the current depth unit, so 12345 becomes
		// 12.345. On failure only valid is cleared, and the old data stays.
		if (Fapi_Native.FAPI_GetDepth(mDepthUnit, AirPlay.REDUCED_SCALE_X1000,
									  data))
		{
			mDepth.data = data[0] / 1000.0;
			mDepth.valid = true;
		} else
		{
			mDepth.valid = false;
		}
	}

	void watchSOG()
	{
		// A one-element array serves as the native out-parameter; speed arrives scaled by 1000 in
		// the current speed unit.
		long[] data = new long[1];
		if (Fapi_Native.FAPI_GetSOG(mSpeedUnit, AirPlay.REDUCED_SCALE_X1000,
									data))
		{
			mSOG.data = data[0] / 1000.0;
			mSOG.valid = true;
		} else
		{
			mSOG.valid = false;
		}
	}

	void watchSTW()
	{
		long[] data = new long[1];
		if (Fapi_Native.FAPI_GetSTW(mSpeedUnit, AirPlay.REDUCED_SCALE_X1000,
									data))
		{
			mSTW.data = data[0] / 1000.0;
			mSTW.valid = true;
		} else
		{
			mSTW.valid = false;
		}
	}

	void watchHeading()
	{
		long[] data = new long[1];
		// Heading arrives in tenths of a degree with the current azimuth reference, so 3595
		// becomes 359.5; GetHeading later folds values near 360 to 0.
		if (Fapi_Native.FAPI_GetHeading(mAzimuthRef,
										data))
		{
			mHeading.data = data[0] / 10.0;
			mHeading.valid = true;
		} else
		{
			mHeading.valid = false;
		}
	}

	void watchCOG()
	{
		long[] data = new long[1];
		if (Fapi_Native.FAPI_GetCOG(mAzimuthRef,
									data))
		{
			mCOG.data = data[0] / 10.0;
			mCOG.valid = true;
		} else
		{
			mCOG.valid = false;
		}
	}

	void watchWindApparent()
	{
		long[] spd = new long[1];
		long[] dir = new long[1];
		if (Fapi_Native.FAPI_GetWindApparent(mWspeedUnit, AirPlay.REDUCED_SCALE_X1000,
											 spd, dir))
		{
			// Apply the user offset in tenths and wrap into 0 to 3599. For example, raw 100 (10.0
			// degrees) with offset -30 gives -200, then 3400 after adding 3600, and 3400 % 3600 =
			// 3400, that is 340.0 degrees. Adding 3600 first keeps the remainder non-negative
			// whenever the raw value is at least -1800, given the -180 limit on the offset.
			dir[0] += (mWindDirOffset * 10);
			dir[0] = (dir[0] + 3600) % 3600;
			mWindApparent.spd = spd[0] / 1000.0;
			mWindApparent.dir = dir[0] / 10.0;
			mWindApparent.valid = true;
		} else
		{
			mWindApparent.valid = false;
		}
	}

	void watchWindTheoreticalRefBoat()
	{
		long[] spd = new long[1];
		long[] dir = new long[1];
		if (Fapi_Native.FAPI_GetWindTheoreticalRefBoat(mWspeedUnit, AirPlay.REDUCED_SCALE_X1000,
													   spd, dir))
		{
			// Same offset and wrap as the apparent wind.
			dir[0] += (mWindDirOffset * 10);
			dir[0] = (dir[0] + 3600) % 3600;
			mWindTheoreticalRefBoat.spd = spd[0] / 1000.0;
			mWindTheoreticalRefBoat.dir = dir[0] / 10.0;
			mWindTheoreticalRefBoat.valid = true;
		} else
		{
			mWindTheoreticalRefBoat.valid = false;
		}
	}

	void watchRollPitch()
	{
		int[] roll = new int[1];
		int[] pitch = new int[1];
		// Roll and pitch arrive in tenths of a degree, so -35 becomes -3.5.
		if (Fapi_Native.FAPI_GetRollPitch(roll, pitch))
		{
			mRollPitch.roll = roll[0] / 10.0;
			mRollPitch.pitch = pitch[0] / 10.0;
			mRollPitch.valid = true;
		} else
		{
			mRollPitch.valid = false;
		}
	}

	void watchRateOfTurn()
	{
		int[] data = new int[1];
		// Rate of turn takes no unit argument, only the x1000 scale.
		if (Fapi_Native.FAPI_GetRateOfTurn(AirPlay.REDUCED_SCALE_X1000,
										   data))
		{
			mRateOfTurn.data = data[0] / 1000.0;
			mRateOfTurn.valid = true;
		} else
		{
			mRateOfTurn.valid = false;
		}
	}

	void watchRudder()
	{
		int[] data = new int[1];
		// Rudder angle arrives in tenths of a degree.
		if (Fapi_Native.FAPI_GetRudder(data))
		{
			mRudder.data = data[0] / 10.0;
			mRudder.valid = true;
		} else
		{
			mRudder.valid = false;
		}
	}

	void watchWaterTemp()
	{
		int[] data = new int[1];
		// Scaled by 1000 in mTempUnit. UpdateMeterPatternDatas reads this value and treats data as
		// being in the unit that GetTempUnit reports, so changing the unit before the next poll
		// mislabels one history sample.
		if (Fapi_Native.FAPI_GetWaterTemp(mTempUnit, AirPlay.REDUCED_SCALE_X1000,
										  data))
		{
			mWaterTemp.data = data[0] / 1000.0;
			mWaterTemp.valid = true;
		} else
		{
			mWaterTemp.valid = false;
		}
	}

	void watchMyPosition()
	{
		LL_FORMAT data = new LL_FORMAT();
		if (Fapi_Native.FAPI_GetMyPosition(data))
		{
			// Each success stores the newly allocated LL_FORMAT object; on failure the previous
			// object stays with valid cleared.
			mMyPosition.data = data;
			mMyPosition.valid = true;
		} else
		{
			mMyPosition.valid = false;
		}
	}

	void watchXTE()
	{
		int[] data = new int[1];
		if (Fapi_Native.FAPI_GetXTE(mRangeUnit, AirPlay.REDUCED_SCALE_X1000,
									data))
		{
			mXTE.data = data[0] / 1000.0;
			mXTE.valid = true;
		} else
		{
			mXTE.valid = false;
		}
	}

	void watchBearing()
	{
		long[] data = new long[1];
		if (Fapi_Native.FAPI_GetBearing(mAzimuthRef,
										data))
		{
			mBearing.data = data[0] / 10.0;
			mBearing.valid = true;
		} else
		{
			mBearing.valid = false;
		}
	}

	void watchDistanceToDestination()
	{
		int[] data = new int[1];
		if (Fapi_Native.FAPI_GetDistanceToDestination(mRangeUnit, AirPlay.REDUCED_SCALE_X1000,
													  data))
		{
			mDistanceToDestination.data = data[0] / 1000.0;
			mDistanceToDestination.valid = true;
		} else
		{
			mDistanceToDestination.valid = false;
		}
	}

	void watchPointOfDestination()
	{
		POINT_FORMAT data = new POINT_FORMAT();
		if (Fapi_Native.FAPI_GetPointOfDestination(data))
		{
			mPointOfDestination.data = data;
			mPointOfDestination.valid = true;
		} else
		{
			mPointOfDestination.valid = false;
		}
	}

	void watchETA()
	{
		TIME_AND_DATE data = new TIME_AND_DATE();
		// Both time values are requested relative to local time.
		if (Fapi_Native.FAPI_GetETA(AirPlay.TIME_OFFSET_REF_LOCAL,
									data))
		{
			mETA.data = data;
			mETA.valid = true;
		} else
		{
			mETA.valid = false;
		}
	}

	void watchTimeAndDate()
	{
		TIME_AND_DATE data = new TIME_AND_DATE();
		if (Fapi_Native.FAPI_GetTimeAndDate(AirPlay.TIME_OFFSET_REF_LOCAL,
											data))
		{
			mTimeAndDate.data = data;
			mTimeAndDate.valid = true;
		} else
		{
			mTimeAndDate.valid = false;
		}
	}

	void watchTrip()
	{
		long[] data = new long[1];
		if (Fapi_Native.FAPI_GetTrip(mRangeUnit, AirPlay.REDUCED_SCALE_X1000,
									 data))
		{
			mTrip.data = data[0] / 1000.0;
			mTrip.valid = true;
		} else
		{
			mTrip.valid = false;
		}
	}

	void watchAirPressure()
	{
		long[] data = new long[1];
		if (Fapi_Native.FAPI_GetAirPressure( data))
		{
			// The native call takes no unit argument, so conversion happens here: bar multiplies
			// by 0.001, so 1013 gives 1.013, and psi multiplies by 0.014504. For any other unit
			// code, data keeps its previous value while valid is still set true.
			if(mPressureUnit == AirPlay.PRESSURE_UNIT_BAR) {
				mAirPressure.data = data[0] * 0.001;
			}else if(mPressureUnit == AirPlay.PRESSURE_UNIT_PSI){
				mAirPressure.data = data[0] * 0.014504;
			}
			mAirPressure.valid = true;
		} else
		{
			mAirPressure.valid = false;
		}
	}

	void watchAirTemp()
	{
		int[] data = new int[1];
		if (Fapi_Native.FAPI_GetAirTemp(mTempUnit, AirPlay.REDUCED_SCALE_X1000,
										data))
		{
			mAirTemp.data = data[0] / 1000.0;
			mAirTemp.valid = true;
		} else
		{
			mAirTemp.valid = false;
		}
	}

	void watchHumidity()
	{
		long[] data = new long[1];
		if (Fapi_Native.FAPI_GetHumidity(AirPlay.REDUCED_SCALE_X1000,
										 data))
		{
			mHumidity.data = data[0] / 1000.0;
			mHumidity.valid = true;
		} else
		{
			mHumidity.valid = false;
		}
	}

	void watchChillTemp()
	{
		int[] data = new int[1];
		if (Fapi_Native.FAPI_GetChillTemp(mTempUnit, AirPlay.REDUCED_SCALE_X1000,
										  data))
		{
			mChillTemp.data = data[0] / 1000.0;
			mChillTemp.valid = true;
		} else
		{
			mChillTemp.valid = false;
		}
	}

	void watchEngineSpeed()
	{
		long[] data = new long[1];
		for (int i = 0; i < MAX_ENGINE; i++)
		{
			// Speed arrives scaled by 100, so 250000 becomes 2500.0. Every slot is polled
			// regardless of mNumOfEngines.
			if (Fapi_Native.FAPI_GetEngineSpeed(i,
												data))
			{
				mEngineSpeed[i].data = data[0] / 100.0;
				mEngineSpeed[i].valid = true;
			} else
			{
				mEngineSpeed[i].valid = false;
			}
		}
	}

	void watchEngineBoostPressure()
	{
		long[] data = new long[1];
		for (int i = 0; i < MAX_ENGINE; i++)
		{
			// Unlike air pressure, the native call converts boost pressure into mPressureUnit
			// itself, scaled by 1000.
			if (Fapi_Native.FAPI_GetEngineBoostPressure(i, mPressureUnit, AirPlay.REDUCED_SCALE_X1000,
														data))
			{
				mEngineBoostPressure[i].data = data[0] / 1000.0;
				mEngineBoostPressure[i].valid = true;
			} else
			{
				mEngineBoostPressure[i].valid = false;
			}
		}
	}

	void watchEngineTemp()
	{
		int[] data = new int[1];
		for (int i = 0; i < MAX_ENGINE; i++)
		{
			if (Fapi_Native.FAPI_GetEngineTemp(i, mTempUnit, AirPlay.REDUCED_SCALE_X1000,
											   data))
			{
				mEngineTemp[i].data = data[0] / 1000.0;
				mEngineTemp[i].valid = true;
			} else
			{
				mEngineTemp[i].valid = false;
			}
		}
	}

	void watchEngineOilPressure()
	{
		long[] data = new long[1];
		for (int i = 0; i < MAX_ENGINE; i++)
		{
			if (Fapi_Native.FAPI_GetEngineOilPressure(i, mPressureUnit, AirPlay.REDUCED_SCALE_X1000,
													  data))
			{
				mEngineOilPressure[i].data = data[0] / 1000.0;
				mEngineOilPressure[i].valid = true;
			} else
			{
				mEngineOilPressure[i].valid = false;
			}
		}
	}

	void watchEngineFuelRate()
	{
		int[] data = new int[1];
		for (int i = 0; i < MAX_ENGINE; i++)
		{
			if (Fapi_Native.FAPI_GetEngineFuelRate(i, mFlowRateUnit, AirPlay.REDUCED_SCALE_X1000,
												   data))
			{
				mEngineFuelRate[i].data = data[0] / 1000.0;
				mEngineFuelRate[i].valid = true;
			} else
			{
				mEngineFuelRate[i].valid = false;
			}
		}
	}

	/**
	 * Rebuilds mEngineMapping so that display positions list engine slots in ascending order,
	 * keeping slots that have valid data or were mapped before. It reads the valid flags set by
	 * the five engine watch methods, so it reflects their latest poll only if called after them.
	 * Trace from an all -1 mapping with engines 0 and 2 valid: slot 0 goes to position 0, slot 1
	 * is skipped, slot 2 goes to position 1, slot 3 is skipped, and the count is 2.
	 */
	void watchNumOfEngines()
	{
		int index = 0;
		for (int i = 0; i < MAX_ENGINE; i++)
		{
			if (mEngineSpeed[i].valid || mEngineBoostPressure[i].valid ||
					mEngineTemp[i].valid || mEngineOilPressure[i].valid ||
					mEngineFuelRate[i].valid)
			{
				mEngineMapping[index] = i;
			} else
			{
				// an engine without valid data keeps its slot if it was mapped before
				boolean found = false;
				// The search covers the whole mapping, including stale entries past index, so a
				// slot that once had data stays listed after its data lapses. For example, if
				// engine 2 later goes silent, mapping[1] == 2 keeps it at position 1.
				for (int j = 0; j < MAX_ENGINE; j++)
				{
					if (mEngineMapping[j] == i)
					{
						mEngineMapping[index] = i;
						found = true;
						break;
					}
				}
				if (!found)
				{
					continue;
				}
			}
			index++;
		}
		// With no engine found the count is floored at 1, matching the constructor default.
		mNumOfEngines = (index == 0) ? 1 : index;
	}

	void watchProducts()
	{
		// The count comes from the native side on each call, and each product's info is filled in
		// place into the existing data entries, so data must have at least num entries.
		mProducts.num = Fapi_Native.FAPI_GetNumOfProducts();
		for (int i = 0; i < mProducts.num; i++)
		{
			Fapi_Native.FAPI_GetProductInfo(i,
											mProducts.data[i]);
		}
	}

	String GetLocalizedFontName()
	{
		// The same bundled font name is returned whatever the locale.
		return "ipaexg.ttf";
	}

	boolean GetWarningStatus(F_ALARM alarmID)
	{
		// Reports the user's on/off switch for one alarm type, mirroring the mask built in
		// GetAlarm. Any F_ALARM value without a case, such as F_ALARM_NONE, gives false.
		boolean status = false;
		switch (alarmID)
		{
			case F_ALARM_GENERAL_ALARAM:
				status = GetSettingInfo().warningInfo.general_alaram;
				break;

			case F_ALARM_XTE_ALARM:
				status = GetSettingInfo().warningInfo.xte_alarm;
				break;

			case F_ALARM_ANCHOR_WATCH_ALARM:
				status = GetSettingInfo().warningInfo.anchor_watch_alarm;
				break;

			case F_ALARM_PROXIMITY_ALARM:
				status = GetSettingInfo().warningInfo.proximity_alarm;
				break;

			case F_ALARM_ARRIVAL_ALARM:
				status = GetSettingInfo().warningInfo.arrival_alarm;
				break;

			case F_ALARM_FINAL_ARRIVAL_ALARM:
				status = GetSettingInfo().warningInfo.final_arrival_alarm;
				break;

			case F_ALARM_DEPTH_ALARM:
				status = GetSettingInfo().warningInfo.depth_alarm;
				break;

			case F_ALARM_SST_ALARM:
				status = GetSettingInfo().warningInfo.sst_alarm;
				break;
			case F_ALARM_SPEED_ALARM:
				status = GetSettingInfo().warningInfo.speed_alarm;
				break;

			case F_ALARM_TRIP_LOG_ALARM:
				status = GetSettingInfo().warningInfo.trip_log_alarm;
				break;
			case F_ALARM_COUNTDOWN_TIMER_ALARM:
				status = GetSettingInfo().warningInfo.countdown_timer_alarm;
				break;
			case F_ALARM_ALARM_CLOCK:
				status = GetSettingInfo().warningInfo.alarm_clock;
				break;
			case F_ALARM_SIRIUS_MARINE_WATCHBOX:
				status = GetSettingInfo().warningInfo.sirius_marine_watchbox;
				break;
			case F_ALARM_ECHO_GUARD_ALARM:
				status = GetSettingInfo().warningInfo.echo_guard_alarm;
				break;
			case F_ALARM_TRIGGER_ERROR:
				status = GetSettingInfo().warningInfo.trigger_error;
				break;
			case F_ALARM_VIDEO_SIGNAL_ERROR:
				status = GetSettingInfo().warningInfo.video_signal_error;
				break;
			case F_ALARM_BEARING_PULSE_ERROR:
				status = GetSettingInfo().warningInfo.bearing_pulse_error;
				break;
			case F_ALARM_HEADING_PULSE_ERROR:
				status = GetSettingInfo().warningInfo.heading_pulse_error;
				break;
			case F_ALARM_CPA_TCPA_ALARM_ARPA:
				status = GetSettingInfo().warningInfo.cpa_tcpa_alarm_arpa;
				break;
			case F_ALARM_CPA_TCPA_ALARM_AIS:
				status = GetSettingInfo().warningInfo.cpa_tcpa_alarm_ais;
				break;
			case F_ALARM_PROXIMITY_AIS_TARGET_ALARM:
				status = GetSettingInfo().warningInfo.proximity_ais_target_alarm;
				break;
			case F_ALARM_FISH_ALARM:
				status = GetSettingInfo().warningInfo.fish_alarm;
				break;
			case F_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK:
				status = GetSettingInfo().warningInfo.fish_alarm_for_bottom_lock;
				break;
			case F_ALARM_CONTROL_UNIT_DISCONNECTION:
				status = GetSettingInfo().warningInfo.control_unit_disconnection;
				break;
			case F_ALARM_HEADING_SENSOR_ERROR:
				status = GetSettingInfo().warningInfo.heading_sensor_error;
				break;
			case F_ALARM_HEADING_SENSOR_SWITCH:
				status = GetSettingInfo().warningInfo.heading_sensor_switch;
				break;
			case F_ALARM_OWN_SHIP_POSITION_ERROR:
				status = GetSettingInfo().warningInfo.own_ship_position_error;
				break;
			case F_ALARM_WAAS_WARNING:
				status = GetSettingInfo().warningInfo.waas_warning;
				break;

			case F_ALARM_SIRIUS_RECEIVER_DISCONNECTION:
				status = GetSettingInfo().warningInfo.sirius_receiver_disconnection;
				break;
			case F_ALARM_RADAR_DISCONNECTION:
				status = GetSettingInfo().warningInfo.radar_disconnection;
				break;
			case F_ALARM_FISH_FINDER_DISCONNECTION:
				status = GetSettingInfo().warningInfo.fish_finder_disconnection;
				break;
			case F_ALARM_OPEN_NETWORK_ERROR:
				status = GetSettingInfo().warningInfo.open_network_error;
				break;
			case F_ALARM_BATTERY_ERROR:
				status = GetSettingInfo().warningInfo.battery_error;
				break;
			case F_ALARM_FAN_ERROR:
				status = GetSettingInfo().warningInfo.fan_error;
				break;
			case F_ALARM_CPU_TEMPERATURE_ERROR:
				status = GetSettingInfo().warningInfo.cpu_temperature_error;
				break;
			case F_ALARM_INSIDE_CASE_TEMPERATURE_ERROR:
				status = GetSettingInfo().warningInfo.inside_case_temperature_error;
				break;
			default:
				status = false;
				break;
		}

		return status;
	}

	/**
	 * Writes the settings file from scratch. If any field fails to write, the partial file is
	 * deleted, so the next LoadSetting finds no file and starts from language defaults instead of
	 * reading a truncated one. A failure at flush or close returns false without deleting.
	 */
	boolean SaveSetting()
	{
		DataOutputStream out = null;
		boolean result;
		File file = new File(mFileSetting);

		try
		{
			// Opening a FileOutputStream truncates any old file; if opening fails, false is
			// returned before anything is written.
			out = new DataOutputStream(new FileOutputStream(file));
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
			return false;
		}


		if (WriteSettingData(out))
		{
			result = true;
		} else
		{
			result = false;
		}

		try
		{
			out.flush();
			out.close();
		} catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}

		if (!result)
		{
			DATAMANAGER_LOG.fine("-----SaveSetting is error !!!!!!!!!!");
			file.delete();
		}
		return result;
	}


	boolean LoadSetting()
	{
		// Without a file, InitUnit seeds units from the device language, the defaults are saved at
		// once, and the save result is returned. With a file, ReadSettingData checks and applies
		// it. An IOException while opening or closing is printed, and true is still returned.
		boolean state = SettingFileCheck();
		DataInputStream in = null;
		File fs = null;

		try
		{
			if (state == false)
			{
				InitUnit();
				if (SaveSetting())
				{
					return true;
				} else
				{
					return false;
				}
			}
			fs = new File(mFileSetting);
			in = new DataInputStream(new FileInputStream(fs));
			// On a parse or check failure, most in-memory values stay as they were, and false is
			// returned.
			if (ReadSettingData(in) == false)
			{
				in.close();
				DATAMANAGER_LOG.fine("---------error!!! while dele settingFile");
				// deleteOnExit removes the file only when the process exits, so it stays on disk
				// until then.
				fs.deleteOnExit();
				return false;
			}
			in.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}


		return true;
	}

	private boolean WriteSettingData(DataOutputStream out)
	{
		// Layout, all big-endian through DataOutputStream: 6 header ints, RESERVE_NUM zero ints, 6
		// display and fish-finder ints, 9 unit ints, 40 one-byte warning booleans, 6 layout ints,
		// one int per custom meter pattern, the wind offset int, five 32-byte timestamp buffers
		// and 3 fish-finder ints. ReadSettingData must mirror this order exactly.
		int[] data = new int[RESERVE_NUM];
		Arrays.fill(data, 0x0000);

		try
		{
			//File header
			out.writeInt(SIG_SAVEFILE);        // signature
			// The current format version; readers compare it with VER_SAVEFILE to decide whether
			// the trailing fish-finder values exist.
			out.writeInt(VER_SAVEFILE);
			out.writeInt(APP_VER_MAJ);
			out.writeInt(APP_VER_MIN);
			out.writeInt(APP_VER_REV);
			out.writeInt(APP_VER_BLD);
			// Reserved ints, always zero.
			for (int i = 0; i < RESERVE_NUM; i++)
			{
				out.writeInt(data[i]);        // reserve
			}
			SETTING_INFO setting = GetSettingInfo();
			METER_BOX_INFO boxinfo = GetBoxInfo();

			out.writeInt(setting.dispInfo.rotationStyle);
			out.writeInt(setting.dispInfo.grapicsStyle);
			out.writeInt(setting.dispInfo.timeStyle);
			out.writeInt(setting.dispInfo.date);
			out.writeInt(setting.fishFinderInfo.background);
			out.writeInt(setting.fishFinderInfo.fishfinder);
			out.writeInt(GetDepthUnit());
			out.writeInt(GetDepthInUnit());
			out.writeInt(GetSpeedUnit());
			out.writeInt(GetWspeedUnit());
			out.writeInt(GetRangeUnit());
			out.writeInt(GetTempUnit());
			// Pressure is written before flow rate, the order ReadSettingData expects.
			out.writeInt(GetPressureUnit());
			out.writeInt(GetFlowRateUnit());
			out.writeInt(GetAzimuthRef());
			out.writeBoolean(setting.warningInfo.warningActive);
			out.writeBoolean(setting.warningInfo.sendAck);
			out.writeBoolean(setting.warningInfo.soundWarning);
			out.writeBoolean(setting.warningInfo.vibrationWarning);
			out.writeBoolean(setting.warningInfo.general_alaram);
			out.writeBoolean(setting.warningInfo.xte_alarm);
			out.writeBoolean(setting.warningInfo.anchor_watch_alarm);
			out.writeBoolean(setting.warningInfo.proximity_alarm);
			out.writeBoolean(setting.warningInfo.arrival_alarm);
			out.writeBoolean(setting.warningInfo.final_arrival_alarm);
			out.writeBoolean(setting.warningInfo.depth_alarm);
			out.writeBoolean(setting.warningInfo.sst_alarm);
			out.writeBoolean(setting.warningInfo.speed_alarm);
			out.writeBoolean(setting.warningInfo.trip_log_alarm);
			out.writeBoolean(setting.warningInfo.countdown_timer_alarm);
			out.writeBoolean(setting.warningInfo.alarm_clock);
			out.writeBoolean(setting.warningInfo.sirius_marine_watchbox);
			out.writeBoolean(setting.warningInfo.echo_guard_alarm);
			out.writeBoolean(setting.warningInfo.trigger_error);
			out.writeBoolean(setting.warningInfo.video_signal_error);
			out.writeBoolean(setting.warningInfo.bearing_pulse_error);
			out.writeBoolean(setting.warningInfo.heading_pulse_error);
			out.writeBoolean(setting.warningInfo.cpa_tcpa_alarm_arpa);
			out.writeBoolean(setting.warningInfo.cpa_tcpa_alarm_ais);
			out.writeBoolean(setting.warningInfo.proximity_ais_target_alarm);
			out.writeBoolean(setting.warningInfo.fish_alarm);
			out.writeBoolean(setting.warningInfo.fish_alarm_for_bottom_lock);
			out.writeBoolean(setting.warningInfo.control_unit_disconnection);
			out.writeBoolean(setting.warningInfo.heading_sensor_error);
			out.writeBoolean(setting.warningInfo.heading_sensor_switch);
			out.writeBoolean(setting.warningInfo.own_ship_position_error);
			out.writeBoolean(setting.warningInfo.waas_warning);
			out.writeBoolean(setting.warningInfo.sirius_receiver_disconnection);
			out.writeBoolean(setting.warningInfo.radar_disconnection);
			out.writeBoolean(setting.warningInfo.fish_finder_disconnection);
			out.writeBoolean(setting.warningInfo.open_network_error);
			out.writeBoolean(setting.warningInfo.battery_error);
			out.writeBoolean(setting.warningInfo.fan_error);
			out.writeBoolean(setting.warningInfo.cpu_temperature_error);
			out.writeBoolean(setting.warningInfo.inside_case_temperature_error);

			// splitsV is written before splitsH.
			out.writeInt(boxinfo.splitsV[0]);
			out.writeInt(boxinfo.splitsV[1]);
			out.writeInt(boxinfo.splitsH[0]);
			out.writeInt(boxinfo.splitsH[1]);
			out.writeInt(boxinfo.direction);
			out.writeInt(boxinfo.numOfCustom);
			for (int i = 0; i < boxinfo.typesOfCustom.length; i++)
			{
				// Patterns are stored as ordinals, so reordering eMeterPattern changes the meaning
				// of saved files.
				out.writeInt(boxinfo.typesOfCustom[i].ordinal());
			}
			out.writeInt(getWindDirOffset());
			for (int i = 0; i < this.mTimeDateTztSetting.length; i++)
			{
				// Raw bytes with no length prefix; the reader depends on each buffer being exactly
				// 32 bytes.
				out.write(mTimeDateTztSetting[i]);
			}

			// Placed last so that ReadSettingData can skip these values for files with a version
			// below 2.
			out.writeInt(setting.fishFinderInfo.gain_value);
			out.writeInt(setting.fishFinderInfo.clutter_value);
			out.writeInt(setting.fishFinderInfo.gainoffset_value);
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
		return true;
	}

	boolean ReadSettingData(DataInputStream in){

		// Fields are parsed into temporary objects and local unit variables and applied only after
		// every field has been read and checked, so a failed read leaves settings, layout and
		// units unchanged. The timestamp buffers are the exception, because they are filled in
		// place.
		SETTING_INFO aTmpSetting = new SETTING_INFO();
		METER_BOX_INFO aTmpBox = new METER_BOX_INFO();

		int[] data = new int[RESERVE_NUM];
		Arrays.fill(data, 0x0000);

		int i;
		int ver;
		int depthUnit, depthInUnit, speedUnit, wSpeedUnit, rangeUnit, tempUnit, pressureUnit, flowRateUnit, azimuthRef;
		int windoffset;

		try{
			//File header check
			in.readInt();    // signature
			// Only the version is kept; the signature and app-version ints are read and discarded.
			ver = in.readInt();
			in.readInt();
			in.readInt();
			in.readInt();
			in.readInt();
			for (i = 0; i < RESERVE_NUM; i++) {
				data[i] = in.readInt();        // reserve
			}


			// Each enumerated field is checked by CheckSettingNumber right after it is read, and
			// any unknown code aborts the whole load.
			aTmpSetting.dispInfo.rotationStyle = in.readInt();
			if (CheckSettingNumber(eSettingType.kRotate_type, aTmpSetting.dispInfo.rotationStyle) == false)
			{
				return false; // 返回失败消息
			}
			aTmpSetting.dispInfo.grapicsStyle = in.readInt();
			if (CheckSettingNumber(eSettingType.kGraphics_type, aTmpSetting.dispInfo.grapicsStyle) == false)
			{
				return false;
			}
			aTmpSetting.dispInfo.timeStyle = in.readInt();
			if (CheckSettingNumber(eSettingType.kTime_type, aTmpSetting.dispInfo.timeStyle) == false)
			{
				return false;
			}
			aTmpSetting.dispInfo.date = in.readInt();
			if (CheckSettingNumber(eSettingType.kDateType, aTmpSetting.dispInfo.date) == false)
			{
				return false;
			}
			aTmpSetting.fishFinderInfo.background = in.readInt();
			if (CheckSettingNumber(eSettingType.kbackground_type, aTmpSetting.fishFinderInfo.background) == false)
			{
				return false;
			}
			aTmpSetting.fishFinderInfo.fishfinder = in.readInt();
			if (CheckSettingNumber(eSettingType.kfishfinder_type, aTmpSetting.fishFinderInfo.fishfinder) == false)
			{
				return false;
			}

			// Units are read in file order, where pressure comes before flow rate.
			depthUnit = in.readInt();
			if (CheckSettingNumber(eSettingType.kDepth_type, depthUnit) == false)
			{
				return false;
			}
			depthInUnit = in.readInt();
			if (CheckSettingNumber(eSettingType.kDepthIn_type, depthInUnit) == false)
			{
				return false;
			}
			speedUnit = in.readInt();
			if (CheckSettingNumber(eSettingType.kSpeed_type, speedUnit) == false)
			{
				return false;
			}
			wSpeedUnit = in.readInt();
			if (CheckSettingNumber(eSettingType.kwspeed_type, wSpeedUnit) == false)
			{
				return false;
			}
			rangeUnit = in.readInt();
			if (CheckSettingNumber(eSettingType.krange_type, rangeUnit) == false)
			{
				return false;
			}
			tempUnit = in.readInt();
			if (CheckSettingNumber(eSettingType.ktemp_type, tempUnit) == false)
			{
				return false;
			}
			pressureUnit = in.readInt();
			if (CheckSettingNumber(eSettingType.kpressure, pressureUnit) == false)
			{
				return false;
			}
			flowRateUnit = in.readInt();
			if (CheckSettingNumber(eSettingType.kflowrate_type, flowRateUnit) == false)
			{
				return false;
			}
			azimuthRef = in.readInt();
			if (CheckSettingNumber(eSettingType.kDirection_type, azimuthRef) == false)
			{
				return false;
			}


			// Booleans are not checked, since readBoolean treats any nonzero byte as true.
			aTmpSetting.warningInfo.warningActive = in.readBoolean();
			aTmpSetting.warningInfo.sendAck = in.readBoolean();
			aTmpSetting.warningInfo.soundWarning = in.readBoolean();
			aTmpSetting.warningInfo.vibrationWarning = in.readBoolean();
			aTmpSetting.warningInfo.general_alaram = in.readBoolean();
			aTmpSetting.warningInfo.xte_alarm = in.readBoolean();
			aTmpSetting.warningInfo.anchor_watch_alarm = in.readBoolean();
			aTmpSetting.warningInfo.proximity_alarm = in.readBoolean();
			aTmpSetting.warningInfo.arrival_alarm = in.readBoolean();
			aTmpSetting.warningInfo.final_arrival_alarm = in.readBoolean();
			aTmpSetting.warningInfo.depth_alarm = in.readBoolean();
			aTmpSetting.warningInfo.sst_alarm = in.readBoolean();
			aTmpSetting.warningInfo.speed_alarm = in.readBoolean();
			aTmpSetting.warningInfo.trip_log_alarm = in.readBoolean();
			aTmpSetting.warningInfo.countdown_timer_alarm = in.readBoolean();
			aTmpSetting.warningInfo.alarm_clock = in.readBoolean();
			aTmpSetting.warningInfo.sirius_marine_watchbox = in.readBoolean();
			aTmpSetting.warningInfo.echo_guard_alarm = in.readBoolean();
			aTmpSetting.warningInfo.trigger_error = in.readBoolean();
			aTmpSetting.warningInfo.video_signal_error = in.readBoolean();
			aTmpSetting.warningInfo.bearing_pulse_error = in.readBoolean();
			aTmpSetting.warningInfo.heading_pulse_error = in.readBoolean();
			aTmpSetting.warningInfo.cpa_tcpa_alarm_arpa = in.readBoolean();
			aTmpSetting.warningInfo.cpa_tcpa_alarm_ais = in.readBoolean();
			aTmpSetting.warningInfo.proximity_ais_target_alarm = in.readBoolean();
			aTmpSetting.warningInfo.fish_alarm = in.readBoolean();
			aTmpSetting.warningInfo.fish_alarm_for_bottom_lock = in.readBoolean();
			aTmpSetting.warningInfo.control_unit_disconnection = in.readBoolean();
			aTmpSetting.warningInfo.heading_sensor_error = in.readBoolean();
			aTmpSetting.warningInfo.heading_sensor_switch = in.readBoolean();
			aTmpSetting.warningInfo.own_ship_position_error = in.readBoolean();
			aTmpSetting.warningInfo.waas_warning = in.readBoolean();
			aTmpSetting.warningInfo.sirius_receiver_disconnection = in.readBoolean();
			aTmpSetting.warningInfo.radar_disconnection = in.readBoolean();
			aTmpSetting.warningInfo.fish_finder_disconnection = in.readBoolean();
			aTmpSetting.warningInfo.open_network_error = in.readBoolean();
			aTmpSetting.warningInfo.battery_error = in.readBoolean();
			aTmpSetting.warningInfo.fan_error = in.readBoolean();
			aTmpSetting.warningInfo.cpu_temperature_error = in.readBoolean();
			aTmpSetting.warningInfo.inside_case_temperature_error = in.readBoolean();


			// Layout counts and direction are taken without range checks.
			aTmpBox.splitsV[0] = in.readInt();
			aTmpBox.splitsV[1] = in.readInt();
			aTmpBox.splitsH[0] = in.readInt();
			aTmpBox.splitsH[1] = in.readInt();
			aTmpBox.direction = in.readInt();
			aTmpBox.numOfCustom = in.readInt();
			for(i=0; i<aTmpBox.typesOfCustom.length; i++ )
			{
				// An ordinal outside eMeterPattern.values() throws ArrayIndexOutOfBoundsException,
				// which is caught below and turns the load into a failure.
				aTmpBox.typesOfCustom[i] = eMeterPattern.values()[in.readInt()];
			}
			windoffset = in.readInt();
			//time-date
			for (i = 0; i < this.mTimeDateTztSetting.length; i++)
			{
				// If a slot's file no longer exists, its stamp is reset to the dashed placeholder
				// instead of keeping the saved time.
				in.read(mTimeDateTztSetting[i],0,mTimeDateTztSetting[i].length);
				if(TztSettingFileCheck(i+1) == false)
				{
					Arrays.fill(mTimeDateTztSetting[i], (byte) 0);
					System.arraycopy("----.--.-- --:--:--".getBytes(), 0,
									 mTimeDateTztSetting[i], 0, "----.--.-- --:--:--".getBytes().length);
				}
			}
			// A version-1 file ends before these three values, which then keep whatever a new
			// SETTING_INFO holds.
			if(ver >= VER_SAVEFILE)
			{
				aTmpSetting.fishFinderInfo.gain_value = in.readInt();
				aTmpSetting.fishFinderInfo.clutter_value = in.readInt();
				aTmpSetting.fishFinderInfo.gainoffset_value = in.readInt();
			}
		}catch (IOException | ArrayIndexOutOfBoundsException e){
			e.printStackTrace();
			return false;
		}

		// Commit. The save flags are false, so applying a loaded file does not write it back.
		// SetWindDirOffset ignores offsets outside -180 to 180 and keeps the current one.
		SetSettingInfo(aTmpSetting, false);
		SetBoxInfo(aTmpBox, false);
		SetDepthUnit(depthUnit, false);
		SetDepthInUnit(depthInUnit, false);
		SetSpeedUnit(speedUnit, false);
		SetWspeedUnit(wSpeedUnit, false);
		SetRangeUnit(rangeUnit, false);
		SetTempUnit(tempUnit, false);
		SetFlowRateUnit(flowRateUnit, false);
		SetAzimuthRef(azimuthRef, false);
		SetPressureUnit(pressureUnit,false);
		SetWindDirOffset(windoffset, false);

		return true;
	}

	boolean CheckSettingNumber(eSettingType style, int num)
	{

		// Returns true when num is one of the allowed codes for the type. Types without a case
		// here, such as kfishfinder_type, reach default, which logs and still returns true.
		switch (style)
		{
			case kRotate_type:
				if (eRotateType.kRotate_Dependence.ordinal() != num &&
						eRotateType.kRotate_Horizontal.ordinal() != num &&
						eRotateType.kRotate_Vertical.ordinal() != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data4 error!!! -----------");
					return false;
				}
				break;
			case kGraphics_type:
				if (eGraphicsType.kGraphics_Daytime.ordinal() != num &&
						eGraphicsType.kGraphics_Night.ordinal() != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data5 error!!! -----------");
					return false;
				}
				break;
			case kTime_type:
				if (eTimeType.kTime_24h.ordinal() != num &&
						eTimeType.kTime_12h.ordinal() != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data3 error!!! -----------");
					return false;
				}
				break;
			case kDateType:
				if (eDateType.kDate_type1.ordinal() != num &&
						eDateType.kDate_type2.ordinal() != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data1 error!!! -----------");
					return false;
				}
				break;
			case kbackground_type:
				if (eFishFinderBackground.kBackground_Normal.ordinal() != num &&
						eFishFinderBackground.kBackground_SSTShading.ordinal() != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data13 error!!! -----------");
					return false;
				}
				break;
			case kSpeed_type:
				if (AirPlay.SPEED_UNIT_KN != num && AirPlay.SPEED_UNIT_KMH != num && AirPlay.SPEED_UNIT_MPH != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data7 error!!! ----kSpeed_type num is  " + num);
					return false;
				}
				break;

			case kDepth_type:
			// Depth and depth-in accept the same five depth unit codes.
			case kDepthIn_type:
				if (AirPlay.DEPTH_UNIT_M != num && AirPlay.DEPTH_UNIT_FT != num && AirPlay.DEPTH_UNIT_FA != num && AirPlay.DEPTH_UNIT_PB != num && AirPlay.DEPTH_UNIT_HR != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data6 error!!! -----------");
					return false;
				}
				break;

			case kDirection_type:
				if (AirPlay.AZIMUTH_REF_TRUE != num && AirPlay.AZIMUTH_REF_MAG != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data2 error!!! ---- kDirection_type num is  " + num);
					return false;
				}
				break;
			case kwspeed_type:
				if (AirPlay.WSPEED_UNIT_KN != num && AirPlay.WSPEED_UNIT_KMH != num && AirPlay.WSPEED_UNIT_MPH != num && AirPlay.WSPEED_UNIT_MS != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data8 error!!! -----------");
					return false;
				}
				break;

			case krange_type:
				if (AirPlay.RANGE_UNIT_NM != num && AirPlay.RANGE_UNIT_KM != num && AirPlay.RANGE_UNIT_SM != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data9 error!!! -----------");
					return false;
				}
				break;

			case ktemp_type:
				if (AirPlay.TEMP_UNIT_DEGC != num && AirPlay.TEMP_UNIT_DEGF != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data10 error!!! -----------");
					return false;
				}
				break;

			case kflowrate_type:
				if (AirPlay.FLOWRATE_UNIT_LH != num && AirPlay.FLOWRATE_UNIT_GH != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data12 error!!! -----------");
					return false;
				}
				break;

			case kpressure:
				if (AirPlay.PRESSURE_UNIT_BAR != num && AirPlay.PRESSURE_UNIT_PSI != num)
				{
					DATAMANAGER_LOG.fine("---------CheckSettingNumber data11 error!!! -----------");
					return false;
				}
				break;


			default:
				DATAMANAGER_LOG.fine("---------CheckSettingNumber data14 error!!! -----------");
				return true;
		}

		return true;

	}

	void InitUnit(){

		// Picks the first initLanguage entry equal to the default locale's language. For example,
		// ja is index 11, which gives wind speed code 4 and date style kDate_type1; a language
		// with no match uses row 0.
		String language = Locale.getDefault().getLanguage();

		int i;

		for (i = 0; i < initLanguage.length; i++) {

			if (initLanguage[i].equals(language)) {

				break;

			}

		}
		// unknown language: use the first entry
		if (i >= initLanguage.length) {
			i = 0;
		}

		// Columns 0 to 6 are read first, then 8 and 9, with column 7, the date style, applied last
		// through the display info.
		SetRangeUnit(unitInitLanguage[i][0], false);
		SetSpeedUnit(unitInitLanguage[i][1], false);
		SetDepthUnit(unitInitLanguage[i][2], false);
		SetDepthInUnit(unitInitLanguage[i][3], false);
		SetWspeedUnit(unitInitLanguage[i][4], false);
		SetTempUnit(unitInitLanguage[i][5], false);
		SetFlowRateUnit(unitInitLanguage[i][6], false);
		SetAzimuthRef(unitInitLanguage[i][8], false);
		SetPressureUnit(unitInitLanguage[i][9], false);

		// Changes the current DISP_INFO object in place; SetDispInfo then reinstalls that same
		// object.
		DISP_INFO tmpInfo = GetDispInfo();
		tmpInfo.date = unitInitLanguage[i][7];
		SetDispInfo(tmpInfo, false);

	}

	boolean SettingFileCheck(){
		File fs = null;
		boolean result;

		try{

			fs = new File(mFileSetting);
			// Checks only that the file exists; an empty or corrupt file is left for
			// ReadSettingData to reject, and any exception counts as no file.
			if(fs.exists()){
				result = true;
			}else{
				result = false;
			}

		}catch (Exception e){
			e.printStackTrace();
			return false;
		}
		return result;
	}

	//----------------------------------------------------------------------
	int getWindDirOffset() {
		return mWindDirOffset;
	}

	//----------------------------------------------------------------------
	void SetWindDirOffset(int angle, boolean save) {
		// An angle outside the range is ignored without error, keeping the old offset and skipping
		// any save.
		if((-180 <= angle)&&(angle <= 180))
		{
			mWindDirOffset = angle;
			if (save)
			{
				SaveSetting();
			}
		}
	}

	//----------------------------------------------------------------------
	String GetTztSettingFilePath(int no)
	{
		// Slots 1 to 5 map to index no - 1; any other number gives null.
		if((1<=no)&&(no<=5))
		{
			return mTztSettingFilePath[(no - 1)];
		}
		return null;
	}

	//----------------------------------------------------------------------
	boolean TztSettingFileCheck(int no)
	{
		// no must be 1 to 5; otherwise the path is null and new File throws NullPointerException.
		File file = new File(GetTztSettingFilePath(no));
		if (file.exists())
		{
			return true;
		}

		return false;
	}

	//----------------------------------------------------------------------
	boolean SaveTztSetting(int no, byte[] data, int len)
	{
		// Replaces a slot's file with the first len bytes of data, then stamps the slot with the
		// current local time. On a write error the partial file is deleted and false is returned,
		// and the stamp stays unchanged. The same 1-to-5 rule on no applies.
		File file = new File(GetTztSettingFilePath(no));
		boolean result = true;

		if (TztSettingFileCheck(no))
		{
			file = new File(GetTztSettingFilePath(no));
			// The existing file is deleted before it is recreated, so the old contents never mix
			// with the new bytes.
			file.delete();
		}

		try
		{
			file.createNewFile();
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			out.write(data, 0, len);
			out.close();
		} catch (IOException e)
		{
			result = false;
			file.delete();
			e.printStackTrace();
			return result;
		}

		// The pattern yields 19 characters, the same length as the dashed placeholder, so a new
		// stamp overwrites it completely. java.sql.Date extends java.util.Date, so the formatter
		// accepts it.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		long time = System.currentTimeMillis();
		String data1 = sdf.format(new Date(time));

		// This also calls SaveSetting, so every successful import rewrites the settings file with
		// the new stamp.
		SetTimeDateTztSetting(no, data1);

		return result;
	}

	//----------------------------------------------------------------------
	int GetNoTztSetting()
	{
		return mNoTztSetting;
	}

	//----------------------------------------------------------------------
	void SetNoTztSetting(int no)
	{
		// Any int is accepted. QueryData treats a negative value as no slot, and SendIwSetting
		// queues only for 1 to 5.
		mNoTztSetting = no;
	}

	//----------------------------------------------------------------------
	byte[] GetTimeDateTztSetting(int no){
		// Slots 1 to 5 return the live 32-byte buffer, trailing zero bytes included; any other
		// number gets a fresh 19-byte placeholder.
		if((1<=no)&&(no<=5))
		{
			return mTimeDateTztSetting[(no - 1)];
		}
		return "----.--.-- --:--:--".getBytes();
	}

	//----------------------------------------------------------------------
	void SetTimeDateTztSetting(int no, String timeDate)
	{
		if((1<=no)&&(no<=5))
		{
			// Copies at most 32 bytes and leaves the rest of the buffer as it was, so a 19-byte
			// stamp overwrites bytes 0 to 18 only. It then saves settings; invalid slot numbers
			// are ignored without a save.
			int len = Math.min(mTimeDateTztSetting[no - 1].length, timeDate.getBytes().length);
			System.arraycopy(timeDate.getBytes(), 0, mTimeDateTztSetting[no - 1], 0, len);
			SaveSetting();
		}
	}

	//----------------------------------------------------------------------
	boolean SetTargetUniqueId(int no, byte[] data)
	{
		// Stores the array by reference. no must be 0 or more; only the upper bound is reported as
		// false.
		if(no < NUM_TZT)
		{
			mTargetUniqueId[no] = data;
			return true;
		}
		return false;
	}

	//----------------------------------------------------------------------
	void SetTcpServerIp(byte a, byte b, byte c, byte d)
	{
		// a goes to index 0, the lowest byte of GetTcpServerIp's result.
		mIpTzt[0] = a;
		mIpTzt[1] = b;
		mIpTzt[2] = c;
		mIpTzt[3] = d;
	}

	//----------------------------------------------------------------------
	private void SetTcpServerIpFromUniqueId(byte[] data)
	{
		// When the native lookup returns 0, the low 32 bits of the result are split into bytes,
		// lowest first into index 0, which is the inverse of GetTcpServerIp. Any other return
		// keeps the previous address.
		long[] IpAddress = new long[1];

		if (data == null)
		{
			return;
		}

		if (Fapi_Native.FAPI_GetIpAddress(data, IpAddress) == 0)
		{
			mIpTzt[3] = (byte) ((IpAddress[0] >> 24) & 0xFF);
			mIpTzt[2] = (byte) ((IpAddress[0] >> 16) & 0xFF);
			mIpTzt[1] = (byte) ((IpAddress[0] >> 8) & 0xFF);
			mIpTzt[0] = (byte) (IpAddress[0] & 0xFF);
		}
	}

	//----------------------------------------------------------------------
	void SetTcpServerIpFromTztIndex(int index)
	{
		// index must be 0 or more. An index with no stored id leaves the address unchanged.
		if (index >= NUM_TZT)
		{
			return;
		}
		
		byte[] data = mTargetUniqueId[index];

		if (data != null)
		{
			SetTcpServerIpFromUniqueId(data);
		}
	}

	//----------------------------------------------------------------------
	public int GetTcpServerIp()
	{
		int addr;
		// Packs index 3 as the most significant byte down to index 0 as the least, so bytes b0 to
		// b3 give (b3<<24)|(b2<<16)|(b1<<8)|b0; for example, {1, 2, 3, 4} gives 0x04030201.
		// Masking with 0xFF stops negative bytes from sign-extending over the higher bytes.
		addr = (mIpTzt[3] & 0xFF) << 8 | (mIpTzt[2] & 0xFF);
		addr = addr << 8 | (mIpTzt[1] & 0xFF);
		addr = addr << 8 | (mIpTzt[0] & 0xFF);
		return addr;
	}

	public byte[] GetTcpServerByte()
	{
		// Returns the internal array itself, so a caller's writes change the stored address.
		return mIpTzt;
	}

	//----------------------------------------------------------------------
	void SetResultImportExport(RESULT_IM_EX result)
	{
		// Stores the result, then sends message what = 1 on sensorHandler. The result is not in
		// the message, so the receiver has to call GetResultImportExport.
		mResultImportExport = result;

		Message msg = new Message();
		msg.what = 1;

		sensorHandler.sendMessage(msg);
	}

	//----------------------------------------------------------------------
	RESULT_IM_EX GetResultImportExport()
	{
		return mResultImportExport;
	}

	//----------------------------------------------------------------------
	// command status: 0 = ACK OK, 1 = ACK NG, 2 = file data
	void QueryData(byte[] data, int size)
	{
		// Dispatches one received message by its command code; codes not listed fall through the
		// switch and are ignored.
		int command = InfoBase.analyzeCommand(data, size);

		switch (command)
		{
			case InfoBase.KIWSETTING:
				// Setting-file replies are handled only once a slot is chosen, since a pushed file
				// is saved into that slot.
				if (GetNoTztSetting() >= 0)
				{
					InfoIwSetting aInfo = new InfoIwSetting(data, size);
					int status = aInfo.getCmdStatus();

					if (status == InfoBase.KOK)
					{
						SetResultImportExport(RESULT_IM_EX.kResultOkIOS2Tzt);
					} else if (status == InfoBase.KNG)
					{
						SetResultImportExport(RESULT_IM_EX.kResultNgIOS2Tzt);
					} else if (status == InfoBase.KPUSH)
					{
						// The claimed file size is rejected when negative or larger than the whole
						// received message, which bounds the allocation below; for example, a
						// 500-byte message claiming 800 bytes fails.
						int fileSize = aInfo.GetFileSize();
						if ((fileSize < 0) || (fileSize > size))
						{
							SetResultImportExport(RESULT_IM_EX.kResultNgTzt2IOS);
							break;
						}
						byte[] filedata = new byte[fileSize];
						aInfo.GetFileContents(filedata);

						// Saving also stamps the slot and rewrites the settings file through
						// SetTimeDateTztSetting.
						if (SaveTztSetting(GetNoTztSetting(), filedata, filedata.length) == true)
						{
							SetResultImportExport(RESULT_IM_EX.kResultOkTzt2IOS);
						} else
						{
							SetResultImportExport(RESULT_IM_EX.kResultNgTzt2IOS);
						}
					}
				}
				break;
			case InfoBase.KIWSETTINGSET:
				InfoIwSettingSet aInfoIwSettingSet = new InfoIwSettingSet(data, size);
				int cmdStatus = aInfoIwSettingSet.getCmdStatus();

				// An OK to a set request queues the selected slot's file for sending;
				// SendIwSetting queues only for slots 1 to 5.
				if (cmdStatus == InfoBase.KOK)
				{
					SendIwSetting(GetNoTztSetting());
				} else if (cmdStatus == InfoBase.KNG)
				{
					SetResultImportExport(RESULT_IM_EX.kResultNgIOS2Tzt);
				}
				break;
			case InfoBase.KIWSETTINGGET:
				InfoIwSettingGet aInfoIwSettingGet = new InfoIwSettingGet(data, size);

				cmdStatus = aInfoIwSettingGet.getCmdStatus();
				// Only a negative reply to a get request is acted on here; other statuses change
				// nothing.
				if (cmdStatus == InfoBase.KNG)
				{
					SetResultImportExport(RESULT_IM_EX.kResultNgTzt2IOS);
				}
				break;
		}
	}

	//----------------------------------------------------------------------
	InfoBase GetSendData()
	{
		// Hands out at most one pending request per call, in priority order: the setting file
		// itself, then the set request, then the get request. The chosen flag is cleared so each
		// request goes out once, and null means nothing is pending.
		InfoBase ret = null;
		if (mInfoIwSetting.IsSendRequest() == true)
		{
			mInfoIwSetting.SetSendRequest(false);
			// The file request is a new object built from the selected slot's path, while set and
			// get requests return the shared member objects.
			ret = new InfoIwSetting(GetTztSettingFilePath(GetNoTztSetting()));
		} else if (mInfoIwSettingSet.IsSendRequest() == true)
		{
			mInfoIwSettingSet.SetSendRequest(false);
			ret = mInfoIwSettingSet;
		} else if (mInfoIwSettingGet.IsSendRequest() == true)
		{
			mInfoIwSettingGet.SetSendRequest(false);
			ret = mInfoIwSettingGet;
		}
		return ret;
	}

	//----------------------------------------------------------------------
	void RequestIwSettingGet()
	{
		// Only raises the flag; GetSendData picks it up on a later call.
		mInfoIwSettingGet.SetSendRequest(true);
	}

	//----------------------------------------------------------------------
	void RequestIwSettingSet()
	{
		mInfoIwSettingSet.SetSendRequest(true);
	}

	//----------------------------------------------------------------------
	void SendIwSetting(int num)
	{
		// num is checked but not stored. GetSendData builds the file path from GetNoTztSetting at
		// send time, so the slot must still be selected then.
		if((1<=num)&&(num<=5))
		{
			mInfoIwSetting.SetSendRequest(true);
		}
	}
	/*******************************/

	public boolean GetDayMode(){
		// Missing display info counts as day mode; otherwise only kGraphics_Daytime is day.
		if (GetDispInfo() == null) {

			return true;
		}

		if (GetDispInfo().grapicsStyle == eGraphicsType.kGraphics_Daytime.ordinal()) {
			return true;
		}
		return false;
	}

	public void SetUDPHandler(Handler handler)
	{
		// Stored for other components to fetch; nothing in this class sends on the UDP handler.
		udpHandler = handler;
	}

	public Handler GetUDPHandler()
	{
		return udpHandler;
	}

	public Handler getSensorHandler()
	{
		return sensorHandler;
	}

	public void setSensorHandler(Handler handler)
	{
		sensorHandler = handler;
	}

	public FISHINGFINDER_DATA getmFishingFinderData()
	{
		return mFishingFinderData;
	}

	public void setmFishingFinderData(FISHINGFINDER_DATA data)
	{
		mFishingFinderData = data;
	}

	public void InitTcpData()
	{
	}
}
