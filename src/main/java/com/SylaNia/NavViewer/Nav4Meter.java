/*
 * Builds the display data for a four-field navigation meter: course over ground, speed over
 * ground, ETA date and time, and trip. The constructor puts a day or night frame image and a
 * pattern image into the fixed data once. updateDynamicValueDrawData rebuilds the value list from
 * the data manager on each call. updateDynamicUnitDrawData rebuilds the unit labels from the
 * manager's current unit settings. Valid readings outside their meter range are pulled into range
 * before formatting, and invalid ones show placeholder strings.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.TIMEDATE_DATA;
import com.SylaNia.NavViewer.common.eDateType;
import com.SylaNia.NavViewer.common.eMeterType;
import com.SylaNia.NavViewer.common.eTimeType;

import java.text.DecimalFormat;

public class Nav4Meter extends AbstractBaseMeter
{
	//定数宣言
	// 月文字配列
	private static final char[] MONTH_IMAGE_INDEX = 
    {
        	'\u2460',  // ①   Jan
            '\u2461',  // ②   Feb
            '\u2462',  // ③   Mar
            '\u2463',  // ④   Apr
            '\u2464',  // ⑤   May
            '\u2465',  // ⑥   Jun
            '\u2466',  // ⑦   Jul
            '\u2467',  // ⑧   Aug
            '\u2468',  // ⑨   Sep
            '\u2469',  // ⑩   Oct
            '\u246A',  // ⑪   Nov
            '\u246B'   // ⑫   Dec
    };

	//コンストラクタ
	public Nav4Meter(boolean isDayMode) {
		super(isDayMode);
		//背景デフォルト
		DrawElement base0 = new DrawElement();
		// Frame first, then pattern: both go into the fixed list in this order, each centred at
		// 0.5,0.5 with radius 0.5 on both axes. The images depend only on the day/night flag
		// passed to the constructor.
		if(isDayMode)
			base0.setmImgId(R.drawable.base_4frame_day);
		else
			base0.setmImgId(R.drawable.base_4frame_nig);
		base0.setmCenterX(0.5);
		base0.setmCenterY(0.5);
		base0.setmRadiusX(0.5);
		base0.setmRadiusY(0.5);
		base0.setmDegree(0.0);
		mFixData.addViewElement(base0);
		//背景
		DrawElement base1 = new DrawElement();
		if(isDayMode)
			base1.setmImgId(R.drawable.base_navigation_pattern4_day);
		else
			base1.setmImgId(R.drawable.base_navigation_pattern4_nig);
		base1.setmCenterX(0.5);
		base1.setmCenterY(0.5);
		base1.setmRadiusX(0.5);
		base1.setmRadiusY(0.5);
		base1.setmDegree(0.0);
		mFixData.addViewElement(base1);

	}

	@Override
	public void updateDynamicValueDrawData() {
		// The list is cleared before the manager check, so with no manager the meter shows no
		// values rather than stale ones.
		mDynamicValueData.getViewElementList().clear();
		CDataManager manager = getDataManager();
		if(manager == null)
		{
			return;
		}
		COMMON_DATA cog = manager.GetCOG();
		COMMON_DATA sog = manager.GetSOG();
    	TIMEDATE_DATA eta = manager.GetETA();
    	COMMON_DATA trip = manager.GetTrip();

		String value1;
		if( cog.valid )
		{
			// An out-of-range course is replaced by ApplyRange and written back into the object
			// returned by GetCOG, then formatted with no decimals.
			if( !DrawDataConverter.CheckValue(cog.data,eMeterType.kMeterType_COG))
			    cog.data = DrawDataConverter.ApplyRange(cog.data,eMeterType.kMeterType_COG);
			value1 = getDataFormat("#0°",cog.data );
		}
		else
			value1 = STR_INVALID_3DEG;
		DrawDataConverter.AddViewNumsToSplite(value1,mDynamicValueData, DATA_UNIT_ALIGN_LEFT,0.28125f, 1, mIsDayMode);

		String value2;
		if( sog.valid )
		{
			if( !DrawDataConverter.CheckValue(sog.data,eMeterType.kMeterType_SOG))
			    sog.data = DrawDataConverter.ApplyRange(sog.data,eMeterType.kMeterType_SOG);
			value2 = getDataFormat("#0.0", sog.data );
		}
		else
			value2 = STR_INVALID_3DOT1;
		DrawDataConverter.AddViewNumsToSplite(value2,mDynamicValueData, DATA_UNIT_ALIGN_RIGHT,0.28125f, 1, mIsDayMode);

		String value3Date;
		String value3Time;
		// Unlike the other fields, an out-of-range ETA is not clamped: failing CheckValue falls
		// through to the dash placeholders.
		if(eta.valid && DrawDataConverter.CheckValue(eta.data, eMeterType.kMeterType_ETA))
		{
			// ETA 年月日の表示形式
	        if(manager.GetDispInfo().date == eDateType.kDate_type1.ordinal())
	        {
	            // 月/日/年の形式（kDate_type1）での表示データを設定する
	            value3Date=new DecimalFormat("#00").format(eta.data.month)+"/"
	                +new DecimalFormat("#00").format(eta.data.day)+"/"
	                +new DecimalFormat("#00").format(eta.data.year%100);
	        }
	        else
	        {
	            // 日/月/年の形式（デフォルト）での表示データを設定する
	            value3Date=new DecimalFormat("#00").format(eta.data.day)+"/"
	                +MONTH_IMAGE_INDEX[eta.data.month-1]+" /"
	                +new DecimalFormat("#00").format(eta.data.year%100);
	        }

			// ETA 時刻データの表示形式
	        if(manager.GetDispInfo().timeStyle == eTimeType.kTime_12h.ordinal())
	        {
	            // 12 時制として表示するデータを設定する
	            byte hour=(byte)(eta.data.hour%24);
	            // The hour is reduced mod 24 first, so hour 15 passes this test and prints "P 03",
	            // hour 0 prints "A 00", and noon prints "P 00" because 12-12 is 0.
	            if( hour >= 12 )
	            {
	    	       value3Time= "P "
		                +new DecimalFormat("#00").format((byte)(hour-12))+":"
		                +new DecimalFormat("#00").format(eta.data.min%60)+":"
		                +new DecimalFormat("#00").format(eta.data.sec%60);
	            }
	            else
	            {
	            	value3Time= "A "
			                +new DecimalFormat("#00").format(hour)+":"
			                +new DecimalFormat("#00").format(eta.data.min)+":"
			                +new DecimalFormat("#00").format(eta.data.sec);
	            }
	        }
	        else
	        {
	            // 24 時制として表示するデータを設定する
	            value3Time= new DecimalFormat("#00").format(eta.data.hour)+":"
	                +new DecimalFormat("#00").format(eta.data.min)+":"
	                +new DecimalFormat("#00").format(eta.data.sec);
	        }
		}
		else
		{
		    // データが無効の場合、年月日を「--/--/--」で、時刻を「--:--:--」で表示
		    value3Date = "--/--/--";
		    value3Time = "--:--:--";
		}

		// Date and time share one horizontal position, with the time lower, and both are drawn at
		// half the size of the other fields.
		DrawDataConverter.AddViewNumsToSplite(value3Date,mDynamicValueData, 0.48958298563957214f,0.734375f, 0.5, mIsDayMode);
		DrawDataConverter.AddViewNumsToSplite(value3Time,mDynamicValueData, 0.48958298563957214f,0.8843749761581421f, 0.5, mIsDayMode);

		String value4;
		if( trip.valid )
		{
			if( !DrawDataConverter.CheckValue(trip.data,eMeterType.kMeterType_Trip))
			    trip.data = DrawDataConverter.ApplyRange(trip.data,eMeterType.kMeterType_Trip);
			value4 = getDataFormat("#0.0", trip.data );
		}
		else
			value4 = STR_INVALID_3DOT1;
		DrawDataConverter.AddViewNumsToSplite(value4,mDynamicValueData, DATA_UNIT_ALIGN_RIGHT,0.75937497615814209375f, 1, mIsDayMode);
	}

	@Override
	public void updateDynamicUnitDrawData() {
		CDataManager manager = getDataManager();
		// Here the manager check comes before the clear, so with no manager the previous unit
		// labels are kept.
		if(manager == null){
			return;
		}
		mDynamicUnitData.getViewElementList().clear();
		DrawDataConverter.Units azimuth = DrawDataConverter.ToDispAzimuthRefUnit(manager.GetAzimuthRef());
		DrawDataConverter.Units speed = DrawDataConverter.ToDispSpeedUnit(manager.GetSpeedUnit());
		DrawDataConverter.Units distance = DrawDataConverter.ToDispDistanceUnit(manager.GetRangeUnit());
		// The azimuth reference label is drawn near the top left at size 0.9; the speed and
		// distance units sit at the right edge at full size.
		DrawDataConverter.SetUnit(azimuth,mDynamicUnitData,0.23541666567325592f,0.17499999701976776f,0.8999999761581421f, mIsDayMode);
		DrawDataConverter.SetUnit(speed,mDynamicUnitData,0.9874999523162842f,0.484375f,1, mIsDayMode);
		DrawDataConverter.SetUnit(distance,mDynamicUnitData,0.9874999523162842f,0.96875f,1, mIsDayMode);
	}

}
