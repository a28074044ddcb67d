/*
 * Five result codes: kResultNone, then an Ok and an Ng value for each of two transfer directions.
 */
package com.SylaNia.NavViewer.common;

public enum RESULT_IM_EX {

    kResultNone,
    kResultOkTzt2IOS,
    kResultNgTzt2IOS,
    kResultOkIOS2Tzt,
    kResultNgIOS2Tzt

}
