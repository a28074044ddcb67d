/*
 * Builds a sailing meter face with one background pattern that shows apparent wind angle, apparent
 * wind speed and speed through water. A red needle points along the apparent wind direction.
 * updateDynamicValueDrawData formats the angle with a side prefix and the speeds with one decimal,
 * then adds the needle. updateDynamicUnitDrawData places the wind-speed and boat-speed units; both
 * methods clear their layer first and return early without a data manager.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.WIND_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class Saling2Meter extends AbstractBaseMeter {
	
	private static final double VALUE_FONT_BIG_SIZE = 0.8;
	private static final double VALUE_FONT_SMALL_SIZE = 0.6;
	private static final double UNIT_FONT_BIG_SIZE = 1.0;

	private static final int SMALL_FONT_LENGTH = 5;

	public Saling2Meter(boolean isDay) {
		super(isDay);

		// ベースパターンの種類を設定
		mFixData.setDataPattern(PatternType.SAILING2);
		
		DrawElement drawData = new DrawElement();
		if(isDay){
			drawData.setmImgId(R.drawable.base_sailing_pattern2_day);
		}else{
			drawData.setmImgId(R.drawable.base_sailing_pattern2_nig);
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
		if (dataManager == null) return;

		// 見かけ風と船速を取得
		WIND_DATA windApparent = dataManager.GetWindApparent();
		COMMON_DATA stw = dataManager.GetSTW();
		

		// ダイナミックデータをリセット
		mDynamicValueData.getViewElementList().clear();

		
		String dispWindApparent;
		String dispWsp;
		if (windApparent.valid) {
			if(!DrawDataConverter.CheckValue(windApparent.dir, eMeterType.kMeterType_AWA))
			{
				windApparent.dir = DrawDataConverter.ApplyRange(windApparent.dir, eMeterType.kMeterType_AWA);
			}			
			
			// The angle is rounded. Above 180 it is mirrored to 360 minus itself and gets "p";
			// otherwise it gets "s". For example, 350.3 gives 10 with "p", and 359.6 rounds to
			// 360, mirrors to 0 and takes "s".
			double dir = windApparent.dir;
			dir = Math.round(dir);
			if (dir > 180) {
				dir = 360 - dir;
				if (dir < 0.5) {
					dispWindApparent = getDataFormat("s#0°", dir);
				} else {
					dispWindApparent = getDataFormat("p#0°", dir);
				}
			} else {
				dispWindApparent = getDataFormat("s#0°", windApparent.dir);
			}
			if(!DrawDataConverter.CheckValue(windApparent.spd, eMeterType.kMeterType_AWS))
			{
				windApparent.spd = DrawDataConverter.ApplyRange(windApparent.spd, eMeterType.kMeterType_AWS);
			}
			dispWsp = getDataFormat("#0.0", windApparent.spd);
		} else {
			dispWindApparent = STR_INVALID_3DEG;		// 無効時
			dispWsp = STR_INVALID_3DOT1;		// 無効時
			// Setting the direction to 0 makes the needle point at 0 degrees while wind data is
			// invalid.
			windApparent.dir = 0;
		}
		double fontSize;
		// The angle text always uses a fixed 0.5 size, whatever its length.
		fontSize = 0.5;

		DrawDataConverter.AddViewNumsToSplite(dispWindApparent, mDynamicValueData, 0.44791701436042786, 0.7749999761581421, fontSize, mIsDayMode);

		
		fontSize = VALUE_FONT_BIG_SIZE;
		// Speeds longer than five characters, such as "1234.5", drop to the smaller font.
		if (dispWsp.length() > SMALL_FONT_LENGTH) {
			fontSize = VALUE_FONT_SMALL_SIZE;
		}
		DrawDataConverter.AddViewNumsToSplite(dispWsp, mDynamicValueData, DATA_UNIT_ALIGN_RIGHT, 0.24062499403953552, fontSize, mIsDayMode);

		String dispStw;
		if (stw.valid) {
			if(!DrawDataConverter.CheckValue(stw.data, eMeterType.kMeterType_STW))
			{
				stw.data = DrawDataConverter.ApplyRange(stw.data, eMeterType.kMeterType_STW);
			}			
			dispStw = getDataFormat("#0.0", stw.data);
		} else {
			dispStw = STR_INVALID_3DOT1;		// 無効時
		}

		fontSize = VALUE_FONT_BIG_SIZE;

		if (dispStw.length() > SMALL_FONT_LENGTH) {
			fontSize = VALUE_FONT_SMALL_SIZE;
		}
		DrawDataConverter.AddViewNumsToSplite(dispStw, mDynamicValueData, DATA_UNIT_ALIGN_RIGHT, L1_R2_RIGHT_DOWN_DATA_CENTER, fontSize, mIsDayMode);

		// The needle uses the unmirrored, range-applied direction: for 350 it points at 350 while
		// the text shows 10.
		double direction = windApparent.dir;
			
		// 赤針を回転表示
		addRedNeedle(NORMAL_NEEDLE_X, NORMAL_NEEDLE_Y, direction);
		
	}

	@Override
	public void updateDynamicUnitDrawData() {
		final CDataManager dataManager = getDataManager();
		if (dataManager == null) return;
		
		// 単位を取得
		DrawDataConverter.Units wspeedUnit = DrawDataConverter.ToDispWindSpeedUnit(dataManager.GetWspeedUnit());
		DrawDataConverter.Units speedUnit = DrawDataConverter.ToDispSpeedUnit(dataManager.GetSpeedUnit());

		// ダイナミックデータをリセット
		mDynamicUnitData.getViewElementList().clear();
		
		// 風速
		DrawDataConverter.SetUnit(wspeedUnit, mDynamicUnitData, 0.9874999523162842, 0.48124998807907104, UNIT_FONT_BIG_SIZE, mIsDayMode);

		// 船速
		DrawDataConverter.SetUnit(speedUnit, mDynamicUnitData, 0.9874999523162842, 0.9624999761581421, UNIT_FONT_BIG_SIZE, mIsDayMode);
	}
}
