/*
 * Builds the draw data for a navigation screen that shows bearing, course, distance to
 * destination, speed, position and cross-track error over a fixed background image. The
 * constructor adds the background once to mFixData. updateDynamicValueDrawData rebuilds
 * mDynamicValueData from the CDataManager readings on each call, and updateDynamicUnitDrawData
 * rebuilds mDynamicUnitData with the unit labels for the same rows. A valid reading is pulled into
 * its meter range when CheckValue rejects it and is then formatted, while an invalid reading draws
 * dash placeholders. The cross-track error also picks a scale from N2XTESCALES, and that scale
 * sizes a sliding arrow.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.DrawDataConverter.Units;
import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.POSITION_DATA;
import com.SylaNia.NavViewer.common.eMeterType;

public class Nav2Meter extends AbstractBaseMeter {

	public Nav2Meter(boolean isDayMode)
	{
		super(isDayMode);
		//変動しないデータの生成
		DrawElement bg = new DrawElement();
		if( isDayMode ){
			bg.setmImgId(R.drawable.base_navigation_pattern2_day);		
		}else{
			bg.setmImgId(R.drawable.base_navigation_pattern2_nig);								
		}
		// A center of 0.5 with a radius of 0.5 on both axes makes the background span the whole
		// view, in the fractional coordinates that every element here uses.
		bg.setmCenterX(	0.5);
		bg.setmCenterY(	0.5);
		bg.setmRadiusX(	0.5);
		bg.setmRadiusY(	0.5);
		bg.setmDegree(		0.0);
		
		mFixData.addViewElement(bg);
	}
	
	/**
	 * Full-scale widths for the cross-track bar, in ascending order; the first entry strictly
	 * greater than the absolute cross-track error is chosen, and 15.0 is used when no entry is.
	 */
	private static final float[] N2XTESCALES = {
		0.1f,
		0.2f,
		0.4f,
		0.5f,
		1.0f,
		2.0f,
		4.0f,
		5.0f,
		8.0f,
		10.0f,
		15.0f,
	};
	
	protected void 		updateDynamicValueDrawData()
	{
		CDataManager	dataMgr = getDataManager();
		// With no manager the method returns before clearing, so the previous value elements stay
		// in place.
		if(dataMgr == null)
			return;
		DrawElement		targetArrow = new DrawElement();
		COMMON_DATA 	brg         = dataMgr.GetBearing();
		COMMON_DATA 	cog     	= dataMgr.GetCOG();
		COMMON_DATA 	dtnm        = dataMgr.GetDistanceToDestination();
		COMMON_DATA 	sog         = dataMgr.GetSOG();
		POSITION_DATA 	posn        = dataMgr.GetMyPosition();
		COMMON_DATA 	xte         = dataMgr.GetXTE();
		String         dispStr     = null;

		// Cleared on each call so that elements do not pile up across updates.
		mDynamicValueData.getViewElementList().clear();
		
		//BRG
		if( brg.valid){
			if( !DrawDataConverter.CheckValue( brg.data, eMeterType.kMeterType_BRG)){
				brg.data = DrawDataConverter.ApplyRange(brg.data, eMeterType.kMeterType_BRG);
			}
			dispStr = getDataFormat("#0°", brg.data);
		}else{
			dispStr = STR_INVALID_3DEG;
			}
		// ターゲットの矢印角度計算
		double angle = cog.valid ? cog.data : 0;
		if( brg.valid ){
			angle -= brg.data;
			}
		
		targetArrow.setmImgId( 	R.drawable.navigation_ship);
		targetArrow.setmCenterX( 	0.7083333134651184);
		targetArrow.setmCenterY( 	0.890625);
		targetArrow.setmRadiusX(	0.04583299905061722);
		targetArrow.setmRadiusY(	0.06875000149011612);
		targetArrow.setmDegree( 	angle);
		
		mDynamicValueData.addViewElement(targetArrow);

		DrawDataConverter.AddViewNumsToSplite(dispStr, mDynamicValueData,
				 	0.28541699051856995, 0.1352500021457672,
				 	0.5, mIsDayMode);
		//COG
		if( cog.valid){
			if( !DrawDataConverter.CheckValue( cog.data, eMeterType.kMeterType_COG)){
				cog.data = DrawDataConverter.ApplyRange(cog.data, eMeterType.kMeterType_COG);
			}
			dispStr = getDataFormat("#0°", cog.data);
		}else{
			dispStr = STR_INVALID_3DEG;
		}
		
		DrawDataConverter.AddViewNumsToSplite(dispStr, mDynamicValueData,
				 	0.28541699051856995, 0.382750004529953,
				 	0.5, mIsDayMode);

		//DTNM
		if(dtnm.valid){
			if( !DrawDataConverter.CheckValue( dtnm.data, eMeterType.kMeterType_RNG)){
				dtnm.data = DrawDataConverter.ApplyRange(dtnm.data, eMeterType.kMeterType_RNG);
			}
			// Above METER_RNG_MAX the fixed text "*9999.9" replaces the number.
			if( dtnm.data > DrawDataConverter.METER_RNG_MAX ){
				dispStr = "*9999.9";
			}else{
				dispStr = getDataFormat("#0.0", dtnm.data);
			}
		}else{
			dispStr = STR_INVALID_3DOT1;
		}
		DrawDataConverter.AddViewNumsToSplite(dispStr, mDynamicValueData,
				 	0.28541699051856995, 0.6255000233650208,
				 	0.5, mIsDayMode);

		//SOG
		if(sog.valid){
			if( !DrawDataConverter.CheckValue( sog.data, eMeterType.kMeterType_SOG)){
				sog.data = DrawDataConverter.ApplyRange(sog.data, eMeterType.kMeterType_SOG);
			}
			dispStr = getDataFormat("#0.0", sog.data);
		}else{
			dispStr = STR_INVALID_3DOT1;
		}
		
		DrawDataConverter.AddViewNumsToSplite(dispStr, mDynamicValueData,
				 	0.28541699051856995, 0.8531249761581421,
				 	0.5, mIsDayMode);

		//POSN
		String   	latStr = null;
		String   	lonStr = null;
		Units  	latNS = null;
		Units  	lonEW = null;
		// Hemisphere letters become unit glyphs: any latitude letter other than 'N' shows S, and
		// any longitude letter other than 'E' shows W.
		if(posn.valid){
			DrawDataConverter.CheckValue( posn.data, eMeterType.kMeterType_POSN);
			latStr = posn.data.getLatString();
			lonStr = posn.data.getLonString();
			if( posn.data.getLatNS() == 'N' ){
				latNS = Units.UNIT_N;
			}else{
				latNS = Units.UNIT_S;
			}
			if( posn.data.getLonEW() == 'E' ){
				lonEW = Units.UNIT_E;
			}else{
				lonEW = Units.UNIT_W;
			}
			DrawDataConverter.SetUnit(latNS,
										mDynamicValueData, 
										0.625 , 0.88247, 0.35f, mIsDayMode);
			DrawDataConverter.SetUnit(lonEW,
										mDynamicValueData, 
										0.625 , 0.950, 0.35f, mIsDayMode);
		}else{
			// Without a fix, dashes replace the digits, and a single "-" stands in for each
			// hemisphere glyph, placed slightly above where the glyph would go.
			latStr = "--°--.---'";
			lonStr = "---°--.---'";

			DrawDataConverter.AddViewNumsToSplite("-",
										mDynamicValueData, 
										0.625 , 0.86047,
										0.35f, mIsDayMode);		
			DrawDataConverter.AddViewNumsToSplite("-",
										mDynamicValueData, 
										0.625 , 0.92610,
										0.35f, mIsDayMode);		
		}
		DrawDataConverter.AddViewNumsToSplite(latStr,
									mDynamicValueData, 
									0.589270830154419 , 0.86047,
									0.35f, mIsDayMode);		
		DrawDataConverter.AddViewNumsToSplite(lonStr,
									mDynamicValueData, 
									0.589270830154419 , 0.9261,
									0.35f, mIsDayMode);		

		//XTE
		if(xte.valid){
			if( !DrawDataConverter.CheckValue( xte.data, eMeterType.kMeterType_XTE)){
				xte.data = DrawDataConverter.ApplyRange(xte.data, eMeterType.kMeterType_XTE);
			}
			// Shown as an absolute value; the side of the error appears only through the arrow's
			// position.
			double value = xte.data;
			if( value < 0){
				value *= -1;
			}
			dispStr = getDataFormat("#0.000", value);
		}else{
			dispStr = "---.---";
		}
		
		DrawDataConverter.AddViewNumsToSplite(dispStr, mDynamicValueData,
				 	0.975000023841857900, 0.8531249761581421,
				 	0.4f, mIsDayMode);

		float scaleValue  = 0.0f;
		float centerValue = 309.0f;
		// Example: an absolute error of 0.3 skips 0.1 and 0.2 and stops at 0.4, while an error of
		// 20 never breaks and leaves 15.0.
		for( int i = 0, nLength = N2XTESCALES.length; i < nLength; i++){
			float value = (float)(xte.data);
			if( value < 0 ){
				value *= -1;
				}
			scaleValue = N2XTESCALES[i];
			if( value < scaleValue){
				break;
				}
			}
		//縮尺表示
		for( int i = 0; i < 2; i++ ){
			// Half the chosen scale labels both ends of the bar, for example "0.20" for a scale of
			// 0.4.
			dispStr = getDataFormat("#0.00", scaleValue / 2);
			DrawDataConverter.AddViewNumsToSplite(dispStr, mDynamicValueData,
					0.541666686534881600, 0.546875,
					0.4f, false);
			DrawDataConverter.AddViewNumsToSplite(dispStr, mDynamicValueData,
					0.843750000000000000, 0.546875,
					0.4f, false);
			}
		//XTE矢印
		if( xte.valid){
			// Maps the error to pixels on a layout 480 wide, at 147 pixels per full scale on
			// either side of centre 309. With an xte of -0.3 and a scale of 0.4 this gives
			// -110.25, so the arrow centre is 198.75/480, about 0.414. An error of 20 on scale 15
			// gives 196, which is clamped to 147, so the centre is 456/480 = 0.95.
			float dispXte = (float)((xte.data) / scaleValue * 147);
			if( dispXte < -147 ){
				dispXte = -147;
			}else
			if( dispXte > 147 ){
				dispXte = 147;
			}
			centerValue += dispXte;
			
			DrawElement xteArrow = new DrawElement();
			xteArrow.setmImgId( 	R.drawable.navigation_arrow);
			xteArrow.setmCenterX(	centerValue / 480 );
			xteArrow.setmCenterY(	0.671875);
			xteArrow.setmRadiusX(	0.028124999254941940);
			xteArrow.setmRadiusY(	0.042187500745058060);
			xteArrow.setmDegree( 	0.0);
			//XTE
			mDynamicValueData.addViewElement(xteArrow);
		}

		//GOTO表示
		if( dtnm.valid ){
			// The GOTO marker appears only while the distance-to-destination reading is valid.
			DrawElement goPortArrow = new DrawElement();
			if( mIsDayMode ){
				goPortArrow.setmImgId( R.drawable.goto_day);
			}else{
				goPortArrow.setmImgId( R.drawable.goto_nig);				
			}
			goPortArrow.setmCenterX( 	0.6416666507720947);
			goPortArrow.setmCenterY( 	0.17499999701976776);
			goPortArrow.setmRadiusX(	0.04270833358168602);
			goPortArrow.setmRadiusY(	0.02968749962747097);
			goPortArrow.setmDegree( 	0.0);
			
			mDynamicValueData.addViewElement(goPortArrow);
			
		}	
	}

	protected void 		updateDynamicUnitDrawData()
	{
		
		CDataManager	dataMgr = getDataManager();
		if(dataMgr == null)
			return;
		mDynamicUnitData.getViewElementList().clear();
	
		// The bearing and course rows share the azimuth reference label, and the distance and XTE
		// rows share the range unit.
		Units refUnit = DrawDataConverter.ToDispAzimuthRefUnit(dataMgr.GetAzimuthRef());
		Units distUnit = DrawDataConverter.ToDispDistanceUnit(dataMgr.GetRangeUnit());
		Units speedUnit = DrawDataConverter.ToDispSpeedUnit(dataMgr.GetSpeedUnit());
		DrawDataConverter.SetUnit(refUnit, mDynamicUnitData,
								 	0.16041700541973114, 0.1125f,
								 	0.5, mIsDayMode);
		
		DrawDataConverter.SetUnit(refUnit, mDynamicUnitData,
				 				0.16041700541973114, 0.35624998807907104,
				 				0.5, mIsDayMode);

		DrawDataConverter.SetUnit(distUnit, mDynamicUnitData,
								 	0.2895829975605011, 0.7312499880790710,
								 	0.5, mIsDayMode);

		DrawDataConverter.SetUnit(speedUnit, mDynamicUnitData,
								 0.2895829975605011, 0.96875000000000000,
 									0.5, mIsDayMode);

		DrawDataConverter.SetUnit(distUnit, mDynamicUnitData,
								 0.97916698455810550, 0.9687500000000000,
									0.4f, mIsDayMode);
	}
}
