/*
 * Holds a byte buffer pEcho preallocated to FF_HEIGHT (840) entries, plus three long fields that
 * start at zero.
 */
package com.SylaNia.NavViewer.common;

public class SRINGDATA {

    public static final int FF_HEIGHT = 840;

    public SRINGDATA(){
        pEcho = new byte[FF_HEIGHT];
    }

    public byte[] pEcho;

    public long dotRng;
    public long echoDots;
    public long shift;

}
