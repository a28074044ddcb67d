/*
 * Three rotation settings, with kRotate_Dependence at ordinal 0 ahead of horizontal and vertical.
 */
package com.SylaNia.NavViewer.common;

public enum eRotateType {

    kRotate_Dependence,
    kRotate_Horizontal,
    kRotate_Vertical

}
