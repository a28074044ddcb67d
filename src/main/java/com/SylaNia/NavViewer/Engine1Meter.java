/*
 * Builds the drawing elements for a meter page that shows one to four engine-speed gauges next to
 * SOG and COG readouts. The constructor adds a day or night background to mFixData once.
 * updateDynamicValueDrawData empties and refills mDynamicValueData on every call, reading SOG,
 * COG, the engine count and each engine's speed from the data manager, and picks a gauge layout by
 * that count. Each gauge is a dial image, a rotated needle, a centre image, an engine number and
 * speed text, followed by a unit label. updateDynamicUnitDrawData separately rebuilds
 * mDynamicUnitData with the speed and azimuth-reference units, and both update methods return
 * without touching their lists when getDataManager yields null.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

/**
 * Meter whose background is fixed and whose gauges are rebuilt per update according to the engine
 * count; it works through mFixData, mDynamicValueData, mDynamicUnitData, mIsDayMode and
 * getDataFormat, which this class does not declare.
 */
public class Engine1Meter extends AbstractBaseMeter
{
    /**
     * Needle scale: a speed is capped at RPM_MAX, spread over RPM_DEG_ALL_SCALE degrees and
     * shifted back by RPM_DEG_HALF_SCALE, so the sweep runs from -120 at 0 through 0 at 2000 to
     * +120 at 4000.
     */
    private final static int RPM_MAX = 4000;
    private final static int RPM_DEG_HALF_SCALE = 120;
    private final static int RPM_DEG_ALL_SCALE = 240;
    /**
     * Unit label anchors for the SOG and reference readouts, read only by
     * updateDynamicUnitDrawData; there the SOG unit's X is passed as a literal and SOG_UNIT_Y
     * supplies only its Y.
     */
    private final static float SOG_UNIT_Y = 0.48125f;
    private final static float REF_UNIT_X = 0.86666667f;
    /**
     * Single-engine layout: the large dial is centred at X 0.33333, Y 0.5 with half-extents equal
     * to those centre values, so it spans about 0 to 0.667 across and 0 to 1 down.
     */
    private final static float ENGINE1_BASE_CENTER_X = 0.33333f;
    private final static float ENGINE1_BASE_CENTER_Y = 0.5f;
    private final static float ENGINE1_BASE_RADIUS_X = 0.33333f;
    private final static float ENGINE1_BASE_RADIUS_Y = 0.5f;
    /**
     * Half-extents shared by every small dial in the two-, three- and four-engine layouts; with a
     * centre X of 0.166667 and a radius of 0.161458 a left-hand dial spans about 0.005 to 0.328
     * across.
     */
    private final static float ENGINE_MULTY_BASE_RADIUS_X = 0.161458f;
    private final static float ENGINE_MULTY_BASE_RADIUS_Y = 0.2421875f;
    /**
     * Centre and needle image sizes: the ENGINE1 pairs serve the large single dial and the
     * ENGINE_MULTY pairs every small dial; each needle's Y half-extent is many times its X one,
     * giving a long narrow image.
     */
    private final static float ENGINE1_CENTER_RADIUS_X = 0.051f;
    private final static float ENGINE1_CENTER_RADIUS_Y = 0.0766f;
    private final static float ENGINE1_NEEDLE_RADIUS_X = 0.0427f;
    private final static float ENGINE1_NEEDLE_RADIUS_Y = 0.4094f;
    private final static float ENGINE_MULTY_CENTER_RADIUS_X = 0.025f;
    private final static float ENGINE_MULTY_CENTER_RADIUS_Y = 0.037f;
    private final static float ENGINE_MULTY_NEEDLE_RADIUS_X = 0.021875f;
    private final static float ENGINE_MULTY_NEEDLE_RADIUS_Y = 0.20625f;
    /**
     * Unit label positions, one per gauge per layout; the code uses layout and gauge numbers in
     * these names, so ENGINE3_2 is read for the second gauge of the three-engine layout.
     */
    private final static float ENGINE1_UNIT_X = 0.45208332f;
    private final static float ENGINE1_UNIT_Y = 0.678125f;
    private final static float ENGINE2_1_UNIT_X = 0.23f;
    private final static float ENGINE2_1_UNIT_Y = 0.584375f;
    private final static float ENGINE2_2_UNIT_X = 0.56333333f;
    private final static float ENGINE2_2_UNIT_Y = 0.584375f;
    private final static float ENGINE3_1_UNIT_X = 0.39666665f;
    private final static float ENGINE3_1_UNIT_Y = 0.334375f;
    private final static float ENGINE3_2_UNIT_X = 0.23f;
    private final static float ENGINE3_2_UNIT_Y = 0.834375f;
    private final static float ENGINE3_3_UNIT_X = 0.56333333f;
    private final static float ENGINE3_3_UNIT_Y = 0.834375f;
    private final static float ENGINE4_1_UNIT_X = 0.23f;
    private final static float ENGINE4_1_UNIT_Y = 0.334375f;
    private final static float ENGINE4_2_UNIT_X = 0.56333333f;
    private final static float ENGINE4_2_UNIT_Y = 0.334375f;
    private final static float ENGINE4_3_UNIT_X = 0.23f;
    private final static float ENGINE4_3_UNIT_Y = 0.834375f;
    private final static float ENGINE4_4_UNIT_X = 0.56333333f;
    private final static float ENGINE4_4_UNIT_Y = 0.834375f;
    /**
     * Speed text positions, numbered the same way as the unit positions; each sits near its
     * gauge's unit label, e.g. ENGINE2_1 text at 0.2104, 0.6375 against its unit at 0.23,
     * 0.584375.
     */
    private final static float ENGINE1_RPM_DATA_X = 0.447917f;
    private final static float ENGINE1_RPM_DATA_Y = 0.775f;
    private final static float ENGINE2_1_RPM_DATA_X = 0.21041666f;
    private final static float ENGINE2_1_RPM_DATA_Y = 0.6375f;
    private final static float ENGINE2_2_RPM_DATA_X = 0.54375f;
    private final static float ENGINE2_2_RPM_DATA_Y = 0.6375f;
    private final static float ENGINE3_1_RPM_DATA_X = 0.375f;
    private final static float ENGINE3_1_RPM_DATA_Y = 0.3875f;
    private final static float ENGINE3_2_RPM_DATA_X = 0.21041666f;
    private final static float ENGINE3_2_RPM_DATA_Y = 0.8875f;
    private final static float ENGINE3_3_RPM_DATA_X = 0.54375f;
    private final static float ENGINE3_3_RPM_DATA_Y = 0.8875f;
    private final static float ENGINE4_1_RPM_DATA_X = 0.21041666f;
    private final static float ENGINE4_1_RPM_DATA_Y = 0.3875f;
    private final static float ENGINE4_2_RPM_DATA_X = 0.54375f;
    private final static float ENGINE4_2_RPM_DATA_Y = 0.3875f;
    private final static float ENGINE4_3_RPM_DATA_X = 0.21041666f;
    private final static float ENGINE4_3_RPM_DATA_Y = 0.8875f;
    private final static float ENGINE4_4_RPM_DATA_X = 0.54375f;
    private final static float ENGINE4_4_RPM_DATA_Y = 0.8875f;
    /**
     * Engine number positions; the single-engine number reuses ENGINE1_BASE_CENTER_X, so only its
     * Y has a constant, while each multi-engine number sits at its dial's centre X, e.g.
     * ENGINE2_2_INDEX_X 0.5 equals ENGINE2_2_BASE_CENTER_X.
     */
    private final static float ENGINE1_INDEX_CENTER_Y = 0.646875f;
    private final static float ENGINE2_1_INDEX_X = 0.16666667f;
    private final static float ENGINE2_1_INDEX_Y = 0.575f;
    private final static float ENGINE2_2_INDEX_X = 0.5f;
    private final static float ENGINE2_2_INDEX_Y = 0.575f;
    private final static float ENGINE3_1_INDEX_X = 0.33333334f;
    private final static float ENGINE3_1_INDEX_Y = 0.321875f;
    private final static float ENGINE3_2_INDEX_X = 0.16666667f;
    private final static float ENGINE3_2_INDEX_Y = 0.821875f;
    private final static float ENGINE3_3_INDEX_X = 0.5f;
    private final static float ENGINE3_3_INDEX_Y = 0.821875f;
    private final static float ENGINE4_1_INDEX_X = 0.16666667f;
    private final static float ENGINE4_1_INDEX_Y = 0.321875f;
    private final static float ENGINE4_2_INDEX_X = 0.5f;
    private final static float ENGINE4_2_INDEX_Y = 0.321875f;
    private final static float ENGINE4_3_INDEX_X = 0.16666667f;
    private final static float ENGINE4_3_INDEX_Y = 0.821875f;
    private final static float ENGINE4_4_INDEX_X = 0.5f;
    private final static float ENGINE4_4_INDEX_Y = 0.821875f;
    /**
     * Small dial centres: two engines sit side by side at Y 0.5; three put one at X 0.333, Y 0.25
     * and a pair at Y 0.75; four form a 2 by 2 grid at X 0.1667 or 0.5 and Y 0.25 or 0.75.
     */
    private final static float ENGINE2_1_BASE_CENTER_X = 0.166667f;
    private final static float ENGINE2_1_BASE_CENTER_Y = 0.5f;
    private final static float ENGINE2_2_BASE_CENTER_X = 0.5f;
    private final static float ENGINE2_2_BASE_CENTER_Y = 0.5f;
    private final static float ENGINE3_1_BASE_CENTER_X = 0.33333334f;
    private final static float ENGINE3_1_BASE_CENTER_Y = 0.25f;
    private final static float ENGINE3_2_BASE_CENTER_X = 0.16666667f;
    private final static float ENGINE3_2_BASE_CENTER_Y = 0.75f;
    private final static float ENGINE3_3_BASE_CENTER_X = 0.5f;
    private final static float ENGINE3_3_BASE_CENTER_Y = 0.75f;
    private final static float ENGINE4_1_BASE_CENTER_X = 0.16666667f;
    private final static float ENGINE4_1_BASE_CENTER_Y = 0.25f;
    private final static float ENGINE4_2_BASE_CENTER_X = 0.5f;
    private final static float ENGINE4_2_BASE_CENTER_Y = 0.25f;
    private final static float ENGINE4_3_BASE_CENTER_X = 0.16666667f;
    private final static float ENGINE4_3_BASE_CENTER_Y = 0.75f;
    private final static float ENGINE4_4_BASE_CENTER_X = 0.5f;
    private final static float ENGINE4_4_BASE_CENTER_Y = 0.75f;
    /**
     * Centre and half-extents of the background added in the constructor, spanning 0 to 1 on both
     * axes.
     */
    private final static float BASE_IMG_CENTER_X = 0.5f;
    private final static float BASE_IMG_CENTER_Y = 0.5f;
    private final static float BASE_IMG_RADIUS_X = 0.5f;
    private final static float BASE_IMG_RADIUS_Y = 0.5f;
    /**
     * Scale factors for the text and unit helpers: the single gauge uses 0.4 for its number and
     * unit and 0.5 for its speed, small gauges use 0.2 throughout, SOG text switches between 0.8
     * and 0.5 by length, COG uses 0.8, the SOG unit 1.0 and the reference unit 0.7.
     */
    private final static float FONT_SIZE_VERY_SMALL = 0.4f;
    private final static float FONT_SIZE_SUPER_SMALL = 0.2f;
    private final static float FONT_SIZE_VERY_BIG = 1.0f;
    private final static float FONT_SIZE_BIG = 0.8f;
    private final static float FONT_SIZE_SMALL = 0.5f;
    private final static float FONT_SIZE_MIDDLE = 0.7f;



    /**
     * Builds the part of the meter that never changes: the mode flag goes to the superclass, the
     * fixed data is tagged with the ENGINE0 pattern, and one background element for the chosen
     * mode is added at 0.5, 0.5 with no rotation.
     */
    public Engine1Meter(boolean isDayMode)
    {
        super(isDayMode);

        mFixData.setDataPattern(PatternType.ENGINE0);

        DrawElement el = new DrawElement();

        if (isDayMode == true)
        {
            el.setmImgId(R.drawable.base_engine_pattern1_day);
        }
        else
        {
            el.setmImgId(R.drawable.base_engine_pattern1_nig);
        }
        el.setmCenterX(BASE_IMG_CENTER_X);
        el.setmCenterY(BASE_IMG_CENTER_Y);
        el.setmRadiusX(BASE_IMG_RADIUS_X);
        el.setmRadiusY(BASE_IMG_RADIUS_Y);
        el.setmDegree(0.0);
        // The background is the only element added to mFixData here; everything that depends on
        // live data goes into the dynamic lists instead, so the background is built just once, in
        // this constructor.
        mFixData.addViewElement(el);
    }

    /**
     * Rebuilds the value elements from the current data: gauges for the engine count first, then
     * SOG and COG text. The SOG and COG blocks run for every count, so a count outside 1 to 4
     * still shows both readouts with no gauges.
     */
    @Override
    public void updateDynamicValueDrawData()
    {
        CDataManager cDataMgr;

        cDataMgr = getDataManager();
        // Returning before the clear below keeps whatever elements the previous call left in
        // mDynamicValueData.
        if (cDataMgr == null)
        {
            //NULLの場合は、データが無いとみなす
            return;
        }
        // Emptied on every call because each helper below only appends; without this every update
        // would stack another full set of elements on the last one.
        mDynamicValueData.getViewElementList().clear();

        // The objects read here can be changed further down: clamped or zeroed values are written
        // back into their data fields before formatting.
        COMMON_DATA sogData = cDataMgr.GetSOG();
        COMMON_DATA COGData = cDataMgr.GetCOG();
        int engineNum = cDataMgr.GetNumOfEngines();
        // One slot per reported engine, filled by index from 0; the layout helpers read indices 0
        // to count-1 directly, so this length has to match the case the switch selects.
        COMMON_DATA []rpmData = new COMMON_DATA[engineNum];
        for (int i = 0 ;i< engineNum ;i++)
        {
            rpmData[i] = cDataMgr.GetEngineSpeed(i);
        }

        // Each case draws its gauges before their unit labels, and every layout is given the
        // thousand unit; a count of 0 or above 4 reaches default and adds no gauge elements.
        switch (engineNum)
        {
            case 1:
                set1EngineDynamicDrawData(rpmData);
                set1EngineUnitDrawData(DrawDataConverter.Units.UNIT_THOUSAND);
                break;
            case 2:
                set2EngineDynamicDrawData(rpmData);
                set2EngineUnitDrawData(DrawDataConverter.Units.UNIT_THOUSAND);
                break;
            case 3:
                set3EngineDynamicDrawData(rpmData);
                set3EngineUnitDrawData(DrawDataConverter.Units.UNIT_THOUSAND);
                break;
            case 4:
                set4EngineDynamicDrawData(rpmData);
                set4EngineUnitDrawData(DrawDataConverter.Units.UNIT_THOUSAND);
                break;
            default:
                break;
        }

        //SOG
        String sogStrData;
        // A valid reading outside the SOG range is replaced by ApplyRange's result before
        // formatting; an invalid reading is set to 0.0 and shown as the dash string.
        if (sogData.valid == true)
        {
            //値に制限をかける
            if (DrawDataConverter.CheckValue(sogData.data, eMeterType.kMeterType_SOG) == false)
            {
                //規定範囲外の場合は、境界に値を集める。
                sogData.data = DrawDataConverter.ApplyRange(sogData.data, eMeterType.kMeterType_SOG);
            }

            // The pattern asks for at least one integer digit and one decimal place, so 5 is shown
            // as "5.0".
            sogStrData = getDataFormat("#0.0", sogData.data);
        }
        else
        {
            //無効の場合は0を補間する。
            sogData.data = 0.0;
            sogStrData = STR_INVALID_3DOT1;   //ダッシュ形式にする
        }
        // Text longer than four characters is drawn at 0.5 instead of 0.8: "12.3" has four
        // characters and stays large, while "123.4" has five and is shrunk. The same test applies
        // to the dash string.
        double dispScale;       //桁数で表示サイズを変える
        if (sogStrData.length() > 4)
        {
            dispScale = FONT_SIZE_SMALL;
        }
        else
        {
            dispScale = FONT_SIZE_BIG;
        }
        // SOG text uses the right-align setting at the RIGHT_UP anchor; the COG text below uses
        // the same alignment at the RIGHT_DOWN anchor.
        DrawDataConverter.AddViewNumsToSplite(sogStrData, mDynamicValueData,
                DATA_UNIT_ALIGN_RIGHT, L1_R2_RIGHT_UP_DATA_CENTER,
                dispScale, mIsDayMode);

        //COG
        String COGStrData;
        // Same clamp-or-zero handling as SOG, but with the COG range and the degree dash string.
        if (COGData.valid == true)
        {
            //値に制限をかける
            if (DrawDataConverter.CheckValue(COGData.data, eMeterType.kMeterType_COG) == false)
            {
                //規定範囲外の場合は、境界に値を集める。
                COGData.data = DrawDataConverter.ApplyRange(COGData.data, eMeterType.kMeterType_COG);
            }

            // Whole degrees followed by a degree sign, e.g. 45 gives "45°"; unlike SOG, the scale
            // stays at 0.8 whatever the text length.
            COGStrData = getDataFormat("#0°", COGData.data);
        }
        else
        {
            //無効の場合は0を補間する。
            COGData.data = 0.0;
            COGStrData = STR_INVALID_3DEG;   //ダッシュ形式にする
        }
        DrawDataConverter.AddViewNumsToSplite(COGStrData, mDynamicValueData,
                DATA_UNIT_ALIGN_RIGHT, L1_R2_RIGHT_DOWN_DATA_CENTER, FONT_SIZE_BIG, mIsDayMode);
    }

    /**
     * Draws the single large gauge from rpmData[0]. The value is clamped or zeroed and formatted
     * first because the needle angle and the speed text both read the updated rpmData[0].data.
     * Elements are appended as dial, needle, centre, number "1", then speed text.
     */
    private void set1EngineDynamicDrawData(final COMMON_DATA[] rpmData)
    {
        String engineStrData;
        // Only rpmData[0] is read, so the array needs at least one element; the caller passes
        // exactly one in this case.
        if (rpmData[0].valid == true)
        {
            //値に制限をかける
            if (DrawDataConverter.CheckValue(rpmData[0].data, eMeterType.kMeterType_RPM) == false)
            {
                rpmData[0].data = DrawDataConverter.ApplyRange(rpmData[0].data, eMeterType.kMeterType_RPM);
            }

            //数値を文字列にフォーマット。
            engineStrData = getDataFormat("#0.0", rpmData[0].data);
        }
        else
        {
            //無効の場合は0を補間する。
            rpmData[0].data = 0.0;
            // Zeroing an invalid value also parks the needle at -120 degrees, the start of the
            // sweep, while the text shows dashes.
            engineStrData = STR_INVALID_3DOT1;   //ダッシュ表示にする
        }

        //ベースイメージ
        DrawElement el = new DrawElement();
        // mIsDayMode picks the large day or night dial; the needle and centre images have no day
        // or night variant.
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_large_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_large_nig);
        }
        // Dial, needle and centre all use this centre point; only their half-extents and angle
        // differ.
        el.setmCenterX(ENGINE1_BASE_CENTER_X);
        el.setmCenterY(ENGINE1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE1_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE1_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.needle);
        el.setmCenterX(ENGINE1_BASE_CENTER_X);
        el.setmCenterY(ENGINE1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE1_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE1_NEEDLE_RADIUS_Y);
        // Angle = min(speed, 4000) * 240 / 4000 - 120; 1000 gives 1000 * 240 / 4000 - 120 = -60,
        // and 4500 is capped to give +120. This line caps only the top end, so a value below zero
        // would give an angle under -120.
        el.setmDegree((Math.min(rpmData[0].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        // The centre image is appended after the needle at the same point and is never rotated.
        el.setmImgId(R.drawable.center);
        el.setmCenterX(ENGINE1_BASE_CENTER_X);
        el.setmCenterY(ENGINE1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE1_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE1_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //「1」添え字
        DrawDataConverter.AddViewNumsToSplite("1", mDynamicValueData,
                ENGINE1_BASE_CENTER_X, ENGINE1_INDEX_CENTER_Y, FONT_SIZE_VERY_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData, mDynamicValueData,
                ENGINE1_RPM_DATA_X, ENGINE1_RPM_DATA_Y, FONT_SIZE_SMALL, mIsDayMode);
    }

    /**
     * Places the single gauge's unit label; the caller passes the thousand unit.
     */
    private void set1EngineUnitDrawData(DrawDataConverter.Units unit)
    {
        //ユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE1_UNIT_X, ENGINE1_UNIT_Y, FONT_SIZE_VERY_SMALL, mIsDayMode);
    }

    /**
     * Two-gauge layout: the loop clamps or zeroes and formats both speeds, then the left gauge is
     * built from index 0 and the right from index 1, each as dial, needle, centre, number and
     * speed text. rpmData needs at least two elements.
     */
    private void set2EngineDynamicDrawData(final COMMON_DATA[] rpmData)
    {
        String engineStrData[] = new String[2];
        // Both engines are validated before any element is appended, so each needle angle uses its
        // updated value.
        for (int i = 0;i<2;i++)
        {
            if (rpmData[i].valid == true)
            {
                //値に制限をかける
                if (DrawDataConverter.CheckValue(rpmData[i].data, eMeterType.kMeterType_RPM) == false)
                {
                    rpmData[i].data = DrawDataConverter.ApplyRange(rpmData[i].data, eMeterType.kMeterType_RPM);
                }

                //数値を文字列にフォーマット。
                engineStrData[i] = getDataFormat("#0.0", rpmData[i].data);
            }
            else
            {
                //無効の場合は0を補間する。
                rpmData[i].data = 0.0;
                engineStrData[i] = STR_INVALID_3DOT1;   //ダッシュ表示にする
            }
        }

        //左エンジン
        //ベースイメージ
        DrawElement el = new DrawElement();
        // Every small dial uses the same day or night image; only the centre constants change
        // between gauges and layouts.
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_small_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_small_nig);
        }
        el.setmCenterX(ENGINE2_1_BASE_CENTER_X);
        el.setmCenterY(ENGINE2_1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_needle_small);
        el.setmCenterX(ENGINE2_1_BASE_CENTER_X);
        el.setmCenterY(ENGINE2_1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_NEEDLE_RADIUS_Y);
        // Same mapping as the large gauge, e.g. 3000 gives 3000 * 240 / 4000 - 120 = 60 degrees;
        // only the needle image and its half-extents differ.
        el.setmDegree((Math.min(rpmData[0].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_center_small);
        el.setmCenterX(ENGINE2_1_BASE_CENTER_X);
        el.setmCenterY(ENGINE2_1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //エンジン番号の添え字
        DrawDataConverter.AddViewNumsToSplite("1", mDynamicValueData,
                ENGINE2_1_INDEX_X, ENGINE2_1_INDEX_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData[0], mDynamicValueData,
                ENGINE2_1_RPM_DATA_X, ENGINE2_1_RPM_DATA_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //右エンジン
        //ベースイメージ
        el = new DrawElement();
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_small_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_small_nig);
        }
        // The right gauge repeats the left gauge's steps at the ENGINE2_2 positions, reading index
        // 1 and labelled "2".
        el.setmCenterX(ENGINE2_2_BASE_CENTER_X);
        el.setmCenterY(ENGINE2_2_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_needle_small);
        el.setmCenterX(ENGINE2_2_BASE_CENTER_X);
        el.setmCenterY(ENGINE2_2_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_NEEDLE_RADIUS_Y);
        el.setmDegree((Math.min(rpmData[1].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_center_small);
        el.setmCenterX(ENGINE2_2_BASE_CENTER_X);
        el.setmCenterY(ENGINE2_2_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //エンジン番号の添え字
        DrawDataConverter.AddViewNumsToSplite("2", mDynamicValueData,
                ENGINE2_2_INDEX_X, ENGINE2_2_INDEX_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData[1], mDynamicValueData,
                ENGINE2_2_RPM_DATA_X, ENGINE2_2_RPM_DATA_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
    }

    /**
     * One unit label per gauge at the ENGINE2 unit positions, both at the 0.2 scale.
     */
    private void set2EngineUnitDrawData(DrawDataConverter.Units unit)
    {
        //左エンジンのユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE2_1_UNIT_X, ENGINE2_1_UNIT_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
        //右エンジンのユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE2_2_UNIT_X, ENGINE2_2_UNIT_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
    }


 //3機
    private void set3EngineDynamicDrawData(final COMMON_DATA[] rpmData)
    {
        // Three-gauge layout: after indices 0 to 2 are validated, the first gauge goes at X 0.333,
        // Y 0.25 and the second and third at Y 0.75, left then right. rpmData needs at least three
        // elements.
        String engineStrData[] = new String[3];
        for (int i = 0;i<3;i++)
        {
            if (rpmData[i].valid == true)
            {
                //値に制限をかける
                if (DrawDataConverter.CheckValue(rpmData[i].data, eMeterType.kMeterType_RPM) == false)
                {
                    rpmData[i].data = DrawDataConverter.ApplyRange(rpmData[i].data, eMeterType.kMeterType_RPM);
                }

                //数値を文字列にフォーマット。
                engineStrData[i] = getDataFormat("#0.0", rpmData[i].data);
            }
            else
            {
                //無効の場合は0を補間する。
                rpmData[i].data = 0.0;
                engineStrData[i] = STR_INVALID_3DOT1;   //ダッシュ表示にする
            }
        }

        //上エンジン
        //ベースイメージ
        DrawElement el = new DrawElement();
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_small_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_small_nig);
        }
        el.setmCenterX(ENGINE3_1_BASE_CENTER_X);
        el.setmCenterY(ENGINE3_1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_needle_small);
        el.setmCenterX(ENGINE3_1_BASE_CENTER_X);
        el.setmCenterY(ENGINE3_1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_NEEDLE_RADIUS_Y);
        // The first gauge reads index 0; the next two read indices 1 and 2, matching their labels
        // "2" and "3".
        el.setmDegree((Math.min(rpmData[0].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_center_small);
        el.setmCenterX(ENGINE3_1_BASE_CENTER_X);
        el.setmCenterY(ENGINE3_1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //エンジン番号の添え字
        DrawDataConverter.AddViewNumsToSplite("1", mDynamicValueData,
                ENGINE3_1_INDEX_X, ENGINE3_1_INDEX_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData[0], mDynamicValueData,
                ENGINE3_1_RPM_DATA_X, ENGINE3_1_RPM_DATA_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //左エンジン
        //ベースイメージ
        el = new DrawElement();
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_small_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_small_nig);
        }
        // Second gauge, at the left of the Y 0.75 row, built from index 1.
        el.setmCenterX(ENGINE3_2_BASE_CENTER_X);
        el.setmCenterY(ENGINE3_2_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_needle_small);
        el.setmCenterX(ENGINE3_2_BASE_CENTER_X);
        el.setmCenterY(ENGINE3_2_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_NEEDLE_RADIUS_Y);
        el.setmDegree((Math.min(rpmData[1].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_center_small);
        el.setmCenterX(ENGINE3_2_BASE_CENTER_X);
        el.setmCenterY(ENGINE3_2_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //エンジン番号の添え字
        DrawDataConverter.AddViewNumsToSplite("2", mDynamicValueData,
                ENGINE3_2_INDEX_X, ENGINE3_2_INDEX_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData[1], mDynamicValueData,
                ENGINE3_2_RPM_DATA_X, ENGINE3_2_RPM_DATA_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //右エンジン
        //ベースイメージ
        el = new DrawElement();
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_small_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_small_nig);
        }
        // Third gauge, at the right of the Y 0.75 row, built from index 2 and labelled "3".
        el.setmCenterX(ENGINE3_3_BASE_CENTER_X);
        el.setmCenterY(ENGINE3_3_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_needle_small);
        el.setmCenterX(ENGINE3_3_BASE_CENTER_X);
        el.setmCenterY(ENGINE3_3_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_NEEDLE_RADIUS_Y);
        el.setmDegree((Math.min(rpmData[2].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_center_small);
        el.setmCenterX(ENGINE3_3_BASE_CENTER_X);
        el.setmCenterY(ENGINE3_3_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //エンジン番号の添え字
        DrawDataConverter.AddViewNumsToSplite("3", mDynamicValueData,
                ENGINE3_3_INDEX_X, ENGINE3_3_INDEX_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData[2], mDynamicValueData,
                ENGINE3_3_RPM_DATA_X, ENGINE3_3_RPM_DATA_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
    }

    /**
     * Unit labels for the three gauges, in the order the gauges were drawn.
     */
    private void set3EngineUnitDrawData(DrawDataConverter.Units unit)
    {
        //上エンジンのユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE3_1_UNIT_X, ENGINE3_1_UNIT_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
        //左エンジンのユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE3_2_UNIT_X, ENGINE3_2_UNIT_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
        //右エンジンのユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE3_3_UNIT_X, ENGINE3_3_UNIT_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
    }


    //4機
    private void set4EngineDynamicDrawData(final COMMON_DATA[] rpmData)
    {
        // Four-gauge layout as a 2 by 2 grid: indices 0 and 1 fill the Y 0.25 row and 2 and 3 the
        // Y 0.75 row, left before right. rpmData needs at least four elements.
        String engineStrData[] = new String[4];
        for (int i = 0;i<4;i++)
        {
            if (rpmData[i].valid == true)
            {
                //値に制限をかける
                if (DrawDataConverter.CheckValue(rpmData[i].data, eMeterType.kMeterType_RPM) == false)
                {
                    rpmData[i].data = DrawDataConverter.ApplyRange(rpmData[i].data, eMeterType.kMeterType_RPM);
                }

                //数値を文字列にフォーマット。
                engineStrData[i] = getDataFormat("#0.0", rpmData[i].data);
            }
            else
            {
                //無効の場合は0を補間する。
                rpmData[i].data = 0.0;
                engineStrData[i] = STR_INVALID_3DOT1;   //ダッシュ表示にする
            }
        }


        //上エンジン1
        //ベースイメージ
        DrawElement el = new DrawElement();
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_small_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_small_nig);
        }
        el.setmCenterX(ENGINE4_1_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_needle_small);
        el.setmCenterX(ENGINE4_1_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_NEEDLE_RADIUS_Y);
        el.setmDegree((Math.min(rpmData[0].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_center_small);
        el.setmCenterX(ENGINE4_1_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_1_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //エンジン番号の添え字
        DrawDataConverter.AddViewNumsToSplite("1", mDynamicValueData,
                ENGINE4_1_INDEX_X, ENGINE4_1_INDEX_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData[0], mDynamicValueData,
                ENGINE4_1_RPM_DATA_X, ENGINE4_1_RPM_DATA_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //上エンジン2
        //ベースイメージ
        el = new DrawElement();
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_small_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_small_nig);
        }
        // Second gauge, right side of the Y 0.25 row, built from index 1.
        el.setmCenterX(ENGINE4_2_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_2_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_needle_small);
        el.setmCenterX(ENGINE4_2_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_2_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_NEEDLE_RADIUS_Y);
        el.setmDegree((Math.min(rpmData[1].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_center_small);
        el.setmCenterX(ENGINE4_2_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_2_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //エンジン番号の添え字
        DrawDataConverter.AddViewNumsToSplite("2", mDynamicValueData,
                ENGINE4_2_INDEX_X, ENGINE4_2_INDEX_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData[1], mDynamicValueData,
                ENGINE4_2_RPM_DATA_X, ENGINE4_2_RPM_DATA_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //下エンジン1
        //ベースイメージ
        el = new DrawElement();
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_small_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_small_nig);
        }
        // Third gauge, left side of the Y 0.75 row, built from index 2.
        el.setmCenterX(ENGINE4_3_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_3_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_needle_small);
        el.setmCenterX(ENGINE4_3_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_3_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_NEEDLE_RADIUS_Y);
        el.setmDegree((Math.min(rpmData[2].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_center_small);
        el.setmCenterX(ENGINE4_3_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_3_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //エンジン番号の添え字
        DrawDataConverter.AddViewNumsToSplite("3", mDynamicValueData,
                ENGINE4_3_INDEX_X, ENGINE4_3_INDEX_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData[2], mDynamicValueData,
                ENGINE4_3_RPM_DATA_X, ENGINE4_3_RPM_DATA_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //下エンジン2
        //ベースイメージ
        el = new DrawElement();
        if (mIsDayMode == true)
        {
            el.setmImgId(R.drawable.engine_meter_small_day);
        }
        else
        {
            el.setmImgId(R.drawable.engine_meter_small_nig);
        }
        // Fourth gauge, built from index 3 and labelled "4"; its needle is the only one in this
        // class that reads rpmData[3].
        el.setmCenterX(ENGINE4_4_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_4_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_BASE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_BASE_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //針イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_needle_small);
        el.setmCenterX(ENGINE4_4_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_4_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_NEEDLE_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_NEEDLE_RADIUS_Y);
        el.setmDegree((Math.min(rpmData[3].data, RPM_MAX)) * RPM_DEG_ALL_SCALE / RPM_MAX - RPM_DEG_HALF_SCALE);
        mDynamicValueData.addViewElement(el);

        //中心イメージ
        el = new DrawElement();
        el.setmImgId(R.drawable.engine_pattern1_center_small);
        el.setmCenterX(ENGINE4_4_BASE_CENTER_X);
        el.setmCenterY(ENGINE4_4_BASE_CENTER_Y);
        el.setmRadiusX(ENGINE_MULTY_CENTER_RADIUS_X);
        el.setmRadiusY(ENGINE_MULTY_CENTER_RADIUS_Y);
        el.setmDegree(0.0);
        mDynamicValueData.addViewElement(el);

        //エンジン番号の添え字
        DrawDataConverter.AddViewNumsToSplite("4", mDynamicValueData,
                ENGINE4_4_INDEX_X, ENGINE4_4_INDEX_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);

        //エンジン回転数の数値
        DrawDataConverter.AddViewNumsToSplite(engineStrData[3], mDynamicValueData,
                ENGINE4_4_RPM_DATA_X, ENGINE4_4_RPM_DATA_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
    }

    /**
     * One unit label per grid gauge, in drawing order.
     */
    private void set4EngineUnitDrawData(DrawDataConverter.Units unit)
    {
        //上エンジン1のユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE4_1_UNIT_X, ENGINE4_1_UNIT_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
        //上エンジン2のユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE4_2_UNIT_X, ENGINE4_2_UNIT_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
        //下エンジン1のユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE4_3_UNIT_X, ENGINE4_3_UNIT_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
        //下エンジン2のユニット
        DrawDataConverter.SetUnit(unit,
                mDynamicValueData, ENGINE4_4_UNIT_X, ENGINE4_4_UNIT_Y, FONT_SIZE_SUPER_SMALL, mIsDayMode);
    }

    /**
     * Rebuilds the unit labels apart from the values: the data manager's speed unit and azimuth
     * reference are converted to display units, then the SOG unit and the reference unit are
     * appended to mDynamicUnitData.
     */
    @Override
    protected void updateDynamicUnitDrawData()
    {
        CDataManager cDataMgr;

        cDataMgr = getDataManager();
        // As in the value update, a null data manager returns before the clear, so the previous
        // unit labels stay in place.
        if (cDataMgr == null)
        {
            //NULLの場合は、データが無いとみなす
            return;
        }
        // Emptied first because SetUnit only appends to the list it is given.
        mDynamicUnitData.getViewElementList().clear();

        DrawDataConverter.Units speedUnitID = DrawDataConverter.ToDispSpeedUnit(cDataMgr.GetSpeedUnit());
        // The SOG unit is drawn at X about 0.9875, given as a literal, and SOG_UNIT_Y at scale
        // 1.0; the reference unit is drawn at REF_UNIT_X and UNIT_T_M_DOWN_TOP at scale 0.7.
        DrawDataConverter.Units refUnitID = DrawDataConverter.ToDispAzimuthRefUnit(cDataMgr.GetAzimuthRef());

        //SOGユニット
        DrawDataConverter.SetUnit(speedUnitID, mDynamicUnitData,
                0.9874999523162842, SOG_UNIT_Y,
                FONT_SIZE_VERY_BIG, mIsDayMode);

        //REFユニット
        DrawDataConverter.SetUnit(refUnitID, mDynamicUnitData,
                REF_UNIT_X, UNIT_T_M_DOWN_TOP, FONT_SIZE_MIDDLE, mIsDayMode);
    }
}
