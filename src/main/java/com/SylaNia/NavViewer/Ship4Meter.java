/*
 * Builds the drawing data for a four-value meter layout: roll, pitch, rate of turn and heading,
 * all shown as digit strings with no needle. The constructor adds two fixed images to mFixData, an
 * outer frame and then the inner background, each in its day or night variant.
 * updateDynamicValueDrawData clears and rebuilds mDynamicValueData on each call, choosing per
 * value between a number, an out-of-range overlay string and an invalid placeholder, and picking a
 * font size from the string length. updateDynamicUnitDrawData rebuilds mDynamicUnitData with a
 * fixed UNIT_DPM label and the azimuth-reference unit.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.ATTITUDE_DATA;
import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

/**
 * 任意指示形式４用レイアウトデータ．
 *
 */
public class Ship4Meter extends AbstractBaseMeter {
	/** 数値表示短縮対象ケタ数（Roll/Pitch用)． */
	private static final int SMALL_FONT_LENGTH = 6;
	/** 数値表示短縮対象ケタ数（ROT用)． */
	private static final int ROT_SMALL_FONT_LENGTH = 4;

	/** 数値表示サイズ小フォント比． */
    private static final double VALUE_FONT_SMALL_SIZE = 0.8;
    /** 数値表示サイズ大フォント比． */
    private static final double VALUE_FONT_BIG_SIZE = 1.0;
    /** 単位表示サイズ小フォント比． */
    private static final double UNIT_FONT_SMALL_SIZE = 0.9;
    /** 単位表示サイズ大フォント比． */
    private static final double UNIT_FONT_BIG_SIZE = 1.0;

	/** 単位DPMのy座標コンスト */
    private static final float DPM_UNIT_Y = 0.96875f;
	/**  Roll数値をX座標コンスト */
    private static final float ROLL_VALUE_DISP_STOPX = 0.4875f;
	/**  PITCH数値をX座標コンスト */
    private static final float PITCH_STOPX = 0.977083f;
	/** ROLL数値VIEWのY座標位置コンスト */
    private static final float ROLL_VALUE_DISP_Y = 0.28125f;
	/** ROT数値VIEWのY座標位置コンスト */
    private static final float ROT_VALUE_DISP_Y  = 0.759375f;
	/** ROT数値VIEWのX座標位置コンスト */
    private static final float ROT_VALUE_DISP_STOPX  = 0.4875f;

    /**
     * コンストラクタ．
     *
     * @param isDay デイモードの場合＝true
     */
	public Ship4Meter(boolean isDay) {
		super(isDay);

        // 外枠描画エレメント作成
        DrawElement frameElem = new DrawElement();
        if(isDay) {		// デイモード時は昼レイアウト
        	frameElem.setmImgId(R.drawable.base_4frame_day);
		} else {		// ナイトモード時は夜レイアウト
			frameElem.setmImgId(R.drawable.base_4frame_nig);
		}
        frameElem.setmCenterX(0.5);
        frameElem.setmCenterY(0.5);
        frameElem.setmRadiusX(0.5);
        frameElem.setmRadiusY(0.5);
        frameElem.setmDegree(0.0);
        // The frame is added first, so it comes before the background in the mFixData element
        // list.
        this.mFixData.addViewElement(frameElem);

		// メーター背景描画エレメント作成
		DrawElement elem = new DrawElement();
		if(isDay) {		// デイモード時は昼レイアウト
	        elem.setmImgId(R.drawable.base_inside_pattern4_day);
		} else {		// ナイトモード時は夜レイアウト
	        elem.setmImgId(R.drawable.base_inside_pattern4_nig);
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
        // Returning before the clear keeps the previous call's elements when no data manager
        // exists.
        if (null == dataMgr) {
        	return;
        }

        // 値用の可変要素リストの全要素を削除
        this.mDynamicValueData.getViewElementList().clear();

        // 各種計器データを取得。
        ATTITUDE_DATA rollpitchData = dataMgr.GetRollPitch();
        COMMON_DATA rotData = dataMgr.GetRateOfTurn();
        COMMON_DATA hdgData = dataMgr.GetHeading();

        // Roll/Pitch文字
        String RollDataStr;
        String PitchDataStr;
        // Roll and pitch share one validity flag, so when it is false both show
        // STR_INVALID_3DOT1DEG together.
        if (rollpitchData.valid) {
			// Roll値が範囲外の場合は重ね表示
        	boolean rollOver = !DrawDataConverter.CheckValue(rollpitchData.roll,
        			  				   		 eMeterType.kMeterType_Roll);
        	// Out-of-range roll is not adjusted: the number is replaced by a fixed string carrying
        	// the '*' overlay symbol, with p for negative and s for positive roll; in range, the
        	// magnitude is formatted behind the same letter.
        	if(rollpitchData.roll < 0.0) {
        		if(rollOver) {
        			RollDataStr = "p*999.9°";	// 重ね表示の場合書式記号「*」
        		} else {
    				RollDataStr = getDataFormat("p#0.0°", -rollpitchData.roll);
        		}
        	} else {
        		if(rollOver) {
        			RollDataStr = "s*999.9°";	// 重ね表示の場合書式記号「*」
        		} else {
        			RollDataStr = getDataFormat("s#0.0°", rollpitchData.roll);
        		}
        	}

        	// Pitchは表示右
        	boolean pitchOver = !DrawDataConverter.CheckValue(rollpitchData.pitch,
        					   				 eMeterType.kMeterType_Pitch);
        	// Pitch follows the same scheme but marks the sign with - or + instead of p or s.
        	if(rollpitchData.pitch < 0.0) {
        		if(pitchOver) {
        			PitchDataStr = "-*999.9°";	// 重ね表示の場合書式記号「*」
        		} else {
        			PitchDataStr = getDataFormat("-#0.0°", -rollpitchData.pitch);
        		}
        	} else {
        		if(pitchOver) {
        			PitchDataStr = "+*999.9°";	// 重ね表示の場合書式記号「*」
        		} else {
        			PitchDataStr = getDataFormat("+#0.0°", rollpitchData.pitch);
        		}
        	}

		} else {
			rollpitchData.roll = 0.0;		// 0とする
			rollpitchData.pitch = 0.0;		// 0とする
			RollDataStr = STR_INVALID_3DOT1DEG;
			PitchDataStr = STR_INVALID_3DOT1DEG;
		}

        // Roll文字列ケタ数により大小fontを切り換え
        double rollFontSize;
        // With SMALL_FONT_LENGTH 6, a string like s12.3° has six characters and keeps size 1.0,
        // s123.4° has seven and drops to 0.8, and every eight-character overlay string uses the
        // small size.
        if(RollDataStr.length() > SMALL_FONT_LENGTH) {
        	// 小fontにして桁あふれを防ぐ
        	rollFontSize = VALUE_FONT_SMALL_SIZE;
        } else {
        	// 大フォントのまま
        	rollFontSize = VALUE_FONT_BIG_SIZE;
        }

        // Roll数値分画像を横並びに重ねるエレメントリストを作成し追加
        DrawDataConverter.AddViewNumsToSplite(RollDataStr, this.mDynamicValueData,
        				ROLL_VALUE_DISP_STOPX, ROLL_VALUE_DISP_Y, rollFontSize, this.mIsDayMode);

        // Pitch文字列ケタ数により大小fontを切り換え
        double pitchFontSize;
        if(PitchDataStr.length() > SMALL_FONT_LENGTH) {
        	pitchFontSize = VALUE_FONT_SMALL_SIZE;
        } else {
        	pitchFontSize = VALUE_FONT_BIG_SIZE;
        }

		// Pitch数値分画像を横並びに重ねるエレメントリストを作成し追加
		DrawDataConverter.AddViewNumsToSplite(PitchDataStr, this.mDynamicValueData,
				PITCH_STOPX, ROLL_VALUE_DISP_Y, pitchFontSize, this.mIsDayMode);

        // ROT文字（下段）
        String RotDataStr;
        // ROT is tested against DrawDataConverter.METER_ROT_MAX and METER_ROT_MIN directly, and an
        // out-of-range value only changes the text, since rotData.data is not used after the
        // string is built.
        if (rotData.valid) {
        	// ROT値が範囲外の場合は重ね表示
        	if(DrawDataConverter.METER_ROT_MAX < rotData.data) {
        		RotDataStr = "s*999.9";	// 重ね表示の場合書式記号「*」
        	} else if(DrawDataConverter.METER_ROT_MIN > rotData.data) {
        		RotDataStr = "p*999.9";	// 重ね表示の場合書式記号「*」
        	} else {
        		// In range, the sign becomes the p or s prefix and the magnitude is formatted,
        		// with no degree sign on these strings.
        		if(rotData.data < 0.0) {
        			RotDataStr = getDataFormat("p#0.0", -rotData.data);
        		} else {
        			RotDataStr = getDataFormat("s#0.0", rotData.data);
        		}
        	}
        } else {
        	rotData.data = 0.0;
			RotDataStr = STR_INVALID_3DOT1;	// （下位重ね表示なので°なし）
		}

        // ROT文字列ケタ数により大小fontを切り換え
        double rotFontSize;
        // ROT_SMALL_FONT_LENGTH is 4: s5.0 keeps size 1.0, while s12.3 and the seven-character
        // overlay strings switch to 0.8.
        boolean rotLengthOverFlg = RotDataStr.length() > ROT_SMALL_FONT_LENGTH;
        if(rotLengthOverFlg) {
        	rotFontSize = VALUE_FONT_SMALL_SIZE;
        } else {
        	rotFontSize = VALUE_FONT_BIG_SIZE;
        }

        // ROT文字を表示
        DrawDataConverter.AddViewNumsToSplite(RotDataStr, this.mDynamicValueData,
        		ROT_VALUE_DISP_STOPX, ROT_VALUE_DISP_Y, rotFontSize, this.mIsDayMode);

        String HdgDataStr;
        // Heading, unlike the other three values, is adjusted with ApplyRange when CheckValue
        // fails rather than shown as an overlay string; it is drawn in the big font at pitch's X
        // on the ROT row.
        if (hdgData.valid) {
        	// HDG値が範囲外の場合は丸める
        	if (!DrawDataConverter.CheckValue(hdgData.data,
											  eMeterType.kMeterType_HDG)) {
        		hdgData.data = DrawDataConverter.ApplyRange(hdgData.data,
								    						eMeterType.kMeterType_HDG);
        	}

        	HdgDataStr = getDataFormat("#0°", hdgData.data);
        } else {
        	HdgDataStr = STR_INVALID_3DEG;
        }

        // Heading数値分画像を横並びに重ねるエレメントリストを作成し追加
        DrawDataConverter.AddViewNumsToSplite(HdgDataStr, this.mDynamicValueData,
        		PITCH_STOPX, ROT_VALUE_DISP_Y, VALUE_FONT_BIG_SIZE, this.mIsDayMode);
	}

	@Override
	public void updateDynamicUnitDrawData() {
		// データ受信の有無とそのデータを取得する
		CDataManager dataMgr = getDataManager();
		// The UNIT_DPM label is added on every call at a fixed position near the bottom (y
		// 0.96875), while only the azimuth label depends on the data manager setting.
		if (null == dataMgr) {
			return;
		}

		// 単位用の可変要素リストの全要素を削除
        this.mDynamicUnitData.getViewElementList().clear();

        // 各種計器データを取得。
        DrawDataConverter.Units AzimuthRefUnit =
        	DrawDataConverter.ToDispAzimuthRefUnit(dataMgr.GetAzimuthRef());

        // 回頭角度単位文字描画エレメント（DPMのみは1パターンしかないので専用追加・下段）
        DrawDataConverter.SetUnit(DrawDataConverter.Units.UNIT_DPM, this.mDynamicUnitData,
        								0.5083333253860474, DPM_UNIT_Y, UNIT_FONT_BIG_SIZE, mIsDayMode);
        // 方位単位文字描画エレメント
        DrawDataConverter.SetUnit(AzimuthRefUnit, this.mDynamicUnitData,
        		UNIT_BIG_T_M_DOWN_LEFT, UNIT_BIG_T_M_DOWN_TOP, UNIT_FONT_SMALL_SIZE, this.mIsDayMode);
	}

}
