/*
 * Builds the draw data for a four-panel fishing screen showing position, boat speed, depth and
 * water temperature. The constructor stacks two full-size backgrounds in mFixData, a frame and
 * then the pattern image. On each refresh, updateDynamicValueDrawData clears mDynamicValueData and
 * refills it with the latitude and longitude texts, their hemisphere letters and the three
 * readings. updateDynamicUnitDrawData does the same for mDynamicUnitData with the speed, depth and
 * temperature units.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.DrawDataConverter.Units;
import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.POSITION_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class Fishing4Meter extends AbstractBaseMeter {

	// 数字框级别
	private final static double VALUE_FONT_BIG_SIZE = 1.0;
	/**
	 * Only the depth text uses this size, and only when it exceeds SMALL_FONT_LENGTH characters,
	 * as "12345.6" (7 characters) would.
	 */
	private final static double VALUE_FONT_SMALL_SIZE = 0.8;
	private final static int SMALL_FONT_LENGTH = 6;

	// 单位框级别
	private static final double UNIT_FONT_BIG_SIZE = 1.0;
	/**
	 * Used for the two position texts and the hemisphere letters.
	 */
	private static final double UNIT_FONT_SMALL_SIZE = 0.5;

	public Fishing4Meter(boolean isDayMode) {
		super(isDayMode);

		mFixData.setDataPattern(PatternType.FISHING4);

		// 添加背景图
		DrawElement eleDraw = new DrawElement();
		if (isDayMode) {
			eleDraw.setmImgId(R.drawable.base_4frame_day);
		} else {
			eleDraw.setmImgId(R.drawable.base_4frame_nig);
		}
		eleDraw.setmCenterX(0.5);
		eleDraw.setmCenterY(0.5);
		eleDraw.setmRadiusX(0.5);
		eleDraw.setmRadiusY(0.5);
		eleDraw.setmDegree(0.0);

		mFixData.addViewElement(eleDraw);

		// 添加背景图
		eleDraw = new DrawElement();
		if (isDayMode) {
			eleDraw.setmImgId(R.drawable.base_fishing_pattern4_day);
		} else {
			eleDraw.setmImgId(R.drawable.base_fishing_pattern4_nig);
		}
		eleDraw.setmCenterX(0.5);
		eleDraw.setmCenterY(0.5);
		eleDraw.setmRadiusX(0.5);
		eleDraw.setmRadiusY(0.5);
		eleDraw.setmDegree(0.0);

		mFixData.addViewElement(eleDraw);
	}

	@Override
    public void updateDynamicValueDrawData() {

		CDataManager dataManager = getDataManager();
		if (dataManager == null) {
			return;
		}
		boolean isValid = false;

		//取得数据（经纬度，艇速，水深，水温）
		POSITION_DATA commonMyPosition = dataManager.GetMyPosition();
		COMMON_DATA commonSogData = dataManager.GetSOG();
		COMMON_DATA commonDepth = dataManager.GetDepth();
		COMMON_DATA commonTemp = dataManager.GetWaterTemp();

		// Cleared first, so each refresh starts from an empty value list.
		mDynamicValueData.getViewElementList().clear();

		String strAN = "";
		String strAE = "";
		// 经纬度
		if (commonMyPosition.valid 
				) {

			eMeterType eType = eMeterType.kMeterType_POSN;
			DrawDataConverter.CheckValue(commonMyPosition.data, eType);

			strAN = commonMyPosition.data.getLatString();
			strAE = commonMyPosition.data.getLonString();

			// 将得到的经纬度的值显示到画面上
			// 将前纬度（北南）的Unit追加到画面上
			Units lantUnit = commonMyPosition.data.getLatNS() == 'N' ? Units.UNIT_N
					: Units.UNIT_S;
			// The hemisphere letters go into the value list, not the unit list, and are added only
			// for a valid position. Any latitude flag other than 'N' shows S.
			DrawDataConverter.SetUnit(lantUnit, mDynamicValueData, 0.4791699945926666,
					0.2734375, UNIT_FONT_SMALL_SIZE, mIsDayMode);

			// 将前经度（西东）的Unit追加到画面上
			Units lantUnit2 = commonMyPosition.data.getLonEW() == 'E' ? Units.UNIT_E
					: Units.UNIT_W;
			// Likewise, any longitude flag other than 'E' shows W.
			DrawDataConverter.SetUnit(lantUnit2, mDynamicValueData, 0.4791699945926666,
					0.4140625, UNIT_FONT_SMALL_SIZE, mIsDayMode);

		} else {
			// 无效值处理
			strAN = "--°--.---'";
			// An invalid position shows dash placeholders in both rows and adds no hemisphere
			// letters.
			strAE = "--°--.---'";
		}
		// 上(纬度)
		DrawDataConverter.AddViewNumsToSplite(strAN, mDynamicValueData,
				0.43750, 0.24062499403953552, UNIT_FONT_SMALL_SIZE, mIsDayMode);
		// 下（経度）
		DrawDataConverter.AddViewNumsToSplite(strAE, mDynamicValueData,
				0.43750, 0.3812499940395355, UNIT_FONT_SMALL_SIZE, mIsDayMode);

		strAN = "";

		// 添加“艇速”数据
		if (commonSogData.valid) {
			// Out-of-range speed is replaced by the ApplyRange result. Unlike depth, the speed
			// text always uses UNIT_FONT_BIG_SIZE, whatever its length.
			isValid = DrawDataConverter.CheckValue(commonSogData.data, eMeterType.kMeterType_SOG);
			if (!isValid) 	// sog
			{
				commonSogData.data = DrawDataConverter.ApplyRange(
						commonSogData.data, eMeterType.kMeterType_SOG);
			}
			String strEnSog = getDataFormat("#0.0", commonSogData.data);

			strAN = strEnSog;
		} else {

			strAN = STR_INVALID_3DOT1;
		}

		// 右上
		DrawDataConverter.AddViewNumsToSplite(strAN, mDynamicValueData,
				DATA_UNIT_ALIGN_RIGHT, 0.28125, UNIT_FONT_BIG_SIZE, mIsDayMode);

		// 添加“深度”数据
		if (commonDepth.valid) {
			// 超出显示上限
			isValid = commonDepth.data - DrawDataConverter.METER_DEPTH_MAX > 1e-10;

			// isValid is true here only when depth exceeds METER_DEPTH_MAX by more than 1e-10,
			// which shows MAX_DEPTH_STR.
			if (!isValid) {

				strAN = getDataFormat("#0.0",
						DrawDataConverter.ApplyRange(commonDepth.data, eMeterType.kMeterType_Depth));
			} else {
				strAN = MAX_DEPTH_STR;
			}
		} else {

			strAN = STR_INVALID_3DOT1;
		}

		// 左下
		double fontSize = VALUE_FONT_BIG_SIZE;
		if (strAN.length() > SMALL_FONT_LENGTH) {
			fontSize = VALUE_FONT_SMALL_SIZE;
		}

		DrawDataConverter.AddViewNumsToSplite(strAN, mDynamicValueData,
				DATA_UNIT_ALIGN_LEFT, 0.7593749761581421, fontSize, mIsDayMode);

		// 添加“水温”数据
		if (commonTemp.valid) {
			// Temperature is checked against the upper bound, then the lower. The 1e-10 tolerance
			// lets a value exactly at either bound still show as a number.
			isValid = commonTemp.data - DrawDataConverter.METER_WTEMP_MAX > 1e-10;
			if (!isValid) {
				isValid = DrawDataConverter.METER_WTEMP_MIN - commonTemp.data > 1e-10;
				if (!isValid) {
					strAN = getDataFormat("#0.0", commonTemp.data);
				} else {
					strAN = MIN_WTEMP_STR;
				}
			} else {
				strAN = MAX_WTEMP_STR;
			}
		} else {

			strAN = STR_INVALID_3DOT1;
		}

		// 右下
		DrawDataConverter.AddViewNumsToSplite(strAN, mDynamicValueData,
				DATA_UNIT_ALIGN_RIGHT, 0.7593749761581421, UNIT_FONT_BIG_SIZE, mIsDayMode);
	}

	/**
	 * Clears the unit list and re-adds the speed, depth and temperature units at the upper-right,
	 * lower-left and lower-right positions.
	 */
	@Override
    public void updateDynamicUnitDrawData() {

		CDataManager dataManager = getDataManager();
		if (dataManager == null) {
			return;
		}

		mDynamicUnitData.getViewElementList().clear();

		// 取得当前的水温Unit
		Units uiTempUnit = DrawDataConverter.ToDispTempUnit(dataManager.GetTempUnit());
		// 取得当前的艇速Unit
		Units uiSpeedUnit = DrawDataConverter.ToDispSpeedUnit(dataManager.GetSpeedUnit());
		// 取得当前的深度Unit
		Units unitDepth = DrawDataConverter.ToDispDepthUnit(dataManager.GetDepthUnit());
			

		// 添加艇速Unit 右上
		DrawDataConverter.SetUnit(uiSpeedUnit, mDynamicUnitData, 0.9874999523162842,
				0.484375, UNIT_FONT_BIG_SIZE,mIsDayMode);

		// 添加深度Unit 左下
		DrawDataConverter.SetUnit(unitDepth, mDynamicUnitData, 0.5083333253860474,
				0.968750, UNIT_FONT_BIG_SIZE, mIsDayMode);
		// 添加水温Unit 右下
		DrawDataConverter.SetUnit(uiTempUnit, mDynamicUnitData, 0.9874999523162842,
				0.968750, UNIT_FONT_BIG_SIZE, mIsDayMode);
	}

}
