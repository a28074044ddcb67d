/*
 * Builds the drawing data for a meter layout that shows speed over ground, heading and rate of
 * turn. The constructor puts one fixed frame image, in its day or night variant, into mFixData.
 * updateDynamicValueDrawData rebuilds mDynamicValueData on each call: SOG and heading become
 * digit-image elements through DrawDataConverter.AddViewNumsToSplite, and the rate of turn sets
 * the red needle. updateDynamicUnitDrawData rebuilds mDynamicUnitData with the speed and
 * azimuth-reference unit labels, so values and units can be refreshed separately.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

/**
 * 任意指示形式２用レイアウトデータ．
 *
 */
public class Ship2Meter extends AbstractBaseMeter {
	/** 数値表示短縮対象ケタ数． */
	private static final int SMALL_FONT_LENGTH = 4;

	/** 数値表示サイズ小フォント比． */
    private static final double VALUE_FONT_SMALL_SIZE = 0.5;
    /** 数値表示サイズ大フォント比． */
    private static final double VALUE_FONT_BIG_SIZE = 0.8;
    /** 単位表示サイズ小フォント比． */
    private static final double UNIT_FONT_SMALL_SIZE = 0.7;
    /** 単位表示サイズ大フォント比． */
    private static final double UNIT_FONT_BIG_SIZE = 0.8;

    /**
     * コンストラクタ．
     *
     * @param isDay デイモードの場合＝true
     */
	public Ship2Meter(boolean isDay) {
		super(isDay);

		// 画面枠描画エレメント作成
		DrawElement elem = new DrawElement();
		if(isDay) {		// デイモード時は昼レイアウト
	        elem.setmImgId(R.drawable.base_inside_pattern2_day);
		} else {		// ナイトモード時は夜レイアウト
	        elem.setmImgId(R.drawable.base_inside_pattern2_nig);
		}
        // Centre 0.5 with radius 0.5 on both axes makes the frame span 0 to 1 in each direction.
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
        // Returning before the clear below keeps the elements built by the previous call when no
        // data manager is available.
        if (null == dataMgr) {
        	return;
        }

        // 値用の可変要素リストの全要素を削除
        this.mDynamicValueData.getViewElementList().clear();

        // 各種計器データを取得。
        COMMON_DATA rotData = dataMgr.GetRateOfTurn();
        COMMON_DATA sogData = dataMgr.GetSOG();
        COMMON_DATA hdgData = dataMgr.GetHeading();

        // SOG文字
        String sogDataStr;
        double sogFontSize;
        // Invalid SOG shows the STR_INVALID_3DOT1 placeholder instead of a number; a valid value
        // that fails CheckValue is replaced by ApplyRange first, so the shown number is the
        // adjusted one.
        if (sogData.valid) {
        	// SOG値が範囲外の場合は丸める
        	if (!DrawDataConverter.CheckValue(sogData.data,
											  eMeterType.kMeterType_SOG)) {
        		sogData.data = DrawDataConverter.ApplyRange(sogData.data,
        										   			eMeterType.kMeterType_SOG);
        	}
			// The string length picks the font: 12.3 has four characters and keeps size 0.8, while
			// 123.4 has five, exceeds SMALL_FONT_LENGTH and drops to 0.5.
			sogDataStr = getDataFormat("#0.0", sogData.data);
		} else {
			sogDataStr = STR_INVALID_3DOT1;
		}

        // SOG文字列ケタ数により大小fontを切り換え
        if(sogDataStr.length() > SMALL_FONT_LENGTH) {
        	// 小fontにして桁あふれを防ぐ
        	sogFontSize = VALUE_FONT_SMALL_SIZE;
        } else {
        	// 大fontのまま
        	sogFontSize = VALUE_FONT_BIG_SIZE;
        }

        // SOG数値分画像を横並びに重ねるエレメントリストを作成し追加
        DrawDataConverter.AddViewNumsToSplite(sogDataStr, this.mDynamicValueData,
        		DATA_UNIT_ALIGN_RIGHT, 0.24062499403953552, sogFontSize, this.mIsDayMode);

        // HDG文字
        String hdgDataStr;
        if(hdgData.valid) {
        	// 値が範囲外の場合は丸める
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
        		DATA_UNIT_ALIGN_RIGHT, L1_R2_RIGHT_DOWN_DATA_CENTER, UNIT_FONT_BIG_SIZE, this.mIsDayMode);

        // 角速度
		double RotVal = 0.0;
		// Invalid ROT leaves RotVal at 0.0, so the needle is still drawn, at its zero position.
		if(rotData.valid) {
			RotVal = rotData.data;
			// The value is clamped to ROT_MIN..ROT_MAX and then scaled by 4 for the needle, so the
			// ±30 limit gives needle angles from -120 to 120.
			if(RotVal > ROT_MAX) {		// 針の振れ幅を±30に制限
				RotVal = ROT_MAX;
			}
			else if(RotVal < ROT_MIN) {
				RotVal = ROT_MIN;
			}
		}
		// 赤針を表示
		addRedNeedle(NORMAL_NEEDLE_X, NORMAL_NEEDLE_Y, RotVal * 4.0);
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
        // Both units are read from the data manager on each call, so a change in its speed or
        // azimuth setting appears on the next refresh.
        DrawDataConverter.Units SpeedUnit =
        	DrawDataConverter.ToDispSpeedUnit(dataMgr.GetSpeedUnit());

        // 速度単位文字描画エレメント（デジタル表示の右側）
        DrawDataConverter.SetUnit(SpeedUnit, this.mDynamicUnitData,
        		0.9874999523162842, 0.48124998807907104, UNIT_FONT_BIG_SIZE, this.mIsDayMode);
        // 方位単位文字描画エレメント（デジタル表示の右下）
        DrawDataConverter.SetUnit(AzimuthRefUnit, this.mDynamicUnitData,
        		UNIT_T_M_DOWN_LEFT, UNIT_T_M_DOWN_TOP, UNIT_FONT_SMALL_SIZE, this.mIsDayMode);
	}

}
