/*
 * Holds one view's work rectangle (start point and size), a list of draw elements, the radio
 * value, a rectangle style and a layout id, with plain getters and setters.
 */
package com.SylaNia.NavViewer;

import java.util.ArrayList;
import java.util.List;

public class ViewData {

	private int workRectWidth;
	private int workRectHeight;
	private int workRectStartX;
	private int workRectStartY;

	/**
	 * Starts empty and only grows: setViewElementList appends one element per call, and
	 * getViewElementList returns this same list, so changes made through it affect this object.
	 */
	private List<DrawElement> viewElementList = new ArrayList<DrawElement>();

	private float radio;
	private int rectStyle;  // 사각형 출력 스타일 정보.

	private int layoutId;

	
	public List<DrawElement> getViewElementList() {
		return viewElementList;
	}

	public void setViewElementList(DrawElement viewElement) {
		this.viewElementList.add(viewElement);
	}

	public int getWorkRectWidth() {
		return workRectWidth;
	}

	public void setWorkRectWidth(int workRectWidth) {
		this.workRectWidth = workRectWidth;
	}

	public int getWorkRectHeight() {
		return workRectHeight;
	}

	public void setWorkRectHeight(int workRectHeight) {
		this.workRectHeight = workRectHeight;
	}

	public int getWorkRectStartX() {
		return workRectStartX;
	}

	public void setWorkRectStartX(int workRectStartX) {
		this.workRectStartX = workRectStartX;
	}

	public int getWorkRectStartY() {
		return workRectStartY;
	}

	public void setWorkRectStartY(int workRectStartY) {
		this.workRectStartY = workRectStartY;
	}

	public float getRadio() {
		return radio;
	}

	public void setRadio(float radio) {
		this.radio = radio;
	}

	public int getRectStyle() {
		return rectStyle;
	}

	public void setRectStyle(int rectStyle) {
		this.rectStyle = rectStyle;
	}

	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}
}
