/*
 * kMeterType_None is ordinal 0, the 28 readings run from kMeterType_SOG at 1 to
 * kMeterType_FlowRate at 28, and kMeterType_Max is 29; each reading has MIN and MAX limits in
 * NavViewerDef.
 */
package com.SylaNia.NavViewer.common;

public enum eMeterType {

    kMeterType_None,
    kMeterType_SOG,
    kMeterType_Depth,
    kMeterType_WTemp,
    kMeterType_HDG,
    kMeterType_COG,
    kMeterType_POSN,
    kMeterType_STW,
    kMeterType_AWA,
    kMeterType_AWS,
    kMeterType_TWA,
    kMeterType_TWS,
    kMeterType_RNG,
    kMeterType_BRG,
    kMeterType_Roll,
    kMeterType_Pitch,
    kMeterType_ROT,
    kMeterType_Rudder,
    kMeterType_XTE,
    kMeterType_Trip,
    kMeterType_APress,
    kMeterType_ATemp,
    kMeterType_HUMID,
    kMeterType_Chill,
    kMeterType_RPM,
    kMeterType_ETemp,
    kMeterType_OilP,
    kMeterType_ETA,
    kMeterType_FlowRate,
    kMeterType_Max

}
