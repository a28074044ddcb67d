package com.SylaNia.NavViewer.fapi;

/**
 * Text fields are fixed-size byte buffers rather than String, and the array sizes set how many
 * bytes each one can hold.
 */
public class PRODUCTINFO {

    /* Byte data */
    public byte uniqueID[] = new byte[8];     /* Unique ID of a product          */

    /* Strings (char data)    */
    public byte name[] = new byte[33];        /* Name of product                 */
    public byte softVer[] = new byte[33];     /* Software version of product     */
    public byte modelVer[] = new byte[33];    /* Model version of product        */
    public byte serialNo[] = new byte[33];    /* Serial number of product        */
    public byte division[] = new byte[16];
    public byte browser[] = new byte[2];
}
