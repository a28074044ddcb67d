/*
 * Builds the display data for a dial with two needles on one centre, for air temperature and
 * humidity, plus their numeric readouts. Only the base image is fixed. On each update, these are
 * added to the cleared dynamic list in order: the scale image for the current temperature unit,
 * the temperature needle, both readouts, the humidity needle and the centre cap. Each needle angle
 * is a linear map of the reading, clamped to the dial's range, with a separate resting angle just
 * outside that range when the reading is invalid.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class OutBoat2Meter extends AbstractBaseMeter {
	
	// フォントサイズ
	private static final double UNIT_FONT_BIG_SIZE = 1.0;
	private static final double UNIT_FONT_SMALL_SIZE = 0.5;
	private static final double VALUE_FONT_BIG_SIZE = 0.8;
	private static final double VALUE_FONT_MIDDLE_SIZE = 0.6;
	
	// 針の角度計算用定数
	private static final double METER_O2_ATMP_DPV_C  = 2.1666666666666665;      ///< 気温 1 度あたりの角度(℃)
	private static final double METER_O2_ATMP_DEG_BASE_C = -21.666666666666668; ///< 気温 基準角度(℃)
	/**
	 * -70 sits 5 degrees past the low end, so an invalid reading parks the needle below the scale.
	 */
	private static final double METER_O2_ATMP_DEG_INIT = -70.0;                 ///< 気温 無効時の角度
	private static final double METER_O2_ATMP_DEG_MAX = 65.0;                    ///< 気温 最大角度
	private static final double METER_O2_ATMP_DEG_MIN = -65.0;                   ///< 気温 最小角度

	/**
	 * The Fahrenheit mapping is 1.0833 t - 54.167, half the Celsius slope: 50 gives 0, 110 gives
	 * +65 and -10 gives -65.
	 */
	private static final double METER_O2_ATMP_DPV_F  = 1.0833333333333333;  ///< 気温 1 度あたりの角度(℉)
	private static final double METER_O2_ATMP_DEG_BASE_F = -54.16666666666667;  ///< 気温 基準角度(℉)

	/**
	 * Humidity uses two slopes joined at 40%: 2.2 per percent up to 40, then 1.575. 0% gives 92
	 * and 40% gives 92 + 88 = 180, while 100% would give 274.5, so the 256 clamp pins the needle
	 * from about 88.3% upward.
	 */
	private static final double METER_O2_HMD_DPV_1 = 2.2;      ///< 湿度 1% あたりの角度（40% 未満）
	private static final double METER_O2_HMD_DEG_BASE = 92.0;    ///< 湿度 基準角度
	private static final double METER_O2_HMD_DPV_2 = 1.575;      ///< 湿度 1% あたりの角度（40% 以上）
	/**
	 * 90 lies 2 degrees below the 0% angle of 92, which marks a reading as invalid.
	 */
	private static final double METER_O2_HMD_DEG_INIT = 90.0;   ///< 湿度 無効時の角度
	private static final double METER_O2_HMD_DEG_MAX = 256.0;    ///< 湿度 最大角度
	private static final double METER_O2_HMD_DEG_MIN = 92.0;    ///< 湿度 最小角度

	// 小さいフォントに切り替える文字数
	////////////////////////////////
	private static final int SMALL_FONT_LENGTH = 5;
	
	//コンストラクタ
	public OutBoat2Meter(boolean isDayMode) {
		super(isDayMode);
		DrawElement base0 = new DrawElement();
		if(isDayMode)
			base0.setmImgId(R.drawable.base_outside_pattern2_day);
		else
			base0.setmImgId(R.drawable.base_outside_pattern2_nig);
		base0.setmCenterX(0.5);
		base0.setmCenterY(0.5);
		base0.setmRadiusX(0.5);
		base0.setmRadiusY(0.5);
		base0.setmDegree(0);
		mFixData.addViewElement(base0);
	}

	@Override
	public void updateDynamicValueDrawData() {
		CDataManager manager = getDataManager();
		if(manager==null)
			return;
		mDynamicValueData.getViewElementList().clear();
		COMMON_DATA airTmp = manager.GetAirTemp();
		DrawDataConverter.Units tmpUnit = DrawDataConverter.ToDispTempUnit(manager.GetTempUnit());
		COMMON_DATA humidity = manager.GetHumidity();
		// 目盛り
		double air_tmp_deg = 0.0;
		String air_tmp_str;
		double humidity_deg = 0.0;
		String humidity_str;
		DrawElement base1= new DrawElement();
		// The scale image is chosen on each update, not in the constructor, so a change of
		// temperature unit swaps the printed scale.
		if(tmpUnit.equals(DrawDataConverter.Units.UNIT_CELSIUS))
		{
			if(mIsDayMode)
				base1.setmImgId(R.drawable.outside_pattern2_scale1_day);
			else
				base1.setmImgId(R.drawable.outside_pattern2_scale1_nig);
		}
		else
		{
			if(mIsDayMode)
				base1.setmImgId(R.drawable.outside_pattern2_scale2_day);
			else
				base1.setmImgId(R.drawable.outside_pattern2_scale2_nig);
		}
		base1.setmCenterX(0.5);
		base1.setmCenterY(0.5);
		base1.setmRadiusX(0.5);
		base1.setmRadiusY(0.5);
		base1.setmDegree(0);
		mDynamicValueData.addViewElement(base1);
		
		// 気温の針
		DrawElement AIRTMP_pic= new DrawElement();
		AIRTMP_pic.setmImgId(R.drawable.outside_pattern2_needle_red);
		AIRTMP_pic.setmCenterX(0.33333f);
		AIRTMP_pic.setmCenterY(0.5);
		AIRTMP_pic.setmRadiusX(0.04271f);
		AIRTMP_pic.setmRadiusY(0.420625f);
		if(airTmp.valid)
		{
			// Both units share the same ±65 limits; only the slope and offset differ.
			double range_min, range_max, add_deg;

			if (tmpUnit.equals(DrawDataConverter.Units.UNIT_CELSIUS)) {
				air_tmp_deg = METER_O2_ATMP_DPV_C;
				range_min = METER_O2_ATMP_DEG_MIN;
				range_max = METER_O2_ATMP_DEG_MAX;
				add_deg = METER_O2_ATMP_DEG_BASE_C;
			} else {
				air_tmp_deg = METER_O2_ATMP_DPV_F;
				range_min = METER_O2_ATMP_DEG_MIN;
				range_max = METER_O2_ATMP_DEG_MAX;
				add_deg = METER_O2_ATMP_DEG_BASE_F;
			}
			air_tmp_deg = airTmp.data * air_tmp_deg + add_deg;

			if (air_tmp_deg < range_min) {
				air_tmp_deg = range_min;
			} else if (air_tmp_deg > range_max) {
				air_tmp_deg = range_max;
			}

			// The readout checks METER_ATEMP_MAX and METER_ATEMP_MIN, independently of the angle
			// clamp above.
			if((airTmp.data-DrawDataConverter.METER_ATEMP_MAX)>1.0e-10)
				air_tmp_str = MAX_ATEMP_STR;
			else if((DrawDataConverter.METER_ATEMP_MIN-airTmp.data)>1.0e-10)
				air_tmp_str = MIN_ATEMP_STR;
			else
				air_tmp_str = getDataFormat("#0.0", airTmp.data);
		}
		else
		{
			air_tmp_deg = METER_O2_ATMP_DEG_INIT;
			air_tmp_str = STR_INVALID_3DOT1;
		}
		AIRTMP_pic.setmDegree(air_tmp_deg);
		mDynamicValueData.addViewElement(AIRTMP_pic);
		double    font_size = VALUE_FONT_BIG_SIZE;
	    if (air_tmp_str.length() > SMALL_FONT_LENGTH)
	    	font_size = VALUE_FONT_MIDDLE_SIZE;
		DrawDataConverter.AddViewNumsToSplite(air_tmp_str,mDynamicValueData, DATA_UNIT_ALIGN_RIGHT,0.24062499403953552f, font_size, mIsDayMode);
	      
	    // 湿度
		if(humidity.valid)
		{
			// Unlike temperature, an out-of-range humidity is pulled into range and written back
			// first, so the string and the angle both use the adjusted value.
			if (!DrawDataConverter.CheckValue(humidity.data, eMeterType.kMeterType_HUMID))
				humidity.data = DrawDataConverter.ApplyRange(humidity.data, eMeterType.kMeterType_HUMID);
			humidity_str = getDataFormat("#0.0", humidity.data);

	        double range_min, range_max;


	        if (humidity.data < 40.0) {
	            humidity_deg = METER_O2_HMD_DPV_1 * humidity.data;
	        } else {
	            humidity_deg = METER_O2_HMD_DPV_2 * (humidity.data - 40.0);
	            humidity_deg += METER_O2_HMD_DPV_1 * 40.0;
	        }

	        range_min = METER_O2_HMD_DEG_MIN;
	        range_max = METER_O2_HMD_DEG_MAX;


	        // The base angle is added after the piecewise part, so the 92 offset applies to both
	        // segments.
	        humidity_deg = METER_O2_HMD_DEG_BASE + humidity_deg;

	        if (humidity_deg < range_min) {
	            humidity_deg = range_min;
	        } else if (humidity_deg > range_max) {
	            humidity_deg = range_max;
	        }

		}
		else
		{
	        humidity_deg = METER_O2_HMD_DEG_INIT;
		    humidity_str = STR_INVALID_3DOT1;
		}
		
	    font_size = VALUE_FONT_BIG_SIZE;
	    if (humidity_str.length() > SMALL_FONT_LENGTH)
	    	font_size = VALUE_FONT_MIDDLE_SIZE;
		DrawDataConverter.AddViewNumsToSplite(humidity_str,mDynamicValueData, DATA_UNIT_ALIGN_RIGHT,L1_R2_RIGHT_DOWN_DATA_CENTER, font_size, mIsDayMode);
		
		// 湿度の針
		DrawElement humidity_pic= new DrawElement();
		humidity_pic.setmImgId(R.drawable.outside_pattern2_needle_green);
		humidity_pic.setmCenterX(0.33333f);
		humidity_pic.setmCenterY(0.5);
		humidity_pic.setmRadiusX(0.04271f);
		humidity_pic.setmRadiusY(0.390625f);
		humidity_pic.setmDegree(humidity_deg);
		mDynamicValueData.addViewElement(humidity_pic);
		
		// 針の中心
		DrawElement center_pic= new DrawElement();
		center_pic.setmImgId(R.drawable.center);
		center_pic.setmCenterX(0.33333f);
		center_pic.setmCenterY(0.5);
		center_pic.setmRadiusX(0.051f);
		center_pic.setmRadiusY(0.0766f);
		center_pic.setmDegree(0.0);
		mDynamicValueData.addViewElement(center_pic);
	}

	@Override
	public void updateDynamicUnitDrawData() {

		CDataManager manager = getDataManager();
		if(manager==null)
			return;
		mDynamicUnitData.getViewElementList().clear();
		DrawDataConverter.Units tmpUnit = DrawDataConverter.ToDispTempUnit(manager.GetTempUnit());
		// The temperature unit is shown twice, small and full size; the percent label needs no
		// manager setting.
		DrawDataConverter.SetUnit(tmpUnit,mDynamicUnitData,0.5829169750213623f,0.48124998807907104f,UNIT_FONT_SMALL_SIZE, mIsDayMode);
		DrawDataConverter.SetUnit(tmpUnit,mDynamicUnitData,0.9874999523162842f,0.48124998807907104f,UNIT_FONT_BIG_SIZE, mIsDayMode);
		DrawDataConverter.SetUnit(DrawDataConverter.Units.UNIT_PERCENT,mDynamicUnitData,0.9874999523162842f,0.9624999761581421f,UNIT_FONT_BIG_SIZE, mIsDayMode);

	}

}
