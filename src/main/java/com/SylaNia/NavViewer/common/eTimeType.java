/*
 * 24-hour and 12-hour time formats, at ordinals 0 and 1.
 */
package com.SylaNia.NavViewer.common;

public enum eTimeType {

    kTime_24h,
    kTime_12h

}
