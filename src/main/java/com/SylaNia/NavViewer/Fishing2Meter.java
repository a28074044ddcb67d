/*
 * Draws a heading-up compass. A scale card and twelve bearing labels rotate opposite to the
 * heading, a fixed red needle marks the bow, and a blue needle shows course over ground relative
 * to the heading. The constructor adds the day or night background to mFixData.
 * updateDynamicValueDrawData reads heading and COG and writes the heading text, then adds the
 * rotated card, the labels from setDegScale and the two needles to mDynamicValueData.
 * updateDynamicUnitDrawData shows the azimuth reference unit, and both update methods return early
 * when there is no data manager.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class Fishing2Meter extends AbstractBaseMeter{
    public Fishing2Meter(boolean isDayMode){
        super(isDayMode);
        mFixData.setDataPattern(PatternType.FISHING2);
        DrawElement elem1 = new DrawElement();
        if(isDayMode) {
            elem1.setmImgId(R.drawable.base_fishing_pattern2_day);
        }
        else
        {
            elem1.setmImgId(R.drawable.base_fishing_pattern2_nig);
        }
        elem1.setmCenterX(0.5);
        elem1.setmCenterY(0.5);
        elem1.setmRadiusX(0.5);
        elem1.setmRadiusY(0.5);
        elem1.setmDegree(0);
        mFixData.addViewElement(elem1);
    }

    /**
     * Indexes of the twelve bearing labels, one every 30 degrees clockwise from north;
     * setDegScale(int) maps each index to its image.
     */
    private final int DEG_N = 0;
    private final int DEG_30  = 1;
    private final int DEG_60  = 2;
    private final int DEG_E   = 3;
    private final int DEG_120 = 4;
    private final int DEG_150 = 5;
    private final int DEG_S   = 6;
    private final int DEG_210 = 7;
    private final int DEG_240 = 8;
    private final int DEG_W   = 9;
    private final int DEG_300 = 10;
    private final int DEG_330 = 11;

    /**
     * Places the twelve labels on a circle of radius 100 around (240,160) in a 480 by 320 frame,
     * then divides by the frame size to get 0..1 positions. Example: label 0 with hdg 0 gives
     * angle 90, so x = 240/480 = 0.5 and y = 60/320 = 0.1875, top centre; with heading 90 the
     * caller passes -90, which gives angle 180 and puts N at x = 140/480, about 0.29, y = 0.5.
     */
    private void setDegScale(double hdg, SpliteData sd){
        for(int i=0;i<12;i++)
        {
            DrawElement elem=setDegScale(i);
            elem.setmSize(0.5);
            // degrees to radians
            double degrad=(90-i*30-hdg)*0.0174533;
            // The sine term is subtracted because screen y grows downward; the float cast applies
            // to the numerator before the division.
            elem.setmCenterY((float)(160.0-Math.sin(degrad)*100.0)/320.0f);
            elem.setmCenterX((float)(Math.cos(degrad)*100.0+240.0)/480.0f);
            elem.setmRadiusX(0.04062499850988388);
            elem.setmRadiusY(0.0390625);
            sd.addViewElement(elem);
        }
    }
    /**
     * Returns a new element with the day or night image for one label index; an index outside
     * 0..11 gets no image, but the loop above passes only 0..11.
     */
    private DrawElement setDegScale(int deg)
    {
        DrawElement elem=new DrawElement();
        switch (deg)
        {
            case DEG_N:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_n_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_n_nig); }
                break;
            case DEG_30:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_30_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_30_nig); }
                break;
            case DEG_60:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_60_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_60_nig); }
                break;
            case DEG_E:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_e_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_e_nig); }
                break;
            case DEG_120:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_120_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_120_nig); }
                break;
            case DEG_150:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_150_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_150_nig); }
                break;
            case DEG_S:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_s_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_s_nig); }
                break;
            case DEG_210:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_210_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_210_nig); }
                break;
            case DEG_240:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_240_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_240_nig); }
                break;
            case DEG_W:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_w_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_w_nig); }
                break;
            case DEG_300:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_300_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_300_nig); }
                break;
            case DEG_330:
                if(mIsDayMode) {elem.setmImgId(R.drawable.fishing_pattern2_330_day); }
                else          {elem.setmImgId(R.drawable.fishing_pattern2_330_nig); }
                break;
        }
        return elem;
    }

    /**
     * Updating Dynamic data
     */
    @Override
    public void updateDynamicValueDrawData() {
        String stHDG = "";
        CDataManager dataMgr=getDataManager();
        if(null==dataMgr)return;

        COMMON_DATA compHDG=dataMgr.GetHeading();
        COMMON_DATA compCOG=dataMgr.GetCOG();

        mDynamicValueData.getViewElementList().clear();
        DrawElement elem21=new DrawElement();
        if(mIsDayMode) {elem21.setmImgId(R.drawable.base_fishing_pattern2_scale_day);}
        else          {elem21.setmImgId(R.drawable.base_fishing_pattern2_scale_nig);}

        // An invalid heading is drawn as 0 with the STR_INVALID_3DEG text, so the card and the
        // labels sit north-up.
        if(compHDG.valid)
        {
            if(!DrawDataConverter.CheckValue(compHDG.data, eMeterType.kMeterType_HDG))
            {
                compHDG.data = DrawDataConverter.ApplyRange(compHDG.data, eMeterType.kMeterType_HDG);
            }
            // Whole degrees followed by a degree sign.
            stHDG = getDataFormat("#0°", compHDG.data);
        }
        else
        {
            compHDG.data = 0.0;
            stHDG = STR_INVALID_3DEG;
        }
        DrawDataConverter.AddViewNumsToSplite(stHDG,mDynamicValueData, 0.612500011920929,0.4937500059604645,0.5,mIsDayMode);
        elem21.setmCenterX(0.5);
        elem21.setmCenterY(0.5);
        elem21.setmRadiusX(0.31040000915527344);
        elem21.setmRadiusY(0.46560001373291016);
        // The card turns by minus the heading, so the current heading stays at the top under the
        // fixed red needle.
        elem21.setmDegree(-compHDG.data);
        mDynamicValueData.addViewElement(elem21);

        // The labels use the same negative heading so that they stay aligned with the rotated
        // card.
        setDegScale(-compHDG.data,mDynamicValueData);

        if(compCOG.valid) {
            if (!DrawDataConverter.CheckValue(compCOG.data, eMeterType.kMeterType_COG)) {
                compCOG.data = DrawDataConverter.ApplyRange(compCOG.data, eMeterType.kMeterType_COG);
            }
        }else{
            compCOG.data=0.0;
        }

        DrawElement elem23=new DrawElement();
        elem23.setmImgId(R.drawable.fishing_pattern2_needle_blue);
        elem23.setmCenterX(0.5);
        elem23.setmCenterY(0.5);
        elem23.setmRadiusX(0.04270000010728836);
        elem23.setmRadiusY(0.40939998626708984);
        // The blue needle shows COG relative to heading. Example: COG 100 with heading 90 gives 10
        // degrees right of the bow; an invalid COG counts as 0.
        elem23.setmDegree(compCOG.data-compHDG.data);
        mDynamicValueData.addViewElement(elem23);

        // The red needle stays at 0, pointing up as the heading reference.
        DrawElement elem24=new DrawElement();
        elem24.setmImgId(R.drawable.fishing_pattern2_needle_red);
        elem24.setmCenterX(0.5);
        elem24.setmCenterY(0.5);
        elem24.setmRadiusX(0.04270000010728836);
        elem24.setmRadiusY(0.40939998626708984);
        elem24.setmDegree(0);
        mDynamicValueData.addViewElement(elem24);
    }

    /**
     * Update Dynamic Unit data
     */
    @Override
    public void updateDynamicUnitDrawData() {
        CDataManager dataMgr=getDataManager();
        if(null==dataMgr)return;
        DrawDataConverter.Units azmUnit= DrawDataConverter.ToDispAzimuthRefUnit(dataMgr.GetAzimuthRef());

        mDynamicUnitData.getViewElementList().clear();

        //  HDG UNIT
        DrawDataConverter.SetUnit(azmUnit, mDynamicUnitData, 0.5516669750213623, UNIT_T_M_TOP, 0.5, mIsDayMode);
    }

}
