package com.SylaNia.NavViewer.common;

//! 距離・レンジ換算検算ツール換算処理
public class ESTOOL_CONVERT {
	//< 入力データ
	public byte[]		srcEcho;							//!< 入力エコーデータ
	/**
	 * Input sizes are in dots, while the dst outputs below are in cm or m, so convert before
	 * comparing across them.
	 */
	public long			srcDotRngX;							//!< 半径(dot径)
	public long			srcDots;							//!< 横or縦のサイズ(dot数)
	public long			srcShift;							//!< 基準位置からのシフト量
	//< 入力条件
	public short		option;								//!< 設定状態
	//< 出力データ
	public byte[]		dstEcho;							//!< 出力エコーデータ
	public long			dstDotRng;							//!< レンジ(cm径)
	public long			dstDots;							//!< 横か縦のサイズ(m表記)
	public long			dstShift;							//!< 基準位置からのシフト量(m表記)

	/**
	 * Lengths start at 0 and echo buffers at null until filled.
	 */
	public ESTOOL_CONVERT() {
		//< 入力データ
		srcEcho = null;
		srcDotRngX = 0l;
		srcDots = 0l;
		srcShift = 0l;
		//< 入力条件
		option = 0;
		//< 出力データ
		dstEcho = null;
		dstDotRng = 0l;
		dstDots = 0l;
		dstShift = 0l;
	}
};
