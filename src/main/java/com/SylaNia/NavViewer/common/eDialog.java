/*
 * Four dialog kinds, from kDialog_None at ordinal 0 to kDialog_Cancel at 3.
 */
package com.SylaNia.NavViewer.common;

public enum eDialog {

    kDialog_None,
    kDialog_Ok,
    kDialog_OkCancel,
    kDialog_Cancel

}
