/*
 * Two fish-finder background modes, normal at ordinal 0 and SST shading at 1.
 */
package com.SylaNia.NavViewer.common;

public enum eFishFinderBackground {

    kBackground_Normal,
    kBackground_SSTShading

}
