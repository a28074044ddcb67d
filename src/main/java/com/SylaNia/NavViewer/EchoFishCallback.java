/*
 * Turns native sonar callbacks into display data held in static fields. WriteEcho resamples one
 * echo column to SRINGDATA.FF_HEIGHT dots, fills empty samples with a background color and
 * computes scale spacing; StoreFishInfo copies fish depth and length pairs. Each kind of data has
 * an update flag that the writer sets and the matching Get method clears after copying into the
 * caller's object. A consumer therefore sees each update once and gets false until the next write.
 * WriteEcho does nothing until a CDataManager is registered in DataManagerInstenceAgent.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.CBitConverter;
import com.SylaNia.NavViewer.common.ESTOOL_RNGPITCH;
import com.SylaNia.NavViewer.common.ES_RNGPITCH;
import com.SylaNia.NavViewer.common.SRINGDATA;
import com.SylaNia.NavViewer.common.eFishFinderBackground;
import com.SylaNia.NavViewer.fapi.AirPlay;
import com.SylaNia.NavViewer.fapi.Fapi_Native;

/**
 * 魚探データ処理
 */
public class EchoFishCallback
{
	//スケール補正値キーコードのスケール補正マージン（画面上ドット数）
	private static final int SCALE_LOW_MARGIN = 8;
	//スケール補正値キーコード無効判断スケール間幅下限値
	private static final int MIN_SCALE_WIDTH = 18;
	/**
	 * Reciprocal of DOUBLE_TO_S10 (2^-21 and 2^21); WriteEcho multiplies EchoRange by it to get a
	 * double range.
	 */
	public static final double S10_TO_DOUBLE  = 4.76837158203125e-07;
	public static final double DOUBLE_TO_S10  = 2097152.00000000000000;

	/**
	 * WriteEcho points mToolPitch.rslt at mPitch on every call, so scale results always land in
	 * that one object.
	 */
	private static ESTOOL_RNGPITCH mToolPitch = new ESTOOL_RNGPITCH();
	private static ES_RNGPITCH mPitch = new ES_RNGPITCH();
	private static LINE_FISH_INFO mLineFishInfo = new LINE_FISH_INFO();

	/**
	 * The update flags are set by WriteEcho and StoreFishInfo and cleared by GetEchoRingData,
	 * GetToolPitchData, GetFishData and IsEchoVersionChanged.
	 */
	private static boolean mIsEchoUpdated = false;
	private static SRINGDATA sEcho = new SRINGDATA();
	private static boolean mIsToolPitchUpdated = false;
	private static boolean mIsFishUpdated = false;
	private static short mEchoVersion = 0;
	private static boolean mIsEchoVersionUpdated = false;
	private static int sBackgroundSetting;
    static int mScreenWidth;

	public static void WriteEcho(
			int InstanceID,
			short FormatID,
			byte SonarData[],
			short Power,
			int SyncPulse,
			int Dots,
			int EchoRange,
			int Shift,
			int WPixel,
			short version)
	{
		CDataManager dataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
		if(dataManager==null)
		{
			return;
		}

		//エラーが発生している場合には、fapi_usb_echoから異常時に関する情報が流れてくるので
		//ここでは、処理の終了を実行する
		if(Power != 0)
		{
			return;
		}

		//背景色を計算する
		int bgColor = 0;
		sBackgroundSetting = dataManager.GetFishFinderInfo().background;
		// Only SST shading takes its background from the temperature. Otherwise empty samples
		// become 0, and a failed temperature read also leaves 0.
		if (sBackgroundSetting == eFishFinderBackground.kBackground_SSTShading.ordinal())
		{
			int temp_color = GetTempColor();
			if(temp_color >= 0)
			{
				bgColor = temp_color;
			}
		}

		//エコーデータは常に840ドットで保持する
		if(Dots == SRINGDATA.FF_HEIGHT)
		{
			//通信で受け取ってきたデータをそのままmpEchoにコピーする
			for(int i = 0; i < SRINGDATA.FF_HEIGHT; i++)
			{
				if(SonarData[i] == 0)
				{
					sEcho.pEcho[i] = (byte)bgColor;
				}
				else
				{
					sEcho.pEcho[i] = SonarData[i];
				}
			}
		}
		/*840ドットではない場合の処理*/
		else
		{
			//区間内の最大値を取得する
			double average_value = ((double)Dots / SRINGDATA.FF_HEIGHT);
			int sum_value;
			int start = 0;
			int end;
			for(int pos = 0; pos < SRINGDATA.FF_HEIGHT; pos++)
			{
				// Output pos maps to input index round(pos*Dots/FF_HEIGHT), capped at Dots-1, and
				// takes the largest sample in (start, end]. Example with Dots = 2*FF_HEIGHT: pos 2
				// ends at 4 and pos 3 ends at 6, so pos 3 compares samples 5 and 6. When Dots is
				// below FF_HEIGHT, neighbouring positions can share one input index.
				sum_value = (int)(pos * average_value + 0.5);
				if(Dots <= sum_value)
				{
					sum_value = (Dots - 1);
				}
				end = sum_value;

				//区間終端のエコーデータをコピーする
				sEcho.pEcho[pos] = SonarData[end];

				for(int i = start + 1; i < end; i++)
				{
					if(sEcho.pEcho[pos] < SonarData[i])
					{
						sEcho.pEcho[pos] = SonarData[i];
					}
				}

				//if all count is 0 
				if(sEcho.pEcho[pos] == 0)
				{
					sEcho.pEcho[pos] = (byte)bgColor;
				}

				start = end;
			}

			// Scales EchoRange by Dots/FF_HEIGHT with rounding, so EchoRange*Dots, used for the
			// range below, stays about the same once Dots becomes FF_HEIGHT. Example: 1000 over
			// 2*FF_HEIGHT dots becomes 2000 over FF_HEIGHT.
			EchoRange = (int)((((double)EchoRange * Dots) / SRINGDATA.FF_HEIGHT) + 0.5);
			Dots = SRINGDATA.FF_HEIGHT;
		}

		//エコーデータ情報を保存
		sEcho.dotRng = EchoRange;
		sEcho.echoDots = Dots;
		sEcho.shift = Shift;

		short slow_depth_unit = (short)dataManager.GetDepthUnit();
		// A negative native result makes the last stored in-unit the source unit; otherwise the
		// native unit is used and passed to SetDepthInUnit, whose value StoreFishInfo reads later.
		int depth_unit = Fapi_Native.FAPI_EscGetDepthUnit();
		short fast_depth_unit;
		if(depth_unit<0)
		{
			//エラーが発生している場合には、保持している単位を利用する
			 fast_depth_unit = (short)dataManager.GetDepthInUnit();
		}
		else
		{
			dataManager.SetDepthInUnit(depth_unit,false);
			fast_depth_unit = (short)depth_unit;
		}

		// range is the range per dot as a double; rng is the whole column's range divided by 10
		// and truncated. Example: range 0.5 over 840 dots gives rng 42.
		double range = EchoRange * S10_TO_DOUBLE;
		long rng = (long)(range * Dots / 10.0);
		double shift = Shift;
		//変換が存在するのか？
		if(slow_depth_unit != fast_depth_unit)
		{
			rng = Fapi_Native.change_depth(rng, fast_depth_unit, slow_depth_unit);
			shift = Fapi_Native.change_depth_double(Shift, fast_depth_unit, slow_depth_unit);
		}

		//ツールピッチの変更を行う
		mToolPitch.rslt = mPitch;
		mToolPitch.rng = rng;
		mToolPitch.rawRng = range;
		mToolPitch.dot = (short)Dots;
		mToolPitch.shift = shift;
		// type 0 selects the divisibility-based path in GetBaseScaleDotNum.
		mToolPitch.type = 0;

		EsTool_RngPitch(mToolPitch);
		mIsToolPitchUpdated = true;

		// The version flag is raised only when the version changes, so IsEchoVersionChanged
		// reports each new version once.
		if (mEchoVersion != version)
		{
			mEchoVersion = version;
			mIsEchoVersionUpdated = true;
		}

		mIsEchoUpdated = true;
	}
	/**
	 * Fills rngpitch.rslt with the major and base steps, the dot count of one base step and the
	 * range per dot. Example: rng 100 and dot 840 give base 5, basedot 41 and dotrng 5/41 ≈ 0.122.
	 * A basedot under MIN_SCALE_WIDTH makes the base step half the major step, and basedot is then
	 * recomputed once with no further check.
	 */
	static void EsTool_RngPitch(ESTOOL_RNGPITCH rngpitch)
	{
		ES_RNGPITCH init_rslt;

		if (rngpitch == null)
		{
			return;
		}

		init_rslt = rngpitch.rslt;

		//MajorRangeとBaseRangeの取得を行う
		GetScaleRng(rngpitch);
		init_rslt.basedot = GetBaseScaleDotNum(rngpitch);
		if(init_rslt.basedot < MIN_SCALE_WIDTH)
		{
			init_rslt.baserng = (init_rslt.majorrng / 2);
			//BASESCALEDOTNUMの取得を行う
			init_rslt.basedot = GetBaseScaleDotNum(rngpitch);
		}

		//ドット間隔を演算する
		init_rslt.dotrng = (double)(init_rslt.baserng) / init_rslt.basedot;
	}
	/**
	 * Takes the step pair from the first bound that rng does not exceed; rng up to 10 and up to 20
	 * get the same pair, and anything over 50000 gets 10000/2500. Example: rng 150 gives major 50
	 * and base 10.
	 */
	static void GetScaleRng(ESTOOL_RNGPITCH rngpitch)
	{
		if (rngpitch.rng  <= 10) {
			rngpitch.rslt.majorrng = 10;
			rngpitch.rslt.baserng = 1;
		} else if (rngpitch.rng  <=  20) {
			rngpitch.rslt.majorrng = 10;
			rngpitch.rslt.baserng = 1;
		} else if (rngpitch.rng  <=  50) {
			rngpitch.rslt.majorrng = 10;
			rngpitch.rslt.baserng = 2;
		} else if (rngpitch.rng  <= 100) {
			rngpitch.rslt.majorrng = 20;
			rngpitch.rslt.baserng = 5;
		} else if (rngpitch.rng  <= 200) {
			rngpitch.rslt.majorrng = 50;
			rngpitch.rslt.baserng = 10;
		} else if (rngpitch.rng  <= 500) {
			rngpitch.rslt.majorrng = 100;
			rngpitch.rslt.baserng = 20;
		} else if (rngpitch.rng  <= 1000) {
			rngpitch.rslt.majorrng = 200;
			rngpitch.rslt.baserng = 50;
		} else if (rngpitch.rng  <= 2500) {
			rngpitch.rslt.majorrng = 500;
			rngpitch.rslt.baserng = 100;
		} else if (rngpitch.rng  <= 5000) {
			rngpitch.rslt.majorrng = 1000;
			rngpitch.rslt.baserng = 200;
		} else if (rngpitch.rng  <= 10000) {
			rngpitch.rslt.majorrng = 2000;
			rngpitch.rslt.baserng = 500;
		} else if (rngpitch.rng  <= 25000) {
			rngpitch.rslt.majorrng = 5000;
			rngpitch.rslt.baserng = 1000;
		} else if (rngpitch.rng  <= 50000) {
			rngpitch.rslt.majorrng = 10000;
			rngpitch.rslt.baserng = 2000;
		} else {
			rngpitch.rslt.majorrng = 10000;
			rngpitch.rslt.baserng = 2500;
		}
	}
	/**
	 * Counts dots per base step. A non-zero type, or an rng that is not a multiple of baserng,
	 * gives dot*baserng/rng, truncated.
	 */
	static short GetBaseScaleDotNum(ESTOOL_RNGPITCH rngpitch)
	{
		short ret = 0;
		if (rngpitch.type != 0)
		{
			ret = (short)(rngpitch.dot * ((double)rngpitch.rslt.baserng / rngpitch.rng));
		}
		else if ((rngpitch.rng % rngpitch.rslt.baserng) == 0)
		{
			short scale_value = (short)(rngpitch.rng / rngpitch.rslt.baserng);

			//scale keta hosei judge
			if((rngpitch.dot % scale_value) < EchoFishCallback.SCALE_LOW_MARGIN)
			{
				ret = (short)((short)(rngpitch.dot - EchoFishCallback.SCALE_LOW_MARGIN) / scale_value);
			}
			else
			{
				ret = (short)(rngpitch.dot / scale_value);
			}
		}
		else
		{
			ret = (short)(rngpitch.dot * ((double)rngpitch.rslt.baserng / rngpitch.rng));
		}
		return ret;
	}
	/**
	 * Maps water temperature in °C, read scaled by 1000, to a color index: 64 + floor(temp*2) for
	 * 0 ≤ temp < 30, 64 below zero and 124 from 30 up, or -1 when the native read fails. Example:
	 * 12.7 °C gives 64 + 25 = 89.
	 */
	static int GetTempColor()
	{
		int table[] = new int[1];
		//取得できなかった場合
		if(!Fapi_Native.FAPI_GetWaterTemp(AirPlay.TEMP_UNIT_DEGC, AirPlay.REDUCED_SCALE_X1000, table))
		{
			return -1;
		}

		double ctemp = (table[0] / 1000.0);

		//0度より小さい場合
		if(ctemp < 0)
		{
			return 64;
		}
		//30度以上の場合
		else if(ctemp >= 30)
		{
			return 64 + 23 * 2 + 14;
		}

		return 64 + (int)(ctemp * 2);
	}


	/**
	 * line = ライン番号
	 * FormatID = フォーマットID
	 * SonarData = 魚群実データ（1件4バイト：深度・長さ）
	 * fishCount = 魚群数（最大20件）
	 */
	static void StoreFishInfo(
			int line,
			short FormatID,
			byte SonarData[],
			short Power,
			short fishCount)
	{
		if(SonarData==null)
		{
			return;
		}

		// While an earlier update has not yet been taken by GetFishData, new fish data is dropped.
		if (mIsFishUpdated == true)
		{
			return;
		}

		if(LINE_FISH_INFO.MAX_FISH_PER_ECHO < fishCount)
		{
			fishCount = LINE_FISH_INFO.MAX_FISH_PER_ECHO;
		}

		// fishCount is stored even when zero, but the flag is set only for positive counts, so a
		// line with no fish is never reported.
		mLineFishInfo.fishCount = fishCount;

		if(fishCount > 0)
		{
			//depthの取得の為インスタンスの取得
			CDataManager dataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
			if(dataManager==null)
			{
				return;
			}
			int unit = dataManager.GetDepthInUnit();

			for (int index = 0; index < fishCount; index++)
			{
				// Each fish takes 4 bytes: depth at index*4 and length at index*4+2. Example:
				// index 2 reads bytes 8–9 and 10–11.
				mLineFishInfo.info[index].depth = CBitConverter.convertBigEndianInt16(SonarData, (index* 4), SonarData.length);
				mLineFishInfo.info[index].length = CBitConverter.convertBigEndianInt16(SonarData, (index * 4) + 2, SonarData.length);
				mLineFishInfo.info[index].unit = unit;
			}

			mIsFishUpdated = true;
		}
	}

	/**
	 * Reports a version change once, then returns false until the next change.
	 */
	public static boolean IsEchoVersionChanged()
	{
		if(mIsEchoVersionUpdated)
		{
			mIsEchoVersionUpdated = false;
			return true;
		}
		return false;
	}

	public static short GetEchoVersion()
	{
		return mEchoVersion;
	}

	/**
	 * データを取得する
	 * @param sringdata
	 * @return true:データ取得できた false:データ取得なし
	 */
	public static boolean GetEchoRingData(SRINGDATA sringdata)
	{
		if(sringdata == null)
		{
			return false;
		}

		if(mIsEchoUpdated)
		{
			sringdata.dotRng = sEcho.dotRng;
			sringdata.echoDots = sEcho.echoDots;
			sringdata.shift = sEcho.shift;
			System.arraycopy(sEcho.pEcho, 0, sringdata.pEcho, 0,sEcho.pEcho.length);

			mIsEchoUpdated = false;

			return true;
		}

		return false;
	}


	/**
	 * Copies into the caller's own rslt, creating one if it is null, so the caller never holds
	 * mPitch itself.
	 */
	public static boolean GetToolPitchData(ESTOOL_RNGPITCH rngpitch)
	{
		if(rngpitch == null)
		{
			return false;
		}

		if(mIsToolPitchUpdated)
		{
			rngpitch.dot = mToolPitch.dot;
			rngpitch.rng = mToolPitch.rng;
			rngpitch.rawRng = mToolPitch.rawRng;
			rngpitch.type = mToolPitch.type;
			rngpitch.shift = mToolPitch.shift;
			if(rngpitch.rslt == null)
			{
				rngpitch.rslt = new ES_RNGPITCH();
			}
			rngpitch.rslt.basedot = mToolPitch.rslt.basedot;
			rngpitch.rslt.baserng = mToolPitch.rslt.baserng;
			rngpitch.rslt.dotrng = mToolPitch.rslt.dotrng;
			rngpitch.rslt.majorrng = mToolPitch.rslt.majorrng;

			mIsToolPitchUpdated = false;

			return true;
		}

		return false;
	}

	/**
	 * fishデータを取得する
	 * @param fishInfo 取得する際のデータ格納場所(インスタンスは作成済み)
	 * @return true:データ取得できた false:データ取得なし
	 */
	public static boolean GetFishData(LINE_FISH_INFO fishInfo)
	{
		boolean ret = false;

		if(mIsFishUpdated == false)
		{
			return ret;
		}

		if(mLineFishInfo == null)
		{
			ret = false;
		}
		else if(mLineFishInfo.info == null)
		{
			ret = false;
		}
		else
		{
			//呼び出し元にデータを渡す
			fishInfo.fishCount = mLineFishInfo.fishCount;
			for(int i = 0;i < mLineFishInfo.fishCount;i++)
			{
				fishInfo.info[i].depth = mLineFishInfo.info[i].depth;
				fishInfo.info[i].length = mLineFishInfo.info[i].length;
				fishInfo.info[i].unit = mLineFishInfo.info[i].unit;

			}
			ret = true;
		}

		mIsFishUpdated = false;


		return ret;
	}

	/**
	 * True only for versions 0x0003, 0x000E and 0x000F.
	 */
	public static boolean IsDigitEcho()
	{
		if(mEchoVersion == 0x0003)
		{
			return true;
		}
		else if(mEchoVersion == 0x000E)
		{
			return true;
		}
		else if(mEchoVersion == 0x000F)
		{
			return true;
		}

		return false;

	}

	/**
	 * 0x000E gives 1, 0x000F gives 2 and any other version gives 0.
	 */
	public static int GetFishFinderAutoMode()
	{
		if(mEchoVersion == 0x000E)
		{
			return 1;
		}
		else if(mEchoVersion == 0x000F)
		{
			return 2;
		}

		return 0;
	}
}
