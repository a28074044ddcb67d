/*
 * Base screen that navigates between activities through one shared activity stack, builds the
 * custom meter pages and lays them out on screen. The application context is cast to
 * DataViewInterface; its getCustomIndex array of patterns drives the setCustom*Data builders,
 * which store a new PageData of pages and split areas through setCustomData. setWorkRect reads
 * that stored PageData back and writes a pixel rectangle and a scale ratio into split areas that
 * already exist, so the pages must be built before rectangles are set. It also converts between
 * the two pattern enums, applies the rotation setting, opens the alarm screen from handler
 * messages and classifies the display by size.
 */
package com.SylaNia.NavViewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.SylaNia.NavViewer.AbstractBaseMeter.PatternType;
import com.SylaNia.NavViewer.common.eMeterPattern;
import com.SylaNia.NavViewer.common.eRotateType;

import java.util.logging.Logger;

/**
 * The only instance state is mIsDayMode; the activity stack is static, so every subclass instance
 * shares it.
 */
public class BaseActivity extends Activity {
	/**
	 * Alpha levels on the 0 to 255 scale, from fully opaque (255) to fully transparent (0), with
	 * MIDDLE_ALPH between them.
	 */
	public static final int FULL_ALPH = 255;
	public static final int NO_ALPH = 0;
	public static final int MIDDLE_ALPH = 100;
	protected static final Logger LOG = Logger.getLogger(BaseActivity.class.getName());
	/**
	 * Eight split areas in all; the landscape builder takes half of this, 4, as the number of
	 * splits per page.
	 */
	public static final int TOTAL_SPLITE_COUNT = 8;
	/**
	 * Message what codes: 0 to 3 are screen and menu events, 4 to 39 name alarm kinds, 40 and 41
	 * are acknowledgement codes and -1 marks an invalid alarm.
	 */
	public static final int EVENT_UPDATE_SCREEN = 0;
    public static final int EVENT_DRAW_START = 1;
    public static final int EVENT_DRAW_END = 2;
    public static final int EVENT_UPDATE_MENU = 3;
    public static final int EVENT_ALARM_GENERAL = 4;    //"对话框类报警-一般警报",
    public static final int EVENT_ALARM_XTE = 5;    //"对话框类报警-ＸＴＥ报警",
    public static final int EVENT_ALARM_ANCHOR_WATCH_ALARM = 6;    //"对话框类报警-抛锚监视报警",
    public static final int EVENT_ALARM_PROXIMITY_ALARM = 7;    //"对话框类报警-附近报警",
    public static final int EVENT_ALARM_ARRIVAL_ALARM = 8;    //"对话框类报警-“到达旧报警时间”报警",
    public static final int EVENT_ALARM_FINAL_ARRIVAL_ALARM = 9;    //"最终方式报关-最终方式布告","
    public static final int EVENT_ALARM_DEPTH_ALARM = 10;    //"对话框类报警-深度报警",
    public static final int EVENT_ALARM_SST_ALARM = 11;    //"对话框类报警-SST报警",
    public static final int EVENT_ALARM_SPEED_ALARM = 12;    //"对话框类报警-Speed报警",
    public static final int EVENT_ALARM_TRIP_LOG_ALARM = 13;    //"对话框类报警-ＴＲＩＰＬＯＧ报警",
    public static final int EVENT_ALARM_COUNTDOWN_TIMER_ALARM = 14;    //"对话框类报警-倒数时限报警",
    public static final int EVENT_ALARM_ALARM_CLOCK = 15;    //"对话框类报警-闹钟",
    public static final int EVENT_ALARM_SIRIUS_MARINE_WATCHBOX = 16;    //"对话框类报警-Sirius Marine watch box",
    public static final int EVENT_ALARM_ECHO_GUARD_ALARM = 17;    //"对话框类报警-回声警卫报警",
    public static final int EVENT_ALARM_TRIGGER_ERROR = 18;    //"对话框类报警-触发错误",
    public static final int EVENT_ALARM_VIDEO_SIGNAL_ERROR = 19;    //"对话框类报警-视频信号错误",
    public static final int EVENT_ALARM_BEARING_PULSE_ERROR = 20;    //"对话框类报警-BEARING脉冲误差：",
    public static final int EVENT_ALARM_HEADING_PULSE_ERROR = 21;    //"对话框类报警-HEADING脉冲误差",
    public static final int EVENT_ALARM_CPA_TCPA_ALARM_ARPA = 22;    //"对话框类报警-CPA/TCPA报警（ARPA）",
    public static final int EVENT_ALARM_CPA_TCPA_ALARM_AIS = 23;    //"对话框类报警-CPA/TCPA报警（AIS）",
    public static final int EVENT_ALARM_PROXIMITY_AIS_TARGET_ALARM = 24;    //"对话框类报警-AIS目标附近记录",
    public static final int EVENT_ALARM_FISH_ALARM = 25;    //"对话框类报警-钓鱼警告",
    public static final int EVENT_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK = 26;    //"对话框类报警-钓鱼警告(底部追踪）",
    public static final int EVENT_ALARM_CONTROL_UNIT_DISCONNECTION = 27;    //"对话框类报警-控制单元断开",
    public static final int EVENT_ALARM_HEADING_SENSOR_ERROR = 28;    //"对话框类报警-HEADING传感器错误",
    public static final int EVENT_ALARM_HEADING_SENSOR_SWITCH = 29;    //"对话框类报警-转换HEADING传感器",
    public static final int EVENT_ALARM_OWN_SHIP_POSITION_ERROR = 30;    //"对话框类报警-自船位置错误",
    public static final int EVENT_ALARM_WAAS_WARNING = 31;    //"对话框类报警-WAAS 警报 ",

    public static final int EVENT_ALARM_SIRIUS_RECEIVER_DISCONNECTION = 32;
    public static final int EVENT_ALARM_RADAR_DISCONNECTION = 33;
    public static final int EVENT_ALARM_FISH_FINDER_DISCONNECTION = 34;
    public static final int EVENT_ALARM_OPEN_NETWORK_ERROR = 35;
    public static final int EVENT_ALARM_BATTERY_ERROR = 36;
    public static final int EVENT_ALARM_FAN_ERROR = 37;
    public static final int EVENT_ALARM_CPU_TEMPERATURE_ERROR = 38;
    public static final int EVENT_ALARM_INSIDE_CASE_TEMPERATURE_ERROR = 39;

    public static final int EVENT_ALARM_ACK = 40;
    public static final int EVENT_ALARM_ACK_INIT = 41;
    public static final int EVENT_ALARM_INVALID = -1;

    /**
     * Sent whole as the "dataType" extra by jumpToDataViewActivity.
     */
    public enum DataType {
		FISHING,SAILING,BOAT,NAVIGATION,OUT_BOAT,ENGINE,CUSTOM
	}

    /**
     * setWorkRect maps each style to a slot in a page's split list: the single view and the upper
     * rows use slot 0, the lower rows use slot 1, and the four quadrants LU, LD, RU and RD use
     * slots 0 to 3.
     */
    public enum SpliteStyle {
    	SPLITE_1VIEW,
    	SPLITE_2VIEW_LAND_UP,
    	SPLITE_2VIEW_LAND_DOWN,
    	SPLITE_2VIEW_PORT_UP,
    	SPLITE_2VIEW_PORT_DOWN,
    	SPLITE_4VIEW_LU,
    	SPLITE_4VIEW_LD,
    	SPLITE_4VIEW_RU,
    	SPLITE_4VIEW_RD,
    }

    /**
     * Compared with the squared diagonal so no square root is needed; 48 square inches is a
     * diagonal of about 6.9 inches.
     */
    private static final int DISP_SQUARE_INCH = 6 * 8;//对角线英寸数平方的下限
	/**
	 * Reference meter background of 320 by 213, multiplied by density before it is scaled to fit
	 * the screen.
	 */
	private static final int STAND_BACKGROUND_HEIGHT = 213;//pixels
	private static final int STAND_BACKGROUND_WIDTH = 320;//pixels
	/**
	 * Portrait pages hold two splits each, and exactly two configured patterns select the two-row
	 * landscape layout.
	 */
	private static final int PORT_CUSTOM_COUNT = 2;
	/**
	 * Static, so all activities push to and pop from the same stack.
	 */
	private static ActivityStackManager stackManager = ActivityStackManager.getScreenManager();

	/**
	 * Passed to MeterViews so the drawing data is built for day or night mode.
	 */
	protected boolean mIsDayMode = true;//此标志值为true，定义为白天模式，否则为夜间模式
	/**
	 * Millisecond values, suited to Handler delays.
	 */
	public  static final  int ONE_SECOND = 1000;//1秒
	public  static final  int HALF_SECOND = ONE_SECOND / 2;//0.5秒



	/**
	 * Returns the top of the shared stack, which need not be this activity.
	 */
	public Activity getCurrentActivity() {
		return stackManager.currentActivity();
	}

	/**
	 * Opens SelectActivity with request code 0, passing the custom slot, the sub-view flag and the
	 * selected index as extras.
	 */
	public void jumpToSelectCustomActivity(int customIndex, boolean isSubView, int selIndex) {
		Intent intent = new Intent();
		intent.putExtra("customIndex", customIndex);
		intent.putExtra("isSubView", isSubView);
		intent.putExtra("selIndex", selIndex);
		intent.setClass(this, SelectActivity.class);
		// Skips the launch when SelectActivity is already on top of the stack, so repeated taps do
		// not stack copies of it.
		if (!SelectActivity.class.equals(getCurrentActivity().getClass()))
			startActivityForResult(intent, 0);
	}

	public void jumpToDataViewActivity(DataType type) {
		Intent intent = new Intent();
		intent.putExtra("dataType", type);
		intent.setClass(this, DataViewActivity.class);
		startActivity(intent);
	}

	public void jumpToNextActivity(Class activity) {
		Intent intent = new Intent();
		intent.setClass(this, activity);
		startActivity(intent);
	}

	/**
	 * Pops the stack entry before finishing this activity.
	 */
	public void jumpToPreviousActivity() {
		stackManager.popActivity();
		finish();
	}

	/**
	 * Leaves the stack work to the manager and does not finish this activity itself.
	 */
	public void jumpToPreviousActivity(Class activity) {
		stackManager.popAllActivityExceptOne(activity);
	}

	/**
	 * Within this class this is the only call that adds an activity to the stack, so the
	 * navigation helpers only see activities that called it.
	 */
	public void pushCurActivity() {
		stackManager.pushActivity(this);
	}

	/**
	 * 计算作业区的外接矩形
	 * @param isPortrait true时使用单视图分拆，否则按屏幕方向分拆
	 */
	public void setWorkRect(boolean isPortrait) {
		// Read only in the non-portrait branch; an orientation that is neither landscape nor
		// portrait sets nothing.
		int orientation = getResources().getConfiguration().orientation;
		if (isPortrait) {
			setWorkRect(SpliteStyle.SPLITE_1VIEW);
		} else {
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				// Counts the non-null patterns; their number picks two rows or four quadrants.
				DataViewInterface dataViewInterface = (DataViewInterface) getApplicationContext();
				PatternType[] patterns = dataViewInterface.getCustomIndex();
				int patternSize = 0;//计算配置了多个自定义数值
				for (int i = 0; i < patterns.length; i++) {
					if (patterns[i] != null) patternSize++;
				}
				// Both calls are needed because each one fills only its own slot: LAND_UP sets
				// slot 0 and LAND_DOWN sets slot 1 on every page.
				if (patternSize == PORT_CUSTOM_COUNT) {//自定义只有两个数值时，默认分拆样式为SPLITE_2VIEW_LAND_UP
					setWorkRect(SpliteStyle.SPLITE_2VIEW_LAND_UP);
					setWorkRect(SpliteStyle.SPLITE_2VIEW_LAND_DOWN);
				} else {//默认分拆样式为SPLITE_4VIEW_LU
					// All four quadrant calls run, filling slots 0 to 3 of every page that has
					// that many splits.
					setWorkRect(SpliteStyle.SPLITE_4VIEW_LU);
					setWorkRect(SpliteStyle.SPLITE_4VIEW_LD);
					setWorkRect(SpliteStyle.SPLITE_4VIEW_RU);
					setWorkRect(SpliteStyle.SPLITE_4VIEW_RD);
				}
			} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				setWorkRect(SpliteStyle.SPLITE_2VIEW_PORT_UP);
				setWorkRect(SpliteStyle.SPLITE_2VIEW_PORT_DOWN);
			}
		}
	}

	/**
	 * Fits the 320 by 213 background (times density) into one cell of the chosen layout, keeping
	 * its aspect ratio, then writes the size, start point and ratio into the slot for that style
	 * on every page.
	 */
	public void setWorkRect(SpliteStyle style) {
		int screenWidth = getResources().getDisplayMetrics().widthPixels; //pixels
		int screenHeight = getResources().getDisplayMetrics().heightPixels;
		float density = getResources().getDisplayMetrics().density;
		float backgroundWidth = 0.0f;
		float backgroundHeight = 0.0f;
		float backgroundRatio = 0.0f;

		int workRectWidth = 0;                //绘仪区域的外接矩形宽度
		int workRectHeight = 0;                //绘仪区域的外接矩形高度
		int workRectStartX = 0;                //绘仪区域的起始坐标x
		int workRectStartY = 0;                //绘仪区域的起始坐标y
		int index = 0;
		switch (style) {
   			case SPLITE_1VIEW: {//单视图
   				backgroundWidth = STAND_BACKGROUND_WIDTH * density;
   				backgroundHeight = STAND_BACKGROUND_HEIGHT * density;
   				// The smaller scale wins so the background fits both ways; for 1280 by 800 pixels
   				// at density 2 the background is 640 by 426, the ratio is min(2.0, 1.878) = 1.878,
   				// the rectangle is 1202 by 800 and it starts at (39, 0).
   				backgroundRatio = Math.min(screenWidth / backgroundWidth, screenHeight / backgroundHeight);
   				// Adding 0.5 before the int cast rounds to the nearest pixel instead of
   				// truncating.
   				workRectWidth = (int) (backgroundWidth * backgroundRatio + 0.5f);//四舍五入
   				workRectHeight = (int) (backgroundHeight * backgroundRatio + 0.5f);
   				workRectStartX = (screenWidth - workRectWidth) / 2;
   				workRectStartY = (screenHeight - workRectHeight) / 2;
   				index = 0;
   				break;
   			}
   			case SPLITE_2VIEW_PORT_UP:
   			case SPLITE_2VIEW_LAND_UP: {
   				backgroundWidth = STAND_BACKGROUND_WIDTH * density;
   				backgroundHeight = STAND_BACKGROUND_HEIGHT * density;
   				// Two rows share the height, so the height limit is doubled.
   				backgroundRatio = Math.min(screenWidth / backgroundWidth, screenHeight / (backgroundHeight * 2));
   				workRectWidth = (int) (backgroundWidth * backgroundRatio + 0.5f);//四舍五入
   				workRectHeight = (int) (backgroundHeight * backgroundRatio + 0.5f);
   				workRectStartX = (screenWidth - workRectWidth) / 2;
   				// Centres the pair of rows as a block, so the upper row ends near the screen's
   				// middle.
   				workRectStartY = (screenHeight - 2 * workRectHeight) / 2;
   				index = 0;
   				break;
   			}
   			case SPLITE_2VIEW_PORT_DOWN:
   			case SPLITE_2VIEW_LAND_DOWN: {
   				backgroundWidth = STAND_BACKGROUND_WIDTH * density;
   				backgroundHeight = STAND_BACKGROUND_HEIGHT * density;
   				backgroundRatio = Math.min(screenWidth / backgroundWidth,  screenHeight / (backgroundHeight * 2));
   				workRectWidth = (int) (backgroundWidth * backgroundRatio + 0.5f);//四舍五入
   				workRectHeight = (int) (backgroundHeight * backgroundRatio + 0.5f);
   				workRectStartX = (screenWidth - workRectWidth) / 2;
   				// The lower row starts exactly at the middle, right below the upper row.
   				workRectStartY = screenHeight / 2;
   				index = 1;
   				break;
   			}
   			case SPLITE_4VIEW_LU: {
   				backgroundWidth = STAND_BACKGROUND_WIDTH * density;
   				backgroundHeight = STAND_BACKGROUND_HEIGHT * density;
   				// Both limits are doubled for a 2 by 2 grid; for 1280 by 800 at density 2 the
   				// ratio is min(1.0, 0.939) = 0.939, giving 601 by 400 cells and a left column
   				// starting at x = 39.
   				backgroundRatio = Math.min(screenWidth / (backgroundWidth * 2), screenHeight / (backgroundHeight * 2));
   				workRectWidth = (int) (backgroundWidth * backgroundRatio + 0.5f);//四舍五入
   				workRectHeight = (int) (backgroundHeight * backgroundRatio + 0.5f);
   				// Centres the two columns as a block, so the left column ends near the horizontal
   				// middle.
   				workRectStartX = (screenWidth - 2 * workRectWidth) / 2;
   				workRectStartY = (screenHeight - 2 * workRectHeight) / 2;
   				index = 0;
   				break;
   			}
   			case SPLITE_4VIEW_LD: {
   				backgroundWidth = STAND_BACKGROUND_WIDTH * density;
   				backgroundHeight = STAND_BACKGROUND_HEIGHT * density;
   				backgroundRatio = Math.min(screenWidth / (backgroundWidth * 2), screenHeight / (backgroundHeight * 2));
   				workRectWidth = (int) (backgroundWidth * backgroundRatio + 0.5f);//四舍五入
   				workRectHeight = (int) (backgroundHeight * backgroundRatio + 0.5f);
   				workRectStartX = (screenWidth - 2 * workRectWidth) / 2;
   				workRectStartY = screenHeight / 2;
   				index = 1;
   				break;
   			}
   			case SPLITE_4VIEW_RU: {
   				backgroundWidth = STAND_BACKGROUND_WIDTH * density;
   				backgroundHeight = STAND_BACKGROUND_HEIGHT * density;
   				backgroundRatio = Math.min(screenWidth / (backgroundWidth * 2), screenHeight / (backgroundHeight * 2));
   				workRectWidth = (int) (backgroundWidth * backgroundRatio + 0.5f);//四舍五入
   				workRectHeight = (int) (backgroundHeight * backgroundRatio + 0.5f);
   				// The right column starts at the horizontal middle, right after the left column.
   				workRectStartX = screenWidth / 2;
   				workRectStartY = (screenHeight - 2 * workRectHeight) / 2;
   				index = 2;
   				break;
   			}
   			case SPLITE_4VIEW_RD: {
   				backgroundWidth = STAND_BACKGROUND_WIDTH * density;
   				backgroundHeight = STAND_BACKGROUND_HEIGHT * density;
   				backgroundRatio = Math.min(screenWidth / (backgroundWidth * 2), screenHeight / (backgroundHeight * 2));
   				workRectWidth = (int) (backgroundWidth * backgroundRatio + 0.5f);//四舍五入
   				workRectHeight = (int) (backgroundHeight * backgroundRatio + 0.5f);
   				workRectStartX = screenWidth / 2;
   				workRectStartY = screenHeight / 2;
   				index = 3;
   				break;
   			}
   		}

   		// The fallback PageData is local and is not stored, so when no custom data has been set,
   		// nothing is written back.
   		PageData pageData = ((DataViewInterface) getApplicationContext()).getCustomData();
   		if (pageData == null) {
   			pageData = new PageData();
   		}
   		// Every page gets the same rectangle for the chosen slot; pages with fewer splits than
   		// index + 1 are skipped.
   		for (int i = 0, size = pageData.pageList.size(); i < size; i++) {
   			PageView pageView = pageData.pageList.get(i);
   			// A null page is replaced by a fresh local PageView, so that page gets no rectangle.
   			if (pageView == null) pageView = new PageView();
   			if (index < pageView.dataViewSplitList.size()) {
   				SpliteData splitData = pageView.dataViewSplitList.get(index);
   				if (splitData != null) {
   					splitData.setWorkRectWidth(workRectWidth);
   					splitData.setWorkRectHeight(workRectHeight);
   					splitData.setWorkRectStartX(workRectStartX);
   					splitData.setWorkRectStartY(workRectStartY);
   					splitData.setRadio(backgroundRatio);
   				}
   			}
   		}
	}

	/**
	 * Convert dp to pixels.
	 * @param context The context.
	 * @param dipValue Value to convert.
	 * @return The converted value in pixels.
	 */
	public static int dip2px(Context context, float dipValue) {
    	// Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 + 0.5 = 5 pixels.
    	return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Convert pixels to dp.
	 * @param context The context.
	 * @param pxValue Value to convert.
	 * @return The converted value in dp.
	 */
	public static int px2dip(Context context, float pxValue) {
	    // Rounds to the nearest dp: 5 pixels at density 1.5 is 3.33 + 0.5, which truncates to 3.
	    return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Sets dynamic orientation landscape layout's data.
	 */
	public synchronized void setCustomLandData() {
		DataViewInterface dataViewInterface = (DataViewInterface) getApplicationContext();
		PageData pageData = new PageData();
		PatternType[] patterns = dataViewInterface.getCustomIndex();
		int patternSize = 0;//计算配置了多个自定义数值
		for (int i = 0; i < patterns.length; i++) {
			if (patterns[i] != null) patternSize++;
		}
		// A new PageData is stored before it is filled, so any earlier pages are replaced, not
		// merged.
		dataViewInterface.setCustomData(pageData);
		// Because i * TOTAL_SPLITE_COUNT / 2 is 4i, one page is added per four patterns: 6
		// patterns give page 0 with 4 splits and page 1 with 2, and the loop stops at i = 2 since
		// 6 - 8 is not positive.
		for (int i = 0; patternSize - i * TOTAL_SPLITE_COUNT / 2 > 0; i++) {//动态增加页
			if (pageData.pageList.size() < i + 1) {
				pageData.pageList.add(new PageView());
			}
			PageView pageView = pageData.pageList.get(i);
			pageView.setLayoutId(R.layout.custom);
			// The slot count is the smaller of 4 and the patterns left, and pattern j + i * 4
			// fills slot j of page i.
			for (int j = 0, k = TOTAL_SPLITE_COUNT / 2, maxPageIndex = Math.min(k, patternSize - i * k); j < maxPageIndex; j++) {//动态增加分拆区
				if (pageView.dataViewSplitList.size() < j + 1) {
					pageView.dataViewSplitList.add(new SpliteData());
				}
				SpliteData splitData =  pageView.dataViewSplitList.get(j);
				// 先清空在设置分拆数据
				splitData.getViewElementList().clear();
				splitData.copySpliteData(MeterViews.getInstance().getDrawDataView(patterns[j + i * k], mIsDayMode));
			}
		}
	}

	/**
	 * Sets dynamic orientation portrait layout's data.
	 */
	public synchronized void setCustomPortData() {
		DataViewInterface dataViewInterface = (DataViewInterface) getApplicationContext();
		PageData pageData = new PageData();
		PatternType[] patterns = dataViewInterface.getCustomIndex();
		int patternSize = 0;//计算配置了多个自定义数值
		for (int i = 0; i < patterns.length; i++) {
			if (patterns[i] != null) patternSize++;
		}
		dataViewInterface.setCustomData(pageData);
		// One page per two patterns: 3 patterns give page 0 with 2 splits and page 1 with 1.
		for (int i = 0; patternSize - i * PORT_CUSTOM_COUNT > 0; i++) {//动态增加页
			if (pageData.pageList.size() < i + 1) {
				pageData.pageList.add(new PageView());
			}
			PageView pageView = pageData.pageList.get(i);
			pageView.setLayoutId(R.layout.custom);
			int subpageSize = Math.min(PORT_CUSTOM_COUNT, patternSize - i * PORT_CUSTOM_COUNT);
			for (int j = 0; j < subpageSize; j++) {//动态增加分拆区
				if (pageView.dataViewSplitList.size() < j + 1) {
					pageView.dataViewSplitList.add(new SpliteData());
				}
				SpliteData splitData =  pageView.dataViewSplitList.get(j);
				// 先清空在设置分拆数据
				splitData.getViewElementList().clear();
				// Reads patterns by position; the first null entry stops filling the rest of that
				// page, leaving the split just cleared but empty.
				if (patterns[j + i * PORT_CUSTOM_COUNT] != null) {
					splitData.copySpliteData(MeterViews.getInstance().getDrawDataView(patterns[j + i * PORT_CUSTOM_COUNT], mIsDayMode));
				} else {
					break;
				}
			}
		}
	}

	/**
	 * 每个自定义数值各占一页，每页只有一个分拆区
	 */
	public synchronized void setCustomSubData() {
		DataViewInterface dataViewInterface = (DataViewInterface) getApplicationContext();
		PageData pageData = new PageData();
		PatternType[] patterns = dataViewInterface.getCustomIndex();
		int patternSize = 0;//计算配置了多个自定义数值
		for (int i = 0; i < patterns.length; i++) {
			if (patterns[i] != null) patternSize++;
		}
		dataViewInterface.setCustomData(pageData);
		for (int i = 0; i < patternSize; i++) {//动态增加页
			if (pageData.pageList.size() < i + 1) {
				pageData.pageList.add(new PageView());
			}
			PageView pageView = pageData.pageList.get(i);
			pageView.setLayoutId(R.layout.custom);
			// Adds the split only when the page has none, so slot 0 always exists before it is
			// read.
			if (pageView.dataViewSplitList.isEmpty()) {
				pageView.dataViewSplitList.add(new SpliteData());
			}
			SpliteData splitData =  pageView.dataViewSplitList.get(0);
			// 先清空在设置分拆数据
			splitData.getViewElementList().clear();
			splitData.copySpliteData(MeterViews.getInstance().getDrawDataView(patterns[i], mIsDayMode));
		}
	}

	/************************************************************
	 * 以下设备模式转换功能
	 ************************************************************/
	//画面方向设置
	public static void setScreenOrientation(Context context , CDataManager manager)
	{
		// With no manager the current orientation request is left as it is.
		if (manager == null) return;
		// Compared against eRotateType ordinals, so the stored rotation style depends on that
		// enum's declaration order; any other value changes nothing.
		int type = manager.GetDispInfo().rotationStyle;
		//根据屏幕方向
		if( eRotateType.kRotate_Dependence.ordinal() == type )
		{
			//表示传感器自动控制
			((Activity)context).setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);	
		}
		//横向
		else if( eRotateType.kRotate_Horizontal.ordinal() == type )
		{
			// Landscape is requested only when the device is in portrait now; in landscape the
			// earlier request stays.
			Configuration config = context.getResources().getConfiguration();           			
			int ori = config.orientation;  
			if( ori == Configuration.ORIENTATION_PORTRAIT)
			{
				//转换到landscape横屏
				((Activity)context).setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			}
		}
		//纵向
		else if( eRotateType.kRotate_Vertical.ordinal() == type )
		{
			// The same check for portrait: the request is sent only from landscape, and the
			// context must be an Activity for the cast.
			Configuration config = context.getResources().getConfiguration();           			
			int ori = config.orientation;  
			if( ori == Configuration.ORIENTATION_LANDSCAPE)
			{
				//转换到portrait竖屏
				((Activity)context).setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			}			
		}
	}

	/************************************************************
	 * 以下SpliteData版本转换
	 ************************************************************/
	public eMeterPattern getMeterBoxInfo(PatternType customId){
		// Values not handled by a case keep kMeterPattern_None; customId must not be null, since a
		// switch on a null enum throws NullPointerException.
		eMeterPattern eCustomId = eMeterPattern.kMeterPattern_None;
		switch (customId) {
		case FISHING1://fishing1
			eCustomId = eMeterPattern.kMeterPattern_Fishing1;
			break;
		case FISHING2://fishing2
			eCustomId = eMeterPattern.kMeterPattern_Fishing2;
			break;
		case FISHING3://fishing3
			eCustomId = eMeterPattern.kMeterPattern_Fishing3;
			break;
		case FISHING4://fishing4
			eCustomId = eMeterPattern.kMeterPattern_Fishing4;
			break;

		case SAILING1://SAILING1
			eCustomId = eMeterPattern.kMeterPattern_Sailing1;
			break;
		case SAILING2://SAILING2
			eCustomId = eMeterPattern.kMeterPattern_Sailing2;
			break;
		case SAILING3://SAILING3
			eCustomId = eMeterPattern.kMeterPattern_Sailing3;
			break;
		case SAILING4://SAILING4
			eCustomId = eMeterPattern.kMeterPattern_Sailing4;
			break;

		case BOAT1://BOAT1
			eCustomId = eMeterPattern.kMeterPattern_Hull1;
			break;
		case BOAT2://BOAT2
			eCustomId = eMeterPattern.kMeterPattern_Hull2;
			break;
		case BOAT3://BOAT3
			eCustomId = eMeterPattern.kMeterPattern_Hull3;
			break;
		case BOAT4://BOAT4
			eCustomId = eMeterPattern.kMeterPattern_Hull4;
			break;

		case NAVIGATION1://NAVIGATION1
			eCustomId = eMeterPattern.kMeterPattern_Navigation1;
			break;
		case NAVIGATION2://NAVIGATION2
			eCustomId = eMeterPattern.kMeterPattern_Navigation2;
			break;

		case NAVIGATION3://NAVIGATION3
			eCustomId = eMeterPattern.kMeterPattern_Navigation3;
			break;

		case NAVIGATION4://NAVIGATION4
			eCustomId = eMeterPattern.kMeterPattern_Navigation4;
			break;

		case OUT_BOAT1://OUT_BOAT1
			eCustomId = eMeterPattern.kMeterPattern_Outboard1;
			break;
		case OUT_BOAT2://OUT_BOAT2
			eCustomId = eMeterPattern.kMeterPattern_Outboard2;
			break;
		case OUT_BOAT3://OUT_BOAT3
			eCustomId = eMeterPattern.kMeterPattern_Outboard3;
			break;
		// Engine numbering is shifted: ENGINE0 to ENGINE4 map to kMeterPattern_Engine1 to Engine5.
		case ENGINE0://ENGINE1
			eCustomId = eMeterPattern.kMeterPattern_Engine1;
			break;
		case ENGINE1://ENGINE2
			eCustomId = eMeterPattern.kMeterPattern_Engine2;
			break;
		case ENGINE2://ENGINE3
			eCustomId = eMeterPattern.kMeterPattern_Engine3;
			break;
		case ENGINE3://ENGINE4
			eCustomId = eMeterPattern.kMeterPattern_Engine4;
			break;
		case ENGINE4://ENGINE5
			eCustomId = eMeterPattern.kMeterPattern_Engine5;
			break;
		case CUSTOM://CUSTOM
			eCustomId = eMeterPattern.kMeterPattern_None;
			break;
		}
		return eCustomId;
	}

	/**
	 * Reverse of getMeterBoxInfo; unmatched values and kMeterPattern_None both give CUSTOM.
	 */
	public PatternType getCustomInfo(eMeterPattern eCustomId){
		PatternType customId = PatternType.CUSTOM;
		switch (eCustomId) {
		case kMeterPattern_Fishing1://fishing1
			customId = PatternType.FISHING1;
			break;
		case kMeterPattern_Fishing2://fishing2
			customId = PatternType.FISHING2;
			break;

		case kMeterPattern_Fishing3://fishing3
			customId = PatternType.FISHING3;
			break;

		case kMeterPattern_Fishing4://fishing4
			customId = PatternType.FISHING4;
			break;

		case kMeterPattern_Sailing1://SAILING1
			customId = PatternType.SAILING1;
			break;
		case kMeterPattern_Sailing2://SAILING2
			customId = PatternType.SAILING2;
			break;
		case kMeterPattern_Sailing3://SAILING3
			customId = PatternType.SAILING3;
			break;
		case kMeterPattern_Sailing4://SAILING4
			customId = PatternType.SAILING4;
			break;

		case kMeterPattern_Hull1://BOAT1
			customId = PatternType.BOAT1;
			break;
		case kMeterPattern_Hull2://BOAT2
			customId = PatternType.BOAT2;
			break;
		case kMeterPattern_Hull3://BOAT3
			customId = PatternType.BOAT3;
			break;
		case kMeterPattern_Hull4://BOAT4
			customId = PatternType.BOAT4;
			break;

		case kMeterPattern_Navigation1://NAVIGATION1
			customId = PatternType.NAVIGATION1;
			break;
		case kMeterPattern_Navigation2://NAVIGATION2
			customId = PatternType.NAVIGATION2;
			break;
		case kMeterPattern_Navigation3://NAVIGATION3
			customId = PatternType.NAVIGATION3;
			break;
		case kMeterPattern_Navigation4://NAVIGATION4
			customId = PatternType.NAVIGATION4;
			break;

		case kMeterPattern_Outboard1://OUT_BOAT1
			customId = PatternType.OUT_BOAT1;
			break;
		case kMeterPattern_Outboard2://OUT_BOAT2
			customId = PatternType.OUT_BOAT2;
			break;
		case kMeterPattern_Outboard3://OUT_BOAT3
			customId = PatternType.OUT_BOAT3;
			break;

		// The same shift the other way: Engine1 to Engine5 map back to ENGINE0 to ENGINE4.
		case kMeterPattern_Engine1://ENGINE1
			customId = PatternType.ENGINE0;
			break;
		case kMeterPattern_Engine2://ENGINE2
			customId = PatternType.ENGINE1;
			break;
		case kMeterPattern_Engine3://ENGINE3
			customId = PatternType.ENGINE2;
			break;
		case kMeterPattern_Engine4://ENGINE4
			customId = PatternType.ENGINE3;
			break;
		case kMeterPattern_Engine5://ENGINE5
			customId = PatternType.ENGINE4;
			break;
		case kMeterPattern_None://CUSTOM
			customId = PatternType.CUSTOM;
			break;
		}
		return customId;
	}
	/**
	 * 收到报警消息时打开报警画面
	 */
	public final Handler mAlarmHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Intent intent = new Intent();
			// The message's what code is passed through unchanged as the alarmType extra, and each
			// message starts a new AlarmActivity.
			intent.putExtra("alarmType", msg.what);
			intent.setClass(BaseActivity.this, AlarmActivity.class);
			startActivity(intent);
		}
	};

	/**
	 * Estimates the physical size from pixels and dpi on each axis and compares the squared
	 * diagonal against DISP_SQUARE_INCH.
	 */
	public boolean isBigScreen() {
		//分别获得了xdpi和ydpi
		float xdpi = getResources().getDisplayMetrics().xdpi;
		float ydpi = getResources().getDisplayMetrics().ydpi;
		//获得的分辩率
		int height = getResources().getDisplayMetrics().heightPixels;
		int width = getResources().getDisplayMetrics().widthPixels;
		//获得分辩率对屏幕尺寸
		float heightInch = height / ydpi;
		// For 1280 by 800 at 160 dpi, 8 and 5 inches give 64 + 25 = 89, which is at least 48, so
		// true; for 1080 by 1920 at 420 dpi the sum is about 27.5, cast down to 27, so false.
		float widthInch = width / xdpi;
		//得出对角线英寸数的平方
		int diag = (int) (heightInch * heightInch + widthInch * widthInch);
		//如果是平板........
		if(diag >= DISP_SQUARE_INCH)
			return true;
		else
			return false;
	}
}
