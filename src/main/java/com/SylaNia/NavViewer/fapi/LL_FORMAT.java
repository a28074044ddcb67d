/*
 * Holds one latitude/longitude as hemisphere bytes, whole degrees, whole minutes and a separate
 * fractional-minute part. FAPI_GetMyPosition fills it field by field, and the two string methods
 * turn it into display text.
 */
package com.SylaNia.NavViewer.fapi;

import java.text.DecimalFormat;

public class LL_FORMAT {

	public byte latNS;

	public byte latDeg;

	public byte latMinInt;

	public short latMinDec;

	public byte lonEW;

	/**
	 * A short, not a byte like latDeg, because longitude degrees reach 180, past the byte maximum
	 * of 127.
	 */
	public short lonDeg;

	public byte lonMinInt;

	public short lonMinDec;

	public LL_FORMAT() {
		this.latNS = 0;
		this.latDeg = 0;
		this.latMinInt = 0;
		this.latMinDec = 0;
		this.lonEW = 0;
		this.lonDeg = 0;
		this.lonMinInt = 0;
		this.lonMinDec = 0;
	}

	public byte getLatNS() {
		return latNS;
	}

	public void setLatNS(byte latNS) {
		this.latNS = latNS;
	}

	public byte getLatDeg() {
		return latDeg;
	}

	public void setLatDeg(byte latDeg) {
		this.latDeg = latDeg;
	}

	public byte getLatMinInt() {
		return latMinInt;
	}

	public void setLatMinInt(byte latMinInt) {
		this.latMinInt = latMinInt;
	}

	public short getLatMinDec() {
		return latMinDec;
	}

	public void setLatMinDec(short latMinDec) {
		this.latMinDec = latMinDec;
	}

	public byte getLonEW() {
		return lonEW;
	}

	public void setLonEW(byte lonEW) {
		this.lonEW = lonEW;
	}

	public short getLonDeg() {
		return lonDeg;
	}

	public void setLonDeg(short lonDeg) {
		this.lonDeg = lonDeg;
	}

	public byte getLonMinInt() {
		return lonMinInt;
	}

	public void setLonMinInt(byte lonMinInt) {
		this.lonMinInt = lonMinInt;
	}

	public short getLonMinDec() {
		return lonMinDec;
	}

	public void setLonMinDec(short lonMinDec) {
		this.lonMinDec = lonMinDec;
	}

	/**
	 * Pads minutes to two digits and the fraction to three, e.g. latDeg 35, latMinInt 5, latMinDec
	 * 42 gives "35°05.042’". The hemisphere byte is left out, so callers must add N/S themselves.
	 */
	public String getLatString() {
		return new DecimalFormat("#0").format(this.latDeg)
				+ "°"
				+ new DecimalFormat("#00").format(this.latMinInt)
				+ "."
				+ new DecimalFormat("#000").format(this.latMinDec)
				+ "’";
	}

	/**
	 * Uses the same layout as getLatString, with degrees taken from the short lonDeg; lonEW is
	 * likewise left out.
	 */
	public String getLonString() {
		return new DecimalFormat("#0").format(this.lonDeg)
				+ "°"
				+ new DecimalFormat("#00").format(this.lonMinInt)
				+ "."
				+ new DecimalFormat("#000").format(this.lonMinDec)
				+ "’";
	}
}
