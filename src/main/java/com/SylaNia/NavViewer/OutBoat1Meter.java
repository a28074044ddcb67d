/*
 * Builds the display data for an outside meter showing air pressure, air temperature and a graph
 * of the samples returned by GetArrWTMPData. updateDynamicValueDrawData formats the two readings,
 * then calls setTempDrawValue. That method sets the graph's vertical scale from the valid samples
 * and writes normalised point coordinates into the fixed data. The scale left in the Celsius or
 * Fahrenheit fields is then printed as the top, middle and bottom axis labels. Because these
 * fields are shared between the two methods, setTempDrawValue must run before the labels are built
 * in each update.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.GRAPH_VALUE_DATA;
import com.SylaNia.NavViewer.common.eGraph_Demension;
import com.SylaNia.NavViewer.fapi.AirPlay;

import java.util.List;

public class OutBoat1Meter extends AbstractBaseMeter {
	
	// フォントサイズ
	private static final double UNIT_FONT_BIG_SIZE = 1.0;
	private static final double UNIT_FONT_SMALL_SIZE = 0.5;
	private static final double VALUE_FONT_BIG_SIZE = 0.8;
	private static final double VALUE_FONT_MIDDLE_SIZE = 0.6;
	private static final double VALUE_FONT_SMALL_SIZE = 0.4;

	//////////////////////////
	//変数宣言
	//////////////////////////
	private double mScaleMaxC;		///<グラフ最大値(℃)
	private double mScaleMaxF;		///<グラフ最大値(℉)
	private double mScaleMinC;		///<グラフ最小値(℃)
	private double mScaleMinF;		///<グラフ最小値(℉)

	//@ brief 短い文字列
	////////////////////////////////
	private static final int SMALL_FONT_LENGTH = 5;
	//コンストラクタ
	public OutBoat1Meter(boolean isDayMode) {
		super(isDayMode);
		DrawElement base0 = new DrawElement();
		if(isDayMode)
			base0.setmImgId(R.drawable.base_outside_pattern1_day);
		else
			base0.setmImgId(R.drawable.base_outside_pattern1_nig);
		base0.setmCenterX(0.5);
		base0.setmCenterY(0.5);
		base0.setmRadiusX(0.5);
		base0.setmRadiusY(0.5);
		base0.setmDegree(0);
		mFixData.addViewElement(base0);
	}
	
	/**
	 * Returns right after the reset, writing no points, when there is no manager, no samples or no
	 * valid sample; points set earlier in the fixed data then stay as they were.
	 */
	private void setTempDrawValue()
	{
		mScaleMaxC = -500.0;
	    mScaleMinC = 500.0;
	    mScaleMaxF = -500.0;
	    mScaleMinF = 500.0;

		CDataManager manager = getDataManager();
		if(manager==null)
			return;
		manager.UpdateMeterPatternDatas();
	    
		List<GRAPH_VALUE_DATA> list = manager.GetArrWTMPData();
		int count=list.size();
		if(count>0)
		{
	        double maxValue = mScaleMaxC;
	        double minValue = mScaleMinC;
	        // 全てのデータに対して
	        int valid_count = 0; // 有効データのサンプリング数

	        for (int i=0; i<count; i++) {
	            // キャッシュからデータを取得
	        	GRAPH_VALUE_DATA value = list.get(i);
	            // 有効なデータのみ
	            if (value.valid == true) {
	                double v = value.value[eGraph_Demension.kDemension_y.ordinal()];
	                maxValue = Math.max(maxValue, v);
	                minValue = Math.min(minValue, v);
	                valid_count++;
	            }
	        }

	        if (valid_count > 0) {

	            // 有効なデータが存在する場合に描画

	            double diff = maxValue - minValue; // 温度のレンジ毎に描画を変える為の幅を求める

	            // A flat series would make the scale span zero and divide by zero below; for
	            // example, samples all at 12.3 give min 12, max 13 and diff 1.
	            if (Math.abs(diff - 0.0)<1.0e-10) {
	                diff = 1.0;
	                minValue = Math.floor(minValue);
	                maxValue = minValue + diff;
	            }

	            if(manager.GetTempUnit() == AirPlay.TEMP_UNIT_DEGC)
	            {
	                // The min() against the 500 sentinel and the max() against min + diff keep the
	                // span at least diff wide after the helper's rounding.
	                mScaleMinC = Math.min(WTempGraphSpec.getHalfFloor(minValue), mScaleMinC);
	                mScaleMaxC = mScaleMinC + diff;
	                mScaleMaxC = Math.max(WTempGraphSpec.getHalfCeil(maxValue), mScaleMaxC);
	            }
	            else
	            {
	                mScaleMinF = Math.min(WTempGraphSpec.getHalfFloor(minValue), mScaleMinF);
	                mScaleMaxF = mScaleMinF + diff;
	                mScaleMaxF = Math.max(WTempGraphSpec.getHalfCeil(maxValue), mScaleMaxF);
	            }


	            // The arrays hold one entry per sample, valid or not, so their indices match the
	            // list; invalid samples are marked with -1 in both arrays.
	            float[] points_x=new float[count];
	            float[] points_y=new float[count];

	            // 有効データのX座標の最大値。先頭から順にデータが古くなるため、末尾のデータを取得
	            GRAPH_VALUE_DATA value = list.get(count-1);
	            double maxX = value.value[eGraph_Demension.kDemension_x.ordinal()];

	            // データ数だけ描画
	            for (int i = 0; i < count; i++) {
	                // キャッシュからデータを取得
	            	value = list.get(i);

	                // 有効なデータのみ
	                if (value.valid == true) {

	                    double d;

	                    {
	                        // X位置計算
	                    	d = maxX - value.value[eGraph_Demension.kDemension_x.ordinal()];
	                        // Age 0 maps to 306/480 = 0.6375, and an age of 120000 x units maps to
	                        // (306 - 29)/480 ≈ 0.577, so older samples move left.
	                        d = 306.0 - d * 29.0 / 120000.0;
	                        points_x[i] = (float)(d / 480.0);
	                    }

	                    {
	                        // Y位置計算
	                        if(manager.GetTempUnit() == AirPlay.TEMP_UNIT_DEGC)
	                        {
	                        	// The scale maximum maps to 15/320 ≈ 0.047 and the minimum to
	                        	// 305/320 ≈ 0.953: a 290-high band with 15 of margin above and
	                        	// below.
	                        	d = (mScaleMaxC - value.value[eGraph_Demension.kDemension_y.ordinal()]) * 290.0 / (mScaleMaxC - mScaleMinC);
	                            d += 15.0;
	                            points_y[i] = (float)(d / 320.0);
	                        }
	                        else
	                        {
	                        	d = (mScaleMaxF - value.value[eGraph_Demension.kDemension_y.ordinal()]) * 290.0 / (mScaleMaxF - mScaleMinF);
	                            d += 15.0;
	                            points_y[i] = (float)(d / 320.0);
	                        }
	                    }

	                }
	                else
	                {
	                    // 無効値を座標値として設定
	                    points_x[i] = -1F;
	                    points_y[i] = -1F;
	                }
	            }

				// Points go into the fixed data, not into the dynamic value list that is cleared
				// on every update.
				mFixData.setmPointsY(points_y);
				mFixData.setmPointsX(points_x);

	        }


	    }
		
	}

	@Override
	public void updateDynamicValueDrawData() {
		CDataManager manager = getDataManager();
		if(manager==null)
			return;
		COMMON_DATA airPressure = manager.GetAirPressure();
		COMMON_DATA airTmp = manager.GetAirTemp();
		mDynamicValueData.getViewElementList().clear();
		String value1;
		if(airPressure.valid)
		{
			// At or above METER_APRESS_MAX, within 1e-10, the pressure shows "*999" instead of a
			// number.
			if((DrawDataConverter.METER_APRESS_MAX-airPressure.data)<1.0e-10)
	            value1 = "*999";
	        else
	            value1 = getDataFormat("#0.000", airPressure.data);
		}
		else
		{
			value1=STR_INVALID_3;
		}
	     
		double    font_size = VALUE_FONT_BIG_SIZE;
		
	    // For example, "*999" has 4 characters and keeps the big size, while a three-decimal
	    // reading such as "1013.250" has 8 and drops to the middle size.
	    if (value1.length() > SMALL_FONT_LENGTH)
	    	font_size = VALUE_FONT_MIDDLE_SIZE;
		
	    DrawDataConverter.AddViewNumsToSplite(value1,mDynamicValueData, DATA_UNIT_ALIGN_RIGHT,0.24062499403953552f, font_size, mIsDayMode);
	    
		String value2;
		if(airTmp.valid)
		{
			// Readings beyond the meter limits show the fixed max or min strings rather than a
			// clamped number.
			if((airTmp.data-DrawDataConverter.METER_ATEMP_MAX)>1.0e-10)
                value2 = MAX_ATEMP_STR;
            else if((DrawDataConverter.METER_ATEMP_MIN-airTmp.data)>1.0e-10)
                value2 = MIN_ATEMP_STR;
            else
                value2 = getDataFormat("#0.0", airTmp.data);
		}
		else
		{
			value2 = STR_INVALID_3DOT1;
		}

	    font_size = VALUE_FONT_BIG_SIZE;
	    
	    if (value2.length() > SMALL_FONT_LENGTH)
	    	font_size = VALUE_FONT_MIDDLE_SIZE;
	    
	    DrawDataConverter.AddViewNumsToSplite(value2,mDynamicValueData, DATA_UNIT_ALIGN_RIGHT,L1_R2_RIGHT_DOWN_DATA_CENTER, font_size, mIsDayMode);

	    // Must come after the value strings and before the scale fields are read below.
	    setTempDrawValue();
	    ///////////////////////////////////////////////////////////////////////////////////////////////////

	    double max_temp;
	    double min_temp;
	    double middle_temp;
        if(manager.GetTempUnit() == AirPlay.TEMP_UNIT_DEGC)
        {
            max_temp = mScaleMaxC;
            min_temp = mScaleMinC;
        }
        else
        {
            max_temp = mScaleMaxF;
            min_temp = mScaleMinF;
        }

        // This is computed before the sentinel checks, so with no data the middle is (-500 + 500)
        // / 2 = 0, and all three labels show zero.
        middle_temp = (max_temp + min_temp) / 2.0;

		
        // グラフ温度範囲の最大値（初期値のままなら 0 を表示）
		String tempStr1;
        if ( Math.abs(max_temp + 500.0)<1.0e-10 )
            max_temp = 0.0;
        tempStr1 = getDataFormat("#0.0", max_temp);
        // The x position is derived from the label text itself, so labels of different widths are
        // placed by the helper.
        double temp1_x = WTempGraphSpec.getWaterTempDrawPosX(tempStr1);
        DrawDataConverter.AddViewNumsToSplite(tempStr1,mDynamicValueData, temp1_x,0.08375000208616257f, VALUE_FONT_SMALL_SIZE, mIsDayMode);

        // グラフ温度範囲の中央値
        String tempStr2;
        tempStr2 = getDataFormat("#0.0", middle_temp);
        double temp2_x = WTempGraphSpec.getWaterTempDrawPosX(tempStr2);
        DrawDataConverter.AddViewNumsToSplite(tempStr2,mDynamicValueData, temp2_x, 0.5f, VALUE_FONT_SMALL_SIZE, mIsDayMode);

        // グラフ温度範囲の最小値
        String tempStr3;
        if ( Math.abs(min_temp - 500.0)<1.0e-7 )
            min_temp = 0.0;
        tempStr3 = getDataFormat("#0.0", min_temp);
        double temp3_x = WTempGraphSpec.getWaterTempDrawPosX(tempStr3);
        DrawDataConverter.AddViewNumsToSplite(tempStr3,mDynamicValueData, temp3_x, 0.9162499904632568f, VALUE_FONT_SMALL_SIZE, mIsDayMode);
	
	}

	@Override
	public void updateDynamicUnitDrawData() {
		CDataManager manager = getDataManager();
		if(manager == null)
			return;
		mDynamicUnitData.getViewElementList().clear();
		DrawDataConverter.Units tmpUnit = DrawDataConverter.ToDispTempUnit(manager.GetTempUnit());
		DrawDataConverter.Units pressureUnit = DrawDataConverter.ToDispPressureUnit(manager.GetPressureUnit());
		// The temperature unit appears twice: small beside the graph labels and full size beside
		// the temperature value. The pressure unit goes beside the pressure value.
		DrawDataConverter.SetUnit(tmpUnit,mDynamicUnitData,0.6333330273628235f,0.12812499701976776f,UNIT_FONT_SMALL_SIZE, mIsDayMode);
		DrawDataConverter.SetUnit(pressureUnit,mDynamicUnitData,0.9874999523162842f,0.48124998807907104f,UNIT_FONT_BIG_SIZE, mIsDayMode);
		DrawDataConverter.SetUnit(tmpUnit,mDynamicUnitData,0.9874999523162842f,0.9624999761581421f,UNIT_FONT_BIG_SIZE, mIsDayMode);
	}
	

}
