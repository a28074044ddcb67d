/*
 * Integer codes for measurement units, reference frames, display scales and fish finder models,
 * grouped by name prefix. They are plain ints, so one number recurs across groups (0 is metres,
 * knots, Celsius and UTC alike), and only the group a caller picks gives a value its meaning. The
 * class holds static constants and no state.
 */
package com.SylaNia.NavViewer.fapi;

public class AirPlay {

	/**
	 * Depth unit codes run 0 to 4 with no gaps; the DEPTH_IN_UNIT_* group below repeats the same
	 * values, so codes from either group compare equal.
	 */
	public final static int DEPTH_UNIT_M          = 0;
	public final static int DEPTH_UNIT_FT         = 1;
	public final static int DEPTH_UNIT_FA         = 2;
	public final static int DEPTH_UNIT_HR         = 3;
	public final static int DEPTH_UNIT_PB         = 4;

	public final static int DEPTH_IN_UNIT_M       = 0;
	public final static int DEPTH_IN_UNIT_FT      = 1;
	public final static int DEPTH_IN_UNIT_FA      = 2;
	public final static int DEPTH_IN_UNIT_HR      = 3;
	public final static int DEPTH_IN_UNIT_PB      = 4;

	/**
	 * Only 0 and 1 here; TEMP_C and TEMP_F below reuse these two values and add 2 and 3 for the
	 * delta variants, which have no match in this group.
	 */
	public final static int TEMP_UNIT_DEGC        = 0;
	public final static int TEMP_UNIT_DEGF        = 1;

	/**
	 * Speed codes run 0 to 2; the wind speed codes further down share 0 to 2 and then jump to 4
	 * for m/s.
	 */
	public final static int SPEED_UNIT_KN         = 0;
	public final static int SPEED_UNIT_KMH        = 1;
	public final static int SPEED_UNIT_MPH        = 2;
	
	public final static int FLOWRATE_UNIT_LH     = 0;
	public final static int FLOWRATE_UNIT_GH     = 1;

	public static final int PRESSURE_UNIT_BAR    = 0;
	public static final int PRESSURE_UNIT_PSI    = 1;
	
	public static final int TEMP_C              = 0;
	public static final int TEMP_F              = 1;
	public static final int TEMP_C_DELTA        = 2;
	public static final int TEMP_F_DELTA        = 3;
	
	public static final int TIME_OFFSET_REF_UTC      = 0;
    public static final int TIME_OFFSET_REF_LOCAL    = 1;
    
    public static final int AZIMUTH_REF_TRUE = 0;
    public static final int AZIMUTH_REF_MAG = 1;
    
    public static final int RANGE_UNIT_NM = 0;
    public static final int RANGE_UNIT_KM = 1;
    public static final int RANGE_UNIT_SM = 2;
    
    /**
     * Scale codes are ordinals 0 to 3, not the factors themselves: the factor is ten to the power
     * of the code, e.g. REDUCED_SCALE_X100 is 2 and 10^2 = 100.
     */
    public static final int REDUCED_SCALE_X1    = 0;
    public static final int REDUCED_SCALE_X10   = 1;
    public static final int REDUCED_SCALE_X100  = 2;
    public static final int REDUCED_SCALE_X1000 = 3;
    public static final int MAX_POINT_NAME = 32;
    
    /** Unit type: Nautical MIle */
    public static final int UNIT_NM = 0;
    /** Unit type: KM */
    public static final int UNIT_KM = 1;
    /** Unit type: StatuteMile */
    public static final int UNIT_SM = 2;
    /** Unit type: Hour */
	public static final int UNIT_H = 3;
	/** Unit type: Foot */
	public static final int UNIT_FT = 3;
	/** Unit type: m */
	public static final int UNIT_M = 0;
	/** Unit type: Fathom */
	public static final int UNIT_F = 2;
	/** Unit type: Constatnt value */
	public static final int UNIT_F_VALUE = 1;
    /** Unit type: Percent of bottom */
    public static final int UNIT_PB = 4;
    /** Unit type: knot */
	public static final int UNIT_KT = 0;
    /** Unit type: km/h */
	public static final int UNIT_KM_H = 1;
	/** Unit type: feet/h */
	public static final int UNIT_FT_H = 3;
    /** Unit type: StatuteMile at h */
	public static final int UNIT_SM_H = 2;
	/** Unit type: m/s */
	public static final int UNIT_MPS = 4;

	/** Unit type of wind speed:knot */
	public static final int WSPEED_UNIT_KN = 0;
	/** Unit type of wind speed:km/h */
	public static final int WSPEED_UNIT_KMH = 1;
	/** Unit type of wind speed:mile/h */
	public static final int WSPEED_UNIT_MPH = 2;
	/** Unit type of wind speed:m/s */
	public static final int WSPEED_UNIT_MS = 4;
	
	/**
	 * Model codes are listed out of numeric order but cover 0 to 15 with each value used once;
	 * FishFinderType_Unknown is -1, outside that range, so a non-negative check separates known
	 * models from the unknown case.
	 */
	public static final int FishFinderType_DFF3 = 4;
	public static final int FishFinderType_DFF1 = 2;
	public static final int FishFinderType_BBDS1 = 3;
	public static final int FishFinderType_DFF3UHD = 15;
	public static final int FishFinderType_DFF1UHD = 6;
	public static final int FishFinderType_DFF3D = 10;
	public static final int FishFinderType_ETR6_10N = 0;
	public static final int FishFinderType_ETR30N = 1;
	public static final int FishFinderType_TZT3 = 11;
	public static final int FishFinderType_TZT3_AMP = 12;
	public static final int FishFinderType_FSS1210 = 7;
	public static final int FishFinderType_FCV1150 = 5;
	public static final int FishFinderType_FCV1900 = 9;
	public static final int FishFinderType_FCV600 = 13;
	public static final int FishFinderType_FCV800 = 14;
	public static final int FishFinderType_INTERNAL = 8;
	public static final int FishFinderType_Unknown = -1;
}
