/*
 * Models a command packet whose 12-byte header holds three little-endian ints, the command number,
 * status and data length, followed by the command body. The no-argument constructor leaves
 * everything empty for subclasses to fill in. The packet constructor keeps the given array and
 * parses its header right away. The constants are the command numbers and status codes the
 * subclasses share.
 */
package com.SylaNia.NavViewer.common;

import java.util.Arrays;

public class InfoBase {
	/**
	 * Header size: command number at offset 0, status at 4, data length at 8.
	 */
	public final static int 	CMD_HDR_LEN = 12;
	public final static int 	KNULL		= 0;
	public final static int 	KNG			= 1;
	public final static int 	KPUSH		= 2;
	public final static int 	KIMAGE		= 10;
	public final static int 	KIMAGEREQ	= 20;
	public final static int 	KOPERATION	= 21;
	public final static int 	KSCREEN		= 22;
	public final static int 	KQUALITY	= 23;

	public final static int 	KOK			= 0;
	public final static int 	KIWSETTING	= 30;
	public final static int 	KIWSETTINGSET = 31;
	public final static int 	KIWSETTINGGET = 32;

	protected int 			mCmdNumber;
	protected int 			mCmdStatus;
	protected int 			mCmdDatLen;
	protected byte[] 		mpCmdRaw;
	protected byte[] 		mpPacketRaw;
	protected int 			mPacketLen;



	public InfoBase()
	{
		mCmdNumber				= KNULL;
		mCmdStatus				= KOK;
		mCmdDatLen				= 0;
		mpCmdRaw				= null;
		mpPacketRaw				= null;
		mPacketLen					= 0;

	}

	/**
	 * Keeps packet by reference, so later changes to the caller's array show through getPacketRaw.
	 */
	public InfoBase(byte[] packet,int cmdSize)
	{
		mPacketLen			= cmdSize;
		mpPacketRaw			= packet;
		analyzeCmdHeader();
	}

	/**
	 * Reads only the command number from the first four bytes and returns 0 when arrSize is under
	 * 4.
	 */
	static public int analyzeCommand (byte[]arr, int arrSize ) {
		// ヘッダ部分を解析し，コマンド番号を取得
		return (CBitConverter.convertInt32(arr, 0, arrSize));
	}

	public final void analyzeCmdHeader (){
		// ヘッダ部分を解析し，構造体に保存
		mCmdNumber		= CBitConverter.convertInt32(mpPacketRaw, 0, mPacketLen);
		// The length passed in is already reduced by the offset, so status is read only when
		// mPacketLen is at least 12, and data length only when it is at least 20; e.g. a bare
		// 12-byte header gives a data length of 0.
		mCmdStatus		= CBitConverter.convertInt32(mpPacketRaw, 4, mPacketLen-4);
		mCmdDatLen		= CBitConverter.convertInt32(mpPacketRaw, 8, mPacketLen-8);
		// The body is copied up to mpPacketRaw.length, not mPacketLen, and only when the array is
		// longer than 12 bytes; otherwise mpCmdRaw keeps its earlier value.
		if(mpPacketRaw.length > CMD_HDR_LEN) mpCmdRaw		= Arrays.copyOfRange(mpPacketRaw, CMD_HDR_LEN, mpPacketRaw.length);
	}


	public int getPacketLen ()
	{
		return mPacketLen;
	}

	public byte[] getPacketRaw ()
	{
		return mpPacketRaw;
	}

	public int getCmdStatus ()
	{
		return mCmdStatus;
	}
}
