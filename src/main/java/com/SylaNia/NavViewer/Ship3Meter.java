/*
 * Builds the drawing data for a meter layout that shows rudder angle and heading. The constructor
 * adds one fixed frame image, chosen by day or night mode, to mFixData. updateDynamicValueDrawData
 * clears and rebuilds mDynamicValueData: rudder and heading become digit-image strings, and the
 * rudder value, possibly adjusted or zeroed on the way, then sets the red needle angle.
 * updateDynamicUnitDrawData rebuilds mDynamicUnitData with the azimuth-reference unit only.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

/**
 * 任意指示形式３用レイアウトデータ．
 *
 */
public class Ship3Meter extends AbstractBaseMeter {
	/** 針の基準位置X座標計算ファクター． */
	private static final double NEEDLE_X = 0.3333;
	/** 針の基準位置Y座標計算ファクター． */
	private static final double NEEDLE_Y = 0.375;
	/** 舵角最小値(Degree)． */
	private static final double RUD_DEG_MIN = 130.0;
	/** 舵角最大値(Degree)． */
	private static final double RUD_DEG_MAX = 230.0;
	/** 舵角度目盛りピッチ×値 */
	private static final double METER_H3_RUDDER_DPV = 360.0 / 288.0;

    /**
     * コンストラクタ．
     *
     * @param isDay デイモードの場合＝true
     */
	public Ship3Meter(boolean isDay) {
		super(isDay);

		// 画面枠描画エレメント作成
		DrawElement elem = new DrawElement();
		if(isDay) {		// デイモード時は昼レイアウト
	        elem.setmImgId(R.drawable.base_inside_pattern3_day);
		} else {		// ナイトモード時は夜レイアウト
	        elem.setmImgId(R.drawable.base_inside_pattern3_nig);
		}
        elem.setmCenterX(0.5);
        elem.setmCenterY(0.5);
        elem.setmRadiusX(0.5);
        elem.setmRadiusY(0.5);
        elem.setmDegree(0.0);	// Animationさせないのでここでセットする。
        this.mFixData.addViewElement(elem);
	}

	@Override
	public void updateDynamicValueDrawData() {
		// データ受信の有無とそのデータを取得する
        CDataManager dataMgr = getDataManager();
        // Exits before the clear, so the elements from the previous call stay when no data manager
        // exists.
        if (null == dataMgr) {
        	return;
        }

        // 値用の可変要素リストの全要素を削除
        this.mDynamicValueData.getViewElementList().clear();

        // 各種計器データを取得。
        COMMON_DATA rudderData = dataMgr.GetRudder();
        COMMON_DATA hdgData = dataMgr.GetHeading();

        // Rudder文字
        String rudderDataStr;
        // The value left in rudderData.data feeds the needle below: an adjusted value when
        // CheckValue fails, or 0.0 when the data is invalid, which parks the needle at 180.
        if (rudderData.valid) {
        	// Rudder値が範囲外の場合は丸める
        	if(!DrawDataConverter.CheckValue(rudderData.data,
        							  		 eMeterType.kMeterType_Rudder)) {
        		rudderData.data = DrawDataConverter.ApplyRange(rudderData.data,
        													   eMeterType.kMeterType_Rudder);
        	}

        	// The sign moves into a letter prefix and only the magnitude is formatted: -15 is
        	// formatted as 15 with the p pattern, and 15 with the s pattern.
        	if(rudderData.data < 0.0) {
        		rudderDataStr = getDataFormat("p#0°", -rudderData.data);

        	} else {
        		rudderDataStr = getDataFormat("s#0°", rudderData.data);
        	}
        } else {
        	// 0とする
        	rudderData.data = 0.0;
        	rudderDataStr = STR_INVALID_3DEG;
        }

        // Rudder数値分画像を横並びに重ねるエレメントリストを作成し追加
        DrawDataConverter.AddViewNumsToSplite(rudderDataStr, this.mDynamicValueData,
        		DATA_UNIT_ALIGN_RIGHT, 0.24062499403953552, 0.8, this.mIsDayMode);

        // HDG文字
        String hdgDataStr;
        if(hdgData.valid) {
        	// HDG値が範囲外の場合は丸める
        	if (!DrawDataConverter.CheckValue(hdgData.data,
											  eMeterType.kMeterType_HDG)) {
        		hdgData.data = DrawDataConverter.ApplyRange(hdgData.data,
								    						eMeterType.kMeterType_HDG);
        	}
			hdgDataStr = getDataFormat("#0°", hdgData.data);
		} else {
			hdgData.data = 0.0;		// 0とする
			hdgDataStr = STR_INVALID_3DEG;
		}

        // HDG数値分画像を横並びに重ねるエレメントリストを作成し追加
        DrawDataConverter.AddViewNumsToSplite(hdgDataStr, this.mDynamicValueData,
        		0.966666996479034377, 0.734375, 0.8, this.mIsDayMode);

        // 赤針（舵角を目盛りピッチで角度に換算し、180度基準で130度～230度に制限する）
    	double rudValue = rudderData.data;
		// METER_H3_RUDDER_DPV is 1.25, so rudder -20 becomes -25 and then 155 around the 180
		// centre; rudder 60 becomes 255 and is cut to RUD_DEG_MAX 230, so the needle follows
		// rudder values from -40 to 40.
		rudValue = rudValue * METER_H3_RUDDER_DPV;
		rudValue = 180.0 + rudValue;
		// The limited angle is passed negated to addRedNeedle, so 155 is drawn with angle -155.
		rudValue = DrawDataConverter.ApplyRange(rudValue, RUD_DEG_MIN, RUD_DEG_MAX);

    	// 赤針を表示
		addRedNeedle(NEEDLE_X, NEEDLE_Y, -rudValue);
	}

	@Override
	public void updateDynamicUnitDrawData() {
		// データ受信の有無とそのデータを取得する
		CDataManager dataMgr = getDataManager();
		if (null == dataMgr) {
			return;
		}

		// 単位用の可変要素リストの全要素を削除
        this.mDynamicUnitData.getViewElementList().clear();

        // 各種計器データを取得。
        DrawDataConverter.Units AzimuthRefUnit =
        	DrawDataConverter.ToDispAzimuthRefUnit(dataMgr.GetAzimuthRef());

        // 方位単位文字描画エレメント（デジタル表示の右下）
        DrawDataConverter.SetUnit(AzimuthRefUnit, this.mDynamicUnitData,
        		UNIT_T_M_DOWN_LEFT, UNIT_T_M_DOWN_TOP, 0.6999999880790710, this.mIsDayMode);
	}

}
