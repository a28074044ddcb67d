/*
 * Seven meter groups; kMeterGroup_Max, at ordinal 7, equals the count of groups before it.
 */
package com.SylaNia.NavViewer.common;

public enum eMeterGroup {

    kMeterGroup_Fishing,
    kMeterGroup_Sailing,
    kMeterGroup_Hull,
    kMeterGroup_Navigation,
    kMeterGroup_Outboard,
    kMeterGroup_Engine,
    kMeterGroup_Custom,
    kMeterGroup_Max

}
