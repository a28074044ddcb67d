/*
 * Seven view identifiers, with kNone at ordinal 0 ahead of six named views.
 */
package com.SylaNia.NavViewer.common;

public enum eViewNo {

    kNone,
    kHowTo,
    kRoot,
    kFishFinder,
    kMeterRoot,
    kMeter,
    kSetting

}
