/*
 * Runs a background thread that keeps one TCP connection to the address supplied by CDataManager,
 * sends that manager's queued outgoing packets and passes received frames back to it. Every frame
 * is a 5-byte header, made of a 4-byte length written by CBitConverter and one check byte,
 * followed by the payload. run() loops: while paused it polls every 200 ms, and while disconnected
 * it resets TCP data and calls TryConnect. While connected, each pass sends the queued packets,
 * then reads one header and one body. Connection state lives in CDataManager, and every failed or
 * invalid read sets it to false.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.common.CBitConverter;
import com.SylaNia.NavViewer.common.InfoBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

class CTcpSocketManager extends Thread
{
	/**
	 * Remote port used by TryConnect; the address itself comes from CDataManager.
	 */
	static final int TCP_REMOTE_SERVER_PORT = 10024;

	/**
	 * Connect timeout in milliseconds, passed to Socket.connect.
	 */
	private final int TRY_CONNECT_WAIT_LIMIT = 3000;			/*接続待ち待ち時間*/
	/**
	 * Read timeout in milliseconds; a read that sees no data within this time throws, and the read
	 * is treated as failed.
	 */
	private final int CAPTURE_WAIT_LIMIT = 500;					/*データ受信待ち時間*/
	private CDataManager mpDataManager;
	private Socket mpSocket;

	/**
	 * Starting size of the body buffer (20480 bytes); run() swaps in a larger array when a frame
	 * announces more, and the buffer never shrinks.
	 */
	static final int BUFF_LENGTH = 20*1024;	/*最大受信データ長*/
	static final int SIZE_LENGTH = 5;		/*受信データサイズヘッダとチェックサム*/
	/**
	 * volatile so that a change made by SleepThread or awakeThread from another thread is seen by
	 * the loop in run().
	 */
	private volatile boolean sleepThread = false;       //スレッドの休止判断

	private InputStream mInPutStream;
	private OutputStream mOutPutStream;
	private byte[] mDatabuffRecv ;
	private	byte[] mHeaderbuff ;


	CTcpSocketManager(CDataManager dataManager)
	{
		mpDataManager = dataManager;
		
		//受信バッファ
		mDatabuffRecv = new byte[BUFF_LENGTH];
		
		mHeaderbuff = new byte[SIZE_LENGTH];
	}
	
	/**
	 * Returns without touching the socket when there are no products or the server address is null
	 * or zero. A failed connect leaves an unconnected Socket in mpSocket, so isConnected() is
	 * false and the status is set to false; the next pass of run() tries again.
	 */
	void TryConnect()
	{
		//現状いかなるプロダクトも存在しない場合
		if(mpDataManager.GetProducts().num<=0)
		{
			return;
		}
		
		//Ipの設定が適正でない(受信したデータがない)場合、接続を試みても無駄！
		byte[] dwByteIp = mpDataManager.GetTcpServerByte();
		if((dwByteIp == null)||(mpDataManager.GetTcpServerIp() == 0))
		{
			return;
		}
		
		try 
		{
			// Any previous socket is closed first, so only one connection is held at a time.
			if(mpSocket != null)
			{
				//すでに開いていたら切断
				mpSocket.close();
				mpSocket = null;
			}
			//新しくIPアドレスを所得
			InetAddress inet = InetAddress.getByAddress(dwByteIp);			
			InetSocketAddress inet_sock = new InetSocketAddress(inet, TCP_REMOTE_SERVER_PORT);
	
			//TCP通信の設定
			mpSocket = new Socket(); 
			
			//データ受信待ち受け時間を設定
			mpSocket.setSoTimeout(CAPTURE_WAIT_LIMIT);
			
			//タイムアウト 3 秒で接続要求
			mpSocket.connect(inet_sock,TRY_CONNECT_WAIT_LIMIT);

			
			//入出力ストリームの取得
			mInPutStream = mpSocket.getInputStream();
			mOutPutStream = mpSocket.getOutputStream();
			
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		if(mpSocket == null)
		{
			return;
		}
		
        //ソケットの接続状態をDataManagerに通知
        if(mpSocket.isConnected() == true)
        {
        	CDataManager.SetSocketConnectedStatus(true);
        }
        else
        {
        	CDataManager.SetSocketConnectedStatus(false);
        }
	}
	
	
	@Override
	//TryConnectで接続したソケット(mpSocket)に対して、キャプチャーを行うメソッド
	//受信と送信の両方を実行する
	//データが完全に受信できなかった場合、接続状態を未接続に更新する
	public void run() 
	{
		// The loop has no exit.
		while(true)
		{
			if(sleepThread == true)
			{
				try 
				{
					sleep(200);	//200msスレッドを停止
				} 
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
				
				continue;
			}
			
			//接続状態ではない場合は再接続のみを行う
			if(mpDataManager.GetSocketConnectedStatus()==false)
			{
				//初期化
				mpDataManager.InitTcpData();

				//接続を試みる
				TryConnect();
				
				continue;
			}

			// Queued requests are flushed before each frame is read.
			SendTcpData();
			//データサイズ分だけ受信
			int dwRecvCount = 0;
			if(RecvSpecifiedLenData(mHeaderbuff,0,mHeaderbuff.length)==true)
			{
				if(IsValidPacket(mHeaderbuff,0,mHeaderbuff.length)==true)
				{
					//受信データサイズを取得
					dwRecvCount = CBitConverter.convertInt32(mHeaderbuff,0, mHeaderbuff.length);	
				}
			}
			
			if(dwRecvCount>0)
			{
				//mDatabuffRecvがdwRecvCountより足らない場合、変更する
				if(dwRecvCount > mDatabuffRecv.length)
				{
					mDatabuffRecv = new byte[dwRecvCount];
				}
				//取得したデータサイズで指定したサイズに書き込む
				if(RecvSpecifiedLenData(mDatabuffRecv, 0, dwRecvCount)==true)
				{
					//受信データでquery実行
					mpDataManager.QueryData(mDatabuffRecv,dwRecvCount);
				}
				else
				{
					CDataManager.SetSocketConnectedStatus(false);
				}
			}
			else
			{
				CDataManager.SetSocketConnectedStatus(false);
			}
		}
	}

	/**
	 * 送信リクエストがある場合は全て送信する
	 */
	private void SendTcpData()
	{
		while(true)
		{
			//送信データがない場合は終了
			InfoBase pData = mpDataManager.GetSendData();
			if(pData==null)
			{
				break;
			}
			
			int PacketLen = pData.getPacketLen();
			// The packet is the 5 header bytes followed by the payload, so a zero-length packet
			// still sends a 5-byte header.
			byte[] packetSend = new byte[PacketLen+SIZE_LENGTH];
			
			//オリジナルデータを準備
			if(PacketLen>0)
			{
				System.arraycopy(pData.getPacketRaw(), 0, packetSend,SIZE_LENGTH,PacketLen);
			}

			//データ長とチェックサムをヘッダに設定
			CBitConverter.convertInt32TOByte(packetSend, 0, PacketLen);
			// The check byte is the bitwise AND of the four length bytes.
			packetSend[4] = (byte)(packetSend[0]&packetSend[1]&packetSend[2]&packetSend[3]);
			
			try 
			{
				// A write failure is only printed; the loop goes on to the next queued item and
				// the connection state is left unchanged.
				mOutPutStream.write(packetSend,0,packetSend.length);
			} 
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 指定した長さのデータを受信する
	 * @param data 受信データで上書き
	 * @param offset	data上書きの開始位置
	 * @param size		受信データ長
	 * @return	true 成功　false 失敗
	 */
	private boolean RecvSpecifiedLenData(byte[] data, int offset, int size)
	{
		if(size<=0)
		{
			return false;
		}
		//書き込みサイズ未満の場合はエラー返す
		if((data.length-offset)<size)
		{
			return false;
		}
		
		int targetSize = size;	//残りの読み込みサイズ
		int totalSize = 0;	//読み込んだサイズの合算
		int nLen = 0;	//読み込み結果
		while(true)
		{
			try
			{
				//受信処理を行う
				nLen = mInPutStream.read(data,offset+totalSize,targetSize);

			}
			//IOExceptionの場合は読み込み失敗したと判断する
			catch(IOException e)
			{
				e.printStackTrace();
				nLen = 0;
			}
			
			// -1 (stream closed), 0, a timeout or any IOException all end the read as a failure,
			// and the bytes already read are discarded.
			if(nLen<=0)
			{
				return false;
			}
			
			totalSize = totalSize + nLen;	//読み込みサイズの更新
			//読み込んだサイズの合算が size より多くなるのは変（論理破綻と判断）
			if(totalSize>size)
			{
				return false;
			}
			//読み込み終了
			if(totalSize==size)
			{
				return true;
			}
			
			targetSize = size-totalSize;
		}
	}
	

	/**
	 * 受信データのヘッダが正しいか判断しtrue or falseを返す
	 * @param tcpBuff 受信ヘッダ
	 * @param offset ヘッダの開始位置
	 * @param size ヘッダ長
	 * @return true 正常　false 異常
	 */
	private boolean IsValidPacket(byte[] tcpBuff,int offset,int size)
	{
		//ヘッダーのサイズ分受信できていない＝データ破棄
		if((size-offset)< SIZE_LENGTH)
		{
			return false;
		}
		
		byte checksum = tcpBuff[offset+4];
		// The header is valid when the check byte equals the bitwise OR of the four length bytes.
		byte basesum = (byte) (tcpBuff[offset] | tcpBuff[offset+1] | tcpBuff[offset+2] | tcpBuff[offset+3]);

		if(checksum == basesum)
		{
			return true;	
		}
		
		return false;
	}

    /**
     * Pauses the loop in run() when it next reaches the top; the socket stays open.
     */
    public void SleepThread()
    {
    	sleepThread = true;
    }
    
    public void awakeThread()
    {
        //スレッドを休止状態から復帰
    	sleepThread = false;
    }


}
