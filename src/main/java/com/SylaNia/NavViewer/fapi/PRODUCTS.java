package com.SylaNia.NavViewer.fapi;

/**
 * One product record, with the IP in an int and all text kept as byte buffers.
 */
public class PRODUCTS {

    /* -- Parameters for internal process */
    public int    ip = 0;                    /* IP address of a product         */

    /* Byte data */
    public byte[] uniqueID = new byte[8];     /* Unique ID of a product          */

    /* Strings (char data)    */
    public byte[] name = new byte[33];        /* Name of product                 */
    public byte[] softVer = new byte[33];     /* Software version of product     */
    public byte[] modelVer = new byte[33];    /* Model version of product        */
    public byte[] serialNo = new byte[33];    /* Serial number of product        */

    public PRODUCTS() {
        this.ip = 0;
        this.uniqueID = new byte[8];
        this.name = new byte[33];
        this.softVer = new byte[33];
        this.modelVer = new byte[33];
        this.serialNo = new byte[33];
    }

    public int getIp() {
        return ip;
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    /**
     * Getters hand out the internal arrays and setters keep the caller's array without copying, so
     * writes through either side change this object. A setter accepts an array of any length,
     * which replaces the 8- or 33-byte buffer.
     */
    public byte[] getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(byte[] uniqueID) {
        this.uniqueID = uniqueID;
    }

    public byte[] getName() {
        return name;
    }

    public void setName(byte[] name) {
        this.name = name;
    }

    public byte[] getSoftVer() {
        return softVer;
    }

    public void setSoftVer(byte[] softVer) {
        this.softVer = softVer;
    }

    public byte[] getModelVer() {
        return modelVer;
    }

    public void setModelVer(byte[] modelVer) {
        this.modelVer = modelVer;
    }

    public byte[] getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(byte[] serialNo) {
        this.serialNo = serialNo;
    }
}
