/*
 * Groups the scroll and draw indexes of a fish finder image with its raw and post-processed pixel
 * buffers and its touch depth records. Indexes start at zero, and the buffers stay null until
 * assigned.
 */
package com.SylaNia.NavViewer.common;

import com.SylaNia.NavViewer.FISH_INFO;

public class FISHINGFINDER_DATA {

	public int echoStart;				// スクロール時の基準深度
	public int drawStart;				// 次に描画を行う描画インデックス
	public int screenStart;				// 画面描画の開始インデックス
	public int[] mImageBuff;			// 魚探画像イメージ配列の先頭ポインタ
	public int[] mImageBuffPostProcessing;			// 後処理済み魚探画像イメージ配列
	public FISH_INFO[] mFishDepthBuff;	// 魚探タッチ時の深度情報

	public FISHINGFINDER_DATA() {
		echoStart = 0;
		drawStart = 0;
		screenStart = 0;
		mImageBuff = null;
		mImageBuffPostProcessing = null;
		mFishDepthBuff = null;
	}
};
