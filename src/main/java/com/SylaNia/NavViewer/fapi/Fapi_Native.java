/*
 * JNI entry points into the two native libraries loaded by the static block, which runs once on
 * first use of the class and so before any of these methods is called. The getters return a
 * success flag and hand back readings by writing into arrays or objects the caller passes in. Unit
 * and scale choices go in as int codes. The remaining calls return an int result or nothing.
 */
package com.SylaNia.NavViewer.fapi;

public class Fapi_Native {

	/**
	 * Fills the fields of the passed LL_FORMAT instead of returning a position, so the caller
	 * creates the object and reads it after the call.
	 */
	public static native boolean FAPI_GetMyPosition(LL_FORMAT ll);

	public static native boolean FAPI_GetPointOfDestination(POINT_FORMAT fmt);

	/**
	 * The int array is an output slot the native side can write into, because a plain int argument
	 * would be passed by value.
	 */
	public static native boolean FAPI_GetWaterTemp(int mask, int reduced, int[] value);

	public static native boolean FAPI_GetAirTemp(int mask, int reduced, int[] value);

	public static native boolean FAPI_GetChillTemp(int mask, int reduced, int[] value);

	public static native boolean FAPI_GetRudder(int[] value);

	public static native boolean FAPI_GetCOG(int reduced, long[] Cog);

	public static native boolean FAPI_GetHeading(int reduced, long[] heading);

	public static native boolean FAPI_GetXTE(int reduced, int unit, int[] xte);

	public static native boolean FAPI_GetDistanceToDestination(int mask, int reduced, int[] distance);

	public static native boolean FAPI_GetETA(int reduced, TIME_AND_DATE t);

	public static native boolean FAPI_GetBearing(int reduced, long otb[]);

	// Function to get depth beneath ETR transducer
	public static native boolean FAPI_GetDepth(int mask, int reduced, int[] val);

	// Function to get ware log's trip value
	public static native boolean FAPI_GetTrip(int select, int reduced, long[] trip);

	// Function to get ware log's STW value
	public static native boolean FAPI_GetSTW(int select, int reduced, long[] stw);

	public static native boolean FAPI_GetWindApparent(int aws, int option, long[] data, long[] data_num);

	public static native boolean FAPI_GetWindTheoreticalRefBoat(int aws, int option, long[] data, long[] data_num);

	// Function to get SOG value
	public static native boolean FAPI_GetSOG(int reduced, int unit, long[] sog);

	public static native boolean FAPI_GetHumidity(int reduced, long[] data);
	
	public static native boolean FAPI_GetAirPressure(long[] data);
	
	public static native boolean FAPI_GetTimeAndDate(int offset, TIME_AND_DATE t);



	public static native boolean FAPI_GetEngineSpeed(int index, long[] data);

	public static native boolean FAPI_GetEngineBoostPressure(int pressureUnit, int unit, int index, long[] data);

	public static native boolean FAPI_GetEngineOilPressure(int pressureUnit, int unit, int index, long[] data);

	public static native boolean FAPI_GetEngineFuelRate(int flowRateUnit, int unit, int index, int[] data);
	
	public static native boolean FAPI_GetEngineTemp(int tempUnit, int unit, int index, int[] data);
	
	public static native boolean FAPI_GetRateOfTurn(int index, int[] data);

	public static native boolean FAPI_GetRollPitch(int roll[], int pitch[]);

	/***************************************************************
	 Initialize associated function
	 ***************************************************************/

	public static native boolean FAPI_Initialize();

	public static native void FAPI_TxReqProductInfo();

	public static native void FAPI_TxReqProductInfoLite();

	/**
	 * Both arrays are outputs the native side may write into; this declaration sets no required
	 * length for them.
	 */
	public static native int FAPI_NcInitialNavnetCommon(byte outPath[], int UsePTR[]);

	public static native int FAPI_GetNumOfProducts();

	/**
	 * Results land in the passed PRODUCTS object, whose byte buffers are preallocated at fixed
	 * sizes, 33 bytes for each text field.
	 */
	public static native int FAPI_GetProductInfo(long infoStruct, PRODUCTS json);
	
	public static native int FAPI_GetNumOfInstance(long info);

	public static native int FAPI_GetSpecifiedProductInfo(long infoStruct, long number, PRODUCTINFO json);

	public static native int FAPI_GetTargetHostName(long id, byte[] name);

	public static native int FAPI_EscGetDepthUnit();

	public static native int FAPI_EscGetETRModel();

	public static native int FAPI_EsSetETRSource(int select1, byte[] address, int select2);

	public static native void FAPI_EsSetEtrSourceAddr(long src);

	public static native int RxGetNmea0183Depth(byte frm[]);
	
	/**
	 * Unit parameters are short here while the unit constants in AirPlay are int, so passing one
	 * needs an explicit (short) cast.
	 */
	public static native long change_depth(long foot, short setUnit, short getUnit);

	public static native double change_depth_double(double foot, short setUnit, short getUnit);
	
	public static native double FAPI_ConvertTemp(int tF, int setUnit, double data);
	
	public static native int FAPI_GetIpAddress(byte[] unique, long[] ip);
	
	public static native int FAPI_SetAlarmAckAdminOff(int type);

	public static native int FAPI_SetTxAlarmAckAdminOn(int type);

	public static native int FAPI_SocketPause();
	/*
	 * Socketを再度Openします
	 * 戻り値
	 * 0: 成功
	 * -1: 失敗
	 */
	public static native int FAPI_SocketReOpen();
	
	public static native int FAPI_GetStateOfAlarm();

	/**
	 * Takes a WARNING_MASK whose int fields all start at 0 in its constructor, so a caller sets
	 * only the fields it means to change.
	 */
	public static native int FAPI_GetStateOfAlarmWithMask(WARNING_MASK mask);

	public static native int RegisterWriteEchoFish();

    static {
        // Loaded in this order when the class initializes; if either library is missing,
        // System.loadLibrary throws UnsatisfiedLinkError, class initialization fails, and no
        // native method here can run.
        System.loadLibrary("SmartPhoneLibrary");
        System.loadLibrary("NavViewer");
    }
}
