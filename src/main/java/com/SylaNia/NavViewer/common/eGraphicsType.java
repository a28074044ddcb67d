/*
 * Daytime and night graphics modes, at ordinals 0 and 1.
 */
package com.SylaNia.NavViewer.common;

public enum eGraphicsType {

    kGraphics_Daytime,
    kGraphics_Night

}
