/*
 * Draws a four-field sailing meter for true wind relative to the boat, depth and speed over
 * ground. Its layout, fixed layers and value and unit rules match the apparent-wind variant, and
 * only the wind source and the lower-right field differ. Each refresh fetches the data manager
 * first and does nothing if there is none. Otherwise it clears and refills its own layer.
 * Out-of-range readings are clamped and written back into the fetched data objects before they are
 * formatted.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.WIND_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class Saling4Meter extends AbstractBaseMeter
{
    /**
     * Any depth string longer than six characters is drawn at VALUE_FONT_SMALL_SIZE.
     */
    private static final int SMALL_FONT_LENGTH = 6;
    private static final double VALUE_FONT_BIG_SIZE = 1.0;
    private static final double VALUE_FONT_SMALL_SIZE = 0.8;
    private static final double UNIT_FONT_BIG_SIZE = 1.0;

    public Saling4Meter(boolean isDay)
    {
        super(isDay);
        // 方向・PATTERN設定
        mFixData.setDataPattern(PatternType.SAILING4);

        // CreateBaseMeter
        DrawElement df = new DrawElement();
        if(isDay) {
            df.setmImgId(R.drawable.base_4frame_day);
        }else {
            df.setmImgId(R.drawable.base_4frame_nig);
        }
        df.setmCenterX(0.5);
        df.setmCenterY(0.5);
        df.setmRadiusX(0.5);
        df.setmRadiusY(0.5);
        df.setmDegree(0.0);

        mFixData.addViewElement(df);

        // CreateBaseMeter
        df = new DrawElement();
        if (isDay) {
			df.setmImgId(R.drawable.base_sailing_pattern4_day);
		} else {
			df.setmImgId(R.drawable.base_sailing_pattern4_nig);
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
        CDataManager dataManager = getDataManager();
        if (dataManager == null) {
            return;
        }

        mDynamicValueData.getViewElementList().clear();

        // True wind is read in its boat-referenced form and checked against the TWA and TWS ranges
        // instead of the apparent ones.
        WIND_DATA trueDir = dataManager.GetWindTheoreticalRefBoat();
        COMMON_DATA depth = dataManager.GetDepth();
        COMMON_DATA sog = dataManager.GetSOG();
        String valueWdir = STR_INVALID_3DEG;
        String valueWspeed = STR_INVALID_3DOT1;
        String valueDepth = STR_INVALID_3DOT1;
        String valueSog = STR_INVALID_3DOT1;
        double fntScl = VALUE_FONT_BIG_SIZE;

        //True Dir
        if (trueDir.valid) {
        	boolean isValid =  DrawDataConverter.CheckValue(trueDir.dir, eMeterType.kMeterType_TWA);
            if(!isValid) {
            	trueDir.dir = DrawDataConverter.ApplyRange(trueDir.dir, eMeterType.kMeterType_TWA);
            }
            //小数点第一位四捨五入を行う
            double tmpDirection = Math.round(trueDir.dir);
            // For example, a rounded 270 is shown as 90 with the "p" pattern. A rounded value of
            // 180 or less is shown as is with the "s" pattern.
            if(tmpDirection > 180) {
            	double tmpDegree = 360-tmpDirection;
            	// This holds only when rounding produced 360, so a zero angle uses the "s"
            	// pattern.
            	if(tmpDegree < 0.5) {
                	valueWdir = getDataFormat("s#0°",tmpDegree);
            	}else {
                	valueWdir = getDataFormat("p#0°",tmpDegree);
            	}
            }else {
            	valueWdir = getDataFormat("s#0°", tmpDirection);
            }
            //範囲外の場合は範囲内に収める
            isValid = DrawDataConverter.CheckValue(trueDir.spd, eMeterType.kMeterType_TWS);
            if(!isValid) {
            	trueDir.spd = DrawDataConverter.ApplyRange(trueDir.spd, eMeterType.kMeterType_TWS);
            }
            valueWspeed =  getDataFormat("#0.0", trueDir.spd);
        } else {
            trueDir.dir = 0;
        }
        // Both wind strings go on the 0.28125 row. The speed uses left alignment and the angle
        // uses right alignment.
        DrawDataConverter.AddViewNumsToSplite(valueWspeed, mDynamicValueData, DATA_UNIT_ALIGN_LEFT, 0.28125, VALUE_FONT_BIG_SIZE, mIsDayMode);
        DrawDataConverter.AddViewNumsToSplite(valueWdir, mDynamicValueData, DATA_UNIT_ALIGN_RIGHT, 0.28125, VALUE_FONT_BIG_SIZE, mIsDayMode);

        //Depth（単位はデータソースから得る）
        if (depth.valid == true) {

            // Depths more than 1e-10 above the maximum become MAX_DEPTH_STR. Smaller readings are
            // clamped and shown with one decimal.
            if (depth.data - DrawDataConverter.METER_DEPTH_MAX > 0.0000000001) {
                valueDepth = MAX_DEPTH_STR;
            } else {
                double tmpDepth = DrawDataConverter.ApplyRange(depth.data, eMeterType.kMeterType_Depth);
                valueDepth = getDataFormat("#0.0", tmpDepth);
            }

        }
        // For example, a 7-character depth string is scaled to 0.8, while "12.3" stays at 1.0.
        fntScl = (valueDepth.length() > SMALL_FONT_LENGTH) ? VALUE_FONT_SMALL_SIZE : VALUE_FONT_BIG_SIZE;
        DrawDataConverter.AddViewNumsToSplite(valueDepth, mDynamicValueData, DATA_UNIT_ALIGN_LEFT, 0.7593749761581421, fntScl, mIsDayMode);

        //sog（単位はデータソースから得る）
        if (sog.valid == true) {
        	// SOG is clamped into its range and stored back into the data object before it is
        	// formatted.
        	boolean isValid = DrawDataConverter.CheckValue(sog.data, eMeterType.kMeterType_SOG);
        	if(!isValid) {
        		sog.data = DrawDataConverter.ApplyRange(sog.data, eMeterType.kMeterType_SOG);
        	}
            valueSog = getDataFormat("#0.0", sog.data);
        }
        DrawDataConverter.AddViewNumsToSplite(valueSog, mDynamicValueData, DATA_UNIT_ALIGN_RIGHT, 0.7593749761581421, VALUE_FONT_BIG_SIZE, mIsDayMode);
    }
    @Override
    public void updateDynamicUnitDrawData()
    {
        CDataManager dataManager = getDataManager();
        if (dataManager == null) {
            return;
        }
        // Clearing happens after the null check, so without a data manager the old unit labels
        // remain.
        mDynamicUnitData.getViewElementList().clear();

        DrawDataConverter.Units wspdUnit = DrawDataConverter.ToDispWindSpeedUnit(dataManager.GetWspeedUnit());
        DrawDataConverter.Units depUnit = DrawDataConverter.ToDispDepthUnit(dataManager.GetDepthUnit());
        DrawDataConverter.Units spdUnit = DrawDataConverter.ToDispSpeedUnit(dataManager.GetSpeedUnit());
        // The wind speed and depth labels share one position argument, and depth and SOG share the
        // other, which pairs the labels with the value fields.
        DrawDataConverter.SetUnit(wspdUnit, mDynamicUnitData, 0.5083333253860474, 0.484375, UNIT_FONT_BIG_SIZE, mIsDayMode);
        DrawDataConverter.SetUnit(depUnit, mDynamicUnitData, 0.5083333253860474, 0.96875, UNIT_FONT_BIG_SIZE, mIsDayMode);
        DrawDataConverter.SetUnit(spdUnit, mDynamicUnitData, 0.9874999523162842, 0.96875, UNIT_FONT_BIG_SIZE, mIsDayMode);
    }
}
