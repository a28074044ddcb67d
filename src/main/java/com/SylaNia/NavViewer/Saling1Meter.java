/*
 * Builds a sailing meter face with one background pattern, a speed-through-water readout with a
 * red needle, and depth and water-temperature readouts. updateDynamicValueDrawData reads the three
 * values, applies range handling and font sizing, formats them into mDynamicValueData and adds the
 * needle. updateDynamicUnitDrawData places the three unit labels. Both methods clear their layer
 * first and return early without a data manager.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class Saling1Meter extends AbstractBaseMeter {

	private static final double VALUE_FONT_BIG_SIZE = 0.8;
	private static final double VALUE_FONT_NORMAL_SIZE = 0.6;
	private static final double VALUE_FONT_SMALL_SIZE = 0.5;
	private static final double UNIT_FONT_BIG_SIZE = 1.0;

	/**
	 * Display strings longer than this switch to a smaller font: "123.4" (5 characters) stays big,
	 * while "1234.5" (6 characters) shrinks.
	 */
	private static final int SMALL_FONT_LENGTH = 5;
	
	public Saling1Meter(boolean isDay) {
		super(isDay);

		// ベースパターンの種類を設定
		mFixData.setDataPattern(PatternType.SAILING1);

		DrawElement drawData = new DrawElement();
		if (isDay) {
			drawData.setmImgId(R.drawable.base_sailing_pattern1_day);
		} else {
			drawData.setmImgId(R.drawable.base_sailing_pattern1_nig);
		}
		drawData.setmCenterX(0.5);
		drawData.setmCenterY(0.5);
		drawData.setmRadiusX(0.5);
		drawData.setmRadiusY(0.5);
		drawData.setmDegree(0.0);
		mFixData.addViewElement(drawData);
	}

	@Override
	public void updateDynamicValueDrawData() {

		// データ取得
		final CDataManager dataManager = getDataManager();
		if (dataManager == null) return;

		// 生スピード、水深、水温を取得
		COMMON_DATA spd = dataManager.GetSTW();
		COMMON_DATA depth = dataManager.GetDepth();
		COMMON_DATA temp = dataManager.GetWaterTemp();

		// ダイナミックデータをリセット
		mDynamicValueData.getViewElementList().clear();


		
		// スピード表示用文字列取得
		String dispSpeed;
		if (spd.valid) {
			
			if(!DrawDataConverter.CheckValue(spd.data, eMeterType.kMeterType_STW))
			{
				// The range-applied value is written back into spd.data, so the needle angle below
				// uses it too.
				spd.data = DrawDataConverter.ApplyRange(spd.data, eMeterType.kMeterType_STW);
			}		
			dispSpeed = getDataFormat("#0.0", spd.data);
		} else {
			dispSpeed = STR_INVALID_3DOT1;		// 無効時
		}

		double valueFontSize = VALUE_FONT_BIG_SIZE;

		// スピード値
		if (dispSpeed.length() > SMALL_FONT_LENGTH) {
			valueFontSize = VALUE_FONT_SMALL_SIZE;
		} 

		DrawDataConverter.AddViewNumsToSplite(	dispSpeed, 
												mDynamicValueData, 
												0.44791701436042786, 
												0.7749999761581421, 
												valueFontSize,
												mIsDayMode);

		
	
		// 水深表示用文字列取得
		String dispDepth;
		if (depth.valid) {
			
			// A depth more than 1e-10 beyond the maximum shows the limit string. Any other depth
			// goes through ApplyRange before formatting.
			if((depth.data - DrawDataConverter.METER_DEPTH_MAX) > 0.0000000001 )
			{
				dispDepth = MAX_DEPTH_STR;
			}
			else
			{
				dispDepth = getDataFormat("#0.0", DrawDataConverter.ApplyRange(depth.data, eMeterType.kMeterType_Depth));
			}
		}
		else {
			dispDepth = STR_INVALID_3DOT1;		// 無効時
		}

		
		// Each readout starts again from the big size. Depth and temperature shrink only to the
		// normal size, while speed drops to the small size.
		valueFontSize = VALUE_FONT_BIG_SIZE;

		// 水深値
		if (dispDepth.length() > SMALL_FONT_LENGTH) {
			valueFontSize = VALUE_FONT_NORMAL_SIZE;
		} 

		DrawDataConverter.AddViewNumsToSplite(	dispDepth, 
				mDynamicValueData, 
				DATA_UNIT_ALIGN_RIGHT, 
				0.24062499403953552, 
				valueFontSize,
				mIsDayMode);

		
		// 水温表示用文字列取得
		String dispTemp;
		if (temp.valid) {
			
			if((temp.data - DrawDataConverter.METER_WTEMP_MAX) > 0.0000000001 )
			{
				dispTemp = MAX_WTEMP_STR;
			}
			else if ((DrawDataConverter.METER_WTEMP_MIN - temp.data) > 0.0000000001)
			{
				dispTemp = MIN_WTEMP_STR;
			}
			else
			{
				dispTemp = getDataFormat("#0.0", temp.data);
			}
		} else {
			dispTemp = STR_INVALID_3DOT1;		// 無効時
		}
		
		valueFontSize = VALUE_FONT_BIG_SIZE;

		// 水温値
		if (dispTemp.length() > SMALL_FONT_LENGTH) {
			valueFontSize = VALUE_FONT_NORMAL_SIZE;
		} 

		DrawDataConverter.AddViewNumsToSplite(	dispTemp, 
				mDynamicValueData, 
				DATA_UNIT_ALIGN_RIGHT, 
				L1_R2_RIGHT_DOWN_DATA_CENTER, 
				valueFontSize,
				mIsDayMode);


		// スピードによる針の回転角度を計算
		double needleLimitMin = 0;
		double needleLimitMax = 40;
		// Speed is clamped to 0..40, then mapped to 6 degrees per unit around 20. Since 20 /
		// (60/180) = 60, the angle is (speed - 20) * 360 / 60. Speed 25 gives 30 degrees, 0 gives
		// -120 and 40 gives +120.
		double needleSpeed = DrawDataConverter.ApplyRange(spd.data, needleLimitMin, needleLimitMax);	
		double speedUnit = 60.0 / 180.0;
		double needArg = (needleSpeed - 20) * 360.0 / (20 / speedUnit);

		// ダイアルの針を回転表示
		addRedNeedle(NORMAL_NEEDLE_X, NORMAL_NEEDLE_Y, needArg);
		
	}

	@Override
	public void updateDynamicUnitDrawData() {
		final CDataManager dataManager = getDataManager();
		if (dataManager == null) return;

		// ダイナミックデータをリセット
		mDynamicUnitData.getViewElementList().clear();

		// ●単位を取得
		DrawDataConverter.Units speedUnit = DrawDataConverter.ToDispSpeedUnit(dataManager.GetSpeedUnit());
		DrawDataConverter.Units depthUnit = DrawDataConverter.ToDispDepthUnit(dataManager.GetDepthUnit());
		// In the calls below, the speed unit is drawn at half the unit font size, while depth and
		// temperature use the full size.
		DrawDataConverter.Units tempUnit = DrawDataConverter.ToDispTempUnit(dataManager.GetTempUnit());
		
		// スピード単位
		DrawDataConverter.SetUnit(speedUnit, mDynamicUnitData, 0.44791701436042786, 0.875, UNIT_FONT_BIG_SIZE/2,
				mIsDayMode);

		//水温単位
		DrawDataConverter.SetUnit(tempUnit, mDynamicUnitData, 0.9874999523162842, 0.9624999761581421, UNIT_FONT_BIG_SIZE,
				mIsDayMode);
		
		//水深単位
		DrawDataConverter.SetUnit(depthUnit, mDynamicUnitData, 0.9874999523162842, 0.48124998807907104, UNIT_FONT_BIG_SIZE,
				mIsDayMode);
	
	}
}
