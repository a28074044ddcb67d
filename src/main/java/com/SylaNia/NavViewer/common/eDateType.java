/*
 * Two date types, kDate_type1 at ordinal 0 and kDate_type2 at 1.
 */
package com.SylaNia.NavViewer.common;

public enum eDateType {

    kDate_type1,
    kDate_type2

}
