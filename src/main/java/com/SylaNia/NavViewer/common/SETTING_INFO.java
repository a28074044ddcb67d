/*
 * Groups the display, warning and fish-finder setting objects in one holder; the constructor
 * creates all three, so none starts null.
 */
package com.SylaNia.NavViewer.common;

public class SETTING_INFO {

    public SETTING_INFO(){
        dispInfo        = new DISP_INFO();
        warningInfo     = new WARNING_INFO();
        fishFinderInfo  = new FISHFINDER_INFO();
    }

    public DISP_INFO dispInfo;
    public WARNING_INFO warningInfo;
    public FISHFINDER_INFO fishFinderInfo;

}
