/*
 * Builds and reads the setting-transfer packet: a 12-byte header carrying command 30 and push
 * status, the target name at offset 12, a little-endian file size at offset 44, and the file bytes
 * from offset 48. The no-argument constructor builds an empty body with size 0. The path
 * constructor loads a whole file into the packet and marks it for sending. The byte-array
 * constructor copies a received packet and parses its header. The send flag and file path are
 * plain state that callers set and read.
 */
package com.SylaNia.NavViewer.common;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public class InfoIwSetting extends InfoBase{

	/**
	 * Body length without file contents: 32 bytes up to offset 44 plus the 4-byte file size.
	 */
	int 					CMD_DATA_LEN = 36;
	String 					TARGET_NAME = "NavNet4";

	boolean 				mSendRequest;
	String 					mFilePath;

	public InfoIwSetting()
	{
		mFilePath				= "";
		mCmdNumber				= KIWSETTING;
		mCmdStatus				= KPUSH;
		mCmdDatLen				= CMD_DATA_LEN;
		// 12 + 36 = 48 bytes, ending right after the file size field.
		mPacketLen					= CMD_HDR_LEN + mCmdDatLen;

		// packet初期化
		mpPacketRaw = new byte[mPacketLen];
		Arrays.fill(mpPacketRaw, (byte) 0);
		// packet にヘッダを追加
		CBitConverter.convertInt32TOByte(mpPacketRaw, 0, mCmdNumber);
		CBitConverter.convertInt32TOByte(mpPacketRaw, 4, mCmdStatus);
		CBitConverter.convertInt32TOByte(mpPacketRaw, 8, mCmdDatLen);

		// ターゲット名(最大16バイト)
		int tmpSize = TARGET_NAME.getBytes().length;
		// The name is capped at 16 bytes; the rest of the name area stays zero from the fill.
		if(tmpSize > 16) tmpSize = 16;

		System.arraycopy(TARGET_NAME.getBytes(), 0, mpPacketRaw, InfoIwSetting.CMD_HDR_LEN, tmpSize);
		// Writes a file size of 0, so no file bytes follow.
		CBitConverter.convertInt32TOByte(mpPacketRaw, 44, 0);

		mSendRequest			= false;
	}

	/**
	 * A missing file gives size 0 and an empty body, and the send flag is still set; an
	 * IOException leaves mSendRequest false and the packet possibly partly built.
	 */
	public InfoIwSetting(String filePath)
	{
		int iFileSize  = 0;
		File file = new File( filePath );
		try {
			DataInputStream is = null;
			if(file.exists()) {
				is = new DataInputStream( new FileInputStream( file ) );
				// For a freshly opened FileInputStream, available() gives the remaining file
				// length, which becomes the body size.
				iFileSize = is.available();
			}
			mCmdNumber				= KIWSETTING;
			mCmdStatus				= KPUSH;
			mCmdDatLen				= CMD_DATA_LEN + iFileSize;
			mPacketLen					= CMD_HDR_LEN + mCmdDatLen;

			// packet初期化
			mpPacketRaw = new byte[mPacketLen];
			Arrays.fill(mpPacketRaw, (byte) 0);
			// packet にヘッダを追加
			CBitConverter.convertInt32TOByte(mpPacketRaw, 0, mCmdNumber);
			CBitConverter.convertInt32TOByte(mpPacketRaw, 4, mCmdStatus);
			CBitConverter.convertInt32TOByte(mpPacketRaw, 8, mCmdDatLen);

			// ターゲット名
			int tmpSize = TARGET_NAME.trim().getBytes().length;
			// Here the name is trimmed and capped by the space after the header rather than by 16
			// bytes.
			if(tmpSize > mpPacketRaw.length - InfoIwSetting.CMD_HDR_LEN)	tmpSize =mpPacketRaw.length - InfoIwSetting.CMD_HDR_LEN;

			System.arraycopy(TARGET_NAME.trim().getBytes(), 0, mpPacketRaw, InfoIwSetting.CMD_HDR_LEN, tmpSize);

			CBitConverter.convertInt32TOByte(mpPacketRaw, 44, iFileSize);
			// One read call fills up to iFileSize bytes at offset 48; its returned count is not
			// checked, so bytes it does not deliver stay zero.
			if(is!=null) is.read(mpPacketRaw, 48, iFileSize);
			mSendRequest			= true;
			// An IOException thrown earlier skips this close.
			if(file.exists()) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();

		}
	}

	//! コンストラクタ
	public InfoIwSetting(byte[] cmd, int cmdSize)
	{
		// This is always true here, because the implicit InfoBase() call has just set mPacketLen
		// to 0 and mpPacketRaw to null.
		if(mPacketLen == 0 || mpPacketRaw == null){
			mPacketLen = cmdSize;
			mpPacketRaw = new byte[mPacketLen];
			// Copies cmdSize bytes, so later changes to cmd do not reach this packet.
			System.arraycopy(cmd, 0, mpPacketRaw, 0, cmdSize);
			analyzeCmdHeader();
		}
	}

	public int GetFileSize()
	{
		int iDataArrayLen;

		iDataArrayLen = 0;
		if(mpPacketRaw != null){
			// Reads the little-endian int at offset 12, right after the header, and returns 0 when
			// no packet is held.
			iDataArrayLen = CBitConverter.convertInt32(mpPacketRaw, 12, mpPacketRaw.length);
		}

		return iDataArrayLen;
	}

	//! ファイル内容の取得
	public void GetFileContents(byte[] byData)
	{
		if(mpPacketRaw != null){
			// Copies from offset 16 up to mPacketLen; byData must hold at least mPacketLen - 16
			// bytes.
			System.arraycopy(mpPacketRaw, InfoIwSetting.CMD_HDR_LEN+4, byData, 0, mPacketLen-(InfoIwSetting.CMD_HDR_LEN+4));
		}
	}
	public String GetFilePath()
	{
		return mFilePath;
	}

	public void SetFilePath(String filePath)
	{
		mFilePath = filePath;
	}

	public boolean IsSendRequest()
	{
		return mSendRequest;
	}

	public void SetSendRequest(boolean sendRequest)
	{
		mSendRequest = sendRequest;
	}

}
