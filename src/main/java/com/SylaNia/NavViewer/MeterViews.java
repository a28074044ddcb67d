/*
 * Builds, once per process, a lookup of meter objects by display pattern, with a separate day and
 * night instance for each pattern, and hands out their draw data. getInstance creates the single
 * MeterViews on its first call, and the constructor fills both arrays by PatternType ordinal, so a
 * pattern's day and night meters sit at the same index. getDrawDataView picks the array from the
 * mode flag and asks that meter for its draw data. The class also holds one CDataManager reference
 * that callers set and read through its accessors.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.AbstractBaseMeter.PatternType;

public final class MeterViews {	
	private static MeterViews mInstance = null;
	
	private CDataManager 			 mDataManager = null;
	/**
	 * Sized to the enum's value count so that every PatternType ordinal is a valid index; any slot
	 * the constructor does not fill stays null.
	 */
	private AbstractBaseMeter[]	 	 mDayDataViews = new AbstractBaseMeter[PatternType.values().length];
	private AbstractBaseMeter[]	 	 mNightDataViews = new AbstractBaseMeter[PatternType.values().length];
	
	private MeterViews()
	{
		// Each meter constructor gets true for the day array and false for the night array; both
		// entries must be filled for a pattern, or getDrawDataView dereferences null in one of the
		// modes.
		mDayDataViews[PatternType.FISHING1.ordinal()] = new Fishing1Meter(true);
		mNightDataViews[PatternType.FISHING1.ordinal()] = new Fishing1Meter(false);
		mDayDataViews[PatternType.FISHING2.ordinal()] = new Fishing2Meter(true);
		mNightDataViews[PatternType.FISHING2.ordinal()] = new Fishing2Meter(false);
		mDayDataViews[PatternType.FISHING3.ordinal()] = new Fishing3Meter(true);
		mNightDataViews[PatternType.FISHING3.ordinal()] = new Fishing3Meter(false);
		mDayDataViews[PatternType.FISHING4.ordinal()] = new Fishing4Meter(true);
		mNightDataViews[PatternType.FISHING4.ordinal()] = new Fishing4Meter(false);
		
		mDayDataViews[PatternType.SAILING1.ordinal()] = new Saling1Meter(true);
		mNightDataViews[PatternType.SAILING1.ordinal()] = new Saling1Meter(false);
		mDayDataViews[PatternType.SAILING2.ordinal()] = new Saling2Meter(true);
		mNightDataViews[PatternType.SAILING2.ordinal()] = new Saling2Meter(false);
		mDayDataViews[PatternType.SAILING3.ordinal()] = new Saling3Meter(true);
		mNightDataViews[PatternType.SAILING3.ordinal()] = new Saling3Meter(false);
		mDayDataViews[PatternType.SAILING4.ordinal()] = new Saling4Meter(true);
		mNightDataViews[PatternType.SAILING4.ordinal()] = new Saling4Meter(false);
		
		mDayDataViews[PatternType.BOAT1.ordinal()] = new Ship1Meter(true);
		mNightDataViews[PatternType.BOAT1.ordinal()] = new Ship1Meter(false);
		mDayDataViews[PatternType.BOAT2.ordinal()] = new Ship2Meter(true);
		mNightDataViews[PatternType.BOAT2.ordinal()] = new Ship2Meter(false);
		mDayDataViews[PatternType.BOAT3.ordinal()] = new Ship3Meter(true);
		mNightDataViews[PatternType.BOAT3.ordinal()] = new Ship3Meter(false);
		mDayDataViews[PatternType.BOAT4.ordinal()] = new Ship4Meter(true);
		mNightDataViews[PatternType.BOAT4.ordinal()] = new Ship4Meter(false);
		
		//nav1はfishing2と同じ表示
		mDayDataViews[PatternType.NAVIGATION1.ordinal()] = mDayDataViews[PatternType.FISHING2.ordinal()]; 
		// NAVIGATION1 reuses the FISHING2 objects in both arrays instead of new ones, so the two
		// patterns share one meter instance per mode along with any state it keeps.
		mNightDataViews[PatternType.NAVIGATION1.ordinal()] = mNightDataViews[PatternType.FISHING2.ordinal()]; 
		mDayDataViews[PatternType.NAVIGATION2.ordinal()] = new Nav2Meter(true);
		mNightDataViews[PatternType.NAVIGATION2.ordinal()] = new Nav2Meter(false);
		mDayDataViews[PatternType.NAVIGATION3.ordinal()] = new Nav3Meter(true);
		mNightDataViews[PatternType.NAVIGATION3.ordinal()] = new Nav3Meter(false);
		mDayDataViews[PatternType.NAVIGATION4.ordinal()] = new Nav4Meter(true);
		mNightDataViews[PatternType.NAVIGATION4.ordinal()] = new Nav4Meter(false);

		mDayDataViews[PatternType.OUT_BOAT1.ordinal()] = new OutBoat1Meter(true);
		mNightDataViews[PatternType.OUT_BOAT1.ordinal()] = new OutBoat1Meter(false);
		mDayDataViews[PatternType.OUT_BOAT2.ordinal()] = new OutBoat2Meter(true);
		mNightDataViews[PatternType.OUT_BOAT2.ordinal()] = new OutBoat2Meter(false);
		mDayDataViews[PatternType.OUT_BOAT3.ordinal()] = new OutBoat3Meter(true);
		mNightDataViews[PatternType.OUT_BOAT3.ordinal()] = new OutBoat3Meter(false);
		
		mDayDataViews[PatternType.ENGINE0.ordinal()] = new Engine1Meter(true);
		mNightDataViews[PatternType.ENGINE0.ordinal()] = new Engine1Meter(false);
		// ENGINE1 to ENGINE4 use one class and differ only by the second argument, 0 to 3, while
		// ENGINE0 uses Engine1Meter.
		mDayDataViews[PatternType.ENGINE1.ordinal()] = new Engine2Meter(true, 0);
		mNightDataViews[PatternType.ENGINE1.ordinal()] = new Engine2Meter(false, 0);
		mDayDataViews[PatternType.ENGINE2.ordinal()] = new Engine2Meter(true, 1);
		mNightDataViews[PatternType.ENGINE2.ordinal()] = new Engine2Meter(false, 1);
		mDayDataViews[PatternType.ENGINE3.ordinal()] = new Engine2Meter(true, 2);
		mNightDataViews[PatternType.ENGINE3.ordinal()] = new Engine2Meter(false, 2);
		mDayDataViews[PatternType.ENGINE4.ordinal()] = new Engine2Meter(true, 3);
		mNightDataViews[PatternType.ENGINE4.ordinal()] = new Engine2Meter(false, 3);
		
		mDayDataViews[PatternType.CUSTOM.ordinal()] = new CustomMeter(true);
		mNightDataViews[PatternType.CUSTOM.ordinal()] = new CustomMeter(false);
	}
	
	public static MeterViews getInstance()
	{
		// Lazy creation: the first call builds every meter listed in the constructor at once.
		if(mInstance == null){
			mInstance = new MeterViews();
		}
		return mInstance;
	}
	
	/**
	 * Looks up by ordinal, so FISHING2 and NAVIGATION1 return draw data from the same object; the
	 * SpliteData comes straight from that meter's getDrawData.
	 */
	SpliteData getDrawDataView(PatternType patternType, boolean isDayMode)
	{
		if (isDayMode){
			return mDayDataViews[patternType.ordinal()].getDrawData();
		}else{
			return mNightDataViews[patternType.ordinal()].getDrawData();	
		}
	}
	
	public void setDataManager(CDataManager dataManager)
	{
		// Only stored here; this class does not pass it to the meters it built.
		mDataManager = dataManager;
	}
	
	public CDataManager getDataManager()
	{
		return mDataManager;
	}
}
