/*
 * Fifteen setting kinds in fixed order, from kDateType at ordinal 0 to kfishfinder_type at 14.
 */
package com.SylaNia.NavViewer.common;

public enum eSettingType {

    kDateType,
    kDirection_type,
    kTime_type,
    kRotate_type,
    kGraphics_type,
    kDepth_type,
    kDepthIn_type,
    kSpeed_type,
    kwspeed_type,
    krange_type,
    ktemp_type,
    kpressure,
    kflowrate_type,
    kbackground_type,
    kfishfinder_type

}
