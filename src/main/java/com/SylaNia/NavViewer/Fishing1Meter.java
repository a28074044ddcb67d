/*
 * Draws a fishing display that shows speed over ground, depth and water temperature as text, plus
 * a red needle driven by speed. The constructor adds the day or night background to mFixData.
 * updateDynamicValueDrawData rebuilds the value strings and the needle in mDynamicValueData, and
 * updateDynamicUnitDrawData rebuilds the three unit labels in mDynamicUnitData. Each update
 * returns early, with its list untouched, when no data manager is available.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class Fishing1Meter extends AbstractBaseMeter{

    public Fishing1Meter(boolean isDayMode){
        super(isDayMode);
        mFixData.setDataPattern(PatternType.FISHING1);

        DrawElement elem1 = new DrawElement();
        if(mIsDayMode) {
            elem1.setmImgId(R.drawable.base_fishing_pattern1_day);
        }else{
            elem1.setmImgId(R.drawable.base_fishing_pattern1_nig);
        }
        elem1.setmCenterX(0.5);
        elem1.setmCenterY(0.5);
        elem1.setmRadiusX(0.5);
        elem1.setmRadiusY(0.5);
        elem1.setmDegree(0);
        mFixData.addViewElement(elem1);
    }
    /**
     * Text size factors: a value longer than SMALL_FONT_LENGTH characters switches from the big to
     * the small value size, while units use the small size under speed and the big size beside
     * depth and water temperature.
     */
    private static final double VALUE_FONT_BIG_SIZE = 0.8D;
    private static final double VALUE_FONT_SMALL_SIZE = 0.6D;
    private static final double UNIT_FONT_BIG_SIZE = 1.0D;
    private static final double UNIT_FONT_SMALL_SIZE = 0.5D;
    private static final int SMALL_FONT_LENGTH = 5;

    /**
     * Updating Dynamic data
     */
    @Override
    public void updateDynamicValueDrawData() {
        String stSOG = "";
        String stDepth = "";
        String stWTemp = "";
        // Gets the manager through the MeterViews singleton, while updateDynamicUnitDrawData uses
        // getDataManager().
        CDataManager dataMgr=MeterViews.getInstance().getDataManager();
        if(null==dataMgr)return;

        COMMON_DATA compSOG=dataMgr.GetSOG();
        COMMON_DATA compDepth=dataMgr.GetDepth();
        COMMON_DATA compWTemp=dataMgr.GetWaterTemp();

        mDynamicValueData.getViewElementList().clear();

        //速度
        if (compSOG.valid) {
            // Speed always goes through ApplyRange, with no CheckValue step, and is shown with one
            // decimal.
            stSOG = getDataFormat("#0.0", DrawDataConverter.ApplyRange(compSOG.data, eMeterType.kMeterType_SOG));
        } else {
            stSOG = STR_INVALID_3DOT1;
        }
        DrawDataConverter.AddViewNumsToSplite(stSOG, mDynamicValueData,
                0.44791701436042786,
                0.7749999761581421,
                0.5, mIsDayMode);

        // DEPTH

        if(compDepth.valid){
            // A depth more than 1e-10 above METER_DEPTH_MAX shows MAX_DEPTH_STR instead of a
            // number; with that tolerance, a value equal to the maximum is still formatted
            // normally.
            if(compDepth.data - DrawDataConverter.METER_DEPTH_MAX > 1e-10)
            {
                stDepth = MAX_DEPTH_STR;
            }
            else
            {
                stDepth = getDataFormat("#0.0", DrawDataConverter.ApplyRange(compDepth.data, eMeterType.kMeterType_Depth));
            }
        }else{
            stDepth=STR_INVALID_3DOT1;
        }
        double charRate=VALUE_FONT_BIG_SIZE;
        // Example: "123.4" has 5 characters and keeps size 0.8, while "1234.5" has 6 and drops to
        // 0.6.
        if (stDepth.length() > SMALL_FONT_LENGTH){
            charRate = VALUE_FONT_SMALL_SIZE;
        }
        DrawDataConverter.AddViewNumsToSplite(stDepth, mDynamicValueData,
                DATA_UNIT_ALIGN_RIGHT,
                0.24062499403953552,
                charRate, mIsDayMode);

        // WATER_TEMP
        if(compWTemp.valid) {
            // Readings beyond METER_WTEMP_MAX or METER_WTEMP_MIN by more than 1e-10 show the max
            // or min string; values in range are formatted directly, without ApplyRange.
            if(compWTemp.data - DrawDataConverter.METER_WTEMP_MAX > 1e-10)
            {
                stWTemp = MAX_WTEMP_STR;
            }
            else if(DrawDataConverter.METER_WTEMP_MIN - compWTemp.data > 1e-10)
            {
                stWTemp = MIN_WTEMP_STR;
            }
            else
            {
                stWTemp = getDataFormat("#0.0", compWTemp.data);
            }
        }
        else
        {
            stWTemp=STR_INVALID_3DOT1;
        }
        charRate = VALUE_FONT_BIG_SIZE;
        if (stWTemp.length() > SMALL_FONT_LENGTH)
            charRate = VALUE_FONT_SMALL_SIZE;
        DrawDataConverter.AddViewNumsToSplite(stWTemp, mDynamicValueData,
                DATA_UNIT_ALIGN_RIGHT,
                L1_R2_RIGHT_DOWN_DATA_CENTER,
                charRate, mIsDayMode);

        // Speed is clamped to 0..40 and mapped to -120..+120 degrees at 6 degrees per unit.
        // Example: 20 gives 0; 0 or an invalid reading gives (0-20)*360/60 = -120; 40 gives +120.
        addRedNeedle(NORMAL_NEEDLE_X, NORMAL_NEEDLE_Y, (Math.max(Math.min(compSOG.valid ? compSOG.data : 0.0, 40.0), 0.0) - 20.0) * 360.0 / 60.0 );
    }
    /**
     * Update Dynamic Unit data
     */
    @Override
    public void updateDynamicUnitDrawData() {
        CDataManager dataMgr=getDataManager();
        if(null==dataMgr)return;
        DrawDataConverter.Units speedUnit=DrawDataConverter.ToDispSpeedUnit(dataMgr.GetSpeedUnit());
        DrawDataConverter.Units depthUnit=DrawDataConverter.ToDispDepthUnit(dataMgr.GetDepthUnit());
        DrawDataConverter.Units wtempUnit=DrawDataConverter.ToDispTempUnit(dataMgr.GetTempUnit());

        mDynamicUnitData.getViewElementList().clear();

        DrawDataConverter.SetUnit(speedUnit, mDynamicUnitData, 0.44791701436042786, 0.859375, UNIT_FONT_SMALL_SIZE, mIsDayMode);

        // DEPTH UNIT
        DrawDataConverter.SetUnit(depthUnit, mDynamicUnitData, 0.9874999523162842, 0.48124998807907104, UNIT_FONT_BIG_SIZE, mIsDayMode);

        // WATER_T UNIT
        DrawDataConverter.SetUnit(wtempUnit, mDynamicUnitData, 0.9874999523162842, 0.9624999761581421, UNIT_FONT_BIG_SIZE, mIsDayMode);

    }

}
