/*
 * Builds the draw data for a fishing screen showing boat speed, depth and a water-temperature
 * trend graph. The constructor puts the pattern type and a full-size day or night background into
 * mFixData. Each refresh, updateDynamicValueDrawData rebuilds the speed and depth texts. It then
 * calls setTempDrawValue, which turns the history from the data manager into normalized graph
 * points and sets the four axis-limit fields. The method reads those fields back for the top,
 * middle and bottom axis labels. updateDynamicUnitDrawData separately rebuilds the three unit
 * labels.
 */
package com.SylaNia.NavViewer;

import com.SylaNia.NavViewer.DrawDataConverter.Units;
import com.SylaNia.NavViewer.common.COMMON_DATA;
import com.SylaNia.NavViewer.common.GRAPH_VALUE_DATA;
import com.SylaNia.NavViewer.common.eGraph_Demension;
import com.SylaNia.NavViewer.common.eMeterType;
import com.SylaNia.NavViewer.fapi.AirPlay;

import java.util.List;

/**
 * 地魚探3：
 * 艇速
 * 水深
 * 水温
 *
 */
public class Fishing3Meter extends AbstractBaseMeter {

	// 数字框级别
	private final static double VALUE_FONT_BIG_SIZE = 0.8;
	/**
	 * Value strings longer than SMALL_FONT_LENGTH characters switch from VALUE_FONT_BIG_SIZE to
	 * this size.
	 */
	private final static double VALUE_FONT_SMALL_SIZE = 0.6;
	private final static int SMALL_FONT_LENGTH = 5;

	// 单位框级别
	private static final double UNIT_FONT_BIG_SIZE = 1.0;

	// 水温数值纵轴上限（摄氏度）
	private double mScaleMaxC;
	// 水温数值纵轴下限（摄氏度）
	private double mScaleMinC;

	// 水温数值纵轴上限（华氏度）
	private double mScaleMaxF;
	// 水温数值纵轴下限（华氏度）
	private double mScaleMinF;

	public Fishing3Meter(boolean isDayMode) {
		super(isDayMode);

		mFixData.setDataPattern(PatternType.FISHING3);

		// 添加背景图
		DrawElement eleDraw = new DrawElement();
		if (isDayMode) {
			eleDraw.setmImgId(R.drawable.base_fishing_pattern3_day);
		} else {
			eleDraw.setmImgId(R.drawable.base_fishing_pattern3_nig);
		}
		// Center 0.5 and radius 0.5 on both axes make the background cover the whole normalized
		// meter area, with no rotation.
		eleDraw.setmCenterX(0.5);
		eleDraw.setmCenterY(0.5);
		eleDraw.setmRadiusX(0.5);
		eleDraw.setmRadiusY(0.5);
		eleDraw.setmDegree(0.0);

		mFixData.addViewElement(eleDraw);
	}

	/**
	 * 更新“水温”折线图绘制数据
	 */
	private void setTempDrawValue() {

		//从DataManager中取得历史数据（温度值）
		int iIndex = 0;
		GRAPH_VALUE_DATA graphDataTemp = null;
		// maxY and minY start at opposite extremes, so the first valid sample replaces both.
		double maxY = -500.0;
		double minY = 500;
		// All four limits return to the ±500 sentinels on every call. They stay there when no
		// valid sample exists, and the pair for the unit not in use always does; the caller turns
		// these sentinels into 0.0 labels.
		mScaleMaxC = -500.0;
		mScaleMinC = 500.0;
		mScaleMaxF = -500.0;
		mScaleMinF = 500.0;

		CDataManager dataManager = getDataManager();
		// Without a data manager, the limits keep their sentinels and the graph points are left
		// unchanged.
		if (dataManager == null) {
			return;
		}

		// Refreshes the pattern data before the water-temperature history is read.
		dataManager.UpdateMeterPatternDatas();
		List<GRAPH_VALUE_DATA> dataList = dataManager.GetArrWTMPData();

		// 此仪表盘对应的“绘图用水温数据”数组
		int listSize = dataList.size();
		if (listSize > 0) {

			// 有效数据的个数
			int dataCount = 0;
			//遍历整个数据队列
			for (iIndex = 0; iIndex < listSize; iIndex++) {

				//指定下标取得数据
				graphDataTemp = dataList.get(iIndex);
				// Invalid samples are left out of the range but still keep their slot in the point
				// arrays built below.
				if (!graphDataTemp.valid) {
					//非法值，退出本次循环
					continue;
				}
				double pushY1 = graphDataTemp.value[eGraph_Demension.kDemension_y
						.ordinal()];

				// 找出“y”的最大值／最小值
				maxY = Math.max(maxY, pushY1);
				minY = Math.min(minY, pushY1);

				dataCount++;
			}

			//数据合法，绘图
			if (dataCount > 0) {

				// 最大值=最小值时纵轴范围为0，计算坐标时会除以0，
				// 因此把最小值取整，最大值=最小值+1
				if (Math.abs((maxY - minY) - 0.0) < 1e-10) {
					// Example: if every valid reading is 18.3, maxY = floor(18.3) + 1 = 19 and
					// minY = 18, a one-degree span.
					maxY = Math.floor(minY);
					maxY++;
					minY = maxY - 1;
				}

				boolean tempUnitC = false;
				// Any unit other than TEMP_UNIT_DEGC is handled as Fahrenheit.
				if (dataManager.GetTempUnit() == AirPlay.TEMP_UNIT_DEGC) {
					tempUnitC = true;
				}
				// 温度单位为【摄氏度】
				if (tempUnitC) {

					// 水温数值纵轴下限
					mScaleMinC = Math.min(
							WTempGraphSpec.getHalfFloor(minY), mScaleMinC);
					// 水温数值纵轴上限
					mScaleMaxC = mScaleMinC + Math.abs(maxY - minY);
					// The upper limit is at least the lower limit plus the raw data span and at
					// least WTempGraphSpec's rounded-up maxY, so the axis span is never below the
					// data span.
					mScaleMaxC = Math.max(WTempGraphSpec.getHalfCeil(maxY),
							mScaleMaxC);

				} else { // 温度单位为【华氏度】

					// 水温数值纵轴下限
					mScaleMinF = Math.min(
							WTempGraphSpec.getHalfFloor(minY), mScaleMinF);
					// 水温数值纵轴上限
					mScaleMaxF = mScaleMinF + Math.abs(maxY - minY);
					mScaleMaxF = Math.max(WTempGraphSpec.getHalfCeil(maxY),
							mScaleMaxF);
				}

				// One slot per history entry, valid or not, so array indexes match dataList.
				float[] pointsSNTX 	= new float[listSize];
				float[] pointsSNTY 	= new float[listSize];
	
				// 最新历史记录时间
				double curSNTrace = dataList.get(listSize - 1).value[eGraph_Demension.kDemension_x
						.ordinal()];

				//从DataManager中取得历史数据
				for (iIndex = 0; iIndex < listSize; iIndex++) {
					
					//指定下标取得数据
					graphDataTemp = dataList.get(iIndex);
					
					if (graphDataTemp.valid) {
						double dHisTime = graphDataTemp.value[eGraph_Demension.kDemension_x
								.ordinal()];
	
						// 根据与最新记录的时间差换算出X轴坐标（相对于480的宽度）
						double posX = (306.0 - (curSNTrace - dHisTime) * 29.0 / 120000.0) / 480.0;
						pointsSNTX[iIndex] = (float) posX;
	
						// 当采用摄氏度时
						if (tempUnitC) {
							
							double ScaleY = mScaleMaxC - graphDataTemp.value[eGraph_Demension.kDemension_y
									.ordinal()];

							// A value equal to mScaleMaxC maps to 15/320 ≈ 0.047 and one equal to
							// mScaleMinC to 305/320 ≈ 0.953, so warmer water is drawn nearer the
							// top. The divisor is nonzero because equal extremes were widened
							// above.
							ScaleY = (ScaleY * 290.0 / (mScaleMaxC - mScaleMinC) + 15.0) / 320.0;
							pointsSNTY[iIndex] = (float) ScaleY;
								
						} else { // 华氏度

							double ScaleY = mScaleMaxF - graphDataTemp.value[eGraph_Demension.kDemension_y
									.ordinal()];

							ScaleY = (ScaleY * 290.0 / (mScaleMaxF - mScaleMinF) + 15.0) / 320.0;
							pointsSNTY[iIndex] = (float) ScaleY;
						}
					}
					else {
					
						// -1 in both arrays marks the slot of an invalid sample.
						pointsSNTX[iIndex] = -1;
						pointsSNTY[iIndex] = -1;
					}

				}

				// 配置X、Y轴使用的数值数组
				mFixData.setmPointsY(pointsSNTY);
				// The points in mFixData are replaced only when at least one valid sample exists;
				// otherwise the previous points remain.
				mFixData.setmPointsX(pointsSNTX);
			}
		}
	}

	/**
	 * Rebuilds every value text from scratch: speed, then depth, then the three temperature-axis
	 * labels, each with its own position and font size.
	 */
	@Override
    public void updateDynamicValueDrawData() {

		CDataManager dataManager = getDataManager();
		if (dataManager == null) {
			return;
		}
		
		boolean isValid = false;

		//取得数据（艇速，水深）
		COMMON_DATA commonSogData = dataManager.GetSOG();
		COMMON_DATA commonDepth = dataManager.GetDepth();
		
		// Clearing first keeps texts from earlier refreshes from piling up.
		mDynamicValueData.getViewElementList().clear();

		String strAN = "";
		
		double fontSize = VALUE_FONT_BIG_SIZE;
		// 添加“艇速”数据
		if (commonSogData.valid) {
			// When CheckValue rejects the speed, the ApplyRange result is written back into
			// commonSogData.data before formatting.
			isValid = DrawDataConverter.CheckValue(commonSogData.data, eMeterType.kMeterType_SOG);
			if (!isValid) 	// sog
			{
				commonSogData.data = DrawDataConverter.ApplyRange(
						commonSogData.data, eMeterType.kMeterType_SOG);
			}
			String strEnSog = getDataFormat("#0.0", commonSogData.data);

			strAN = strEnSog;
		} else {
			strAN = STR_INVALID_3DOT1;
		}

		// Example: "12.3" has 4 characters and keeps size 0.8, while "1234.5" has 6 and drops to
		// 0.6.
		if (strAN.length() > SMALL_FONT_LENGTH) {
			fontSize = VALUE_FONT_SMALL_SIZE;
		}

		DrawDataConverter.AddViewNumsToSplite(strAN, mDynamicValueData,
				DATA_UNIT_ALIGN_RIGHT, L1_R2_RIGHT_DOWN_DATA_CENTER, fontSize, mIsDayMode);

		// 添加“深度”数据
		if (commonDepth.valid) {
			// 超出显示上限
			isValid = commonDepth.data - DrawDataConverter.METER_DEPTH_MAX > 1e-10;

			// Here isValid is true only when depth exceeds METER_DEPTH_MAX by more than 1e-10;
			// that case shows MAX_DEPTH_STR, and otherwise the ApplyRange result is formatted.
			if (!isValid) {

				strAN = getDataFormat("#0.0",
						DrawDataConverter.ApplyRange(commonDepth.data, eMeterType.kMeterType_Depth));
			} else {
				strAN = MAX_DEPTH_STR;
			}
		} else {
			strAN = STR_INVALID_3DOT1;
		}
		// The font size is reset, so the depth text is sized by its own length and not by the
		// speed text.
		fontSize = VALUE_FONT_BIG_SIZE;
		if (strAN.length() > SMALL_FONT_LENGTH) {
			fontSize = VALUE_FONT_SMALL_SIZE;
		}
		DrawDataConverter.AddViewNumsToSplite(strAN, mDynamicValueData,
				DATA_UNIT_ALIGN_RIGHT, 0.24062499403953552, fontSize, mIsDayMode);
		
		// 更新水温折线图数据及纵轴范围
		setTempDrawValue();

		// setTempDrawValue has just set the limit fields; the pair for the current temperature
		// unit becomes the axis labels.
		double drawMaxTemp = 0;
		double drawMinTemp = 0;
		if (dataManager.GetTempUnit() == AirPlay.TEMP_UNIT_DEGC) {
			drawMaxTemp = mScaleMaxC;
			drawMinTemp = mScaleMinC;
		} else {
			drawMaxTemp = mScaleMaxF;
			drawMinTemp = mScaleMinF;
		}

		// 取得中间温度值
		double midTemp = (drawMaxTemp + drawMinTemp) / 2;

		// A top limit still at the -500 sentinel means there was no valid data, so 0.0 is shown.
		// The midpoint of the two sentinels is already 0.0.
		strAN = getDataFormat("#0.0", Math.abs(drawMaxTemp - (-500.0)) < 1e-10 ? 0.0
				: drawMaxTemp);

		// The x position is taken from the formatted text, so WTempGraphSpec places labels of
		// different lengths.
		double WaterTempDrawPosX = WTempGraphSpec.getWaterTempDrawPosX(strAN);
		// 上
		DrawDataConverter.AddViewNumsToSplite(strAN, mDynamicValueData,
				WaterTempDrawPosX, 0.08375000208616257, 0.4000000059604645, mIsDayMode);

		strAN = getDataFormat("#0.0", midTemp);
		WaterTempDrawPosX = WTempGraphSpec.getWaterTempDrawPosX(strAN);
		// 中
		DrawDataConverter.AddViewNumsToSplite(strAN, mDynamicValueData,
				WaterTempDrawPosX, 0.5, 0.4000000059604645, mIsDayMode);

		// The bottom label likewise shows 0.0 while the lower limit is still at the 500 sentinel.
		strAN = getDataFormat("#0.0", Math.abs(drawMinTemp - 500.0) < 1e-10 ? 0.0
				: drawMinTemp);
		WaterTempDrawPosX = WTempGraphSpec.getWaterTempDrawPosX(strAN);
		// 下
		DrawDataConverter.AddViewNumsToSplite(strAN, mDynamicValueData,
				WaterTempDrawPosX, 0.9162499904632568, 0.4000000059604645, mIsDayMode);
	}

	/**
	 * Clears the unit list, then adds the current temperature, depth and speed units. The
	 * temperature unit uses size 0.5 and the other two use UNIT_FONT_BIG_SIZE.
	 */
	@Override
    public void updateDynamicUnitDrawData() {

		CDataManager dataManager = getDataManager();
		if (dataManager == null) {
			return;
		}

		mDynamicUnitData.getViewElementList().clear();

		// 取得当前的水温Unit
		Units uiTempUnit = DrawDataConverter.ToDispTempUnit(dataManager.GetTempUnit());
		// 取得当前的深度Unit
		Units unitDepth = DrawDataConverter.ToDispDepthUnit(dataManager.GetDepthUnit());

		// 取得当前的艇速Unit
		Units uiSpeedUnit = DrawDataConverter.ToDispSpeedUnit(dataManager.GetSpeedUnit());
		
		// 添加水温Unit
		DrawDataConverter.SetUnit(uiTempUnit, mDynamicUnitData, 0.6333330273628235,
				0.12812499701976776, 0.5, mIsDayMode);

		// 添加深度Unit
		DrawDataConverter.SetUnit(unitDepth, mDynamicUnitData, 0.9874999523162842,
				0.48124998807907104, UNIT_FONT_BIG_SIZE, mIsDayMode);

		// 添加艇速Unit
		DrawDataConverter.SetUnit(uiSpeedUnit, mDynamicUnitData, 0.9874999523162842,
				0.9624999761581421, UNIT_FONT_BIG_SIZE, mIsDayMode);
	}

}
