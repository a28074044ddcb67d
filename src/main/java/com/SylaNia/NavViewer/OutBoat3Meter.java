/*
 * Builds a four-value meter face. The constructor stacks two fixed day or night background images
 * into mFixData. updateDynamicValueDrawData reads air temperature, air pressure, water temperature
 * and chill temperature from the data manager. It turns each into a display string and places them
 * in a two-by-two grid. updateDynamicUnitDrawData puts the matching unit labels at the same cells,
 * and both methods clear their layer first and return early when no data manager is available.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;

public class OutBoat3Meter extends AbstractBaseMeter {
	
	/**
	 * Scale factors passed to the drawing helpers; 1.0 keeps both the values and the units at full
	 * size in this layout.
	 */
	private static final double VALUE_FONT_BIG_SIZE = 1.0;
	private static final double UNIT_FONT_BIG_SIZE = 1.0;

	public OutBoat3Meter(boolean isDay) {
		super(isDay);
		
		// Both background elements use centre 0.5,0.5 and radius 0.5 in each direction, so each
		// covers the whole meter area. The frame is added before the pattern, which fixes their
		// order in mFixData.
		DrawElement drawData = new DrawElement();
		if(isDay){
			drawData.setmImgId(R.drawable.base_4frame_day);
		}else{
			drawData.setmImgId(R.drawable.base_4frame_nig);
		}
		drawData.setmCenterX(0.5);			//  背景画像描画座標-中心X
		drawData.setmCenterY(0.5);			//  背景画像描画座標-中心Y
		drawData.setmRadiusX(0.5);			//  背景画像描画座標-X方向の描画範囲
		drawData.setmRadiusY(0.5);			//  背景画像描画座標-Y方向の描画範囲
		drawData.setmDegree(0.0);
		mFixData.addViewElement(drawData);

		drawData = new DrawElement();
		if(isDay){
			drawData.setmImgId(R.drawable.base_outside_pattern3_day);
		}else{
			drawData.setmImgId(R.drawable.base_outside_pattern3_nig);
		}
		drawData.setmCenterX(0.5);			//  背景画像描画座標-中心X
		drawData.setmCenterY(0.5);			//  背景画像描画座標-中心Y
		drawData.setmRadiusX(0.5);			//  背景画像描画座標-X方向の描画範囲
		drawData.setmRadiusY(0.5);			//  背景画像描画座標-Y方向の描画範囲
		drawData.setmDegree(0.0);
		mFixData.addViewElement(drawData);
	}

	@Override
	public void updateDynamicValueDrawData() {
		
		// データ取得
		final CDataManager dataManager = getDataManager();
		// Returning here, before the clear, leaves the previously built values in place.
		if (dataManager == null) return;

		
		// 外気温、気圧、水温、冷却水送出温度を取得
		COMMON_DATA airTemp = dataManager.GetAirTemp();
		COMMON_DATA airPres = dataManager.GetAirPressure();
		COMMON_DATA waterTemp = dataManager.GetWaterTemp();
		COMMON_DATA ChillTemp = dataManager.GetChillTemp();

		// ダイナミックデータをリセット
		mDynamicValueData.getViewElementList().clear();

		// 外気温(左)
		String tempValue;
		if (airTemp.valid) {
			// A reading must pass the limit by more than 1e-10 before the limit string replaces
			// it, so a value exactly at the maximum or minimum is still formatted with one
			// decimal.
			if ((airTemp.data - DrawDataConverter.METER_ATEMP_MAX) > 0.0000000001)
			{
				tempValue = MAX_ATEMP_STR;		// 表示限界値
			}
			else if ((DrawDataConverter.METER_ATEMP_MIN - airTemp.data) > 0.0000000001)
			{
				tempValue = MIN_ATEMP_STR;		// 表示限界値
			}
			else
			{
				tempValue = getDataFormat("#0.0", airTemp.data);
			}
		}
		else {
			tempValue = STR_INVALID_3DOT1;		// 無効時
		}

		// The left or right alignment constant picks the column, and the fourth argument picks the
		// row. 0.28125 is used for the upper pair and 0.759 for the lower pair.
		DrawDataConverter.AddViewNumsToSplite(	tempValue, 
				mDynamicValueData, 
				DATA_UNIT_ALIGN_LEFT, 
				0.28125, 
				VALUE_FONT_BIG_SIZE ,
				mIsDayMode);

		// 気圧(右)
		String presValue;
		if (airPres.valid) {
			// Unlike the temperatures, pressure shows "*999" as soon as it reaches the maximum
			// (within 1e-10), not only when it exceeds it. Only the upper limit is checked here.
			if ((DrawDataConverter.METER_APRESS_MAX - airPres.data) < 0.0000000001)
			{
				presValue = "*999";		// 表示限界値
			}
			else
			{
				presValue = getDataFormat("#0.000", airPres.data);
			}
		} else {
			presValue = STR_INVALID_3;		// 無効時
		}	
		
		DrawDataConverter.AddViewNumsToSplite(presValue, 
												mDynamicValueData, 
												DATA_UNIT_ALIGN_RIGHT, 
												0.28125, 
												VALUE_FONT_BIG_SIZE,
												mIsDayMode);

		// 水温(左)
		String wtmpValue;
		if (waterTemp.valid) {
			if ((waterTemp.data - DrawDataConverter.METER_WTEMP_MAX) > 0.0000000001)
			{
				wtmpValue = MAX_WTEMP_STR;		// 表示限界値
			}
			else if ((DrawDataConverter.METER_WTEMP_MIN - waterTemp.data) > 0.0000000001)
			{
				wtmpValue = MIN_WTEMP_STR;		// 表示限界値
			}
			else
			{
				wtmpValue = getDataFormat("#0.0", waterTemp.data);
			}
		} else {
			wtmpValue = STR_INVALID_3DOT1;		// 無効時
		}	
		
		
		DrawDataConverter.AddViewNumsToSplite(wtmpValue, 
												mDynamicValueData, 
												DATA_UNIT_ALIGN_LEFT, 
												0.7593749761581421, 
												VALUE_FONT_BIG_SIZE,
												mIsDayMode);

		// 冷却水送出温度(右)
		
		String coolValue;
		if (ChillTemp.valid) {
			if ((ChillTemp.data - DrawDataConverter.METER_CHILL_MAX) > 0.0000000001)
			{
				coolValue = MAX_CHILL_STR;		// 表示限界値
			}
			else if ((DrawDataConverter.METER_CHILL_MIN - ChillTemp.data) > 0.0000000001)
			{
				coolValue = MIN_CHILL_STR;		// 表示限界値
			}
			else
			{
				coolValue = getDataFormat("#0.0", ChillTemp.data);
			}
		} else {
			coolValue = STR_INVALID_3DOT1;		// 無効時
		}
		
		
		
		DrawDataConverter.AddViewNumsToSplite(coolValue, 
												mDynamicValueData, 
												DATA_UNIT_ALIGN_RIGHT, 
												0.7593749761581421, 
												VALUE_FONT_BIG_SIZE,
												mIsDayMode);

	}

	@Override
	public void updateDynamicUnitDrawData() {
		final CDataManager dataManager = getDataManager();
		if (dataManager == null) return;

		// 単位を取得
		DrawDataConverter.Units tempUnit = DrawDataConverter.ToDispTempUnit(dataManager.GetTempUnit());
		// One temperature unit serves all three temperature cells. The x values 0.508 and 0.987
		// and the y values 0.484 and 0.969 line the labels up with the value grid.
		DrawDataConverter.Units pressUnit = DrawDataConverter.ToDispPressureUnit(dataManager.GetPressureUnit());

		// ダイナミックデータをリセット
		mDynamicUnitData.getViewElementList().clear();

		// 外気温単位
		DrawDataConverter.SetUnit(tempUnit, mDynamicUnitData, 0.5083333253860474, 0.484375,UNIT_FONT_BIG_SIZE,mIsDayMode);

		// 気圧単位
		DrawDataConverter.SetUnit(pressUnit, mDynamicUnitData, 0.9874999523162842, 0.484375, UNIT_FONT_BIG_SIZE,mIsDayMode);
		
		//水温単位
		DrawDataConverter.SetUnit(tempUnit, mDynamicUnitData, 0.5083333253860474, 0.96875, UNIT_FONT_BIG_SIZE,mIsDayMode);
		
		//冷却水送出温度単位
		DrawDataConverter.SetUnit(tempUnit, mDynamicUnitData, 0.9874999523162842, 0.96875, UNIT_FONT_BIG_SIZE,mIsDayMode);
		
	}
}
