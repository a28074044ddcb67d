package com.SylaNia.NavViewer.fapi;

/**
 * The destination point that FAPI_GetPointOfDestination fills: only whether one is set is read.
 */
public class POINT_FORMAT {
}
