/*
 * Two direction references, truth at ordinal 0 and magnetism at 1.
 */
package com.SylaNia.NavViewer.common;

public enum eDirectionType {

    kDirection_Truth,
    kDirection_Magnetism

}
