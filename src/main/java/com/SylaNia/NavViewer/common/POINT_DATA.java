/*
 * Pairs a POINT_FORMAT with a valid flag; a new instance starts invalid, yet its data is already
 * allocated.
 */
package com.SylaNia.NavViewer.common;

import com.SylaNia.NavViewer.fapi.POINT_FORMAT;

public class POINT_DATA {

    public POINT_DATA(){
        valid = false;
        data = new POINT_FORMAT();
    }

    public boolean valid;
    public POINT_FORMAT data;

}
