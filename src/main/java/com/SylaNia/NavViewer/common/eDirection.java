/*
 * Two orientations, kDir_Horizontal at ordinal 0 and kDir_Virtical at 1.
 */
package com.SylaNia.NavViewer.common;

public enum eDirection {

    kDir_Horizontal,
    kDir_Virtical

}
