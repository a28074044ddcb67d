package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.eMeterType;
import com.SylaNia.NavViewer.fapi.AirPlay;
import com.SylaNia.NavViewer.fapi.LL_FORMAT;
import com.SylaNia.NavViewer.fapi.TIME_AND_DATE;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Static helpers that turn meter values into draw elements: value ranges per meter type,
 * display-unit lookup, clamping and glyph placement. All state is static and is filled once at
 * class load.
 */
public class DrawDataConverter {
	 /**
	  * 日志
	  */
	 private static final Logger DRAWDATACONVERTER_LOG = Logger.getLogger(DrawDataConverter.class.getName()); 
	 /**
	  * Keys are single characters of the display string, and each maps to a drawable id. A
	  * character without a key cannot be drawn by AddViewNumsToSplite.
	  */
	 private static Map<Character,Integer> mDayNumMaps = new HashMap<Character, Integer>();    // the num image map for day 
	 /**
	  * This must hold the same keys as the day map, or a string that draws by day fails at night.
	  */
	 private static Map<Character, Integer> mNigNumMaps = new HashMap<Character, Integer>();    // the num image map for night
	 
	 /**
	  * Runs once at class load, so the maps are filled before any static method here runs.
	  */
	 static
	 {
		 InitViewNums();
	 }
	 /**
	  * 初始化方法
	  */
	 
	 private static void InitViewNums()
	 {	 
		 mDayNumMaps.put(Character.valueOf('0'), R.drawable.meter_day_0);
		 mDayNumMaps.put(Character.valueOf('1'), R.drawable.meter_day_1);
		 mDayNumMaps.put(Character.valueOf('2'), R.drawable.meter_day_2);
		 mDayNumMaps.put(Character.valueOf('3'), R.drawable.meter_day_3);
		 mDayNumMaps.put(Character.valueOf('4'), R.drawable.meter_day_4);
		 mDayNumMaps.put(Character.valueOf('5'), R.drawable.meter_day_5);
		 mDayNumMaps.put(Character.valueOf('6'), R.drawable.meter_day_6);
		 mDayNumMaps.put(Character.valueOf('7'), R.drawable.meter_day_7);
		 mDayNumMaps.put(Character.valueOf('8'), R.drawable.meter_day_8);
		 mDayNumMaps.put(Character.valueOf('9'), R.drawable.meter_day_9);
		 mDayNumMaps.put(Character.valueOf('.'), R.drawable.meter_day_dot);
		 // A comma draws the same dot image as a period, so either decimal separator renders
		 // alike.
		 mDayNumMaps.put(Character.valueOf(','), R.drawable.meter_day_dot);
		 mDayNumMaps.put(Character.valueOf('+'), R.drawable.unit_day_plus);
		 mDayNumMaps.put(Character.valueOf('-'), R.drawable.unit_day_minus);
		 mDayNumMaps.put(Character.valueOf('°'), R.drawable.meter_day_centigrade);
		 mDayNumMaps.put(Character.valueOf('\''), R.drawable.meter_day_apostrophe);
		 mDayNumMaps.put(Character.valueOf(':'), R.drawable.meter_day_colon);
		 mDayNumMaps.put(Character.valueOf('/'), R.drawable.meter_day_slash);
		 // The typographic apostrophe shares the image of the plain apostrophe.
		 mDayNumMaps.put(Character.valueOf('’'), R.drawable.meter_day_apostrophe);
		 mDayNumMaps.put(Character.valueOf('p'), R.drawable.unit_day_p);
		 mDayNumMaps.put(Character.valueOf('s'), R.drawable.unit_day_s);
		 mDayNumMaps.put(Character.valueOf('*'), R.drawable.meter_day_asterisk);
		 // Capital A and P draw the AM and PM images, while lowercase p and s above draw unit
		 // images.
		 mDayNumMaps.put(Character.valueOf('A'), R.drawable.meter_day_am);
		 mDayNumMaps.put(Character.valueOf('P'), R.drawable.meter_day_pm);
		 // The circled numbers one to twelve stand for the months, so a date string uses one such
		 // character where a month name is drawn.
		 mDayNumMaps.put(Character.valueOf('①'), R.drawable.meter_day_jan);
		 mDayNumMaps.put(Character.valueOf('②'), R.drawable.meter_day_feb);
		 mDayNumMaps.put(Character.valueOf('③'), R.drawable.meter_day_mar);
		 mDayNumMaps.put(Character.valueOf('④'), R.drawable.meter_day_apr);
		 mDayNumMaps.put(Character.valueOf('⑤'), R.drawable.meter_day_may);
		 mDayNumMaps.put(Character.valueOf('⑥'), R.drawable.meter_day_jun);
		 mDayNumMaps.put(Character.valueOf('⑦'), R.drawable.meter_day_jul);
		 mDayNumMaps.put(Character.valueOf('⑧'), R.drawable.meter_day_aug);
		 mDayNumMaps.put(Character.valueOf('⑨'), R.drawable.meter_day_sep);
		 mDayNumMaps.put(Character.valueOf('⑩'), R.drawable.meter_day_oct);
		 mDayNumMaps.put(Character.valueOf('⑪'), R.drawable.meter_day_nov);
		 mDayNumMaps.put(Character.valueOf('⑫'), R.drawable.meter_day_dec);
		 
		 // Keep this list in step with the day list above. The keys must match one to one,
		 // including the shared dot and apostrophe images.
		 mNigNumMaps.put(Character.valueOf('0'), R.drawable.meter_nig_0);
		 mNigNumMaps.put(Character.valueOf('1'), R.drawable.meter_nig_1);
		 mNigNumMaps.put(Character.valueOf('2'), R.drawable.meter_nig_2);
		 mNigNumMaps.put(Character.valueOf('3'), R.drawable.meter_nig_3);
		 mNigNumMaps.put(Character.valueOf('4'), R.drawable.meter_nig_4);
		 mNigNumMaps.put(Character.valueOf('5'), R.drawable.meter_nig_5);
		 mNigNumMaps.put(Character.valueOf('6'), R.drawable.meter_nig_6);
		 mNigNumMaps.put(Character.valueOf('7'), R.drawable.meter_nig_7);
		 mNigNumMaps.put(Character.valueOf('8'), R.drawable.meter_nig_8);
		 mNigNumMaps.put(Character.valueOf('9'), R.drawable.meter_nig_9);
		 mNigNumMaps.put(Character.valueOf('.'), R.drawable.meter_nig_dot);
		 mNigNumMaps.put(Character.valueOf(','), R.drawable.meter_nig_dot);
		 mNigNumMaps.put(Character.valueOf('+'), R.drawable.unit_nig_plus);
		 mNigNumMaps.put(Character.valueOf('-'), R.drawable.unit_nig_minus);
		 mNigNumMaps.put(Character.valueOf('°'), R.drawable.meter_nig_centigrade);
		 mNigNumMaps.put(Character.valueOf('\''), R.drawable.meter_nig_apostrophe);
		 mNigNumMaps.put(Character.valueOf(':'), R.drawable.meter_nig_colon);
		 mNigNumMaps.put(Character.valueOf('/'), R.drawable.meter_nig_slash);
		 mNigNumMaps.put(Character.valueOf('’'), R.drawable.meter_nig_apostrophe);
		 mNigNumMaps.put(Character.valueOf('p'), R.drawable.unit_nig_p);
		 mNigNumMaps.put(Character.valueOf('s'), R.drawable.unit_nig_s);
		 mNigNumMaps.put(Character.valueOf('*'), R.drawable.meter_nig_asterisk);
		 mNigNumMaps.put(Character.valueOf('A'), R.drawable.meter_nig_am);
		 mNigNumMaps.put(Character.valueOf('P'), R.drawable.meter_nig_pm);
		 mNigNumMaps.put(Character.valueOf('①'), R.drawable.meter_nig_jan);
		 mNigNumMaps.put(Character.valueOf('②'), R.drawable.meter_nig_feb);
		 mNigNumMaps.put(Character.valueOf('③'), R.drawable.meter_nig_mar);
		 mNigNumMaps.put(Character.valueOf('④'), R.drawable.meter_nig_apr);
		 mNigNumMaps.put(Character.valueOf('⑤'), R.drawable.meter_nig_may);
		 mNigNumMaps.put(Character.valueOf('⑥'), R.drawable.meter_nig_jun);
		 mNigNumMaps.put(Character.valueOf('⑦'), R.drawable.meter_nig_jul);
		 mNigNumMaps.put(Character.valueOf('⑧'), R.drawable.meter_nig_aug);
		 mNigNumMaps.put(Character.valueOf('⑨'), R.drawable.meter_nig_sep);
		 mNigNumMaps.put(Character.valueOf('⑩'), R.drawable.meter_nig_oct);
		 mNigNumMaps.put(Character.valueOf('⑪'), R.drawable.meter_nig_nov);
		 mNigNumMaps.put(Character.valueOf('⑫'), R.drawable.meter_nig_dec);
		 
		 return;
	 }
	 
	 /**
	  * The position and ETA limits are integer-typed and used by the LL_FORMAT and TIME_AND_DATE
	  * overloads of CheckValue. The double limits from SOG onward feed GetMinMaxValue.
	  */
	 public static final byte   METER_POSN_LATDEG_MIN = 0;              /**< LAT, degree */
	 public static final byte   METER_POSN_LATDEG_MAX = 99;             /**< LAT, degree */
	 public static final byte   METER_POSN_LATMINDIG_MIN = 0;           /**< LAT, minute digit */
	 public static final byte   METER_POSN_LATMINDIG_MAX = 99;          /**< LAT, minute digit */
	 public static final short  METER_POSN_LATMINDEC_MIN = 0;           /**< LAT, minute decimal */
	 public static final short  METER_POSN_LATMINDEC_MAX = 999;         /**< LAT, minute decimal */
	 public static final short  METER_POSN_LONDEG_MIN = 0;              /**< LON, degree */
	 public static final short  METER_POSN_LONDEG_MAX = 999;            /**< LON, degree */
	 public static final byte   METER_POSN_LONMINDIG_MIN = 0;           /**< LON, minute digit */
	 public static final byte   METER_POSN_LONMINDIG_MAX = 99;          /**< LON, minute digit */
	 public static final short  METER_POSN_LONMINDEC_MIN = 0;           /**< LON, minute decimal */
	 public static final short  METER_POSN_LONMINDEC_MAX = 999;         /**< LON, minute decimal */
	 public static final double METER_SOG_MIN = 0.0;                    /**< SOG */
	 public static final double METER_SOG_MAX = 9999.9;                 /**< SOG */
	 public static final double METER_COG_MIN = 0.0;                    /**< COG */
	 /**
	  * Angle ranges include both 0 and 360.
	  */
	 public static final double METER_COG_MAX = 360.0;                  /**< COG */
	 public static final double METER_STW_MIN = 0.0;                    /**< STW */
	 public static final double METER_STW_MAX = 9999.9;                 /**< STW */
	 public static final double METER_HDG_MIN = 0.0;                    /**< HDG */
	 public static final double METER_HDG_MAX = 360.0;                  /**< HDG */
	 public static final double METER_AWS_MIN = 0.0;                    /**< AWS */
	 public static final double METER_AWS_MAX = 9999.9;                 /**< AWS */
	 public static final double METER_TWS_MIN = 0.0;                    /**< TWS (calculated) */
	 public static final double METER_TWS_MAX = 9999.9;                 /**< TWS (calculated) */
	 public static final double METER_AWA_MIN = 0.0;                    /**< AWA */
	 public static final double METER_AWA_MAX = 360.0;                  /**< AWA */
	 public static final double METER_TWA_MIN = 0.0;                    /**< TWA (calculated) */
	 public static final double METER_TWA_MAX = 360.0;                  /**< TWA (calculated) */
	 public static final double METER_TRIP_MIN = 0.0;                   /**< Trip distance (calculated) */
	 public static final double METER_TRIP_MAX = 9999.9;                /**< Trip distance (calculated) */
	 public static final double METER_DEPTH_MIN = 0.0;                  /**< Depth */
	 public static final double METER_DEPTH_MAX = 9999.9;               /**< Depth */
	 public static final double METER_WTEMP_MIN = -9.9;                 /**< Water temperature */
	 public static final double METER_WTEMP_MAX = 99.9;                 /**< Water temperature */
	 public static final double METER_HUMID_MIN = 0.0;                  /**< Humidity */
	 public static final double METER_HUMID_MAX = 9999.9;               /**< Humidity */
	 public static final double METER_CHILL_MIN = -99.9;                /**< Windchill */
	 public static final double METER_CHILL_MAX = 99.9;                 /**< Windchill */
	 public static final double METER_ATEMP_MIN = -99.9;                /**< Air temperature */
	 public static final double METER_ATEMP_MAX = 99.9;                 /**< Air temperature */
	 public static final double METER_APRESS_MIN = 0.0;                 /**< Atmosphere pressure */
	 public static final double METER_APRESS_MAX = 9999.9;              /**< Atmosphere pressure */
	 public static final double METER_OILP_MIN = 0.0;                   /**< Oil pressure */
	 public static final double METER_OILP_MAX = 9999.9;                /**< Oil pressure */
	 public static final double METER_RPM_MIN = 0.0;                    /**< RPM */
	 public static final double METER_RPM_MAX = 9999.9;                 /**< RPM */
	 public static final double METER_ETEMP_MIN = -9999.9;              /**< Engine temperature */
	 public static final double METER_ETEMP_MAX = 9999.9;               /**< Engine temperature */
	 public static final double METER_FLOWRATE_MIN = 0.0;               /**< Flow rate */
	 public static final double METER_FLOWRATE_MAX = 9999.9;            /**< Flow rate */
	 public static final double METER_PITCH_MIN = -89.99;               /**< Pitch */
	 public static final double METER_PITCH_MAX = 89.99;                /**< Pitch */
	 public static final double METER_ROLL_MIN = -89.99;                /**< Roll */
	 public static final double METER_ROLL_MAX = 89.99;                 /**< Roll */
	 public static final double METER_BRG_MIN = 0.0;                    /**< BRG (calculated) */
	 public static final double METER_BRG_MAX = 360.0;                  /**< BRG (calculated) */
	 public static final double METER_RNG_MIN = 0.0;                    /**< RNG (calculated) */
	 public static final double METER_RNG_MAX = 9999.9;                 /**< RNG (calculated) */
	 public static final double METER_XTE_MIN = -9999.9;                /**< XTE (calculated) */
	 public static final double METER_XTE_MAX = 9999.9;                 /**< XTE (calculated) */
	 public static final double METER_ROT_MIN = -180.0;                 /**< Rate of turn (rot) */
	 public static final double METER_ROT_MAX = 180.0;                  /**< Rate of turn (rot) */
	 public static final double METER_RUDDER_MIN = -180.0;              /**< Rudder */
	 public static final double METER_RUDDER_MAX = 180.0;               /**< Rudder */
	 public static final byte  METER_ETA_TIME_HOUR_MIN = 0;                     /**< Date-time (calculated) */
	 public static final byte  METER_ETA_TIME_HOUR_MAX = 24;                    /**< Date-time (calculated) */
	 public static final byte  METER_ETA_TIME_MIN_MIN = 0;                      /**< Date-time (calculated) */
	 public static final byte  METER_ETA_TIME_MIN_MAX = 60;                     /**< Date-time (calculated) */
	 public static final byte  METER_ETA_TIME_SEC_MIN = 0;                      /**< Date-time (calculated) */
	 public static final byte  METER_ETA_TIME_SEC_MAX = 60;                     /**< Date-time (calculated) */
	 public static final short  METER_ETA_DATE_YEAR_MIN = 0;                    /**< Date-time (calculated) */
	 public static final short  METER_ETA_DATE_YEAR_MAX = 9999;                 /**< Date-time (calculated) */
	 public static final byte  METER_ETA_DATE_MONTH_MIN = 1;                    /**< Date-time (calculated) */
	 public static final byte  METER_ETA_DATE_MONTH_MAX = 12;                   /**< Date-time (calculated) */
	 public static final byte  METER_ETA_DATE_DAY_MIN = 1;                      /**< Date-time (calculated) */
	 public static final byte  METER_ETA_DATE_DAY_MAX = 31;                     /**< Date-time (calculated) */
	 
	/**
	 * SetUnit has a case for each constant. A constant added without a case there draws with zero
	 * size and no image.
	 */
	public static enum Units
	{
		UNIT_KN, /** < kn */
		UNIT_KMPH, /** < km/h */
		UNIT_MPH, /** < mi/h */
		UNIT_M, /** < m */
		UNIT_FT, /** < ft */
		UNIT_FA, /** < fa */
		UNIT_PB, /** < fb */
		UNIT_HR, /** < hr */
		UNIT_CELSIUS, /** < C */
		UNIT_FAHRENHEIT, /** < F */
		UNIT_SMALL_M, /** < m degree */
		UNIT_SMALL_T, /** < T degree */
		UNIT_W, /** < W */
		UNIT_S, /** < S */
		UNIT_N, /** < N */
		UNIT_E, /** < E */
		UNIT_NM, /** < nm */
		UNIT_KM, /** < km */
		UNIT_SM, /** < sm */
		UNIT_MINUS, /** < - */
		UNIT_GPH, /** < gph */
		UNIT_THOUSAND, /** < 1000 revolution */
		UNIT_BAR, /** < bar */
		UNIT_PSI, /** < psi */
		UNIT_MPS, /** < m/s */
		UNIT_DPM, /** < degree/min */
		UNIT_PERCENT, /** < % */
		UNIT_LPH
	/** < lph */
	}

	/**
	 * Get the meter's min and max value  
	 * @param minMaxValue    to get the min and max value
	 * @param meterType    the meter type
	 * @return    if the meter type is legal, return true, or else return false
	 */
	public static boolean GetMinMaxValue(double[] minMaxValue, eMeterType meterType)
	{
		// A null array throws NullPointerException here. Only indexes 0 and 1 are written, and
		// when false is returned the array is left as it was.
		if(minMaxValue.length < 2)
		{
			return false;
		}
		
			
		// Any type without a case here falls to default and returns false. A null meterType throws
		// NullPointerException.
		switch(meterType)
		{
			case kMeterType_SOG:
				minMaxValue[0] = METER_SOG_MIN;
				minMaxValue[1] = METER_SOG_MAX;
				break;
			case kMeterType_Depth:
				minMaxValue[0] = METER_DEPTH_MIN;
				minMaxValue[1] = METER_DEPTH_MAX;
				break;
			case kMeterType_WTemp:
				minMaxValue[0] = METER_WTEMP_MIN;
				minMaxValue[1] = METER_WTEMP_MAX;
				break;
			case kMeterType_HDG:
				minMaxValue[0] = METER_HDG_MIN;
				minMaxValue[1] = METER_HDG_MAX;
				break;
			case kMeterType_COG:
				minMaxValue[0] = METER_COG_MIN;
				minMaxValue[1] = METER_COG_MAX;
				break;
			case kMeterType_STW:
				minMaxValue[0] = METER_STW_MIN;
				minMaxValue[1] = METER_STW_MAX;
				break;
			case kMeterType_AWA:
				minMaxValue[0] = METER_AWA_MIN;
				minMaxValue[1] = METER_AWA_MAX;
				break;
			case kMeterType_AWS:
				minMaxValue[0] = METER_AWS_MIN;
				minMaxValue[1] = METER_AWS_MAX;
				break;
			case kMeterType_TWA:
				minMaxValue[0] = METER_TWA_MIN;
				minMaxValue[1] = METER_TWA_MAX;
				break;
			case kMeterType_TWS:
				minMaxValue[0] = METER_TWS_MIN;
				minMaxValue[1] = METER_TWS_MAX;
				break;
			case kMeterType_RNG:
				minMaxValue[0] = METER_RNG_MIN;
				minMaxValue[1] = METER_RNG_MAX;
				break;
			case kMeterType_BRG:
				minMaxValue[0] = METER_BRG_MIN;
				minMaxValue[1] = METER_BRG_MAX;
				break;
			case kMeterType_Roll:
				minMaxValue[0] = METER_ROLL_MIN;
				minMaxValue[1] = METER_ROLL_MAX;
				break;
			case kMeterType_Pitch:
				minMaxValue[0] = METER_PITCH_MIN;
				minMaxValue[1] = METER_PITCH_MAX;
				break;
			case kMeterType_ROT:
				minMaxValue[0] = METER_ROT_MIN;
				minMaxValue[1] = METER_ROT_MAX;
				break;
			case kMeterType_Rudder:
				minMaxValue[0] = METER_RUDDER_MIN;
				minMaxValue[1] = METER_RUDDER_MAX;
				break;
			case kMeterType_XTE:
				minMaxValue[0] = METER_XTE_MIN;
				minMaxValue[1] = METER_XTE_MAX;
				break;
			case kMeterType_Trip:
				minMaxValue[0] = METER_TRIP_MIN;
				minMaxValue[1] = METER_TRIP_MAX;
				break;
			case kMeterType_APress:
				minMaxValue[0] = METER_APRESS_MIN;
				minMaxValue[1] = METER_APRESS_MAX;
				break;
			case kMeterType_ATemp:
				minMaxValue[0] = METER_ATEMP_MIN;
				minMaxValue[1] = METER_ATEMP_MAX;
				break;
			case kMeterType_HUMID:
				minMaxValue[0] = METER_HUMID_MIN;
				minMaxValue[1] = METER_HUMID_MAX;
				break;
			case kMeterType_Chill:
				minMaxValue[0] = METER_CHILL_MIN;
				minMaxValue[1] = METER_CHILL_MAX;
				break;
			case kMeterType_RPM:
				minMaxValue[0] = METER_RPM_MIN;
				minMaxValue[1] = METER_RPM_MAX;
				break;
			case kMeterType_ETemp:
				minMaxValue[0] = METER_ETEMP_MIN;
				minMaxValue[1] = METER_ETEMP_MAX;
				break;
			case kMeterType_OilP:
				minMaxValue[0] = METER_OILP_MIN;
				minMaxValue[1] = METER_OILP_MAX;
				break;
			case kMeterType_FlowRate:
				minMaxValue[0] = METER_FLOWRATE_MIN;
				minMaxValue[1] = METER_FLOWRATE_MAX;
				break;
			default:
				return false;
		}
		return true;
	}
	/**
	* Set the depth uint to dispay depth info 
	* @param index    :
	*                 0: m
	*                 1: ft
	*                 2: fa
	*                 3: hr
	*                 4: fb
	* @return    null:illegal depth unit
	*            unit:the depth uint to be used
	*/
	public static Units ToDispDepthUnit(int index)
	{
		// Any index not listed returns null. Passing that null on to SetUnit throws, and the other
		// ToDisp methods behave the same way.
		Units entUnit = null;
		switch (index)
		{
			case AirPlay.DEPTH_UNIT_M:
				entUnit = Units.UNIT_M;
				break;
			case AirPlay.DEPTH_UNIT_FT:
				entUnit = Units.UNIT_FT;
				break;
			case AirPlay.DEPTH_UNIT_FA:
				entUnit = Units.UNIT_FA;
				break;
			case AirPlay.DEPTH_UNIT_HR:
				entUnit = Units.UNIT_HR;
				break;
			case AirPlay.DEPTH_UNIT_PB:
				entUnit = Units.UNIT_PB;
				break;
		}
		return entUnit;
	}
	/**
	 * get the right speed unit according to index
	 * @param index    unit index
	 * @return    (null) illegal unit ; ( unit) right unit
	 */
	public static Units ToDispSpeedUnit(int index)
	{
		Units  pUnit = null;
		switch (index)
		{
			case AirPlay.SPEED_UNIT_KN:
				pUnit = Units.UNIT_KN;
				break;
			case AirPlay.SPEED_UNIT_KMH:
				pUnit = Units.UNIT_KMPH;
				break;
			case AirPlay.SPEED_UNIT_MPH:
				pUnit = Units.UNIT_MPH;
				break;
		}
		
		return pUnit;
	}
	/**
	 * Set the wind speed unit to disp wind speed
	 * @param index    wind speed display unit index
	 * @return    null: illegal index, not an unit index;UNIT_KN:Knot;UNIT_KMPH:KM/PH;UNIT_MPH:MPH;UNIT_MPS:MPS
	 */
	public static Units ToDispWindSpeedUnit(int index)
	{
		Units  pUnit = null;
		switch (index)
		{
			case AirPlay.WSPEED_UNIT_KN:
				pUnit = Units.UNIT_KN;
				break;
			case AirPlay.WSPEED_UNIT_KMH:
				pUnit = Units.UNIT_KMPH;
				break;
			case AirPlay.WSPEED_UNIT_MPH:
				pUnit = Units.UNIT_MPH;
				break;
			case AirPlay.WSPEED_UNIT_MS:
				pUnit = Units.UNIT_MPS;
				break;
		}
		
		return pUnit;
	}
	/**
	 * Get the temp unit to disp temperature
	 * @param index    temperature display unit index
	 * @return    null:illegal unit index, no right unit was found;UNIT_CELSIUS: celsius temp unit;UNIT_FAHRENHEIT: fahrenheit temp unit
	 */
	public static Units ToDispTempUnit(int index)
	{
		Units  pUnit = null;
		switch (index)
		{
			case AirPlay.TEMP_UNIT_DEGC:
				pUnit = Units.UNIT_CELSIUS;
				break;
			case AirPlay.TEMP_UNIT_DEGF:
				pUnit = Units.UNIT_FAHRENHEIT;
				break;
		
		}
		return pUnit;
	}
	/**
	 * Get the angle unit name to disp angle
	 * @param index    Angle display unit index
	 * @return    null:illegal unit index, no right unit was found;small_m:degree unit;small_t:true (degree unit)
	 */
	public static Units  ToDispAzimuthRefUnit(int index)
	{
		Units  pUnit = null;
		switch (index)
		{
			case AirPlay.AZIMUTH_REF_TRUE:
				pUnit = Units.UNIT_SMALL_T;
				break;
			case AirPlay.AZIMUTH_REF_MAG:
				pUnit = Units.UNIT_SMALL_M;
				break;
		
		}
		return pUnit;
	}
	/**
	 * Get the fuel rate unit name to disp fuel rate
	 * @param index    fuel rate display unit index
	 * @return     null:illegal unit index, no right unit was found; LPH:Liters per hour; GPH: US Gallons per hour
	 */
	public static Units ToDispFuelRateUnit(int index)
	{
		Units  pUnit = null;
		switch (index)
		{
			case AirPlay.FLOWRATE_UNIT_LH:
				pUnit = Units.UNIT_LPH;
				break;
			case AirPlay.FLOWRATE_UNIT_GH:
				pUnit = Units.UNIT_GPH;
				break;
		
		}
		return pUnit;
	}
	
	/**
	 * Get the distance unit to disp distance
	 * @param index    distance display unit index
	 * @return     null:illegal unit index, no right unit was found; NM:nautical miles; KM:kilometers; SM:statute miles
	 */
	public static Units ToDispDistanceUnit(int index)
	 {
		Units  pUnit = null;
		switch (index)
		{
			case AirPlay.RANGE_UNIT_NM:
				pUnit = Units.UNIT_NM;
				break;
			case AirPlay.RANGE_UNIT_KM:
				pUnit = Units.UNIT_KM;
				break;
			case AirPlay.RANGE_UNIT_SM:
				pUnit = Units.UNIT_SM;
				break;
		}
		return pUnit;
	 }
	/**
	 * Get pressure unit to disp pressure according to the index
	 * @param index    pressure display unit index
	 * @return    null:illegal unit index, no right unit wast found; bar: bar; psi: PSI
	 */
	public static Units ToDispPressureUnit(int index)
	{
		Units  pUnit = null;
		switch (index)
		{
			case AirPlay.PRESSURE_UNIT_BAR:
				pUnit = Units.UNIT_BAR;
				break;
			case AirPlay.PRESSURE_UNIT_PSI:
				pUnit = Units.UNIT_PSI;
				break;
		
		}
		return pUnit;
	}
	
	/**
	 * Check whether the meter's value is within the meter type's range
	 * @param value      the meter's value
	 * @param meterType   the meter's type
	 * @return    if the value is in range, return true; or else (also for an illegal meter type) return false
	 */
	public static boolean CheckValue(double value, eMeterType meterType)
	{
		boolean bRet = false;
		double[] minMax = new double[2];
		if (GetMinMaxValue(minMax, meterType))
		{
			// Both bounds are inclusive. NaN fails both comparisons, so it counts as in range.
			if (value > minMax[1] || value < minMax[0])
			{
				bRet = false;
			}
			else
			{
				bRet = true;
			}
		}
		return bRet;
	}
	/**
	 * According to the meter's type  make the value in the range
	 * @param value         the meter's value
	 * @param meterType     the meter's type
	 * value will be  adjusted to Value that within the range,
	 * @return     the value will be range
	 */
	public static double ApplyRange(double value, eMeterType meterType)
	{
		// These zeros are the range used when the meter type has none.
		double min = 0, max = 0;
		
		double[] minMax = new double[2];
		if (GetMinMaxValue(minMax, meterType))
		{
			min = minMax[0];
			max = minMax[1];
		}
		else
		{
			// This is logged only at FINE level, so the fallback to 0 gives no output under the
			// default logging level.
			DRAWDATACONVERTER_LOG.fine("error!! GetMinMaxValue is error ");
		}
		// When the type has no range, min and max stay 0, so every value comes back as 0. For
		// example, 12.5 returns 0.0 and -3 returns 0.0. NaN passes through unchanged.
		if (value < min)
		{
			value = min;
		}
		else if (value > max)
		{
			value = max;
		}
		return value;
	}

	/**
	 * Set the unit to the right position
	 * @param unitIndex      the display unit index
	 * @param pSpliteData    add the unit to the splite data
	 * @param dLeftUpX    to set the unit img's leftvx value
	 * @param dLeftUpY    to set the unit img's lefty value
	 * @param dScale    scale
	 * @param isDay    use the day images if true, or else the night images
	 * @return    always false
	 */
	public static boolean SetUnit(Units unitIndex, SpliteData pSpliteData, double dLeftUpX, double dLeftUpY,
			double dScale, boolean isDay)
	{
		DrawElement unitElement = new DrawElement();
		boolean bRet = false;
		double width = 0;
		double height = 0;
		// A null unitIndex throws NullPointerException here. A constant with no case below falls
		// to default: width and height stay 0 and no image id is set, yet the element is still
		// added.
		switch (unitIndex)
		{
			case UNIT_CELSIUS:
				// Each size is a count over 480 for width or over 320 for height, times dScale.
				// Most units use 125 by 50, the small m and T use 40 by 50, the minus uses 34 by
				// 42 and the compass letters use 49 by 42.
				width = 125 * dScale / 480; //DrawElement里面存储的是中心和半径，所以和splite data里面的宽度，高度要不一样
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_celsius);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_celsius);
				}
				break;
			case UNIT_FAHRENHEIT:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_fahrenheit);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_fahrenheit);
				}
				break;
			case UNIT_FT:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_ft);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_ft);
				}
				break;
			case UNIT_M:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_m);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_m);
				}
				break;
			case UNIT_NM:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_nm);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_nm);
				}
				break;
			case UNIT_KM:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_km);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_km);
				}
				break;
			case UNIT_SM:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_sm);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_sm);
				}
				break;
			case UNIT_FA:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_fa);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_fa);
				}
				break;
			case UNIT_PB:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_pb);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_pb);
				}
				break;
			case UNIT_HR:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_hr);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_hr);
				}
				break;
			case UNIT_SMALL_M:
				width = 40 * dScale / 480;
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_smallm);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_smallm);
				}
				break;
			case UNIT_SMALL_T:
				width = 40 * dScale / 480;
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_smallt);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_smallt);
				}
				break;
			case UNIT_MINUS:
				width = 34 * dScale / 480;
				height = 42 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_minus);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_minus);
				}
				break;
			case UNIT_MPH:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_mph);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_mph);
				}
				break;
			case UNIT_KN:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_kn);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_kn);
				}
				break;
			case UNIT_KMPH:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_kmph);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_kmph);
				}
				break;
			case UNIT_GPH:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_gph);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_gph);
				}
				break;
			case UNIT_LPH:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_lph);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_lph);
				}
				break;
			case UNIT_THOUSAND:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_thousand);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_thousand);
				}
				break;
			case UNIT_BAR:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_bar);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_bar);
				}
				break;
			case UNIT_PSI:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_psi);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_psi);
				}
				break;
			case UNIT_MPS:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_mps);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_mps);
				}
				break;
			case UNIT_DPM:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;

				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_degreepm);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_degreepm);
				}
				break;
			case UNIT_PERCENT:
				width = 125 * dScale / 480;
				height = 50 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.unit_day_percent);
				} else {
					unitElement.setmImgId(R.drawable.unit_nig_percent);
				}
				break;
			case UNIT_W:
				width = 49 * dScale / 480;
				height = 42 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.meter_day_w);
				} else {
					unitElement.setmImgId(R.drawable.meter_nig_w);
				}
				break;
			case UNIT_E:
				width = 49 * dScale / 480;
				height = 42 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.meter_day_e);
				} else {
					unitElement.setmImgId(R.drawable.meter_nig_e);
				}
				break;
			case UNIT_S:
				width = 49 * dScale / 480;
				height = 42 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.meter_day_s);
				} else {
					unitElement.setmImgId(R.drawable.meter_nig_s);
				}
				break;
			case UNIT_N:
				width = 49 * dScale / 480;
				height = 42 * dScale / 320;
				if (isDay) {
					unitElement.setmImgId(R.drawable.meter_day_n);
				} else {
					unitElement.setmImgId(R.drawable.meter_nig_n);
				}
				break;
			default:
				break;
		}

		// The center sits half the size to the left of and above the given point. The unit image
		// therefore spans dLeftUpX - width to dLeftUpX across, and dLeftUpY - height to dLeftUpY
		// vertically. With dScale 480, a 125/50 unit is 125 by 75 and is centered at (x - 62.5, y
		// - 37.5).
		unitElement.setmSize(dScale);
		unitElement.setmCenterX(dLeftUpX - (width / 2));
		unitElement.setmCenterY(dLeftUpY - (height / 2));
		unitElement.setmRadiusX(width / 2);
		unitElement.setmRadiusY(height / 2);
		unitElement.setmDegree(0);

		pSpliteData.addViewElement(unitElement);

		return bRet;
	}
	/**
	 * Add meter led view
	 * @param strValue           led display meter value
	 * @param pSpliteData        to get led info
	 * @param dLeftUpX           the left x position of the led
	 * @param dLeftUpY           the left y position of the led
	 * @param dScale             the size ratio
	 * @param isDay              use the day images if true, or else the night images
	 * @return    false if an argument is null, the images are not initialized or a char has no image; or else true
	 */
	public static boolean AddViewNumsToSplite(String strValue, SpliteData pSpliteData, double dLeftUpX, double dLeftUpY,
			double dScale, boolean isDay)
	{
		boolean bRet = false;
		// The (float) cast keeps 17 / 240 from being integer division, which would give 0 and
		// shrink every glyph to nothing. The ratio is computed in float precision and then widened
		// by dScale. With dScale 480 a glyph is 34 wide and 63 high; the halving below turns these
		// into radii of 17 and 31.5.
		double width = (float)17 / 240 * dScale;   //DrawElement里面存储的是中心和半径，所以和splite data里面的宽度，高度要不一样
		double height = (float)42 / 320 * dScale;

		// A null string or target returns false before anything is added.
		if (pSpliteData == null || strValue == null)
		{
			return false;
		}
		width /= 2;
		height /= 2;

		// adjust the position according to the view's size
		dLeftUpX -= (strValue.length() * width * 2);

		// Moves from the left edge of the first glyph to its center, which gives 315 in that
		// example. The centers then fall at 315, 349 and 383, and the last glyph ends at 400.
		dLeftUpX += width;
		// add each num one by one
		Map<Character,Integer> pViewNums = null;
		// Both maps must be filled before drawing, even though each call uses only one of them.
		// The static block fills them.
		if(mDayNumMaps.size() == 0||mNigNumMaps.size() == 0)
		{
			DRAWDATACONVERTER_LOG.fine("Error: num img is nod init!!");
			return false;
		}
		if(isDay)
		{
			pViewNums = mDayNumMaps;
		}
		else
		{
			pViewNums = mNigNumMaps;
		}

		Integer value = null;
		char numChar = ' ';
		// Positions come from the loop index over the whole array, not from the number of elements
		// added.
		char[] chars = strValue.toCharArray();
		for (int i = 0; i < strValue.length(); i++)
		{
			numChar = chars[i];
			// A space draws nothing but still takes its slot, because the position below uses i
			// and not a count of drawn glyphs.
			if( numChar == ' ')
				continue;
			DrawElement numElement = new DrawElement();

			numElement.setmSize(dScale);
			// Each step of i moves one full glyph width, which is two radii.
			numElement.setmCenterX(dLeftUpX + width * ((double)i * 2));
			numElement.setmCenterY(dLeftUpY);
			numElement.setmRadiusX(width);
			numElement.setmRadiusY(height);
			numElement.setmDegree(0);
			// A character with no image stops the loop and returns false. Elements already added
			// for earlier characters stay in pSpliteData.
			value = pViewNums.get(numChar);
			if( value == null)
			{
				DRAWDATACONVERTER_LOG.fine(" the num " + value + "is not found!!!");
				return bRet;
			}
			else
			{
				numElement.setmImgId(value);
			}
			pSpliteData.addViewElement(numElement);
		}

		bRet = true;

		return bRet;
	}
	/**
	 * Get the night image id of a num char
	 * @param mChar       the char to look up
	 * @param pImageID    receives the image id at index 0
	 * @return    true if the image was found, or else false
	 */
	public static boolean getFishingNumImg(char mChar, int[] pImageID){
		// This always reads the night map, whatever the display mode. pImageID needs at least one
		// slot. A null array returns false instead of throwing.
		Integer viewNums = mNigNumMaps.get(mChar);
		boolean bRet = false;
		if(viewNums != null && pImageID != null){
			pImageID[0] = viewNums;
			bRet = true;
		}else{
			DRAWDATACONVERTER_LOG.fine(" the num " + viewNums + "is not found!!!");
		}
		return bRet;
	}
	
	//static METHOD============================================================
	  
	 /**
	  * Clamp the value to the range [dMin, dMax]
	  * @param dValue
	  * @param dMin
	  * @param dMax
	  * @return
	  */
	 static double ApplyRange(double dValue,double dMin,double dMax){
		// This expects dMin <= dMax. If dMin is larger, values below dMin return dMin and every
		// other value returns dMax.
		if (dValue < dMin){
			dValue = dMin;
		}else if (dValue > dMax){
			dValue = dMax;
		}
		return dValue;
	 }

	/**
	 * Check the LL_FORMAT(Lat and Lon) and will be range the value if the value is out of range
	 * @param ll_format    the LL_FORMAT(Lat and Lon)
	 * @param meterType    the meter's type to get the right value 
	 * the LL_FORMAT's lat or lon value will be  adjusted to Value that within the range,
	 * @return    if the valueis in range return true ,or else return false
	 */
	static boolean CheckValue(LL_FORMAT ll_format, eMeterType meterType)
	{
		// Every field is checked even after an earlier one is clamped, so one call fixes all
		// out-of-range fields. The object is changed in place, and true means nothing was changed.
		// Negative values become 0.
		boolean bRet = true;
		// Latitude degrees allow 0 to 99 and longitude degrees 0 to 999. Minutes allow 0 to 99 and
		// minute decimals 0 to 999.
		if (ll_format.latDeg < METER_POSN_LATDEG_MIN)
		{
			ll_format.latDeg = METER_POSN_LATDEG_MIN;
			bRet = false;
		}
		else if (ll_format.latDeg > METER_POSN_LATDEG_MAX)
		{
			ll_format.latDeg = METER_POSN_LATDEG_MAX;
			bRet = false;
		}

		if (ll_format.latMinInt < METER_POSN_LATMINDIG_MIN)
		{
			ll_format.latMinInt = METER_POSN_LATMINDIG_MIN;
			bRet = false;
		}
		else if (ll_format.latMinInt > METER_POSN_LATMINDIG_MAX)
		{
			ll_format.latMinInt = METER_POSN_LATMINDIG_MAX;
			bRet = false;
		}

		if (ll_format.latMinDec < METER_POSN_LATMINDEC_MIN)
		{
			ll_format.latMinDec = METER_POSN_LATMINDEC_MIN;
			bRet = false;
		}

		if (ll_format.latMinDec > METER_POSN_LATMINDEC_MAX)
		{
			ll_format.latMinDec = METER_POSN_LATMINDEC_MAX;
			bRet = false;
		}

		if (ll_format.lonDeg < METER_POSN_LONDEG_MIN)
		{
			ll_format.lonDeg = METER_POSN_LONDEG_MIN;
			bRet = false;
		}

		if (ll_format.lonDeg > METER_POSN_LONDEG_MAX)
		{
			ll_format.lonDeg = METER_POSN_LONDEG_MAX;
			bRet = false;
		}

		if (ll_format.lonMinInt < METER_POSN_LONMINDIG_MIN)
		{
			ll_format.lonMinInt = METER_POSN_LONMINDIG_MIN;
			bRet = false;
		}

		if (ll_format.lonMinInt > METER_POSN_LONMINDIG_MAX)
		{
			ll_format.lonMinInt = METER_POSN_LONMINDIG_MAX;
			bRet = false;
		}

		if (ll_format.lonMinDec < METER_POSN_LONMINDEC_MIN)
		{
			ll_format.lonMinDec = METER_POSN_LONMINDEC_MIN;
			bRet = false;
		}

		if (ll_format.lonMinDec > METER_POSN_LONMINDEC_MAX)
		{
			ll_format.lonMinDec = METER_POSN_LONMINDEC_MAX;
			bRet = false;
		}

		return bRet;
	}
	/**
	 * Check the TIME_AND_DATE's date(YYYY-MM-DD) and time(HH-MM-SS)
	 * @param time_and_date    the TIME_AND_DATE's to check
	 * @param meterType        the meters Type to check the right value
	 * the time_and_date's time and data will be adjusted to Value that make it within the range
	 * @return    if out of range ,return false; or else return true;
	 */
	static boolean CheckValue(TIME_AND_DATE time_and_date, eMeterType meterType)
	{
		// Fields are clamped in place the same way, and all six are checked. Upper bounds are
		// inclusive, so hour 24, minute 60 and second 60 pass unchanged. Day 31 also passes for
		// any month, since the day is not checked against the month.
		boolean bRet = true;

		if (time_and_date.hour < METER_ETA_TIME_HOUR_MIN)
		{
			time_and_date.hour = METER_ETA_TIME_HOUR_MIN;
			bRet = false;
		}
		else if (time_and_date.hour > METER_ETA_TIME_HOUR_MAX)
		{
			time_and_date.hour = METER_ETA_TIME_HOUR_MAX;
			bRet = false;
		}

		if (time_and_date.min < METER_ETA_TIME_MIN_MIN)
		{
			time_and_date.min = METER_ETA_TIME_MIN_MIN;
			bRet = false;
		}
		else if (time_and_date.min > METER_ETA_TIME_MIN_MAX)
		{
			time_and_date.min = METER_ETA_TIME_MIN_MAX;
			bRet = false;
		}

		if (time_and_date.sec < METER_ETA_TIME_SEC_MIN)
		{
			time_and_date.sec = METER_ETA_TIME_SEC_MIN;
			bRet = false;
		}
		else if (time_and_date.sec > METER_ETA_TIME_SEC_MAX)
		{
			time_and_date.sec = METER_ETA_TIME_SEC_MAX;
			bRet = false;
		}

		if (time_and_date.year < METER_ETA_DATE_YEAR_MIN)
		{
			time_and_date.year = METER_ETA_DATE_YEAR_MIN;
			bRet = false;
		}
		else if (time_and_date.year > METER_ETA_DATE_YEAR_MAX)
		{
			time_and_date.year = METER_ETA_DATE_YEAR_MAX;
			bRet = false;
		}

		if (time_and_date.month < METER_ETA_DATE_MONTH_MIN)
		{
			time_and_date.month = METER_ETA_DATE_MONTH_MIN;
			bRet = false;
		}
		else if (time_and_date.month > METER_ETA_DATE_MONTH_MAX)
		{
			time_and_date.month = METER_ETA_DATE_MONTH_MAX;
			bRet = false;
		}

		if (time_and_date.day < METER_ETA_DATE_DAY_MIN)
		{
			time_and_date.day = METER_ETA_DATE_DAY_MIN;
			bRet = false;
		}

		if (time_and_date.day > METER_ETA_DATE_DAY_MAX)
		{
			time_and_date.day = METER_ETA_DATE_DAY_MAX;
			bRet = false;
		}

		return bRet;
	}

}
