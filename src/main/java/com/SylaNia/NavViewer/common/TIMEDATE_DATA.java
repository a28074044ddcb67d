/*
 * Pairs a TIME_AND_DATE with a valid flag; unlike the point and position holders, data starts null
 * rather than allocated.
 */
package com.SylaNia.NavViewer.common;

import com.SylaNia.NavViewer.fapi.TIME_AND_DATE;

public class TIMEDATE_DATA {

    public TIMEDATE_DATA(){
        valid = false;
        data = null;
    }
    public boolean valid;
    public TIME_AND_DATE data;

}
