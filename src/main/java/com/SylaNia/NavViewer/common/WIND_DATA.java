/*
 * Holds wind speed and direction as doubles with a valid flag, all starting at false or zero.
 */
package com.SylaNia.NavViewer.common;

public class WIND_DATA {

    public WIND_DATA() {
        valid = false;
        spd = 0;
        dir = 0;
    }

    public boolean valid;
    public double  spd;
    public double  dir;
}
