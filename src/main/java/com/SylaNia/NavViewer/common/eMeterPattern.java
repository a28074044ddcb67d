/*
 * Lists kMeterPattern_None, then the patterns of each eMeterGroup group except Custom, in that
 * enum's order: four each for Fishing, Sailing, Hull and Navigation, three for Outboard and five
 * for Engine. kMeterPattern_Max is ordinal 25, one past the 24 patterns and None.
 */
package com.SylaNia.NavViewer.common;

public enum eMeterPattern {

    kMeterPattern_None,
    kMeterPattern_Fishing1,
    kMeterPattern_Fishing2,
    kMeterPattern_Fishing3,
    kMeterPattern_Fishing4,
    kMeterPattern_Sailing1,
    kMeterPattern_Sailing2,
    kMeterPattern_Sailing3,
    kMeterPattern_Sailing4,
    kMeterPattern_Hull1,
    kMeterPattern_Hull2,
    kMeterPattern_Hull3,
    kMeterPattern_Hull4,
    kMeterPattern_Navigation1,
    kMeterPattern_Navigation2,
    kMeterPattern_Navigation3,
    kMeterPattern_Navigation4,
    kMeterPattern_Outboard1,
    kMeterPattern_Outboard2,
    kMeterPattern_Outboard3,
    kMeterPattern_Engine1,
    kMeterPattern_Engine2,
    kMeterPattern_Engine3,
    kMeterPattern_Engine4,
    kMeterPattern_Engine5,
    kMeterPattern_Max

}
