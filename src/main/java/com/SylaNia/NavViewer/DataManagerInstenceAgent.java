/*
 * Lazily created single holder for the shared CDataManager. GetDataManager returns null until
 * SetDataManager is called, and WriteEcho in EchoFishCallback returns early while it is null.
 */
package com.SylaNia.NavViewer;

/**
 * CDataManagerのインスタンスを管理するクラス
 *
 */
public final class DataManagerInstenceAgent
{
	private static DataManagerInstenceAgent mInstance = null;
	private CDataManager mDataManager; 

	private DataManagerInstenceAgent()
	{
		
	}


	public static DataManagerInstenceAgent GetInstance()
	{
		if(mInstance == null)
		{
			mInstance = new DataManagerInstenceAgent();
		}
		
		return mInstance;
	}

	
	public void SetDataManager(CDataManager dataManager)
	{
		mDataManager = dataManager;
	}
	
	public CDataManager GetDataManager()
	{
		return mDataManager;
	}
}
