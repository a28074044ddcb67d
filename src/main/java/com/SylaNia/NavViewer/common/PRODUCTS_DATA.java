/*
 * Keeps a count num, starting at 0, beside a fixed 100-slot PRODUCTS array whose slots are all
 * created up front, so none is null after construction.
 */
package com.SylaNia.NavViewer.common;

import com.SylaNia.NavViewer.fapi.PRODUCTS;

public class PRODUCTS_DATA {

    public PRODUCTS_DATA(){
        num = 0;
        data = new PRODUCTS[100];
        for (int ii = 0; ii < data.length; ii++) {
            data[ii] = new PRODUCTS();
        }
    }

    public int num;
    public PRODUCTS[] data;

}
