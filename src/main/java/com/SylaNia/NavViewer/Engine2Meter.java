/*
 * Draws a four-gauge engine panel for one engine chosen by index: RPM, oil pressure, engine
 * temperature and fuel rate. The constructor sets the day or night background and the data pattern
 * in mFixData. Each call to updateDynamicValueDrawData rebuilds mDynamicValueData from the data
 * manager, turning each reading into a needle angle or a text string. updateDynamicUnitDrawData
 * rebuilds mDynamicUnitData from the manager's unit settings through setDynamicUnitDrawData. Both
 * update methods return early, leaving their lists untouched, when no data manager is available,
 * and the scale images and needle formulas follow the same pressure and temperature unit settings.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.eMeterType;
import com.SylaNia.NavViewer.fapi.AirPlay;

public class Engine2Meter extends AbstractBaseMeter{
    /**
     * Zero-based engine index passed to every data manager getter and shown on the dials as the
     * index plus one.
     */
    private int mEngineIndex;

    public Engine2Meter(boolean isDay, int engineIndex){
        super(isDay);
        mEngineIndex = engineIndex;
        // Index 0 to 3 picks ENGINE1 to ENGINE4; any other index sets no pattern here.
        switch (engineIndex){
            case 0:
                mFixData.setDataPattern(PatternType.ENGINE1);
                break;
            case 1:
                mFixData.setDataPattern(PatternType.ENGINE2);
                break;
            case 2:
                mFixData.setDataPattern(PatternType.ENGINE3);
                break;
            case 3:
                mFixData.setDataPattern(PatternType.ENGINE4);
                break;
        }
        // Background image spanning the whole meter: centre at 0.5,0.5 with half-size radii of
        // 0.5.
        DrawElement elem = new DrawElement();
        if(isDay) {
            elem.setmImgId(R.drawable.base_engine_pattern2_day);
        }else{
            elem.setmImgId(R.drawable.base_engine_pattern2_nig);
        }
        elem.setmCenterX(0.5);
        elem.setmCenterY(0.5);

        elem.setmRadiusX(0.5);
        elem.setmRadiusY(0.5);
        elem.setmDegree(0);
        mFixData.addViewElement(elem);
    }

    @Override
    protected void updateDynamicValueDrawData() {

        //getting data
        CDataManager dataMgr=getDataManager();
        if(null==dataMgr)return;

        // Cleared before rebuilding so that each call leaves only this update's elements in the
        // list.
        mDynamicValueData.getViewElementList().clear();

        // ENGINE RPM
        COMMON_DATA engRPM = dataMgr.GetEngineSpeed(mEngineIndex);
        // ENGINE OIL PRESSURE
        COMMON_DATA engOilPress = dataMgr.GetEngineOilPressure(mEngineIndex);
        // ENGINE TEMP
        COMMON_DATA engTemp=dataMgr.GetEngineTemp(mEngineIndex);
        // ENGINE FUEL
        COMMON_DATA engFuel=dataMgr.GetEngineFuelRate(mEngineIndex);

        // A valid reading that CheckValue rejects is replaced with ApplyRange's result; an invalid
        // reading is drawn as 0, which puts the needle at its lowest mark.
        if(engRPM.valid){
            if (!DrawDataConverter.CheckValue(engRPM.data, eMeterType.kMeterType_RPM)) {
                engRPM.data = DrawDataConverter.ApplyRange(engRPM.data, eMeterType.kMeterType_RPM);
            }
        }else{
            engRPM.data = 0.0;
        }

        DrawElement elem1 = new DrawElement();
        elem1.setmImgId(R.drawable.engine_pattern1_needle_small);
        elem1.setmCenterX(0.2562499940395355);
        elem1.setmCenterY(0.4124999940395355);
        elem1.setmRadiusX(0.02187499962747097);
        elem1.setmRadiusY(0.20624999701976776);
        // Maps 0..4000 rpm onto -100..+100 degrees, and readings above 4000 are capped. Example:
        // 2000 rpm gives 2000*200/4000-100 = 0, needle straight up; 4000 rpm gives +100.
        elem1.setmDegree(Math.min(engRPM.data, 4000.0) * 200.0 / 4000.0 - 100.0);
        mDynamicValueData.addViewElement(elem1);

        // Hub cap drawn at the same centre as the RPM needle and added after it in the list.
        DrawElement elem3 = new DrawElement();
        elem3.setmImgId(R.drawable.engine_pattern1_center_small);
        elem3.setmCenterX(0.2562499940395355);
        elem3.setmCenterY(0.4124999940395355);
        elem3.setmRadiusX(0.02500000037252903);
        elem3.setmRadiusY(0.03700000047683716);
        elem3.setmDegree(0);
        mDynamicValueData.addViewElement(elem3);

        // Engine number label, so index 0 shows "1"; the same label is added again at each gauge's
        // position below.
        String engNoStr = "" + (mEngineIndex + 1);
        DrawDataConverter.AddViewNumsToSplite(engNoStr, mDynamicValueData,
                0.2718749940395355,
                0.08124999701976776,
                0.5,mIsDayMode);

        if(engOilPress.valid){
            if(!DrawDataConverter.CheckValue(engOilPress.data, eMeterType.kMeterType_OilP)){
                engOilPress.data= DrawDataConverter.ApplyRange(engOilPress.data, eMeterType.kMeterType_OilP);
            }
        }else{
            engOilPress.data = 0.0;
        }

        // Oil pressure needle; its angle is set below only for bar or psi, so with any other
        // pressure unit no degree is set on it here.
        DrawElement elem11 = new DrawElement();
        elem11.setmImgId(R.drawable.outside_pattern2_needle_red);
        elem11.setmSize(0.4000000059604645);
        elem11.setmCenterX(0.7416669726371765);
        elem11.setmCenterY(0.4437499940395355);
        elem11.setmRadiusX(0.017083000391721725);
        elem11.setmRadiusY(0.16249999403953552);

        // scale 0 - 2
        if(dataMgr.GetPressureUnit() == AirPlay.PRESSURE_UNIT_BAR)
        {
            // Bar: 0..2 spans -80..+80 degrees, capped at 2. Example: 1 bar gives 1*160/2-80 = 0.
            elem11.setmDegree(Math.min(engOilPress.data, 2.0) * 160.0 / 2.0 - 80.0);
        }
        // scale 0 - 30
        else if(AirPlay.PRESSURE_UNIT_PSI==dataMgr.GetPressureUnit())
        {
            // Psi: 0..30 spans -80..+80 degrees. Example: 15 psi gives 15*160/30-80 = 0, and 30
            // psi gives +80.
            elem11.setmDegree(Math.min(engOilPress.data, 30.0) * 160.0 / 30.0 - 80.0);
        }
        mDynamicValueData.addViewElement(elem11);

        DrawElement elem13 = new DrawElement();
        elem13.setmImgId(R.drawable.engine_pattern1_center_small);
        elem13.setmCenterX(0.7416669726371765);
        elem13.setmCenterY(0.4437499940395355);
        elem13.setmRadiusX(0.02500000037252903);
        elem13.setmRadiusY(0.03700000047683716);
        elem13.setmDegree(0);
        mDynamicValueData.addViewElement(elem13);

        // Scale artwork matching the needle formula above: 0-2 for bar and 0-30 for psi, each in
        // day or night colours.
        DrawElement elem14 = new DrawElement();
        if(mIsDayMode) {
            if (dataMgr.GetPressureUnit() == AirPlay.PRESSURE_UNIT_BAR) {
                elem14.setmImgId(R.drawable.engine_pattern2_0_2_day);
            }
            else if (AirPlay.PRESSURE_UNIT_PSI == dataMgr.GetPressureUnit()) {
                elem14.setmImgId(R.drawable.engine_pattern2_0_30_day);
            }
        }else{
            if (dataMgr.GetPressureUnit() == AirPlay.PRESSURE_UNIT_BAR) {
                elem14.setmImgId(R.drawable.engine_pattern2_0_2_nig);
            }
            else if (AirPlay.PRESSURE_UNIT_PSI == dataMgr.GetPressureUnit()) {
                elem14.setmImgId(R.drawable.engine_pattern2_0_30_nig);
            }
        }
        elem14.setmCenterX(0.7416669726371765);
        elem14.setmCenterY(0.3125);
        elem14.setmRadiusX(0.19166700541973114);
        elem14.setmRadiusY(0.12187500298023224);
        elem14.setmDegree(0);
        mDynamicValueData.addViewElement(elem14);

        engNoStr = "" + (mEngineIndex + 1);
        DrawDataConverter.AddViewNumsToSplite(engNoStr, mDynamicValueData,
                0.7552083134651184,
                0.08124999701976776,
                0.5,mIsDayMode);

        // Same validity handling as RPM; an invalid temperature becomes 0, which the clamps below
        // raise to the scale minimum, giving -80 degrees.
        if(engTemp.valid){
            if(!DrawDataConverter.CheckValue(engTemp.data,eMeterType.kMeterType_ETemp)){
                engTemp.data= DrawDataConverter.ApplyRange(engTemp.data,eMeterType.kMeterType_ETemp);
            }
        }else{
            engTemp.data = 0;
        }

        DrawElement elem16 = new DrawElement();
        elem16.setmImgId(R.drawable.outside_pattern2_needle_red);
        elem16.setmSize(0.4000000059604645);
        elem16.setmCenterX(0.2575500011444092);
        elem16.setmCenterY(0.9241250157356262);
        elem16.setmRadiusX(0.017083000391721725);
        elem16.setmRadiusY(0.16249999403953552);
        // scale 60 - 120
        if(dataMgr.GetTempUnit() == AirPlay.TEMP_UNIT_DEGC){
            // Celsius: clamped to 60..120, so 60 degrees of temperature span 160 degrees of
            // needle. Example: 90 C gives (90-60)*160/60-80 = 0.
            elem16.setmDegree(
                    (
                            Math.max(
                                    Math.min(engTemp.data, 120.0),
                                    60.0
                            ) - 60.0)
                            * 160.0
                            / 60.0
                            - 80.0
            );
        // scale 150 - 250
        }else if(AirPlay.TEMP_UNIT_DEGF == dataMgr.GetTempUnit()){
            // Fahrenheit: clamped to 150..250 over a 100-degree span. Example: 200 F gives
            // (200-150)*160/100-80 = 0, and 250 F gives +80.
            elem16.setmDegree(
                    (
                            Math.max(
                                    Math.min(engTemp.data, 250.0),
                                    150.0
                            ) - 150.0)
                            * 160.0
                            / 100.0
                            - 80.0
            );
        }
        mDynamicValueData.addViewElement(elem16);

        DrawElement elem17 = new DrawElement();
        elem17.setmImgId(R.drawable.engine_pattern1_center_small);
        elem17.setmCenterX(0.2562499940395355);
        elem17.setmCenterY(0.9281250238418579);
        elem17.setmRadiusX(0.02500000037252903);
        elem17.setmRadiusY(0.03700000047683716);
        elem17.setmDegree(0);
        mDynamicValueData.addViewElement(elem17);

        engNoStr = "" + (mEngineIndex + 1);
        DrawDataConverter.AddViewNumsToSplite(engNoStr, mDynamicValueData,
                0.2718749940395355,
                0.5687500238418579,
                0.5,mIsDayMode);

        // Scale artwork for the temperature dial: 60-120 for Celsius and 150-250 for Fahrenheit,
        // matching the needle formulas above.
        DrawElement elem15 = new DrawElement();
        if(mIsDayMode) {
            if (dataMgr.GetTempUnit() == AirPlay.TEMP_UNIT_DEGC) {
                elem15.setmImgId(R.drawable.engine_pattern2_60_120_day);
            }
            else if (AirPlay.TEMP_UNIT_DEGF == dataMgr.GetTempUnit()) {
                elem15.setmImgId(R.drawable.engine_pattern2_150_250_day);
            }
        }else{
            if (dataMgr.GetTempUnit() == AirPlay.TEMP_UNIT_DEGC) {
                elem15.setmImgId(R.drawable.engine_pattern2_60_120_nig);
            }
            else if (AirPlay.TEMP_UNIT_DEGF == dataMgr.GetTempUnit()) {
                elem15.setmImgId(R.drawable.engine_pattern2_150_250_nig);
            }
        }
        elem15.setmCenterX(0.2562499940395355);
        elem15.setmCenterY(0.8062499761581421);
        elem15.setmRadiusX(0.19166700541973114);
        elem15.setmRadiusY(0.12187500298023224);
        elem15.setmDegree(0);
        mDynamicValueData.addViewElement(elem15);

        String engFuelStr;
        // Fuel rate is text only, with no needle: a negative valid reading shows "*.*", other
        // valid values get the "#0.0" one-decimal pattern, and an invalid one shows the
        // STR_INVALID_3DOT1 placeholder.
        if(engFuel.valid){
            if(engFuel.data<0){
                engFuelStr="*.*";
            }else {
                engFuelStr = getDataFormat("#0.0", engFuel.data);
            }
        }else{
            engFuel.data = 0.0;
            engFuelStr = STR_INVALID_3DOT1;
        }

        // Right-aligned at DATA_UNIT_ALIGN_RIGHT with character size 1.0, twice the 0.5 used for
        // the engine number labels.
        DrawDataConverter.AddViewNumsToSplite(engFuelStr, mDynamicValueData,
                DATA_UNIT_ALIGN_RIGHT,
                0.7593749761581421,
                1.0, mIsDayMode);

        DrawDataConverter.AddViewNumsToSplite("" + (mEngineIndex + 1), mDynamicValueData,
                0.7552083134651184,
                0.5687500238418579, 0.5, mIsDayMode);
    }

    /**
     * Rebuilds the unit labels from the four given units, one per gauge, at fixed positions; it
     * can be called directly as well as from updateDynamicUnitDrawData. The list is cleared first,
     * so repeated calls do not stack duplicate labels.
     */
    public void setDynamicUnitDrawData(DrawDataConverter.Units rpmUnit, DrawDataConverter.Units pressUnit, DrawDataConverter.Units engTempUnit, DrawDataConverter.Units rateUnit){
        mDynamicUnitData.getViewElementList().clear();

        // RPM
        DrawDataConverter.SetUnit(rpmUnit, mDynamicUnitData,
                0.48958298563957214, 0.12187500298023224,
                0.5, mIsDayMode);

        // PRESSURE
        DrawDataConverter.SetUnit(pressUnit,mDynamicUnitData,
                0.9791669845581055, 0.12187500298023224,
                0.5, mIsDayMode);

        // ENG TEMP UNIT
        DrawDataConverter.SetUnit(engTempUnit, mDynamicUnitData,
                0.48958298563957214, 0.6000000238418579,
                0.5, mIsDayMode);

        // FUEL RATE
        DrawDataConverter.SetUnit(rateUnit, mDynamicUnitData,
                0.9874999523162842, 0.96875,
                1.0, mIsDayMode);
    }

    /**
     * Update Dynamic Unit data
     */
    @Override
    protected void updateDynamicUnitDrawData() {
        CDataManager dataMgr=getDataManager();
        if(null==dataMgr)return;

        mDynamicUnitData.getViewElementList().clear();

        // PRESSURE
        DrawDataConverter.Units pressUnit = DrawDataConverter.ToDispPressureUnit(dataMgr.GetPressureUnit());
        // ENG TEMP UNIT
        DrawDataConverter.Units engTempUnit=DrawDataConverter.ToDispTempUnit(dataMgr.GetTempUnit());
        // FUEL RATE
        DrawDataConverter.Units rateUnit = DrawDataConverter.ToDispFuelRateUnit(dataMgr.GetFlowRateUnit());
        // RPM
        DrawDataConverter.Units rpmUnit = DrawDataConverter.Units.UNIT_THOUSAND;

        // The RPM unit is fixed to UNIT_THOUSAND; the other three units come from the manager's
        // current settings.
        setDynamicUnitDrawData(rpmUnit,pressUnit,engTempUnit,rateUnit);

    }
}
