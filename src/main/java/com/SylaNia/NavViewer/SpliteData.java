package com.SylaNia.NavViewer;

import java.util.ArrayList;
import java.util.List;

/**
 * 計器画像分割用データ．
 *
 */
public class SpliteData {

	/**
	 * This class holds layout parameters and an element list for one drawing layer.
	 */
	private AbstractBaseMeter.PatternType dataPattern;
	private int mRectStyle;
	private float mRadio;
	private int mWorkRectStartX;
	private int mWorkRectStartY;
	private int mWorkRectWidth;
	private int mWorkRectHeight;
	private List<DrawElement> mViewElementList;

	private int mLayoutId;

	private float[] mPointsX;
	private float[] mPointsY;

	/**
	 * コンストラクタ．
	 */
	public SpliteData() {
		// The list is assigned only here, so after construction it is never null.
		mViewElementList = new ArrayList<DrawElement>();
	}

	/**
	 * スプライトデータをコピーする．
	 *
	 * @param iSpliteData コピー元データ
	 */
	public void copySpliteData(SpliteData iSpliteData) {
		this.dataPattern = iSpliteData.dataPattern;
		this.mLayoutId = iSpliteData.mLayoutId;
		this.mRadio = iSpliteData.mRadio;
		this.mRectStyle = iSpliteData.mRectStyle;
		this.mWorkRectHeight = iSpliteData.mWorkRectHeight;
		this.mWorkRectWidth = iSpliteData.mWorkRectWidth;
		this.mWorkRectStartX = iSpliteData.mWorkRectStartX;
		this.mWorkRectStartY = iSpliteData.mWorkRectStartY;
		// Elements are appended to the current list rather than replacing it, and the element
		// objects themselves are shared, not duplicated.
		this.addSpliteData(iSpliteData);
		// The point arrays are shared by reference. Because getmPointsX and getmPointsY scale them
		// in place, a call on either object changes both.
		this.mPointsX = iSpliteData.mPointsX;
		this.mPointsY = iSpliteData.mPointsY;
	}

	/**
	 * 表示要素のリストデータを取得する．
	 *
	 * @return 表示要素のリストデータ
	 */
	public List<DrawElement> getViewElementList(){
		// This returns the live list; callers clear and refill it directly.
		return this.mViewElementList;
	}

	/**
	 * 表示要素のリストデータに引数を追加する．
	 *
	 * @param iData <code>DrawElement</code> クラス
	 */
	public void addViewElement(DrawElement iData) {
		this.mViewElementList.add(iData);
	}

	/**
	 * 指定したデータの表示要素を、このデータの表示要素リストに追加する．
	 *
	 * @param iSpliteData 追加元データ
	 */
	public void addSpliteData(SpliteData iSpliteData){
		this.mViewElementList.addAll(iSpliteData.getViewElementList());
	}

	/**
	 * 描画処理対称幅を返す．
	 *
	 * @return 描画処理対称幅
	 */
	public int getWorkRectWidth() {
		return this.mWorkRectWidth;
	}

	/**
	 * 描画処理対称幅を返す．
	 *
	 * @return 描画処理対称幅
	 */
	public int addgetWorkRectWidth() {
		// It returns the same value as getWorkRectWidth and has no side effect.
		return this.mWorkRectWidth;
	}

	/**
	 * 描画処理対称幅をセットする．
	 *
	 * @param _mWorkRectWidth 描画処理対称幅
	 */
	public void setWorkRectWidth(int _mWorkRectWidth) {
		this.mWorkRectWidth = _mWorkRectWidth;
	}

	/**
	 * 描画処理対称高さを返す．
	 *
	 * @return 描画処理対称の高さ
	 */
	public int getWorkRectHeight() {
		return this.mWorkRectHeight;
	}

	/**
	 * 描画処理対称の高さをセットする．
	 *
	 * @param _mWorkRectHeight 描画処理対称高さ
	 */
	public void setWorkRectHeight(int _mWorkRectHeight) {
		this.mWorkRectHeight = _mWorkRectHeight;
	}

	/**
	 * 背景インセット幅Ｘを返す．
	 *
	 * @return 背景インセット幅Ｘ
	 */
	public int getWorkRectStartX() {
		return this.mWorkRectStartX;
	}

	/**
	 * 背景インセット幅Ｘを設定する．
	 *
	 * @param _mWorkRectStartX 背景インセット幅Ｘ
	 */
	public void setWorkRectStartX(int _mWorkRectStartX) {
		this.mWorkRectStartX = _mWorkRectStartX;
	}

	/**
	 * 背景インセット幅Ｙを返す．
	 *
	 * @return 背景インセット幅Ｙ
	 */
	public int getWorkRectStartY() {
		return this.mWorkRectStartY;
	}

	/**
	 * 背景インセット幅Ｙを設定する．
	 *
	 * @param _mWorkRectStartY 背景インセット幅Ｙ
	 */
	public void setWorkRectStartY(int _mWorkRectStartY) {
		this.mWorkRectStartY = _mWorkRectStartY;
	}

	/**
	 * 描画画像をWidth Heightどっちに合わせるかどうかを返す．
	 *
	 * @return Width Heightどっち合わせ
	 */
	public float getRadio() {
		return this.mRadio;
	}

	/**
	 * 描画画像をWidth Heightどっちに合わせるかどうかを設定する．
	 *
	 * @param _mRadio Width Heightどっち合わせ
	 */
	public void setRadio(float _mRadio) {
		this.mRadio = _mRadio;
	}

	/**
	 * 針の形を返す．
	 *
	 * @return 針の形
	 */
	public int getRectStyle() {
		return this.mRectStyle;
	}

	/**
	 * 針の形を設定する．
	 *
	 * @param _mRectStyle 針の形
	 */
	public void setRectStyle(int _mRectStyle) {
		this.mRectStyle = _mRectStyle;
	}

	/**
	 * レイアウト識別ＩＤを返す．
	 *
	 * @return レイアウト識別ＩＤ
	 */
	public int getLayoutId() {
		return this.mLayoutId;
	}

	/**
	 * レイアウト識別ＩＤを設定する．
	 *
	 * @param _mLayoutId レイアウト識別ＩＤ
	 */
	public void setLayoutId(int _mLayoutId) {
		this.mLayoutId = _mLayoutId;
	}

	/**
	 * PatternType識別ＩＤを返す．
	 *
	 * @return PatternType識別ＩＤ
	 */
	public AbstractBaseMeter.PatternType getDataPattern() {
		return dataPattern;
	}

	/**
	 * PatternType識別ＩＤを設定する．
	 *
	 * @param dataPattern PatternType識別ＩＤ
	 */
	public void setDataPattern(AbstractBaseMeter.PatternType dataPattern) {
		this.dataPattern = dataPattern;
	}

	/**
	 * X座標のpointsを描画処理対称幅倍して返す（保持している配列自体を書き換える）．
	 *
	 * @return X座標のpoints
	 */
	public float[] getmPointsX() {
		// Every call multiplies the stored values again. With a width of 200, a point of 0.5
		// becomes 100 on the first call and 20000 on the second. A null array is returned as null.
		if(mPointsX!=null){
			for(int i=0 ; i< mPointsX.length ; i++){
				mPointsX[i] *= mWorkRectWidth;
			}
		}
		return mPointsX;
	}
	/**
	 * X座標のpointsのXの位置は現在画像のX座標基準値位置データ．
	 *
	 * @param _mPointsX X座標のpointsのXの位置は現在画像のX座標基準値位置データ
	 */
	public void setmPointsX(float[] _mPointsX) {
		// The array is stored by reference, so the caller's array is the one that later gets
		// scaled.
		this.mPointsX = _mPointsX;
	}

	/**
	 * Y座標のpointsを描画処理対称高さ倍して返す（保持している配列自体を書き換える）．
	 *
	 * @return Y座標のpoints
	 */
	public float[] getmPointsY() {
		// As with X, repeated calls scale again by the height, and null passes through.
		if(mPointsY!=null){
			for(int i=0 ; i< mPointsY.length ; i++){
				mPointsY[i] *= mWorkRectHeight;
			}
		}
		return mPointsY;
	}
	/**
	 * Y座標のpointsのYの位置は現在画像のY座標基準値位置データ．
	 *
	 * @param _mPointsY Y座標のpointsのYの位置は現在画像のY座標基準値位置データ
	 */
	public void setmPointsY(float[] _mPointsY) {
		this.mPointsY = _mPointsY;
	}


}
