/*
 * Mutable holder for one drawable's image id, angle, center, radii and size. Its getters and
 * setters store and return values as given, with no validation or conversion.
 */
package com.SylaNia.NavViewer;

/*
 * 描画要素の画像ID・角度・位置・半径・サイズを保持するクラス
 */
public class DrawElement
{
	private int mImgId;
	private double mDegree;
	private double mCenterX;
	private double mCenterY;
	private double mRadiusX;
	private double mRadiusY;
	/**
	 * Size starts at 1 while every other field starts at 0, so an element whose size is never set
	 * keeps 1.
	 */
	private double mSize = 1;
	
	public DrawElement()
	{
	}
	
	public int getmImgId() {
		return mImgId;
	}
	public void setmImgId(int mImgId) {
		this.mImgId = mImgId;
	}
	public double getmDegree() {
		return mDegree;
	}
	public void setmDegree(double mDegree) {
		this.mDegree = mDegree;
	}
	public double getmCenterX() {
		return mCenterX;
	}
	public void setmCenterX(double mCenterX) {
		this.mCenterX = mCenterX;
	}
	public double getmCenterY() {
		return mCenterY;
	}
	public void setmCenterY(double mCenterY) {
		this.mCenterY = mCenterY;
	}
	public double getmRadiusX() {
		return mRadiusX;
	}
	public void setmRadiusX(double mRadiusX) {
		this.mRadiusX = mRadiusX;
	}
	public double getmRadiusY() {
		return mRadiusY;
	}
	public void setmRadiusY(double mRadiusY) {
		this.mRadiusY = mRadiusY;
	}

    public double getmSize ()
    {
        return mSize;
    }

    public void setmSize ( double mSize )
    {
        this.mSize = mSize;
    }
}
