/*
 * Builds the draw data for a simpler navigation screen with course, speed and latitude/longitude
 * over a fixed background. The constructor adds the background to mFixData once.
 * updateDynamicValueDrawData refills mDynamicValueData from the CDataManager on each call, and
 * updateDynamicUnitDrawData refills mDynamicUnitData with the speed unit and the azimuth reference
 * labels. A valid reading is pulled into range when CheckValue rejects it and is then formatted,
 * while an invalid reading draws placeholders.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.DrawDataConverter.Units;
import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.POSITION_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class Nav3Meter extends AbstractBaseMeter {

	public Nav3Meter(boolean isDayMode)
	{
		super(isDayMode);
		//変動しないデータの生成
		DrawElement bg = new DrawElement();
		if( isDayMode ){
			bg.setmImgId(R.drawable.base_navigation_pattern3_day);		
		}else{
			bg.setmImgId(R.drawable.base_navigation_pattern3_nig);								
		}
		bg.setmCenterX(	0.5);
		bg.setmCenterY(	0.5);
		bg.setmRadiusX(	0.5);
		bg.setmRadiusY(	0.5);
		bg.setmDegree(		0.0);
		
		mFixData.addViewElement(bg);
	}
	
	public void 		updateDynamicValueDrawData()
	{
		// Cleared before the manager check, so with no manager the value layer is left empty
		// rather than showing old elements.
		mDynamicValueData.getViewElementList().clear();

		CDataManager	dataMgr = getDataManager();
		if(dataMgr == null)
			return;
		
		COMMON_DATA 	cogData 	= dataMgr.GetCOG();
		COMMON_DATA 	sogData 	= dataMgr.GetSOG();
		POSITION_DATA 	posnData    = dataMgr.GetMyPosition();
		String         dispStr     = null;
		//COG
		if( cogData.valid){
			if( !DrawDataConverter.CheckValue( cogData.data, eMeterType.kMeterType_COG)){
				cogData.data = DrawDataConverter.ApplyRange(cogData.data, eMeterType.kMeterType_COG);
			}
			dispStr = getDataFormat("#0°", cogData.data);
		}else{
			dispStr = STR_INVALID_3DEG;
		}
		
		// Course and speed share one row, at y of about 0.759, at different x positions and at
		// full size 1.0.
		DrawDataConverter.AddViewNumsToSplite(dispStr, mDynamicValueData,
				 	0.97708302736282350, 0.7593749761581421,
				 	1.0, mIsDayMode);

		//SOG
		if(sogData.valid){
			if( !DrawDataConverter.CheckValue( sogData.data, eMeterType.kMeterType_SOG)){
				sogData.data = DrawDataConverter.ApplyRange(sogData.data, eMeterType.kMeterType_SOG);
			}
			dispStr = getDataFormat("#0.0", sogData.data);
		}else{
			dispStr = STR_INVALID_3DOT1;
		}
		
		DrawDataConverter.AddViewNumsToSplite(dispStr, mDynamicValueData,
				 	DATA_UNIT_ALIGN_LEFT, 0.7593749761581421,
				 	1.0, mIsDayMode);

		//POSN
		String   	latStr = "--°--.---'";
		String   	lonStr = "--°--.---'";
		Units  	latNS = Units.UNIT_N;
		Units  	lonEW = Units.UNIT_E;
		if(posnData.valid){
			DrawDataConverter.CheckValue( posnData.data, eMeterType.kMeterType_POSN);
			latStr = posnData.data.getLatString();
			lonStr = posnData.data.getLonString();
			// Any latitude letter other than 'N' shows as S, and any longitude letter other than
			// 'E' shows as W.
			if( posnData.data.getLatNS() == 'N' ){
				latNS = Units.UNIT_N;
			}else{
				latNS = Units.UNIT_S;
			}
			if( posnData.data.getLonEW() == 'E' ){
				lonEW = Units.UNIT_E;
			}else{
				lonEW = Units.UNIT_W;
			}
			DrawDataConverter.SetUnit(latNS,
										mDynamicValueData, 
										0.97916698455810550 , 0.3062500059604645,
										1.0, mIsDayMode);
			DrawDataConverter.SetUnit(lonEW,
					mDynamicValueData, 
					0.97916698455810550, 0.4437499940395355,
					1.0, mIsDayMode);
		}
				
		DrawDataConverter.AddViewNumsToSplite(latStr,
									mDynamicValueData, 
									0.87708300352096560, 0.24062499403953552,
									1.0, mIsDayMode);		
		DrawDataConverter.AddViewNumsToSplite(lonStr,
									mDynamicValueData, 
									0.87708300352096560 , 0.37812501192092896,
									1.0, mIsDayMode);		

		return;
	}

	public void 		updateDynamicUnitDrawData()
	{
		
		CDataManager	dataMgr = getDataManager();
		if(dataMgr == null)
			return;
		mDynamicUnitData.getViewElementList().clear();
	
		Units refUnit = DrawDataConverter.ToDispAzimuthRefUnit(dataMgr.GetAzimuthRef());
		Units sogUnit = DrawDataConverter.ToDispSpeedUnit(dataMgr.GetSpeedUnit());
		
		// Only two unit labels are drawn here; the position glyphs are added to the value layer
		// instead.
		DrawDataConverter.SetUnit(sogUnit, mDynamicUnitData,
 								 0.508333325386047400, 0.968750000000000000,
 								 1.0, mIsDayMode);
		
		DrawDataConverter.SetUnit(refUnit, mDynamicUnitData,
				 				 UNIT_BIG_T_M_DOWN_LEFT, UNIT_BIG_T_M_DOWN_TOP,
				 				 0.9f, mIsDayMode);
	}
}
