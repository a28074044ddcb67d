/*
 * Converts between byte arrays and 32-bit or 16-bit integers, reading either little-endian or
 * big-endian and writing little-endian only. Each reader treats arrsize as an end position: it
 * returns 0 when fewer than the needed bytes lie between strt and arrsize, so a zero result looks
 * the same as a short buffer. The writer is the inverse of convertInt32, and the packet classes
 * use both to build and parse their headers.
 */
package com.SylaNia.NavViewer.common;

public class CBitConverter
{

    /************************************************************************/
    /*	定数																*/
    /************************************************************************/
    //! double型の0とみなす値
    static public final double DBL_EPSILON = 1.0e-10;

    /************************************************************************/
    /*	public共通関数														*/
    /************************************************************************/
    /********************************************************************/
    /**
     * @brief   convertInt32
     * <pre>
     * バイト配列から32ビット符号付き整数値へ変換
     * </pre>
     *
     * @param	arr		[i] バイト配列
     * @param	strt	[i] 開始位置(バイト単位)
     * @param	arrsize	[i] 配列サイズ(バイト単位)
     *
     * @retval	32ビット符号付き整数値
     */
    /********************************************************************/
    static public int convertInt32(byte[] arr,int strt,int arrsize)
    {
        // Needs four bytes between strt and arrsize; the check uses arrsize, not arr.length.
        if(arrsize-strt < 4) return 0;
        // Each byte is masked after shifting because Java sign-extends bytes; e.g. bytes
        // 0x01,0x02,0x00,0x80 give 0x80000201, a negative int.
        int rslt = (0x000000FF & arr[strt] |
                0x0000FF00 & (arr[strt+1] << 8 ) |
                0x00FF0000 & (arr[strt+2] << 16) |
                0xFF000000 & (arr[strt+3] << 24) );
        return rslt;
    }


    static public int convertBigEndianInt32(byte[] arr,int strt,int arrsize)
    {
        if(arrsize-strt < 4) return 0;
        // Same as convertInt32 but with the first byte most significant; e.g. bytes
        // 0x00,0x00,0x01,0x02 give 0x00000102 = 258.
        int rslt = (0xFF000000 & (arr[strt] << 24) |
                0x00FF0000 & (arr[strt+1] << 16 ) |
                0x0000FF00 & (arr[strt+2] << 8) |
                0x000000FF & arr[strt+3]);
        return rslt;
    }



    static public short convertBigEndianInt16(byte[] arr,int strt,int arrsize)
    {
        if(arrsize-strt < 2) return 0;
        // Only the low byte is masked, so the high byte keeps its sign and the short cast drops
        // the upper bits; e.g. 0xFF,0xFE gives -2.
        short rslt = (short)((arr[strt] << 8) |
                (0xFF & arr[strt+1]));
        return rslt;
    }


    public static void convertInt32TOByte(byte[] arr, int strt, int value) {
        // Writes nothing when fewer than four bytes remain in arr.
        if(arr.length-strt < 4) return;
        arr[strt] = (byte)(value & 0xFF);
        // e.g. value 258 is written as 0x02,0x01,0x00,0x00.
        arr[strt+1] = (byte)(value>>>(8) & 0xFF);
        arr[strt+2] = (byte)(value>>>(16 ) & 0xFF);
        arr[strt+3] = (byte)(value>>>(24) & 0xFF );
    }

}
