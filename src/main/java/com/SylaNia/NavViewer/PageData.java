/*
 * Holds a package-visible list of PageView objects, created empty by the constructor for other
 * classes to fill.
 */
package com.SylaNia.NavViewer;

import java.util.ArrayList;
import java.util.List;

public class PageData {

	//------------------------------------
	// ページのViewを管理
	//------------------------------------
	List<PageView> pageList;
	
	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	public PageData(){
		pageList = new ArrayList<PageView>();
	}
}
