/*
 * Builds the setting-set request, command 31 with push status and a 32-byte body holding only the
 * target name, or wraps a received packet by copying it and parsing its header. A built request
 * starts with its send flag set.
 */
package com.SylaNia.NavViewer.common;

import java.util.Arrays;

public class InfoIwSettingSet extends InfoBase{

	/**
	 * 12 + 32 = 44-byte packet; after the name, the body stays zero.
	 */
	int 					CMD_DATA_LEN = 32;
	final String 			TARGET_NAME = "NavNet4";

	boolean 				mSendRequest;

	//! コンストラクタ
	public InfoIwSettingSet()
	{
		mCmdNumber				= KIWSETTINGSET;
		mCmdStatus				= KPUSH;
		mCmdDatLen				= CMD_DATA_LEN;
		mPacketLen				= CMD_HDR_LEN + mCmdDatLen;

		// packet初期化
		mpPacketRaw = new byte[mPacketLen];
		Arrays.fill(mpPacketRaw, (byte) 0);
		// packet にヘッダを追加
		CBitConverter.convertInt32TOByte(mpPacketRaw, 0, mCmdNumber);
		CBitConverter.convertInt32TOByte(mpPacketRaw, 4, mCmdStatus);
		CBitConverter.convertInt32TOByte(mpPacketRaw, 8, mCmdDatLen);

		// ターゲット名
		System.arraycopy(TARGET_NAME.getBytes(), 0, mpPacketRaw, InfoIwSettingSet.CMD_HDR_LEN, TARGET_NAME.getBytes().length);

		mSendRequest			= true;
	}

	public InfoIwSettingSet(byte[] cmd, int cmdSize)
	{
		// Always true here, as InfoBase() has just set mPacketLen to 0.
		if(mPacketLen == 0 || mpPacketRaw == null){
			mPacketLen = cmdSize;
			mpPacketRaw = new byte[mPacketLen];
			System.arraycopy(cmd, 0, mpPacketRaw, 0, cmdSize);
			analyzeCmdHeader();
		}
	}

	//! 送信要求設定の有無
	public boolean IsSendRequest()
	{
		return mSendRequest;
	}

	public void SetSendRequest(boolean sendRequest)
	{
		mSendRequest = sendRequest;
	}

}
