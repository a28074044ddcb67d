/*
 * Draws an attitude meter that shows boat roll and pitch as signed numbers plus two images rotated
 * to match. The constructor adds one full-size background image for day or night. Each value
 * refresh formats both angles into prefixed strings, with a fixed overrange text used when a value
 * fails its range check. It then adds a front-view image rotated by twice the roll and a side-view
 * image rotated by twice the pitch. The unit layer stays empty because the values already include
 * the degree sign.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.ATTITUDE_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class Ship1Meter extends AbstractBaseMeter {
	
	public Ship1Meter(boolean isDay)
    {
        super(isDay);
		
        // CreateBaseMeter
        DrawElement df = new DrawElement();
        if(isDay) {
    		df.setmImgId(R.drawable.base_inside_pattern1_day);
        }else {
    		df.setmImgId(R.drawable.base_inside_pattern1_nig);
        }
        df.setmCenterX(0.5);
        df.setmCenterY(0.5);
        df.setmRadiusX(0.5);
        df.setmRadiusY(0.5);
        df.setmDegree(0.0);
        mFixData.addViewElement(df);
	}
	
	@Override
	public void updateDynamicValueDrawData()
    {
        // Clearing before the null check means that a missing data manager leaves the value layer
        // empty rather than showing old values.
        mDynamicValueData.getViewElementList().clear();
        // データの取得
        CDataManager dataManager = getDataManager();
        if (dataManager == null) {
            return;
        }
        mDynamicValueData.getViewElementList().clear();

        // ロール・ピッチの数値設定
        ATTITUDE_DATA attiData = dataManager.GetRollPitch();
        String rollVal = STR_INVALID_3DOT1DEG;
        String pitchVal = STR_INVALID_3DOT1DEG;
        if (attiData.valid == true) {
        	boolean isValid = DrawDataConverter.CheckValue(attiData.roll, eMeterType.kMeterType_Roll);
            // A negative roll is negated and shown with the "p" pattern, so -5.2 is shown as 5.2
            // with that prefix. Out-of-range readings show a fixed 999.9 text with the matching
            // side prefix.
            if (attiData.roll < 0) {
            	//オーバレンジ時の表記
            	if(!isValid) {
                    rollVal = "p*999.9°";
            	}else {
                    rollVal = getDataFormat("p#0.0°", -(attiData.roll));
            	}
            } else {
            	if(!isValid) {
                    rollVal = "s*999.9°";
            	}else {
                    rollVal = getDataFormat("s#0.0°", (attiData.roll));                	
            	}

            }

            // Pitch follows the same scheme, using "-" and "+" prefixes for the negative and
            // non-negative sides.
            isValid = DrawDataConverter.CheckValue(attiData.pitch, eMeterType.kMeterType_Pitch);
            if (attiData.pitch < 0) {
            	if(!isValid) {
                    pitchVal = "-*999.9°";
            	}else {
                    pitchVal = getDataFormat("-#0.0°", -(attiData.pitch));
            	}
            } else {
            	if(!isValid) {
                    pitchVal = "+*999.9°";
            	}else {
                    pitchVal = getDataFormat("+#0.0°", attiData.pitch);                	
            	}

            }
        } else {
            // Zeroing the invalid angles makes both images below draw unrotated.
            attiData.roll = 0;
            attiData.pitch = 0;
        }

		//数字文字サイズ・位置
		double rollSize = (rollVal.length() > 6) ? 0.35 : 0.5;
		// Strings longer than six characters, such as the 8-character overrange text, are drawn at
		// 0.35 instead of 0.5.
		DrawDataConverter.AddViewNumsToSplite(rollVal, mDynamicValueData, 		0.4166666567325592, 	0.765625, rollSize, mIsDayMode);
		double pitchSize = (pitchVal.length() > 6) ? 0.35 : 0.5;
		DrawDataConverter.AddViewNumsToSplite(pitchVal, mDynamicValueData, 		0.8125, 0.765625, pitchSize, mIsDayMode);

        // ロール
        DrawElement df;
        df = new DrawElement();
        if(mIsDayMode) {
            df.setmImgId(R.drawable.base_inside_pattern1_front_day);
        }else {
            df.setmImgId(R.drawable.base_inside_pattern1_front_nig);
        }
        df.setmCenterX(0.30000001192092896);
        df.setmCenterY(0.40625);
        df.setmRadiusX(0.1302099972963333);
        df.setmRadiusY(0.1953125);

        // The rotation doubles the roll and clamps it to ±90 degrees: a roll of 30 turns the image
        // by 60, and a roll of 50 (doubled to 100) is clamped to 90.
        df.setmDegree(DrawDataConverter.ApplyRange( attiData.roll * 2, -90, 90));
        mDynamicValueData.addViewElement(df);

        // ピッチ
        df = new DrawElement();
        if(mIsDayMode) {
            df.setmImgId(R.drawable.base_inside_pattern1_side_day);
        }else {
            df.setmImgId(R.drawable.base_inside_pattern1_side_nig);
        }
        df.setmCenterX(0.699999988079071);
        df.setmCenterY(0.40625);
        df.setmRadiusX(0.1302099972963333);
        df.setmRadiusY(0.1953125);

        // Pitch is doubled and clamped in the same way, so any pitch beyond ±45 turns the side
        // view by the full 90 degrees.
        df.setmDegree(DrawDataConverter.ApplyRange( attiData.pitch * 2, -90, 90));
        mDynamicValueData.addViewElement(df);
    }

    /**
     * Roll and pitch carry their degree sign in the value strings, so this meter adds no unit
     * elements.
     */
    @Override
    public void updateDynamicUnitDrawData() { };
}
