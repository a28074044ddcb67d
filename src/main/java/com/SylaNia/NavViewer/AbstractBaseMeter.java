/*
 * Base class for a meter that builds its drawing data from three SpliteData parts: fixed content,
 * dynamic units and dynamic values. The constructor gives the fixed part the sub_custom layout
 * with an empty element list. Each getDrawData call starts from the fixed part, asks the subclass
 * to refresh units and then values through the two abstract methods, and appends each part in that
 * order. addRedNeedle adds needle elements to the value part, and getDataFormat formats numbers
 * with half-up rounding.
 */
package com.SylaNia.NavViewer;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public abstract class AbstractBaseMeter {
    protected static final String STR_INVALID_3DOT1DEG = "---.-\u00B0";

    /**
     * Holds the static part of the meter; the constructor sets its layout to sub_custom and clears
     * its element list, so it starts with no elements.
     */
    protected transient SpliteData mFixData;

    /**
     * Rebuilt by updateDynamicValueDrawData before getDrawData appends it; addRedNeedle also
     * appends to it.
     */
    protected transient SpliteData mDynamicValueData;
    /**
     * Rebuilt by updateDynamicUnitDrawData before getDrawData appends it.
     */
    protected transient SpliteData mDynamicUnitData;

    protected transient boolean mIsDayMode;


    public AbstractBaseMeter( boolean isDayMode ) {
        super();

        mFixData = new SpliteData();
        mDynamicValueData = new SpliteData();
        mDynamicUnitData = new SpliteData();

        mIsDayMode = isDayMode;

        mFixData.setLayoutId( R.layout.sub_custom );
        mFixData.getViewElementList().clear();
    }


    public enum PatternType {
        FISHING1,
        FISHING2,
        FISHING3,
        FISHING4,
        SAILING1,
        SAILING2,
        SAILING3,
        SAILING4,
        BOAT1,
        BOAT2,
        BOAT3,
        BOAT4,
        NAVIGATION1,
        NAVIGATION2,
        NAVIGATION3,
        NAVIGATION4,
        OUT_BOAT1,
        OUT_BOAT2,
        OUT_BOAT3,
        ENGINE0,
        ENGINE1,
        ENGINE2,
        ENGINE3,
        ENGINE4,
        CUSTOM
    }

    protected static final double NORMAL_NEEDLE_X = 0.33541667461395264;
    protected static final double NORMAL_NEEDLE_Y = 0.5f;

    protected static final float ROT_MIN = -30.0f;
    protected static final float ROT_MAX = 30.0f;

    protected static final String MIN_WTEMP_STR = "-*9.9";
    protected static final String MAX_WTEMP_STR = "*99.9";
    protected static final String MIN_ATEMP_STR = "-*99.9";
    protected static final String MAX_ATEMP_STR = "*99.9";
    protected static final String MIN_CHILL_STR = "-*99.9";
    protected static final String MAX_CHILL_STR = "*99.9";
    protected static final String MAX_DEPTH_STR = "*9999.9";

    protected static final float UNIT_BIG_T_M_DOWN_LEFT =  0.72083336f;
    protected static final float UNIT_BIG_T_M_DOWN_TOP =  0.65625f;
    protected static final float UNIT_T_M_DOWN_LEFT =  0.84375f;
    protected static final float UNIT_T_M_DOWN_TOP =  0.640625f;
    protected static final float UNIT_T_M_TOP =  0.4125f;

    protected static final String STR_INVALID_3DOT1 = "---.-";
    protected static final String STR_INVALID_3 = "---";
    protected static final String STR_INVALID_3DEG = "---\u00B0";

    protected static final float UNIT_ALIGN_RIGHT_ADJ = 0.020833334f;
    protected static final float UNIT_ALIGN_LEFT_ADJ = 0.020833334f;

    protected static final float DATA_UNIT_ALIGN_RIGHT = 0.96666664f;

    protected static final float DATA_UNIT_ALIGN_LEFT = 0.4875f;
    protected static final float L1_R2_RIGHT_UP_DATA_CENTER =  1.0f / 4.0f;
    protected static final float L1_R2_RIGHT_DOWN_DATA_CENTER = 0.721875f;

    /**
     * Returns null while MeterViews has no instance, so callers must handle a null manager.
     */
    protected CDataManager getDataManager() {
        MeterViews meterViews = MeterViews.getInstance();
        return ( meterViews == null ) ? null : meterViews.getDataManager();
    }

    protected abstract void updateDynamicUnitDrawData();

    protected abstract void updateDynamicValueDrawData();

    /**
     * Builds a fresh SpliteData on every call, so subclasses recompute units and values on each
     * request. The unit part is always appended before the value part.
     */
    public SpliteData getDrawData() {
        SpliteData sd = new SpliteData();

        sd.copySpliteData( mFixData );

        // 動的ユニット、動的データの順に追加する
        updateDynamicUnitDrawData();
        sd.addSpliteData( mDynamicUnitData );

        updateDynamicValueDrawData();
        sd.addSpliteData( mDynamicValueData );

        return( sd );
    }


    /**
     * Appends two elements centred on the same point: the needle image rotated by degree, then the
     * center image at 0 degrees. The center image comes after the needle in the list.
     */
    protected final void addRedNeedle( double needle_center_x, double needle_center_y, double degree ) {

        DrawElement de;

        de = new DrawElement();
        de.setmImgId( R.drawable.needle );
        de.setmCenterX( needle_center_x );
        de.setmCenterY( needle_center_y );
        de.setmRadiusX( 0.04270833358168602 );
        de.setmRadiusY( 0.40939998626708984 );
        de.setmDegree( degree );
        mDynamicValueData.addViewElement( de );

        de = new DrawElement();
        de.setmImgId( R.drawable.center );
        de.setmCenterX( needle_center_x );
        de.setmCenterY( needle_center_y );
        de.setmRadiusX( 0.051f );
        de.setmRadiusY( 0.0766f );
        de.setmDegree( 0 );
        mDynamicValueData.addViewElement( de );

    }

    /**
     * A new DecimalFormat is built on every call. With HALF_UP, getDataFormat("0.0", 12.25) gives
     * "12.3"; the default HALF_EVEN mode would give "12.2".
     */
    public static String getDataFormat( String strFormat, double dValue ) {
        DecimalFormat df = new DecimalFormat( strFormat );
        df.setRoundingMode( RoundingMode.HALF_UP );
        return( df.format( dValue ) ) ;
    }


}
