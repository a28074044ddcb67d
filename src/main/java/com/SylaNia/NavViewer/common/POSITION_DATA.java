/*
 * Pairs an LL_FORMAT with a valid flag; a new instance starts invalid, yet its data is already
 * allocated.
 */
package com.SylaNia.NavViewer.common;

import com.SylaNia.NavViewer.fapi.LL_FORMAT;

public class POSITION_DATA {

    public POSITION_DATA(){
        valid = false;
        data = new LL_FORMAT();
    }

    public boolean valid;
    public LL_FORMAT data;

}
