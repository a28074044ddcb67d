/*
 * Graph axes; kDemension_Max, at ordinal 2, equals the number of axes before it.
 */
package com.SylaNia.NavViewer.common;

public enum eGraph_Demension {

    kDemension_x,
    kDemension_y,
    kDemension_Max

}
