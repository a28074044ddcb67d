/*
 * Holds a page's layout resource id and its list of split data, which starts empty and is
 * package-visible, so code in this package reaches it without accessors.
 */
package com.SylaNia.NavViewer;

import java.util.ArrayList;
import java.util.List;

public class PageView {

	//------------------------------------
	// ページのレイアウト
	//------------------------------------
	private int layoutId;

	//------------------------------------
	// ページ内の分割データを管理
	//------------------------------------
	List<SpliteData> dataViewSplitList;

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	public PageView(){
		dataViewSplitList = new ArrayList<SpliteData>();
	}

	public int getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}
}
