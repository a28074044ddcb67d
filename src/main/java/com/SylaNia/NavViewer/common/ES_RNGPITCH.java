/*
 * Holds one range and dot-pitch result: a fractional dot value and three whole-number values, all
 * zero until filled in.
 */
package com.SylaNia.NavViewer.common;

public class ES_RNGPITCH {
	public long		majorrng;							//!< レンジ(cm)
	public double	dotrng;								//!< dot径(mm)
	public long		baserng;							//!< デフォルトレンジ(m)
	public long		basedot;							//!< デフォルトdot径(m)
	public ES_RNGPITCH() {
		majorrng = 0l;
		dotrng = 0;
		baserng = 0l;
		basedot = 0l;
	}
};
