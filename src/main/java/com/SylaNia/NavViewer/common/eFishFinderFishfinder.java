/*
 * Three fish-finder modes, with kFishfinder_Standard at ordinal 0 ahead of two others.
 */
package com.SylaNia.NavViewer.common;

public enum eFishFinderFishfinder {

    kFishfinder_Standard,
    kFishfinder_FSS3BB,
    kFishfinder_FCV38

}
