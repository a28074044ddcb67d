package com.SylaNia.NavViewer.common;

//! 距離⇔レンジ換算ツール
public class ESTOOL_RNGPITCH {
	//< 算出データ
	public		ES_RNGPITCH	rslt;							//!< 算出結果(dot径・径・基準レンジ・基準dot数)
	//< 入力データ
	public		long		rng;							//!< レンジ（整数タイプ）
	/**
	 * Holds both a whole-number and a floating range; nothing here keeps them in step.
	 */
	public		double		rawRng;							//!< レンジ（浮動小数タイプ）
	public		short		dot;							//!< dot数
	//< 入力条件
	public		short	type;								//!< dot径or直径入力
	//< (ECDIS)
	public		double		shift;							//!< 2距離の差
	public ESTOOL_RNGPITCH() {
		//< 算出データ
		rslt = null;
		//< 入力データ
		rng = 0l;
		rawRng = 0;
		dot = 0;
		//< 入力条件
		type = 0;			//!< dot径or直径入力
		//< (ECDIS)
		shift = 0;			//!< 2距離の差
	}
};
