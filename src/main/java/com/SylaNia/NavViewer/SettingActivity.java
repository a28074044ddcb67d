/*
 * Implements the settings screen as one activity that swaps pages inside a single container rather
 * than starting new activities. A main menu leads to display, warning, fish-finder, sensor and
 * about pages, and the display and fish pages lead on to per-option radio pages. mCurrentLevel
 * records which page is showing: buttonSelected moves forward, backBtn and onBackPressed move one
 * level back, and onConfigurationChanged rebuilds some pages after rotation. Choices are read from
 * and written back to the shared CDataManager, and switching an individual warning on can also
 * post a message to its UDP handler. A one-second Timer rebuilds a static list of detected fish
 * finders on the UI thread, and the fish-finder page reads that list. onCreate must run
 * initSetting and initTitle before any page is built, because every page sizes itself from the
 * screen measurements those two methods store.
 */
package com.SylaNia.NavViewer;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.SylaNia.NavViewer.common.DISP_INFO;
import com.SylaNia.NavViewer.common.FISHFINDER_INFO;
import com.SylaNia.NavViewer.common.F_ALARM;
import com.SylaNia.NavViewer.common.FishFinderProducts;
import com.SylaNia.NavViewer.common.NavViewerDef;
import com.SylaNia.NavViewer.common.PRODUCTS_DATA;
import com.SylaNia.NavViewer.common.WARNING_INFO;
import com.SylaNia.NavViewer.common.eDateType;
import com.SylaNia.NavViewer.common.eDirectionType;
import com.SylaNia.NavViewer.common.eFishFinderBackground;
import com.SylaNia.NavViewer.common.eFishFinderFishfinder;
import com.SylaNia.NavViewer.common.eGraphicsType;
import com.SylaNia.NavViewer.common.eRotateType;
import com.SylaNia.NavViewer.common.eTimeType;
import com.SylaNia.NavViewer.fapi.Fapi_Native;
import com.SylaNia.NavViewer.fapi.PRODUCTINFO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 設定関連クラス.
 *
 */
public class SettingActivity extends BaseActivity
{
    /** 警告一覧タイトル表示用チェックボックス */
    private CheckBox mWarningCheckBox;
    /** ブザー(バイブレータ)機能を保持しているか */
    private boolean mblVibra = false;
    /** データマネージャー */
    private CDataManager mDataManager = null;

    /** セットボタン非選択時の透明度 */
    private static final float SET_ALPHA_HALF_02 = 0.2f;
    /** セットボタン選択時の透明度 */
    private static final float SET_ALPHA_1 = 1f;
    /** 透明度 0 */
    private static final int SET_ALPHA_0 = 0;

    /** 余白 10dp */
    private static final int PARAMS_10 = 10;

    /** 余白 20dp */
    private static final int PARAMS_20 = 20;

    /** ボタン高さの比率 */
    private static final float PARAMS_HEIGHT = 0.1f;

    /**
     * Extra pixels added below the two stacked sensor buttons when each sensor row's height is
     * computed. It is added to a pixel height without going through dip2px, so it stays 50 raw
     * pixels at every screen density.
     */
    private static final int SENSOR_PARAMS_HEIGHT = 50;

    /** FishFinderListのintervalTimer */
    private Timer mTimer = null;
    /**
     * Periodic job scheduled on mTimer. It is kept in a field so that startTimer and endTimer can
     * cancel it together with the timer. Its only work is to post createFishFinderList to the UI
     * thread.
     */
    private TimerTask mTask = null;
    /**
     * Detected fish finders shown on the fish-finder radio page. Index 0 is always the "----"
     * placeholder with address 0, because initSetting and createFishFinderList both clear the list
     * and add that entry first. The field is static, so every instance shares the list and it
     * outlives the activity. It is only read and rebuilt on the UI thread, and radio button IDs on
     * the fish-finder page are indexes into it.
     */
    private static final List<FishFinderProducts> mFishFinderList = new ArrayList<FishFinderProducts>();

    /** FishFinderListの更新間隔(ms) */
    public static final int UPDATE_TIME = 1000;

    /** 定義：Setting画面 Title hight */
    private static final float TITLE_TOP_HEIGHT1 = 0.1f;
    /** 定義：Setting画面 Title hight10 */
    private static final int TITLE_TOP_HEIGHT10 = 10;
    /** 定義：Setting画面 TextRight 横配置基準 ポートレイト時 */
    private static final float TEXTRIGHT_P = 0.09f;
    /** 定義：Setting画面 TextRight 横配置基準 ランドスケープ時 */
    private static final float TEXTRIGHT_L = 0.13f;
    /**
     * Fraction of mSetWidth used as the width of the header's back button. With mSetWidth 1080 the
     * button is (int)(1080 * 0.3) = 324 px wide.
     */
    private static final float TITLE_BTN_WIDTH = 0.3f;
    /**
     * Shorter side of the screen in pixels, set once in initTitle. Most row heights and widths are
     * fractions of it, so a list looks the same in portrait and in landscape. Example: a 1080 x
     * 1920 screen gives 1080, so every list row is (int)(1080 * 0.1) = 108 px high.
     */
    private transient int mSetWidth = 0;
    /**
     * Title text in the header bar. Each page change rewrites it and resets its size, and backBtn
     * restores the plain settings title when it returns to the main menu.
     */
    private transient TextView mSettingTopText = null;
    /**
     * Which page is showing, as one of the *LEVEL constants below. backBtn uses it to pick the
     * parent page and onConfigurationChanged uses it to pick what to rebuild. It starts at
     * MAINLEVEL and must be updated whenever a page is drawn, or Back leads to the wrong place.
     */
    private transient int mCurrentLevel = 0;
    /**
     * Screen size in pixels from DisplayMetrics. onConfigurationChanged re-reads it, so unlike
     * mSetWidth it follows the current orientation; the about, sensor and wind dialog sizes depend
     * on it.
     */
    private transient int mScreenWidth = 0;
    private transient int mScreenHeight = 0;
    /**
     * Title bar height set in initTitle: mSetWidth * 0.1 plus dip2px(10). createAboutSetting
     * subtracts it from the screen height to get the space below the bar.
     */
    private transient int mTopHeight = 0;
    private static final float BTN_HEIGHT = 0.10f;
    /**
     * Fractions used for the about page's version text: the _LEFT_ values scale the screen width
     * into a left margin and the _TOP_ values scale the height below the title into a top margin.
     * createAboutSetting uses the _L pair when the screen is taller than wide and the _P pair
     * otherwise.
     */
    private static final float ABOUT_VER_LEFT_P = 0.75f;
    private static final float ABOUT_VER_LEFT_L = 0.7890625f;
    private static final int ABOUT_VER_W = 640;
    private static final int ABOUT_VER_H = 960;
    private static final float ABOUT_VER_TOP_L = 0.25520834f;
    private static final float ABOUT_VER_TOP_P = 0.31250000f;

    /**
     * Page levels stored in mCurrentLevel. The *RADIOLEVEL values mark a single option's radio
     * page, whose parent is the matching list page; the list pages ABOUTLEVEL to SENSORLEVEL all
     * return to MAINLEVEL in backBtn.
     */
    private static final int MAINLEVEL = 0;
    private static final int ABOUTLEVEL = 1;
    private static final int WARNINGLEVEL = 2;
    private static final int DISPLAYLEVEL = 3;
    private static final int DISPLAYRADIOLEVEL = 4;
    private static final int FISHLEVEL = 5;
    private static final int FISHRADIOLEVEL = 6;
    private static final int SENSORLEVEL = 7;
    private static final int SENSORRADIOLEVEL = 8;

    /**
     * Text size in dip for nearly every button, label and radio button on these pages. The title
     * text is set back to it after each setText.
     */
    private static final float SETTING_BTN_FONT_SIZE = 15f;

    /** カスタムPOPUP用Dialog */
    private Dialog windAngleDialog = null;

    /** 警告（設定）のチェックボックスID */
    private static final int[] M_WARNINGCHECKBOXARR = { -1, 0, -1, 1, -1, 2, 3, -1, 4, 5, -1, 6, 7, 8, 9, 10, 11,
            12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37,
            38, 39, 40, 41 };

    /** 警告（設定）のチェックボックスの名前 */
    private static final int[] M_WARNINGCHECKBOXNAMEARR = { -1,
            R.string.settings_warning_warning, -1,
            R.string.settings_ack, -1,
            R.string.settings_warning_sound,
            R.string.settings_warning_vibration, -1,
            R.string.settings_warning_all_on,
            R.string.settings_warning_all_off, -1,
            R.string.settings_warning_general_alarm,
            R.string.settings_warning_xte_alarm,
            R.string.settings_warning_anchor_watch_alarm,
            R.string.settings_warning_proximity_alarm,
            R.string.settings_warning_arrival_alarm,
            R.string.settings_warning_final_arrival_alarm,
            R.string.settings_warning_depth_alarm,
            R.string.settings_warning_sst_alarm,
            R.string.settings_warning_speed_alarm,
            R.string.settings_warning_trip_log_alarm,
            R.string.settings_warning_countdown_timer_alarm,
            R.string.settings_warning_alarm_clock,
            R.string.settings_warning_sirius_marine_watchbox,
            R.string.settings_warning_echo_guard_alarm,
            R.string.settings_warning_trigger_error,
            R.string.settings_warning_video_signal_error,
            R.string.settings_warning_bearing_pulse_error,
            R.string.settings_warning_heading_pulse_error,
            R.string.settings_warning_cpa_tcpa_alarm_arpa,
            R.string.settings_warning_cpa_tcpa_alarm_ais,
            R.string.settings_warning_proximity_ais_target_alarm,
            R.string.settings_warning_fish_alarm,
            R.string.settings_warning_fish_alarm_for_bottom_lock,
            R.string.settings_warning_control_unit_disconnection,
            R.string.settings_warning_heading_sensor_error,
            R.string.settings_warning_heading_sensor_switch,
            R.string.settings_warning_own_ship_position_error,
            R.string.settings_warning_waas_warning,
            R.string.settings_warning_sirius_receiver_disconnection,
            R.string.settings_warning_radar_disconnection,
            R.string.settings_warning_fish_finder_disconnection,
            R.string.settings_warning_open_network_error,
            R.string.settings_warning_battery_error,
            R.string.settings_warning_fan_error,
            R.string.settings_warning_cpu_temperature_error,
            R.string.settings_warning_inside_case_temperature_error };

    /** 表示（設定）のボタン名 */
    private static final int[] M_DISPLAYBTNNAMEARR = { -1,
        R.string.settings_display_rotation,
        R.string.settings_display_graphics, -1,
        R.string.settings_direction_standard,
        R.string.settings_display_time,
        R.string.settings_display_unit_speed,
        R.string.settings_display_unit_distance,
        R.string.settings_display_unit_depth,
        R.string.settings_display_unit_depthIn,
        R.string.settings_display_unit_windspeed,
        R.string.settings_display_unit_temperature,
        R.string.settings_display_unit_pressure,
        R.string.settings_display_unit_flowRate,
        R.string.settings_display_date, -1,
        R.string.settings_winddiroffset};

    /** 魚影（設定）のボタン名 */
    private static final int[] M_FISHBTNNAMEARR = { -1,
            R.string.settings_fish_background,
            R.string.settings_fish_fishfinder };

    /** 表示（設定） 風向調整の表示テキストID */
    public static final int LV1_WIND_DIR_OFFSET_TEXT_ID = 121;
    /**
     * Sensor import and export buttons are this fraction of mScreenWidth wide in portrait, and
     * SENSOR_LANDSCAPE_SCALE of it in landscape. Their height keeps the SENSOR_HEIGHT :
     * SENSOR_WIDTH ratio.
     */
    private static final float SENSOR_PORTRAIT_SCALE = 0.3f;
    private static final float SENSOR_LANDSCAPE_SCALE = 0.2f;
    /**
     * SENSOR_HEIGHT is a float, so SENSOR_HEIGHT / SENSOR_WIDTH is float division (about 0.407)
     * rather than integer division, which would give 0 and zero-height buttons.
     */
    private static final float SENSOR_HEIGHT = 66f;
    private static final int SENSOR_WIDTH = 162;
    /**
     * About-page text size chosen by getFontSize: ABOUT_FONT_SIZE_BIG on screens with density
     * below 2, ABOUT_FONT_SIZE_SMALL otherwise.
     */
    private static final int ABOUT_FONT_SIZE_BIG = 25;
    private static final int ABOUT_FONT_SIZE_SMALL = 15;
    /**
     * Smaller dip size applied to the four sensor labels on screens whose density is 2 or more.
     */
    private static final int SENSOR_FONT_SIZE = 12;
    /**
     * Each day or night preview on the graphics page is half of mSetWidth wide. Its height uses
     * GRAPHICS_WIDTH / GRAPHICS_HEIGHT, and GRAPHICS_WIDTH is a float so the ratio is not
     * truncated to 0.
     */
    private static final float GRAPHICS_BTN_WIDTH = 0.5f;
    /**
     * Dip size of the day and night labels on the graphics page.
     */
    private static final int GRAPHICS_FONT_SIZE = 30;
    private static final float GRAPHICS_WIDTH = 116f;
    private static final int GRAPHICS_HEIGHT = 173;

    /**
     * View IDs for the display page rows, position by position with M_DISPLAYBTNNAMEARR. The -1
     * slots at positions 0, 3 and 15 go to the spacer branch of createDisplaySetting, which makes
     * a top gap and two subtitles. Every other entry becomes a button whose ID is compared with
     * the NavViewerDef.LV1_* display IDs. Example: position 16 holds 13 with the name
     * settings_winddiroffset, the one row that opens a dialog instead of a radio page.
     */
    private int[] mDisplayBtnArr = { -1, 0, 1, -1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, -1,13 };
    /**
     * Button IDs for the two rows of the fish page. Their labels come from M_FISHBTNNAMEARR
     * shifted by one, because that array starts with a -1 slot. Example: position 0 is ID 14,
     * labelled settings_fish_background.
     */
    private int[] mFishfinderBtnArr = { 14, 15 };

	/** 魚探の機器区分 */
	public static final long DIV_FISH_FINDER = 26L;

    /**
     * {@inheritDoc} アクティビティ作成.
     *
     * @param savedInstanceState 保存していた状態
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_main);
        // Shared settings store that every page reads and writes. If it is not available the
        // activity closes straight away, before any page or the timer is set up.
        mDataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();
        if (null == mDataManager)
        {
            finish();
            return;
        }
        // Order matters here. initSetting stores the screen size that initTitle turns into
        // mSetWidth and mTopHeight, and createMainSetting sizes its buttons from mSetWidth, so
        // swapping these calls would size everything from zeros.
        initSetting();
        initTitle();
        createMainSetting();
        // Called after the menu is built, with the same data manager that the rotation radio page
        // writes to.
        setScreenOrientation(this, mDataManager);
        // Starts the one-second fish-finder refresh. Its first run is posted to the UI thread and
        // therefore runs only after onCreate has returned.
        startTimer();
        pushCurActivity();
    }

    /**
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy()
    {
    	// Stops the refresh timer before the activity is torn down, so no further list rebuilds
    	// are scheduled for it.
    	endTimer();
        super.onDestroy();
    }

    /**
     * 初期化.
     */
    private void initSetting()
    {
        // Records once whether the device can vibrate. setWarningActive shows and enables the
        // vibration warning row only when this is true.
        Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        mblVibra = vibrator.hasVibrator();  // 振動が有効か判断

        // Raw pixel size of the screen in its current orientation. initTitle takes the shorter
        // side of it.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;

        // Resets the shared static fish-finder list to just the "----" placeholder, so a list left
        // over from an earlier instance is not shown before the timer's first refresh.
        FishFinderProducts fishFinderProducts = new FishFinderProducts();
        fishFinderProducts.SetValue("----", 0);
        mFishFinderList.clear();
        mFishFinderList.add(fishFinderProducts);
    }

    /**
     * 基準となる画面横幅、TitleViewを作成.
     */
    private void initTitle()
    {

    	/** ここから画面サイズ設定 */
        mSettingTopText = findViewById(R.id.setting_top_text);
        mSettingTopText.setText(R.string.title_settings);
        mSettingTopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
        Button settingTopBtn = findViewById(R.id.setting_top_btn);
        RelativeLayout settingTopRlayout = findViewById(R.id.setting_top_rlayout);

        // Worked example: a 1080 x 1920 screen gives mSetWidth 1080, a title bar of 108 px plus
        // dip2px(10), and a back button of 324 x 108 px. Using the shorter side keeps these sizes
        // the same after rotation.
        mSetWidth = Math.min(mScreenWidth, mScreenHeight);
		mTopHeight = (int) (mSetWidth * TITLE_TOP_HEIGHT1 + dip2px(this, TITLE_TOP_HEIGHT10));
		ViewGroup.LayoutParams params = settingTopRlayout.getLayoutParams();
		params.width = ViewGroup.LayoutParams.FILL_PARENT;
		params.height = mTopHeight;
		settingTopRlayout.setLayoutParams(params);

        settingTopBtn.setWidth((int) (mSetWidth * TITLE_BTN_WIDTH));
        settingTopBtn.setHeight((int) (mSetWidth * TITLE_TOP_HEIGHT1));
        settingTopBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
        // The header button is the back control for every page and goes through backBtn, just as
        // the system back key does in onBackPressed.
        settingTopBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                backBtn();
            }
        });
        /** ここまで画面サイズ設定 */
    }

    /**
     * Setting画面作成（ボタンをクリックした時の処理）.<br>
     * 操作説明,HPボタン,表示,警告,魚影,センサー,アバウトを表示する。
     */
    private void createMainSetting()
    {
        // Empties the container and inflates the main menu into it. The menu buttons below are
        // found through the activity's findViewById, which only works because the scroll view has
        // already been added to the container at this point.
        LinearLayout header = findViewById(R.id.setting_linearLayout);
		header.removeAllViews();

		ScrollView settingListScr = (ScrollView) LayoutInflater.from(this).inflate(R.layout.setting_main_list, null);
		LinearLayout.LayoutParams scrParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		settingListScr.setLayoutParams(scrParams);
		header.addView(settingListScr);

        Button displayBtn;
        Button warningBtn;
        Button fishBtn;
        Button sensorBtn;
        Button operationBtn;
        Button hpBtn;
        Button aboutBtn;
        List<Button> btnList = new ArrayList<Button>();

        displayBtn = findViewById(R.id.main_display_btn);
        displayBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

        warningBtn = findViewById(R.id.main_warning_btn);
        warningBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

        fishBtn = findViewById(R.id.main_fish_btn);
        fishBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

        // センサーボタンは非表示
        sensorBtn = findViewById(R.id.main_sensor_btn);
        // INVISIBLE hides the sensor entry but, unlike GONE, keeps its space in the layout. The
        // button still gets the same height and listener as the other entries.
        sensorBtn.setVisibility(View.INVISIBLE);
        sensorBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

        operationBtn = findViewById(R.id.main_operation_btn);
        operationBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

        hpBtn = findViewById(R.id.main_hp_btn);
        hpBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

        aboutBtn = findViewById(R.id.main_about_btn);
        aboutBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

        btnList.add(displayBtn);
        btnList.add(warningBtn);
        btnList.add(fishBtn);
        btnList.add(sensorBtn);
        btnList.add(operationBtn);
        btnList.add(hpBtn);
        btnList.add(aboutBtn);

        // All seven menu buttons get the same height, a tenth of mSetWidth, e.g. 108 px when
        // mSetWidth is 1080.
        int btnCnt = btnList.size();
        for (int i = 0; i < btnCnt; i++)
        {
            btnList.get(i).setHeight((int) (mSetWidth * PARAMS_HEIGHT));
        }

        // One shared listener passes the clicked view's ID to buttonSelected, which tells the menu
        // entries apart by their layout IDs.
        OnClickListener clickListener = new OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                buttonSelected(v.getId());
            }
        };
        displayBtn.setOnClickListener(clickListener);
        warningBtn.setOnClickListener(clickListener);
        fishBtn.setOnClickListener(clickListener);
        sensorBtn.setOnClickListener(clickListener);
        operationBtn.setOnClickListener(clickListener);
        hpBtn.setOnClickListener(clickListener);
        aboutBtn.setOnClickListener(clickListener);
    }

    /**
     * Aboutバージョン設定画面表示.
     */
    private void createAboutSetting()
    {
        // Replaces the container's contents with the about layout. mCurrentLevel and the title are
        // set by buttonSelected before this runs.
        LinearLayout header = findViewById(R.id.setting_linearLayout);
		header.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout settingListLay = (LinearLayout) inflater.inflate(R.layout.setting_about, null);
		settingListLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
		header.addView(settingListLay);

		/** about用表示TEXT */
		TextView aboutVersionText = findViewById(R.id.setting_about_text);
		aboutVersionText.setText("1.0.12.9");
		aboutVersionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
        // W,Hの比率で文字をおく。
        aboutVersionText.setTextColor(Color.BLACK);
        // This second setTextSize overrides the one above, so the final size is getFontSize(): 25
        // dip below density 2, otherwise 15 dip.
        aboutVersionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getFontSize());

        int aboutLeft = 0;
        int aboutTop = 0;
        // Positions the text with margins as fractions of the screen. Example: a 1080 x 1920
        // portrait screen with mTopHeight 138 gives left = (int)(1080 * 0.7890625) = 852 and top =
        // (int)((1920 - 138) * 0.25520834) = 454. onConfigurationChanged re-reads the screen size
        // and calls this method again, so the margins follow rotation.
        if (mScreenWidth < mScreenHeight) // 縦
        {
        	aboutLeft = (int) (mScreenWidth * ABOUT_VER_LEFT_L);
            aboutTop  = (int) ((mScreenHeight - mTopHeight) * ABOUT_VER_TOP_L);
        }
        else
        {
        	 aboutLeft = (int) (mScreenWidth * ABOUT_VER_LEFT_P);
             aboutTop  = (int) ((mScreenHeight - mTopHeight) * ABOUT_VER_TOP_P);
        }

        LinearLayout.LayoutParams aboutParam = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        aboutParam.setMargins(aboutLeft, aboutTop, 0, 0);
        aboutVersionText.setLayoutParams(aboutParam);

    }

    /**
     * 警告：ListViewボタン内容の作成・反映する処理.
     */
    private void createWarningSetting()
    {
        // チェックボックスにイベントを設定
        final CompoundButton.OnCheckedChangeListener checkedListener =
                new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked)
            {
                if (null == mDataManager)
                {
                    return;
                }
                // The clicked row's view ID, set from M_WARNINGCHECKBOXARR when the page was
                // built, picks which WARNING_INFO field is flipped. Each case writes the whole
                // current WARNING_INFO back through SetWarningInfo.
                final int viewID = buttonView.getId();
                final WARNING_INFO info = mDataManager.GetWarningInfo();
                Handler udpHandler = mDataManager.GetUDPHandler();
                // A new message is made for every change. arg1 stays F_ALARM_NONE for the general
                // rows (warning, ACK, sound, vibration, all on, all off), so only the individual
                // alarm rows can lead to a message being sent.
                Message message = new Message();
                message.what = EVENT_ALARM_ACK_INIT;
                message.arg1 = F_ALARM.F_ALARM_NONE.ordinal();

                switch (viewID)
                {
                    // Besides saving, the main warning row shows or hides every other row through
                    // setWarningActive.
                    case NavViewerDef.LV1_WARNING_BTN_ID:
                    	info.warningActive = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        setWarningActive(isChecked);
                        break;
                    case NavViewerDef.LV1_ACK_BTN_ID:
                        info.sendAck = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        break;
                    case NavViewerDef.LV1_SOUND_BTN_ID:
                        info.soundWarning = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        break;
                    case NavViewerDef.LV1_VIBRATION_BTN_ID:
                        info.vibrationWarning = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        break;
                    // Any change of the all-on row, checked or unchecked, calls
                    // allSetWarning(true); likewise any change of the all-off row calls
                    // allSetWarning(false). isChecked is not used by these two cases.
                    case NavViewerDef.LV1_WARNING_ALL_ON_BTN_ID:
                        allSetWarning(true);
                        break;
                    case NavViewerDef.LV1_WARNING_ALL_OFF_BTN_ID:
                        allSetWarning(false);
                        break;
                    // Each individual alarm row also sets arg1 to its own F_ALARM ordinal, so
                    // switching it on can be reported below.
                    case NavViewerDef.LV1_GENERAL_ALARAM_BTN_ID:
                        info.general_alaram = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_GENERAL_ALARAM.ordinal();
                        break;
                    case NavViewerDef.LV1_XTE_ALARM_BTN_ID:
                        info.xte_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_XTE_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_ANCHOR_WATCH_ALARM_BTN_ID:
                        info.anchor_watch_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_ANCHOR_WATCH_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_PROXIMITY_ALARM_BTN_ID:
                        info.proximity_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_PROXIMITY_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_ARRIVAL_ALARM_BTN_ID:
                        info.arrival_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_ARRIVAL_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_FINAL_ARRIVAL_ALARM_BTN_ID:
                        info.final_arrival_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_FINAL_ARRIVAL_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_DEPTH_ALARM_BTN_ID:
                        info.depth_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_DEPTH_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_SST_ALARM_BTN_ID:
                        info.sst_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_SST_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_SPEED_ALARM_BTN_ID:
                        info.speed_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_SPEED_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_TRIP_LOG_ALARM_BTN_ID:
                        info.trip_log_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_TRIP_LOG_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_COUNTDOWN_TIMER_ALARM_BTN_ID:
                        info.countdown_timer_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_COUNTDOWN_TIMER_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_ALARM_CLOCK_BTN_ID:
                        info.alarm_clock = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_ALARM_CLOCK.ordinal();
                        break;
                    case NavViewerDef.LV1_SIRIUS_MARINE_WATCHBOX_BTN_ID:
                        info.sirius_marine_watchbox = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_SIRIUS_MARINE_WATCHBOX.ordinal();
                        break;
                    case NavViewerDef.LV1_ECHO_GUARD_ALARM_BTN_ID:
                        info.echo_guard_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_ECHO_GUARD_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_TRIGGER_ERROR_BTN_ID:
                        info.trigger_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_TRIGGER_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_VIDEO_SIGNAL_ERROR_BTN_ID:
                        info.video_signal_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_VIDEO_SIGNAL_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_BEARING_PULSE_ERROR_BTN_ID:
                        info.bearing_pulse_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_BEARING_PULSE_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_HEADING_PULSE_ERROR_BTN_ID:
                        info.heading_pulse_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_HEADING_PULSE_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_CPA_TCPA_ALARM_ARPA_BTN_ID:
                        info.cpa_tcpa_alarm_arpa = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_CPA_TCPA_ALARM_ARPA.ordinal();
                        break;
                    case NavViewerDef.LV1_CPA_TCPA_ALARM_AIS_BTN_ID:
                        info.cpa_tcpa_alarm_ais = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_CPA_TCPA_ALARM_AIS.ordinal();
                        break;
                    case NavViewerDef.LV1_PROXIMITY_AIS_TARGET_ALARM_BTN_ID:
                        info.proximity_ais_target_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_PROXIMITY_AIS_TARGET_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_FISH_ALARM_BTN_ID:
                        info.fish_alarm = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_FISH_ALARM.ordinal();
                        break;
                    case NavViewerDef.LV1_FISH_ALARM_FOR_BOTTOM_LOCK_BTN_ID:
                        info.fish_alarm_for_bottom_lock = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK.ordinal();
                        break;
                    case NavViewerDef.LV1_CONTROL_UNIT_DISCONNECTION_BTN_ID:
                        info.control_unit_disconnection = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_CONTROL_UNIT_DISCONNECTION.ordinal();
                        break;
                    case NavViewerDef.LV1_HEADING_SENSOR_ERROR_BTN_ID:
                        info.heading_sensor_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_HEADING_SENSOR_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_HEADING_SENSOR_SWITCH_BTN_ID:
                        info.heading_sensor_switch = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_HEADING_SENSOR_SWITCH.ordinal();
                        break;
                    case NavViewerDef.LV1_OWN_SHIP_POSITION_ERROR_BTN_ID:
                        info.own_ship_position_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_OWN_SHIP_POSITION_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_WAAS_WARNING_BTN_ID:
                        info.waas_warning = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_WAAS_WARNING.ordinal();
                        break;
                    case NavViewerDef.LV1_SIRIUS_RECEIVER_DISCONNECTION_BTN_ID:
                        info.sirius_receiver_disconnection = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_SIRIUS_RECEIVER_DISCONNECTION.ordinal();
                        break;
                    case NavViewerDef.LV1_RADAR_DISCONNECTION_BTN_ID:
                        info.radar_disconnection = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_RADAR_DISCONNECTION.ordinal();
                        break;
                    case NavViewerDef.LV1_FISH_FINDER_DISCONNECTION_BTN_ID:
                        info.fish_finder_disconnection = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_FISH_FINDER_DISCONNECTION.ordinal();
                        break;
                    case NavViewerDef.LV1_OPEN_NETWORK_ERROR_BTN_ID:
                        info.open_network_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_OPEN_NETWORK_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_BATTERY_ERROR_BTN_ID:
                        info.battery_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_BATTERY_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_FAN_ERROR_BTN_ID:
                        info.fan_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_FAN_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_CPU_TEMPERATURE_ERROR_BTN_ID:
                        info.cpu_temperature_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_CPU_TEMPERATURE_ERROR.ordinal();
                        break;
                    case NavViewerDef.LV1_INSIDE_CASE_TEMPERATURE_ERROR_BTN_ID:
                    	info.inside_case_temperature_error = isChecked;
                        mDataManager.SetWarningInfo(info, true);
                        message.arg1 = F_ALARM.F_ALARM_INSIDE_CASE_TEMPERATURE_ERROR.ordinal();
                        break;
                    default:
                        break;
                }

                // Only switching an individual alarm on sends EVENT_ALARM_ACK_INIT to the UDP
                // handler; switching one off only saves it. During allSetWarning every box whose
                // state changes also passes through here, so "all on" can send one message per
                // alarm that was off.
                if ((message.arg1 != F_ALARM.F_ALARM_NONE.ordinal()) && isChecked)
                {   // チェックボックスの状態がON
                    udpHandler.sendMessage(message);
                }
            }
        };

        // 警告の設定画面内容を作成
        final LinearLayout settingListLayout = getSettingListLayout();
        // Rows fill the width with dip2px(10) side margins and wrap their content; each row's real
        // height is set separately below.
        final LinearLayout.LayoutParams listParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        listParams.setMargins(dip2px(this, TITLE_TOP_HEIGHT10), 0, dip2px(this, TITLE_TOP_HEIGHT10), 0);

		CheckBox ckBox;
        // Exactly one child is added to the list for each array entry, in array order, so child i
        // always matches M_WARNINGCHECKBOXARR[i]. setWarningActive and allSetWarning rely on this
        // when they call getChildAt(i).
        for (int i = 0; i < M_WARNINGCHECKBOXARR.length; i++)
        {
            int checkNo = M_WARNINGCHECKBOXARR[i];
            // 警告（設定）のチェックボックス作成とレイアウトの読み込み（全てON/全てOFFは専用レイアウト）
            if ((M_WARNINGCHECKBOXARR[i] == NavViewerDef.LV1_WARNING_ALL_ON_BTN_ID)
    	    		|| (M_WARNINGCHECKBOXARR[i] == NavViewerDef.LV1_WARNING_ALL_OFF_BTN_ID))
            {
            	// The all-on and all-off rows use their own layout; every other row, spacers
            	// included, is inflated from setting_warning.
            	ckBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.setting_warning_onoff,null);
            }
            else
            {
            	ckBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.setting_warning,null);
            }

            if ((M_WARNINGCHECKBOXARR[i]) != NavViewerDef.WARNING_NULL)
            {
            	// The saved state is applied before the listener is attached at the end of this
            	// block, so building the page does not write settings or send messages.
            	ckBox.setChecked(getWarningSettingInfo(checkNo));
            	ckBox.setText(M_WARNINGCHECKBOXNAMEARR[i]);
            	ckBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
            	// The array entry itself becomes the view ID; the listener and
            	// getWarningSettingInfo identify rows by it.
            	ckBox.setId(M_WARNINGCHECKBOXARR[i]);
            	ckBox.setLayoutParams(listParams);
            	ckBox.setHeight((int) (mSetWidth * PARAMS_HEIGHT));
            	ckBox.setOnCheckedChangeListener(checkedListener);
            	settingListLayout.addView(ckBox);
            }
			else
			{
				// Spacer positions 0, 2, 4 and 7 become empty rows of 10 or 20 dip. Position 10
				// becomes the non-clickable list title, stored in mWarningCheckBox and visible
				// only while warnings are active.
				if (i == 0)
				{
					// 余白(上)
					ckBox.setHeight(dip2px(this, PARAMS_10));
				}
				else if (i == 2 || i == 4 || i == 7)
				{
					// 余白(警告タイトルの下など)
					ckBox.setHeight(dip2px(this, PARAMS_20));
				}
                else if (i == 10)
                {
                    ckBox.setHeight((int) (mSetWidth * PARAMS_HEIGHT));
                    ckBox.setText(R.string.warning_list_title);
                    ckBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                    ckBox.setTextColor(Color.WHITE);
                    // 警告 のON・OFF
                    if (mDataManager.GetWarningInfo().warningActive)
                    {
                    	ckBox.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                    	ckBox.setVisibility(View.GONE);
                    }
                    mWarningCheckBox = ckBox;
                }
                // Spacers and the title are disabled and given a see-through background color, so
                // they show as gaps and plain text rather than as checkboxes. They get no listener
                // and no ID.
                ckBox.setEnabled(false);
                ckBox.setBackgroundColor(Color.parseColor("#00000000"));
                settingListLayout.addView(ckBox);
            }
        }

     	// Called after the loop because it walks the finished children by index and needs
     	// mWarningCheckBox. Index 1 is the main warning row, so its saved state decides which rows
     	// are shown when the page opens.
     	setWarningActive(getWarningSettingInfo(M_WARNINGCHECKBOXARR[1]));
    }

    /**
     * 表示：風向調整 ボタン作成と設定.</br>
     */
    private void createWindAngleButton(Dialog dialog)
    {
        Button windAngleCancel;
        Button windAngleOk;
        // Both buttons are looked up in windAngleDialog, so createWindAngleDialog must set that
        // field and its content view before calling this method.
        windAngleCancel = (Button) windAngleDialog.findViewById(R.id.wind_angle_cancel);
        windAngleOk = (Button) windAngleDialog.findViewById(R.id.wind_angle_ok);
        View.OnClickListener listener = new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                final int viewId = v.getId();
                // Cancel closes the dialog without saving anything.
                if (viewId == R.id.wind_angle_cancel)
                {
                    windAngleDialog.cancel();
                }
                else if (viewId == R.id.wind_angle_ok)
                {
                    EditText windAngle = (EditText) windAngleDialog.findViewById(R.id.wind_angle);
                    int Angle;
                    try
                    {
                        // Text that is not a whole number, such as an empty field or "abc", throws
                        // NumberFormatException; nothing is saved then, but the dialog still
                        // closes and the status is refreshed with the old offset. The parsed value
                        // is passed on as is; getWindDirOffsetStatus shows an empty string for a
                        // stored offset outside -180 to 180.
                        Angle = Integer.parseInt(windAngle.getText().toString());
                        mDataManager.SetWindDirOffset(Angle, true);
                    }
                    catch (NumberFormatException e)
                    {
                        e.printStackTrace();
                    }
                    windAngleDialog.cancel();
                    // The offset row's status text was given ID LV1_WIND_DIR_OFFSET_TEXT_ID in
                    // createDisplaySetting. That is how it is found here to show the new value
                    // while the display list stays on screen.
                    TextView windAngleStatus =
                	        (TextView) findViewById(LV1_WIND_DIR_OFFSET_TEXT_ID);
                    windAngleStatus.setText(getWindDirOffsetStatus());
                    windAngleStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                }
            }
        };

        windAngleCancel.setOnClickListener(listener);
        windAngleOk.setOnClickListener(listener);
    }

    /**
     * 表示：風向調整 ポップアップダイアログ表示.</br>
     */
    private void createWindAngleDialog()
    {
        // スタイルを変更
        windAngleDialog = new Dialog(this);
        // The title feature must be requested before setContentView; the Android framework rejects
        // the request once content has been set.
        windAngleDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        windAngleDialog.setContentView(R.layout.wind_angle_pop);
        // ポップアップ全体の幅などを変更
        Window daiWindow = windAngleDialog.getWindow();
        WindowManager.LayoutParams lpWc = daiWindow.getAttributes();
        // createWindAngleButton reads windAngleDialog and its content, so it has to come after the
        // field is assigned and setContentView has run.
        createWindAngleButton(windAngleDialog);

        // 表示位置をセンターに変更。
        daiWindow.setGravity(Gravity.CENTER);
        lpWc.width = (Math.max(mScreenWidth, mScreenHeight))/2; // 幅
        windAngleDialog.show();
    }

   /**
    * 表示：表示通常画面表示.</br>
    * 回転、画面の明るさ(常夜灯)、北基準、時刻、距離、深度、船速、風速、水温、大気圧、燃料消費率、日付</br>
    */
    private void createDisplaySetting()
    {
        // Starts a fresh list. Rows are FILL_PARENT wide and a tenth of mSetWidth high, with
        // dip2px(10) side margins.
        final LinearLayout settingListLayout = getSettingListLayout();
        final LinearLayout.LayoutParams listParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        (int) (mSetWidth * PARAMS_HEIGHT));
        listParams.setMargins(dip2px(this, TITLE_TOP_HEIGHT10), 0, dip2px(this, TITLE_TOP_HEIGHT10), 0);
        // ボタンにイベントを設定
        final OnClickListener clickListener =
                new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
            	// The clicked button's view ID is its LV1_* ID. That ID picks both the stored
            	// value, through getDisplaySettingInfo, and the radio page to draw.
            	final int viewId = v.getId();
            	int btnSetting = getDisplaySettingInfo(viewId);
            	// The level is set to DISPLAYRADIOLEVEL first so Back returns to the display list.
            	// Each radio builder replaces the list only when the stored value is one it
            	// accepts; with any other value the list stays on screen while the level already
            	// says radio page, and Back then rebuilds the display list.
            	mCurrentLevel = DISPLAYRADIOLEVEL;
                if (viewId == NavViewerDef.LV1_ROTATE_BTN_ID)            // 回転
                {
                    mSettingTopText.setText(R.string.settings_display_rotation);
                    rotateRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_GRAPHICS_BTN_ID)            // 画面の明るさ(常夜灯)
                {
                	mSettingTopText.setText(R.string.settings_display_graphics);
                    graphicsRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_DIRECTION_STANDARD_BTN_ID)            // 北基準
                {
                	mSettingTopText.setText(R.string.settings_direction_standard);
                    directionStandardRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_TIME_BTN_ID)            // 時刻
                {
                    mSettingTopText.setText(R.string.settings_display_time);
                    timeRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_SPEED_BTN_ID)            // 船速
                {
                    mSettingTopText.setText(R.string.settings_display_unit_speed);
                    speedRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_DISTANCE_BTN_ID)            // 距離
                {
                    mSettingTopText.setText(R.string.settings_display_unit_distance);
                    distanceRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_DEPTH_BTN_ID)            // 深度
                {
                    mSettingTopText.setText(R.string.settings_display_unit_depth);
                    depthRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_DEPTH_IN_BTN_ID)            // 海水深度
                {
                    mSettingTopText.setText(R.string.settings_display_unit_depthIn);
                    depthInRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_WIND_BTN_ID)            // 風速
                {
                    mSettingTopText.setText(R.string.settings_display_unit_windspeed);
                    windRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_TEMPERATURE_BTN_ID)            // 水温
                {
                    mSettingTopText.setText(R.string.settings_display_unit_temperature);
                    temperatureRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_PRESSURE_BTN_ID)           // 大気圧
                {
                    mSettingTopText.setText(R.string.settings_display_unit_pressure);
                    pressureRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_FUELRATE_BTN_ID)           // 燃料消費率
                {
                    mSettingTopText.setText(R.string.settings_display_unit_flowRate);
                    fuelRateRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_DATE_BTN_ID)           // 日付
                {
                    mSettingTopText.setText(R.string.settings_display_date);
                    dateRadioButtonSet(btnSetting);
                }
                mSettingTopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                // The wind offset opens a dialog over the list instead of replacing it, so the
                // level is put back to DISPLAYLEVEL and Back from the list still leads to the main
                // menu.
                if (viewId == NavViewerDef.LV1_WIND_DIR_OFFSET_BTN_ID)           //　風向調整
                {
                    mCurrentLevel = DISPLAYLEVEL;
                    createWindAngleDialog();
                }

            }
		};

        // Each array position gives one row. An ID builds a button plus a status text from
        // setting_display; a -1 slot builds a spacer or a subtitle instead.
        int phCnt = mDisplayBtnArr.length;
        for (int i = 0; i < phCnt; i++)
        {
            RelativeLayout displayRlayout =
                (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.setting_display, null);
            displayRlayout.setLayoutParams(listParams);

            Button displayBtn  = (Button)   displayRlayout.findViewById(R.id.main_display_btn);
            TextView displayTextRight = (TextView) displayRlayout.findViewById(R.id.setting_display_right);
            if (mDisplayBtnArr[i] != NavViewerDef.DISPLAY_NULL)
            {
            	displayBtn.setId(mDisplayBtnArr[i]);
            	displayBtn.setHeight((int) (mSetWidth * PARAMS_HEIGHT));
            	displayBtn.setText(M_DISPLAYBTNNAMEARR[i]);
            	displayBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

            	// For most rows the status is a string resource from getDisplaySettingMessage,
            	// where -1 means the stored value has no label and leaves the text empty. The
            	// offset row shows formatted text instead and gets a fixed ID so the dialog can
            	// update it later.
            	if (mDisplayBtnArr[i] != NavViewerDef.LV1_WIND_DIR_OFFSET_BTN_ID) // 風向調整以外は設定状態の文字列を表示
            	{
					int messageId = getDisplaySettingMessage(mDisplayBtnArr[i]);
					if (-1 == messageId)
					{
						displayTextRight.setText("");
					}
					else
					{
						displayTextRight.setText(messageId);
					}
				}
				else
                {
                	displayTextRight.setText(getWindDirOffsetStatus());
                	displayTextRight.setId(LV1_WIND_DIR_OFFSET_TEXT_ID);
                }
            	displayTextRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
            	// Right margin of the status text: 0.13 of mSetWidth in landscape and 0.09 in
            	// portrait, e.g. 140 px or 97 px when mSetWidth is 1080.
            	RelativeLayout.LayoutParams btParam = (RelativeLayout.LayoutParams) displayTextRight.getLayoutParams();
                // 横方向の位置
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                {
                	btParam.setMargins(0, 0, (int) (mSetWidth * TEXTRIGHT_L), 0);
                }
                else
                {
                	btParam.setMargins(0, 0, (int) (mSetWidth * TEXTRIGHT_P), 0);
                }
                displayTextRight.setLayoutParams(btParam);
                // When FAPI_EscGetDepthUnit returns a non-negative value the depth-in row is
                // treated as automatic: its button is disabled, so no radio page opens, and a
                // status of X is shown as "Auto (X)".
                if (mDisplayBtnArr[i] == NavViewerDef.LV1_DEPTH_IN_BTN_ID)     // 海水深度
                {
                    int deptInType = Fapi_Native.FAPI_EscGetDepthUnit();
                    if (deptInType >= 0)        // Auto
                    {
                        displayBtn.setEnabled(false);
                        displayTextRight.setText("Auto " + "(" + displayTextRight.getText().toString() + ")");
                    }
                }
                settingListLayout.addView(displayRlayout);
                displayBtn.setOnClickListener(clickListener);
            }
            else
            {
                // Spacer and subtitle rows are plain buttons with white text, a see-through
                // background and no listener. Position 0 is a 10 dip gap; positions 3 and 15 carry
                // the unit and calibration subtitles at full row height. Any other -1 position
                // would get height 0.
                Button displayBtn2 = new Button(this);
                int height = 0;
                if (i == 0)
                {
                    // 余白(上)
                    height = dip2px(this, PARAMS_10);
                }
                else if (i == 3) // ユニット
                {
                    height = (int) (mSetWidth * PARAMS_HEIGHT);
                    displayBtn2.setText(R.string.settings_unit_sub_title);
                }
                else if (i == 15) // キャリブレーション
                {
                    height = (int) (mSetWidth * PARAMS_HEIGHT);
                    displayBtn2.setText(R.string.settings_calibration_sub_title);
                }

                displayBtn2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height));
                displayBtn2.setTextColor(Color.WHITE);
                displayBtn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                displayBtn2.setBackgroundColor(Color.parseColor("#00000000"));
                settingListLayout.addView(displayBtn2);
            }
        }
    }

    /**
     * 魚影:通常画面表示.</br>
     * 背景、魚探選択</br>
     */
    private void createFishSetting()
    {
        // Margins here also include a dip2px(10) top gap between the two rows, which the display
        // list does not have.
        final LinearLayout settingListLayout = getSettingListLayout();

        final LinearLayout.LayoutParams listParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                        (int) (mSetWidth * PARAMS_HEIGHT));
        listParams.setMargins(dip2px(this, TITLE_TOP_HEIGHT10), dip2px(this, TITLE_TOP_HEIGHT10),
                dip2px(this, TITLE_TOP_HEIGHT10), 0);

        // ボタンにイベントを設定
        final OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
            	final int viewId = v.getId();
            	// For the fish-finder row the stored value is a fish-finder number, not a
            	// position; convertFishFinderInfoToListNo turns it into an index in
            	// mFishFinderList for the radio page. dataInfo is a one-element out parameter for
            	// that index.
            	final int btnSetting = getDisplaySettingInfo(viewId);
            	int[] dataInfo = new int[1];
            	mCurrentLevel = FISHRADIOLEVEL;

                if (viewId == NavViewerDef.LV1_FISH_BACKGROUND_BTN_ID)       // 背景
                {
                    mSettingTopText.setText(R.string.settings_fish_background);
                    fishBackgroundRadioButtonSet(btnSetting);
                }
                if (viewId == NavViewerDef.LV1_FISH_FISHFINDER_BTN_ID)       // 魚探選択
                {
                    mSettingTopText.setText(R.string.settings_fish_fishfinder);
                    convertFishFinderInfoToListNo(btnSetting, dataInfo);
                    fishFishFinderRadioButtonSet(dataInfo[0]);
                }
                mSettingTopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
            }
        };

        // 現在の選択が一覧に無ければ「----」に戻す。
        if (!isExistFishFinderName())
        {
            // The saved fish finder matched no entry of the current list by fish-finder number, so
            // the saved choice is reset to the "----" placeholder's number and written back before
            // the rows are drawn, which makes the status text show the reset value.
            FISHFINDER_INFO fInfo = mDataManager.GetFishFinderInfo();
            fInfo.fishfinder = mDataManager.GetFishFinderNo("----");
            mDataManager.SetFishFinderInfo(fInfo, true);
         }

        int fhCnt = mFishfinderBtnArr.length;

        for (int i = 0; i < fhCnt; i++)
        {
            RelativeLayout fishRlayout =
                    (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.setting_display, null);
            Button fishBtn       = (Button)   fishRlayout.findViewById(R.id.main_display_btn);
            TextView fishTextRight = (TextView) fishRlayout.findViewById(R.id.setting_display_right);
            fishBtn.setId(mFishfinderBtnArr[i]);
            fishBtn.setHeight((int) (mSetWidth * PARAMS_HEIGHT));
            // Labels are read at i + 1 because M_FISHBTNNAMEARR starts with a -1 slot.
            fishBtn.setText(M_FISHBTNNAMEARR[i + 1]);
            fishBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

            // Same status rule as the display page: -1 from getDisplaySettingMessage leaves the
            // text empty.
            int messageId = getDisplaySettingMessage(mFishfinderBtnArr[i]);
            if (-1 == messageId)
            {
                fishTextRight.setText("");
            }
            else
            {
                fishTextRight.setText(messageId);
            }

            fishTextRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

            RelativeLayout.LayoutParams btParam =
                    (RelativeLayout.LayoutParams) fishTextRight.getLayoutParams();
            // 横方向の位置
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            {
                btParam.setMargins(0, 0, (int) (mSetWidth * TEXTRIGHT_L), 0);
            }
            else
            {
                btParam.setMargins(0, 0, (int) (mSetWidth * TEXTRIGHT_P), 0);
            }
            fishTextRight.setLayoutParams(btParam);
            settingListLayout.addView(fishRlayout);
            fishBtn.setOnClickListener(clickListener);
        }
    }

	/**
     *<pre>
	 * センサー表示.
     * センサー一覧取得と画面表示<br>
     * 設定の表示をします。
     *<pre/>
	 */
    private void createSensorSetting()
    {
        // Export button IDs are import button IDs plus this offset, so one listener can map both
        // back to the same product index.
        final int TZTBB10_OFFSET            = 10;
        final int NOT_OVER_FOR_DENSITY_MDPI = 0;
        final int OVER_FOR_DENSITY_MDPI     = 1;

        final LinearLayout settingListLayout = getSettingListLayout();
        int width, height;
        // Worked example: a 1080 px wide portrait screen gives width (int)(1080 * 0.3) = 324 and
        // height (int)(324 * 66 / 162) = 132, so each row is 132 * 2 + 50 = 314 px high. Landscape
        // uses a fifth of the width instead.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            width = (int) (mScreenWidth * SENSOR_LANDSCAPE_SCALE);
        }
        else
        {
            width = (int) (mScreenWidth * SENSOR_PORTRAIT_SCALE);
        }
        height = (int) (width * (SENSOR_HEIGHT / SENSOR_WIDTH));

        final LinearLayout.LayoutParams listParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, height * 2
                        + SENSOR_PARAMS_HEIGHT);
        listParams.setMargins(dip2px(this, PARAMS_20), dip2px(this, PARAMS_20),
                dip2px(this, PARAMS_20), 0);

        final OnClickListener clickListener = new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Import buttons have IDs 0, 1, 2 and so on, export buttons the same plus 10; both
                // reduce to the product index passed to SetTcpServerIpFromTztIndex, so ID 11 gives
                // 1. The unreduced ID then goes to sensorButtonSet, where it picks the save or the
                // load prompt.
                int sensorListNo = v.getId();
                mCurrentLevel = SENSORRADIOLEVEL;
                mSettingTopText.setText("");

                if(sensorListNo < TZTBB10_OFFSET)
                {
                    mDataManager.SetTcpServerIpFromTztIndex(sensorListNo);
                }
                else
                {
                    mDataManager.SetTcpServerIpFromTztIndex(sensorListNo - TZTBB10_OFFSET);
                }

                sensorButtonSet(sensorListNo);
            }
       };
        // uniqueIDが初期値のままの製品は除外する
        final byte[] original_data =
            { (byte) 0x00, (byte) 0x00, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
        (byte) 0xFF, (byte) 0xFF };
        final PRODUCTS_DATA products = mDataManager.GetProducts();
        RelativeLayout sensorLayout;
        TextView sentextRight;
        TextView tztVersionTextRight;
        Button sensorImportBtn;
        Button sensorExportBtn;
        int index = 0;
        // With density 2.0 or higher the four labels are switched to SENSOR_FONT_SIZE at the end
        // of each row.
        int densityState =
                this.getResources().getDisplayMetrics().density < 2.0f ? NOT_OVER_FOR_DENSITY_MDPI
                        : OVER_FOR_DENSITY_MDPI; // 文字サイズ設定のための密度取得

        // products.num bounds the loop over products.data. Only products that pass the uniqueID
        // check add a row, so the row count can be lower than products.num.
        for (int i = 0; i < products.num; i++)
        {
            if (!Arrays.equals(products.data[i].uniqueID, original_data))
            {
                sensorLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.setting_sensor,
                        null);
                sensorLayout.setLayoutParams(listParams);

                String tempText = getResources().getString(R.string.settings_sensor_name) + ":";
                String tempText2 = getResources().getString(R.string.settings_sensor_softVer) + ":";
                ((TextView) sensorLayout.findViewById(R.id.sensor_name)).setText(tempText);
                ((TextView) sensorLayout.findViewById(R.id.sensor_name)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                ((TextView) sensorLayout.findViewById(R.id.sensor_version)).setText(tempText2);
                ((TextView) sensorLayout.findViewById(R.id.sensor_version)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

                // Only products whose trimmed name equals one of three fixed model names get
                // visible import and export buttons. index counts just those products, and
                // SetTargetUniqueId stores each one's uniqueID under that index so the button IDs
                // can refer back to it.
                String productName = new String(products.data[i].name).trim();
                if (0 == productName.compareTo("TZT9") || 0 == productName.compareTo("TZT14")
                        || 0 == productName.compareTo("TZTBB"))
                {
                    sensorImportBtn = (Button) sensorLayout.findViewById(R.id.sensor_import_btn);
                    sensorExportBtn = (Button) sensorLayout.findViewById(R.id.sensor_export_btn);
                    sensorImportBtn.setVisibility(View.VISIBLE);
                    sensorExportBtn.setVisibility(View.VISIBLE);
                    sensorImportBtn.setId(index);
                    sensorExportBtn.setId(index + TZTBB10_OFFSET);

                    // The import button is placed above the export button (rule ABOVE the export
                    // ID) at the right edge with a 20 dip right margin; both buttons take the
                    // computed width and height.
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams(width, height);
                    params.setMargins(0, 0, dip2px(this, PARAMS_20), 0);
                    params.addRule(RelativeLayout.ABOVE, index + TZTBB10_OFFSET);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    sensorImportBtn.setLayoutParams(params);
                    ViewGroup.LayoutParams exportParams = sensorExportBtn.getLayoutParams();
                    exportParams.width = width;
                    exportParams.height = height;
                    sensorExportBtn.setLayoutParams(exportParams);

                    sensorImportBtn.setOnClickListener(clickListener);
                    sensorExportBtn.setOnClickListener(clickListener);
                    mDataManager.SetTargetUniqueId(index, products.data[i].uniqueID);
                    index++;
                }

                sentextRight = (TextView) sensorLayout.findViewById(R.id.sensor_name_values);
                // A name of 512 characters or more is shown as "---". The version check uses the
                // same limit, but on the raw byte array length before trimming.
                if (productName.length() < 512)
                {
                    sentextRight.setText("    " + productName);
                }
                else
                {
                    sentextRight.setText("    " + "---");
                }

                tztVersionTextRight =
                        (TextView) sensorLayout.findViewById(R.id.sensor_version_values);
                String verTextRight;

                if (products.data[i].softVer.length < 512)
                {
                    verTextRight = new String(products.data[i].softVer).trim();
                    tztVersionTextRight.setText("    " + verTextRight);
                }
                else
                {
                    tztVersionTextRight.setText("    " + "---");
                }

                if (densityState == OVER_FOR_DENSITY_MDPI)
                {
                    ((TextView) sensorLayout.findViewById(R.id.sensor_name)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, SENSOR_FONT_SIZE);
                    ((TextView) sensorLayout.findViewById(R.id.sensor_version)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, SENSOR_FONT_SIZE);
                    sentextRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SENSOR_FONT_SIZE);
                    tztVersionTextRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SENSOR_FONT_SIZE);
                }
                settingListLayout.addView(sensorLayout);
            }

        }
    }

    /**
     * 設定の保存先・読込元の選択画面表示.
     * @param index ボタンのインデックス（10以上は読込側）
     */
    private void sensorButtonSet(final int index)
    {
        OnClickListener sensorBtnListener = new OnClickListener()
        {

            @Override
            public void onClick(final View v)
            {

                if (null != mDataManager)
                {
                    //選択された設定番号をセットしておく
                    int sensorListNo = v.getId();
                    // Slot buttons have IDs 0 to 4, so the stored setting number is the ID plus
                    // one, 1 to 5.
                    mDataManager.SetNoTztSetting(sensorListNo + 1);
                    LinearLayout listLayout = findViewById(R.id.setting_list);
                    // The first child of the list is the title button added below; its text tells
                    // whether this page was opened for saving or for loading.
                    Button descriptionText = (Button) listLayout.getChildAt(0);

                    // The dialog's callback comes back into the sensor page through
                    // buttonSelected, so the product list is rebuilt and the level set to
                    // SENSORLEVEL.
                    SettingDialog.sensorDialogListener sensorListener = new SettingDialog.sensorDialogListener()
                    {

                        @Override
                        public void backSensor()
                        {
                            buttonSelected(R.id.main_sensor_btn);
                        }
                    };

                    SettingDialog baseDialog =
                            new SettingDialog(SettingActivity.this, R.style.select_dialog,
                                    R.layout.setting_dialog, sensorListener);
                    baseDialog.setType(R.id.main_sensor_btn);
                    // Save path: if the slot already has a file the dialog only asks to overwrite;
                    // otherwise the socket status is cleared, a settings read is requested and the
                    // dialog shows a wait message. Load path: a stored file is sent with
                    // RequestIwSettingSet after clearing the socket status; with no file the
                    // dialog reports that there is no data.
                    if (descriptionText.getText().equals(
                            getResources().getString(R.string.ie_whereisasetupsaved)))
                    {
                        //保存済みデータがあれば上書きを確認する
                        if (mDataManager.TztSettingFileCheck(mDataManager.GetNoTztSetting()))
                        {
                        	baseDialog.setMessageId(R.string.ie_overwrite);
                        }
                        else
                        {
                            //設定データを取得して保存する
                            CDataManager.SetSocketConnectedStatus(false);
                            mDataManager.RequestIwSettingGet();
                            baseDialog.setMessageId(R.string.waitamoment);
                        }
                    }
                    else
                    {
                        if (mDataManager.TztSettingFileCheck(mDataManager.GetNoTztSetting()))
                        {
                            //保存済みの設定データを送信する
                            CDataManager.SetSocketConnectedStatus(false);
                            mDataManager.RequestIwSettingSet();
                            baseDialog.setMessageId(R.string.waitamoment);
                        }
                        else
                        {
                            baseDialog.setMessageId(R.string.nodata);
                        }
                    }
                    baseDialog.show();
                }
            }
        };

        int[] receiverTitle =
            { R.string.ie_setting1, R.string.ie_setting2, R.string.ie_setting3, R.string.ie_setting4,
            R.string.ie_setting5 };

        final LinearLayout settingListLayout = getSettingListLayout();
        final LinearLayout.LayoutParams listParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
					(int)(mSetWidth * PARAMS_HEIGHT));
        listParams.setMargins(dip2px(this, PARAMS_10), 0, dip2px(this, PARAMS_10), 0);

        Button btnTitle = new Button(this);
        // IDs below NavViewerDef.NUM_TZT get the "where is the setup saved" title, others the
        // "which setup is used" title; the slot click handler above compares against this text to
        // choose its path.
        if (index < NavViewerDef.NUM_TZT)
        {
            btnTitle.setText(R.string.ie_whereisasetupsaved);
        }
        else
        {
            btnTitle.setText(R.string.ie_whichsetupisused);
        }
        btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
        // The title has a background with alpha 0, white text and no listener, so it reads as a
        // heading rather than a button.
        btnTitle.getBackground().setAlpha(SET_ALPHA_0);
        btnTitle.setLayoutParams(listParams);
        btnTitle.setTextColor(Color.WHITE);
        settingListLayout.addView(btnTitle);

        // Five slot buttons, each labelled with its name followed by the stored date and time of
        // slot i + 1 in parentheses.
        for (int i = 0; i < receiverTitle.length; i++)
        {
            Button sensorBtn = (Button) LayoutInflater.from(this).inflate(
                            R.layout.setting_sensor_btn, null);
            sensorBtn.setId(i);
            sensorBtn.setLayoutParams(listParams);

            String settingName = getString(receiverTitle[i]);
            String settingTime =
                    " (" + new String(mDataManager.GetTimeDateTztSetting(i + 1)) + ")";
            sensorBtn.setText(settingName + settingTime);
            sensorBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);

            sensorBtn.setOnClickListener(sensorBtnListener);
            settingListLayout.addView(sensorBtn);
        }
    }

    /**
     * HPのダイアログ表示.
     */
    private void createHpSetting()
    {
        // Shows a dialog on top of the current page without changing mCurrentLevel or the page
        // underneath.
        final SettingDialog baseDialog = new SettingDialog(this, R.style.select_dialog, R.layout.setting_dialog);
        baseDialog.setMessageId(R.string.settings_hp_message);
        baseDialog.setType(R.id.main_hp_btn);
		baseDialog.show();
    }

    /**
     * Settingの各種ボタンを選択した時.<br>
     * 操作説明、HP、表示、警告、魚影、センサ、アバウト
     *
     * @param id クリックされたViewのID
     */
	public void buttonSelected(final int id)
	{
		// Public entry used by the menu listener, by backBtn and by the sensor dialog callback.
		// Each page branch sets mCurrentLevel and the title before building, so Back and rotation
		// see the new page. The instructions entry moves to another activity and the home page
		// entry only opens a dialog.
		if (id == R.id.main_operation_btn) // 操作説明
		{
			jumpToNextActivity(InstructionActivity.class);
		}
		else if (id == R.id.main_hp_btn) // HPボタンを選択した時
		{
			createHpSetting();
		}
		else if (id == R.id.main_display_btn) // 表示ボタン選択
		{
			mCurrentLevel = DISPLAYLEVEL;
			mSettingTopText.setText(R.string.settings_display);
			createDisplaySetting();
		}
		else if (id == R.id.main_warning_btn) // 警告を選択した時
		{
			mCurrentLevel = WARNINGLEVEL;
			mSettingTopText.setText(R.string.settings_warning);
			createWarningSetting();
		}
		else if (id == R.id.main_fish_btn) // 「魚影」を選択した時
		{
			mCurrentLevel = FISHLEVEL;
			mSettingTopText.setText(R.string.settings_fish);
			createFishSetting();
		}
		else if (id == R.id.main_sensor_btn) // 「センサ」を選択した時
		{
			mCurrentLevel = SENSORLEVEL;
			mSettingTopText.setText(R.string.settings_sensor);
			createSensorSetting();
		}
		else if (id == R.id.main_about_btn) // 「アバウト」を選択した時
		{
			mCurrentLevel = ABOUTLEVEL;
			mSettingTopText.setText(R.string.settings_about);
			createAboutSetting();
		}
		// Runs for every ID, including the instructions and home page entries that leave the title
		// unchanged.
		mSettingTopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
	}

    /**
     * <br>
     * 戻るボタンの押下処理.<br>
     * {1}メイン画面なら前のアクティビティに戻る<br>
     * {2}それ以外は一つ上の階層の画面に戻る
     */
	private void backBtn()
	{

		// MAINLEVEL leaves this activity, list pages rebuild the main menu, and radio pages reopen
		// their list page through buttonSelected, which also resets the level. Example: on the
		// speed radio page Back calls buttonSelected(main_display_btn), giving DISPLAYLEVEL and a
		// fresh display list whose status shows the new unit.
		switch (mCurrentLevel)
		{
		case MAINLEVEL:
			jumpToPreviousActivity();
			break;
		case ABOUTLEVEL:
		case WARNINGLEVEL:
		case DISPLAYLEVEL:
		case FISHLEVEL:
		case SENSORLEVEL:
			mCurrentLevel = MAINLEVEL;
			mSettingTopText.setText(R.string.title_settings);
			mSettingTopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
			createMainSetting();
			break;
		case DISPLAYRADIOLEVEL:
			buttonSelected(R.id.main_display_btn);
			break;
		case FISHRADIOLEVEL:
			buttonSelected(R.id.main_fish_btn);
			break;
		case SENSORRADIOLEVEL:
			buttonSelected(R.id.main_sensor_btn);
			break;
		default:
			break;
		}
	}

    /*
     * 戻るキー、戻るボタンクリック時に呼び出されるメソッド
     *
     * @see android.app.Activity#onBackPressed()
     */
    @Override
    public void onBackPressed()
    {
        // The system back key follows the same page hierarchy as the header button instead of
        // finishing the activity straight away.
        backBtn();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onConfigurationChanged(final Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        setScreenOrientation(this, mDataManager);
        // The activity object is kept, so mCurrentLevel still names the page showing. The screen
        // size is re-read so orientation-based sizes use the new values; mSetWidth, the shorter
        // side, does not depend on orientation and is left as is.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // 画面の幅を取り直して現在の画面に合わせる
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // 縦横切替時、表示中のLayoutを再生成
        switch(mCurrentLevel)
        {
            // Only the display, fish, sensor and about pages are rebuilt to match the new
            // orientation; the main menu, warning and radio pages keep their current views.
            case DISPLAYLEVEL:
            	createDisplaySetting();
            	break;
            case FISHLEVEL:
                createFishSetting();
            	break;
            case SENSORLEVEL:
                createSensorSetting();
            	break;
            case ABOUTLEVEL:
                createAboutSetting();
	            break;
        }
    }

    /**
     * 警告(Warning)ボタン設定情報を取得.
     *
     * @param btnNum 警告ボタンの情報ID
     * @return 警告ボタンの状態
     */
    private boolean getWarningSettingInfo(final int btnNum)
    {
        // Maps a warning row ID to its field in the current WARNING_INFO. A null manager, the
        // all-on and all-off rows and any unknown ID give false, so those rows always start
        // unchecked.
        if (null == mDataManager)
        {
            return false;
        }
        switch (btnNum)
        {
            case NavViewerDef.LV1_WARNING_BTN_ID:
                return mDataManager.GetWarningInfo().warningActive;
            case NavViewerDef.LV1_ACK_BTN_ID:
                return mDataManager.GetWarningInfo().sendAck;
            case NavViewerDef.LV1_SOUND_BTN_ID:
                return mDataManager.GetWarningInfo().soundWarning;
            case NavViewerDef.LV1_VIBRATION_BTN_ID:
                return mDataManager.GetWarningInfo().vibrationWarning;
            case NavViewerDef.LV1_WARNING_ALL_ON_BTN_ID:
                break;
            case NavViewerDef.LV1_WARNING_ALL_OFF_BTN_ID:
                break;
            case NavViewerDef.LV1_GENERAL_ALARAM_BTN_ID:
                return mDataManager.GetWarningInfo().general_alaram;
            case NavViewerDef.LV1_XTE_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().xte_alarm;
            case NavViewerDef.LV1_ANCHOR_WATCH_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().anchor_watch_alarm;
            case NavViewerDef.LV1_PROXIMITY_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().proximity_alarm;
            case NavViewerDef.LV1_ARRIVAL_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().arrival_alarm;
            case NavViewerDef.LV1_FINAL_ARRIVAL_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().final_arrival_alarm;
            case NavViewerDef.LV1_DEPTH_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().depth_alarm;
            case NavViewerDef.LV1_SST_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().sst_alarm;
            case NavViewerDef.LV1_SPEED_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().speed_alarm;
            case NavViewerDef.LV1_TRIP_LOG_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().trip_log_alarm;
            case NavViewerDef.LV1_COUNTDOWN_TIMER_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().countdown_timer_alarm;
            case NavViewerDef.LV1_ALARM_CLOCK_BTN_ID:
                return mDataManager.GetWarningInfo().alarm_clock;
            case NavViewerDef.LV1_SIRIUS_MARINE_WATCHBOX_BTN_ID:
                return mDataManager.GetWarningInfo().sirius_marine_watchbox;
            case NavViewerDef.LV1_ECHO_GUARD_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().echo_guard_alarm;
            case NavViewerDef.LV1_TRIGGER_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().trigger_error;
            case NavViewerDef.LV1_VIDEO_SIGNAL_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().video_signal_error;
            case NavViewerDef.LV1_BEARING_PULSE_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().bearing_pulse_error;
            case NavViewerDef.LV1_HEADING_PULSE_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().heading_pulse_error;
            case NavViewerDef.LV1_CPA_TCPA_ALARM_ARPA_BTN_ID:
                return mDataManager.GetWarningInfo().cpa_tcpa_alarm_arpa;
            case NavViewerDef.LV1_CPA_TCPA_ALARM_AIS_BTN_ID:
                return mDataManager.GetWarningInfo().cpa_tcpa_alarm_ais;
            case NavViewerDef.LV1_PROXIMITY_AIS_TARGET_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().proximity_ais_target_alarm;
            case NavViewerDef.LV1_FISH_ALARM_BTN_ID:
                return mDataManager.GetWarningInfo().fish_alarm;
            case NavViewerDef.LV1_FISH_ALARM_FOR_BOTTOM_LOCK_BTN_ID:
                return mDataManager.GetWarningInfo().fish_alarm_for_bottom_lock;
            case NavViewerDef.LV1_CONTROL_UNIT_DISCONNECTION_BTN_ID:
                return mDataManager.GetWarningInfo().control_unit_disconnection;
            case NavViewerDef.LV1_HEADING_SENSOR_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().heading_sensor_error;
            case NavViewerDef.LV1_HEADING_SENSOR_SWITCH_BTN_ID:
                return mDataManager.GetWarningInfo().heading_sensor_switch;
            case NavViewerDef.LV1_OWN_SHIP_POSITION_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().own_ship_position_error;
            case NavViewerDef.LV1_WAAS_WARNING_BTN_ID:
                return mDataManager.GetWarningInfo().waas_warning;
            case NavViewerDef.LV1_SIRIUS_RECEIVER_DISCONNECTION_BTN_ID:
                return mDataManager.GetWarningInfo().sirius_receiver_disconnection;
            case NavViewerDef.LV1_RADAR_DISCONNECTION_BTN_ID:
                return mDataManager.GetWarningInfo().radar_disconnection;
            case NavViewerDef.LV1_FISH_FINDER_DISCONNECTION_BTN_ID:
                return mDataManager.GetWarningInfo().fish_finder_disconnection;
            case NavViewerDef.LV1_OPEN_NETWORK_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().open_network_error;
            case NavViewerDef.LV1_BATTERY_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().battery_error;
            case NavViewerDef.LV1_FAN_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().fan_error;
            case NavViewerDef.LV1_CPU_TEMPERATURE_ERROR_BTN_ID:
                return mDataManager.GetWarningInfo().cpu_temperature_error;
            case NavViewerDef.LV1_INSIDE_CASE_TEMPERATURE_ERROR_BTN_ID:
            	return mDataManager.GetWarningInfo().inside_case_temperature_error;
            default:
                break;
        }
        return false;
    }

    /**
     * 表示ボタン設定メッセージを取得.
     *
     * @param btnNum 表示ボタンの情報ID
     * @return 表示ボタンの状態
     */
    private int getDisplaySettingMessage(final int btnNum)
    {
        // Returns a string resource for a row's stored value, or -1 when the row has no status or
        // the value has no label; callers show an empty status for -1.
        int stateMsg = -1;

        switch (btnNum)
        {
            case NavViewerDef.LV1_ROTATE_BTN_ID: // 回転
                stateMsg = getRotateStatus();
                break;
            case NavViewerDef.LV1_GRAPHICS_BTN_ID: // 画面の明るさ(常夜灯)
                stateMsg = getGraphicsStatus();
                break;
            case NavViewerDef.LV1_DIRECTION_STANDARD_BTN_ID: // 北基準
                stateMsg = getDirectionStandardStatus();
                break;
            case NavViewerDef.LV1_TIME_BTN_ID: // 時刻
                stateMsg = getTimeStatus();
                break;
            case NavViewerDef.LV1_SPEED_BTN_ID: // 船速
                stateMsg = getSpeedStatus();
                break;
            case NavViewerDef.LV1_DISTANCE_BTN_ID: // 距離
                stateMsg = getDistanceStatus();
                break;
            case NavViewerDef.LV1_DEPTH_BTN_ID: // 深度
                stateMsg = getDepthStatus();
                break;
            case NavViewerDef.LV1_DEPTH_IN_BTN_ID: // 海水深度
                stateMsg = getDepthInStatus();
                break;
            case NavViewerDef.LV1_WIND_BTN_ID: // 風速
                stateMsg = getWindStatus();
                break;
            case NavViewerDef.LV1_TEMPERATURE_BTN_ID: // 水温
                stateMsg = getTemperatureStatus();
                break;
            case NavViewerDef.LV1_PRESSURE_BTN_ID: // 大気圧
                stateMsg = getPressureStatus();
                break;
            case NavViewerDef.LV1_FUELRATE_BTN_ID: // 燃料消費率
                stateMsg = getFuelRateStatus();
                break;
            case NavViewerDef.LV1_DATE_BTN_ID: // 日付
                stateMsg = getDateStatus();
                break;
            case NavViewerDef.LV1_FISH_BACKGROUND_BTN_ID: // 魚影背景
                stateMsg = getFishBackgroundStatus();
                break;
            case NavViewerDef.LV1_FISH_FISHFINDER_BTN_ID: // 魚探選択
                stateMsg = getFishFishfinderStatus();
                break;
            default:
                break;
        }
        return stateMsg;
    }

    /**
     * 回転 設定の状態を取得.
     *
     * @return 回転の文字列ID
     */
    private int getRotateStatus()
    {
        // Stored values are matched against eRotateType ordinals, which are also the radio button
        // IDs on the rotation page, so a value saved there always maps back to a label. Any other
        // value gives -1.
        int stateMsg = -1; // 回転ボタンの状態メッセージの変数
        int rotateData = getDisplaySettingInfo(NavViewerDef.LV1_ROTATE_BTN_ID);
        if (eRotateType.kRotate_Dependence.ordinal() == rotateData
                || eRotateType.kRotate_Horizontal.ordinal() == rotateData
                || eRotateType.kRotate_Vertical.ordinal() == rotateData)
        {
            if (eRotateType.kRotate_Dependence.ordinal() == rotateData)
            {
                stateMsg = R.string.settings_display_rotate_dependence;
            }
            else if (eRotateType.kRotate_Horizontal.ordinal() == rotateData)
            {
                stateMsg = R.string.settings_display_rotate_horizontal;
            }
            else if (eRotateType.kRotate_Vertical.ordinal() == rotateData)
            {
                stateMsg = R.string.settings_display_rotate_vertical;
            }
        }
        return stateMsg;
    }

    /**
     * 画面の明るさ(常夜灯) 設定の状態を取得.
     *
     * @return 画面の明るさ(常夜灯)の文字列ID
     */
    private int getGraphicsStatus()
    {
        // Same pattern with the two eGraphicsType ordinals, which are also the IDs of the two
        // preview layouts on the graphics page.
        int stateMsg = -1; // 画面の明るさ(常夜灯)ボタンの状態メッセージの変数
        int graphicsData = getDisplaySettingInfo(NavViewerDef.LV1_GRAPHICS_BTN_ID);
        if (eGraphicsType.kGraphics_Daytime.ordinal() == graphicsData
                || eGraphicsType.kGraphics_Night.ordinal() == graphicsData)
        {
            if (eGraphicsType.kGraphics_Daytime.ordinal() == graphicsData)
            {
                stateMsg = R.string.settings_display_graphics_daytime;
            }
            else if (eGraphicsType.kGraphics_Night.ordinal() == graphicsData)
            {
                stateMsg = R.string.settings_display_graphics_night;
            }
        }
        return stateMsg;
    }

    /**
     * 北基準 設定の状態を取得.
     *
     * @return 北基準の文字列ID
     */
    private int getDirectionStandardStatus()
    {
        int stateMsg = -1; // 北基準ボタンの状態メッセージの変数
        // Same pattern with the two eDirectionType ordinals; the value comes from GetAzimuthRef
        // rather than from DISP_INFO.
        int directionData = getDisplaySettingInfo(NavViewerDef.LV1_DIRECTION_STANDARD_BTN_ID);
        if (eDirectionType.kDirection_Truth.ordinal() == directionData || eDirectionType.kDirection_Magnetism.ordinal() == directionData)
        {
            if (eDirectionType.kDirection_Truth.ordinal() == directionData)
            {
                stateMsg = R.string.settings_display_direction_north_standard;
            }
            else if (eDirectionType.kDirection_Magnetism.ordinal() == directionData)
            {
                stateMsg = R.string.settings_display_direction_magnetic_north_standard;
            }
        }
        return stateMsg;
    }

    /**
     * 時刻設定の状態取得.
     *
     * @return 時刻表示形式の文字列ID
     */
    private int getTimeStatus()
    {
        int stateMsg = -1; // 時刻ボタンの状態メッセージの変数
        // Same pattern with the two eTimeType ordinals, saved as DISP_INFO.timeStyle by the time
        // page.
        int timeData = getDisplaySettingInfo(NavViewerDef.LV1_TIME_BTN_ID);
        if (eTimeType.kTime_24h.ordinal() == timeData
                || eTimeType.kTime_12h.ordinal() == timeData)
        {
            if (eTimeType.kTime_24h.ordinal() == timeData)
            {
                stateMsg = R.string.settings_time_24h;
            }
            else if (eTimeType.kTime_12h.ordinal() == timeData)
            {
                stateMsg = R.string.settings_time_12h;
            }
        }
        return stateMsg;
    }

    /**
     * 距離設定の状態を取得.
     *
     * @return 距離の文字列ID
     */
    private int getDistanceStatus()
    {
        int stateMsg = -1; // 距離ボタンの状態メッセージの変数
        int distanceData = getDisplaySettingInfo(NavViewerDef.LV1_DISTANCE_BTN_ID);
        // Raw codes 0, 1 and 2 are the same numbers distanceRadioButtonSet uses as radio IDs, so a
        // value saved from that page always maps back here; any other code gives -1.
        if (0 == distanceData || 1 == distanceData || 2 == distanceData)
        {
            if (0 == distanceData)
            {
                stateMsg = R.string.settings_distancs_nm;
            }
            else if (1 == distanceData)
            {
                stateMsg = R.string.settings_distancs_km;
            }
            else if (2 == distanceData)
            {
                stateMsg = R.string.settings_distancs_sm;
            }
        }
        return stateMsg;
    }

    /**
     * 船速設定の状態を取得.
     *
     * @return 船速の文字列ID
     */
    private int getSpeedStatus()
    {
        int stateMsg = -1; // 船速ボタンの状態メッセージの変数
        int speedData = getDisplaySettingInfo(NavViewerDef.LV1_SPEED_BTN_ID);
        // Raw codes 0, 1 and 2 match the radio IDs of speedRadioButtonSet; any other code gives
        // -1.
        if (0 == speedData || 1 == speedData || 2 == speedData)
        {
            if (0 == speedData)
            {
                stateMsg = R.string.settings_speed_kn;
            }
            else if (1 == speedData)
            {
                stateMsg = R.string.settings_speed_kmh;
            }
            else if (2 == speedData)
            {
                stateMsg = R.string.settings_speed_mph;
            }
        }
        return stateMsg;
    }

    /**
     * 深度設定の状態を取得.
     *
     * @return 深度の文字列ID
     */
    private int getDepthStatus()
    {
        int stateMsg = -1; // 深度ボタンの状態メッセージの変数
        int depthData = getDisplaySettingInfo(NavViewerDef.LV1_DEPTH_BTN_ID);
        // Accepts codes 0 to 4. Code 3 has a label here even though the depth radio page draws no
        // button for it.
        if (0 == depthData || 1 == depthData || 2 == depthData || 4 == depthData || 3 == depthData)
        {
            if (0 == depthData)
            {
                stateMsg = R.string.settings_depth_m;
            }
            else if (1 == depthData)
            {
                stateMsg = R.string.settings_depth_ft;
            }
            else if (2 == depthData)
            {
                stateMsg = R.string.settings_depth_fa;
            }
            else if (4 == depthData)
            {
                stateMsg = R.string.settings_depth_pb;
            }
            else if (3 == depthData)
            {
                stateMsg = R.string.settings_depth_hr;
            }
        }
        return stateMsg;
    }

    /**
     * 海水深度設定の状態を取得.
     *
     * @return 海水深度の文字列ID
     */
    private int getDepthInStatus()
    {
        int stateMsg = -1; // 海水深度ボタンの状態メッセージの変数
        int depthData = getDisplaySettingInfo(NavViewerDef.LV1_DEPTH_IN_BTN_ID);
        // Same codes and labels as getDepthStatus, while the depth-in radio page labels its
        // buttons with the separate settings_depth_in_* strings.
        if (0 == depthData || 1 == depthData || 2 == depthData || 4 == depthData || 3 == depthData)
        {
            if (0 == depthData)
            {
                stateMsg = R.string.settings_depth_m;
            }
            else if (1 == depthData)
            {
                stateMsg = R.string.settings_depth_ft;
            }
            else if (2 == depthData)
            {
                stateMsg = R.string.settings_depth_fa;
            }
            else if (4 == depthData)
            {
                stateMsg = R.string.settings_depth_pb;
            }
            else if (3 == depthData)
            {
                stateMsg = R.string.settings_depth_hr;
            }
        }
        return stateMsg;
    }

    /**
     * 風速設定の状態を取得.
     *
     * @return 風速の文字列ID
     */
    private int getWindStatus()
    {
        int stateMsg = -1; // 風速ボタンの状態メッセージの変数
        int windData = getDisplaySettingInfo(NavViewerDef.LV1_WIND_BTN_ID);
        // Accepts codes 0, 1, 2 and 4, matching the buttons of windRadioButtonSet; code 3 gives
        // -1.
        if (0 == windData || 1 == windData || 2 == windData || 4 == windData)
        {
            if (0 == windData)
            {
                stateMsg = R.string.settings_wspeed_kn;
            }
            else if (1 == windData)
            {
                stateMsg = R.string.settings_wspeed_kmh;
            }
            else if (2 == windData)
            {
                stateMsg = R.string.settings_wspeed_mph;
            }
            else if (4 == windData)
            {
                stateMsg = R.string.settings_wspeed_ms;
            }
        }
        return stateMsg;
    }

    /**
     * 水温設定の状態を取得.
     *
     * @return 水温の文字列ID
     */
    private int getTemperatureStatus()
    {
        int stateMsg = -1; // 水温ボタンの状態メッセージの変数
        int temperatureData = getDisplaySettingInfo(NavViewerDef.LV1_TEMPERATURE_BTN_ID);
        // Codes 0 and 1 only, matching the two buttons of temperatureRadioButtonSet.
        if (0 == temperatureData || 1 == temperatureData)
        {
            if (0 == temperatureData)
            {
                stateMsg = R.string.settings_temperature_centigrade;
            }
            else if (1 == temperatureData)
            {
                stateMsg = R.string.settings_temperature_fahrenheit;
            }
        }
        return stateMsg;
    }

    /**
     * 大気圧設定の状態を取得.
     *
     * @return 大気圧の文字列ID
     */
    private int getPressureStatus()
    {
        int stateMsg = -1; // 大気圧ボタンの状態メッセージの変数
        int pressureData = getDisplaySettingInfo(NavViewerDef.LV1_PRESSURE_BTN_ID);
        // Codes 0 and 1 only, matching the two buttons of pressureRadioButtonSet.
        if (0 == pressureData || 1 == pressureData)
        {
            if (0 == pressureData)
            {
                stateMsg = R.string.settings_temperature_bar;
            }
            else if (1 == pressureData)
            {
                stateMsg = R.string.settings_temperature_psi;
            }
        }
        return stateMsg;
    }

    /**
     * 燃料消費率設定の状態を取得.
     *
     * @return 燃料消費率の文字列ID
     */
    private int getFuelRateStatus()
    {
        int stateMsg = -1; // 燃料消費率ボタンの状態メッセージの変数
        int fuelrateData = getDisplaySettingInfo(NavViewerDef.LV1_FUELRATE_BTN_ID);
        // Codes 0 and 1 only, matching the two buttons of fuelRateRadioButtonSet.
        if (0 == fuelrateData || 1 == fuelrateData)
        {
            if (0 == fuelrateData)
            {
                stateMsg = R.string.settings_fuelrate_lh;
            }
            else if (1 == fuelrateData)
            {
                stateMsg = R.string.settings_fuelrate_gh;
            }
        }
        return stateMsg;
    }

    /**
     * 日付設定の状態を取得.
     *
     * @return 日付の文字列ID
     */
    private int getDateStatus()
    {
        int stateMsg = -1; // 日付ボタンの状態メッセージの変数
        int dateData = getDisplaySettingInfo(NavViewerDef.LV1_DATE_BTN_ID);
        // Same pattern with the two eDateType ordinals, saved as DISP_INFO.date by the date page.
        if (eDateType.kDate_type1.ordinal() == dateData
                || eDateType.kDate_type2.ordinal() == dateData)
        {
            if (eDateType.kDate_type1.ordinal() == dateData)
            {
                stateMsg = R.string.settings_date_type1;
            }
            else if (eDateType.kDate_type2.ordinal() == dateData)
            {
                stateMsg = R.string.settings_date_type2;
            }
        }
        return stateMsg;
    }

    /**
     * 表示：風向調整 設定（-180~+180）.</br>
     *
     * @return 風向調整の文字列
     */
    private String getWindDirOffsetStatus()
    {
        String stateMsg = ""; // 風向調整の状態メッセージの変数
        // Builds the text for the offset row and returns an empty string when there is no data
        // manager.
        final int DIRECTION_OFFSET_MAX = 180;
        final int DIRECTION_OFFSET_MIN = -180;

        if (null == mDataManager)
        {
            return stateMsg;
        }
        int windDirOffset;
        windDirOffset = mDataManager.getWindDirOffset();

        // Worked examples: 15 gives "+15", -30 gives "-30", 0 gives three spaces then "0"; each is
        // followed by a space and the degree string. A stored value outside -180 to 180 gives an
        // empty string.
        if (DIRECTION_OFFSET_MIN <= windDirOffset
                && windDirOffset <= DIRECTION_OFFSET_MAX)
        {
            if (windDirOffset > 0)
            {
                stateMsg = "+" + windDirOffset;
            }
            else if (windDirOffset < 0)
            {
                stateMsg = "-" + Math.abs(windDirOffset);
            }
            else
            {
                stateMsg = "   " + 0;
            }
            stateMsg = stateMsg + " " + this.getResources().getString(R.string.common_deg);
        }

        return stateMsg;
    }

    /**
     * 魚影背景 設定の状態を取得.
     *
     * @return 魚影背景の文字列ID
     */
    private int getFishBackgroundStatus()
    {
        int stateMsg = -1; // 魚影背景ボタンの状態メッセージの変数
        int backgroundData = getDisplaySettingInfo(NavViewerDef.LV1_FISH_BACKGROUND_BTN_ID);
        // Same pattern with the two eFishFinderBackground ordinals, which are also the radio IDs
        // on the background page.
        if (eFishFinderBackground.kBackground_Normal.ordinal() == backgroundData
                || eFishFinderBackground.kBackground_SSTShading.ordinal() == backgroundData)
        {
            if (eFishFinderBackground.kBackground_Normal.ordinal() == backgroundData)
            {
                stateMsg = R.string.settings_fish_background_normal;
            }
            else if (eFishFinderBackground.kBackground_SSTShading.ordinal() == backgroundData)
            {
                stateMsg = R.string.settings_fish_background_sst;
            }
        }
        return stateMsg;
    }

    /**
     * 魚影魚探選択設定の状態を取得.
     *
     * @return 魚探選択の文字列ID
     */
    private int getFishFishfinderStatus()
    {
        int stateMsg = -1; // 魚探選択ボタンの状態メッセージの変数
        int fishFishfinderData = getDisplaySettingInfo(NavViewerDef.LV1_FISH_FISHFINDER_BTN_ID);

        // The stored fish-finder number is matched against three eFishFinderFishfinder ordinals;
        // fishFishFinderRadioButtonSet uses the same three cases to label its radio buttons.
        if (eFishFinderFishfinder.kFishfinder_Standard.ordinal() == fishFishfinderData
                || eFishFinderFishfinder.kFishfinder_FSS3BB.ordinal() == fishFishfinderData
                || eFishFinderFishfinder.kFishfinder_FCV38.ordinal() == fishFishfinderData)
        {
            if (eFishFinderFishfinder.kFishfinder_Standard.ordinal() == fishFishfinderData)
            {
                stateMsg = R.string.settings_fish_fishfinder_standard;
            }
            else if (eFishFinderFishfinder.kFishfinder_FSS3BB.ordinal() == fishFishfinderData)
            {
                stateMsg = R.string.settings_fish_fishfinder_fss3bb;
            }
            else if (eFishFinderFishfinder.kFishfinder_FCV38.ordinal() == fishFishfinderData)
            {
                stateMsg = R.string.settings_fish_fishfinder_fcv38;
            }
        }
        return stateMsg;
    }

    /**
     * 回転ボタンの状態を取得.
     *
     * @param rotateData 回転ボタンの情報ID
     */
    private void rotateRadioButtonSet(final int rotateData)
    {
        // Draws the page only for the three known eRotateType values. Each radio button's ID is
        // its loop index, which is the ordinal it stands for, so the click handler saves v.getId()
        // directly as rotationStyle.
        if (eRotateType.kRotate_Dependence.ordinal() == rotateData
                || eRotateType.kRotate_Horizontal.ordinal() == rotateData
                || eRotateType.kRotate_Vertical.ordinal() == rotateData)
        {
            // 回転ボタンのイベントを設定
            final OnClickListener rotateRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null == mDataManager)
                    {
                        return;
                    }
                    int clickId = v.getId();
                    DISP_INFO dispInfo = mDataManager.GetDispInfo();
                    dispInfo.rotationStyle = clickId;
                    mDataManager.SetDispInfo(dispInfo, true);
                    // After saving, setScreenOrientation is called with the data manager, the same
                    // call onCreate and onConfigurationChanged make, so the choice takes effect
                    // while the page is still open.
                    setScreenOrientation(SettingActivity.this, mDataManager);

                }
            };
            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioParams = (int) (mSetWidth * PARAMS_HEIGHT);

            final LinearLayout.LayoutParams radioGroupLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,  radioParams);
            // Buttons 0 to 2 are labelled by comparing i with each ordinal; the one equal to the
            // stored value starts checked, and the RadioGroup keeps the choice exclusive once the
            // user taps.
            for (int i = 0; i <= 2; i++)
            {
                final RadioButton rAddBtn = (RadioButton) LayoutInflater.from(this).inflate(R.layout.setting_display_radio, null);
                rAddBtn.setId(i);
                if (eRotateType.kRotate_Dependence.ordinal() == i)
                {
                    rAddBtn.setText(R.string.settings_display_rotate_dependence);
                }
                else if (eRotateType.kRotate_Horizontal.ordinal() == i)
                {
                    rAddBtn.setText(R.string.settings_display_rotate_horizontal);
                }
                else if (eRotateType.kRotate_Vertical.ordinal() == i)
                {
                    rAddBtn.setText(R.string.settings_display_rotate_vertical);
                }
                rAddBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == rotateData)
                {
                    rAddBtn.setChecked(true);
                }
                else
                {
                    rAddBtn.setChecked(false);
                }
                rAddBtn.setLayoutParams(radioGroupLP);
                displayGroup.addView(rAddBtn);

                rAddBtn.setOnClickListener(rotateRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }
    }

    /**
     * 画面の明るさ(常夜灯)ボタンの状態を取得.
     *
     * @param graphicsDataNum 画面の明るさ(常夜灯)ボタンの情報ID
     */
    private void graphicsRadioButtonSet(final int graphicsDataNum)
    {
        // Uses two tappable preview layouts instead of radio buttons. Their IDs are set to the
        // daytime and night ordinals, so the click handler stores v.getId() as grapicsStyle.
        if (eGraphicsType.kGraphics_Daytime.ordinal() == graphicsDataNum
                || eGraphicsType.kGraphics_Night.ordinal() == graphicsDataNum)
        {
            // 画面の明るさ(常夜灯)ボタンのイベントを設定
            final LinearLayout graphicsLayout = (LinearLayout) LayoutInflater.from(this)
					.inflate(R.layout.setting_display_graphics,null);
			final TextView daytime_text = (TextView) graphicsLayout.findViewById(R.id.setting_graphics_daytime_text);
			final TextView night_text   = (TextView) graphicsLayout.findViewById(R.id.setting_graphics_night_text);
			final Button   daytimeBtn   = (Button)   graphicsLayout.findViewById(R.id.setting_graphics_daytime);
            final Button   nightBtn     = (Button)   graphicsLayout.findViewById(R.id.setting_graphics_night);

            final OnClickListener graphicsRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null == mDataManager)
                    {
                        return;
                    }
                    // Tapping a preview gives its label the highlight color and the other label
                    // the dim color, shows only the tapped preview's button, then saves the
                    // choice.
                    if (eGraphicsType.kGraphics_Daytime.ordinal() == v.getId())
                    {
                		daytime_text.setTextColor(Color.parseColor("#FF0000"));
                        night_text.setTextColor(Color.parseColor("#808080"));
                        nightBtn.setVisibility(View.GONE);
                        daytimeBtn.setVisibility(View.VISIBLE);
                    }
                    else if (eGraphicsType.kGraphics_Night.ordinal() == v.getId())
                    {
                		daytime_text.setTextColor(Color.parseColor("#808080"));
                        night_text.setTextColor(Color.parseColor("#FF0000"));
                        daytimeBtn.setVisibility(View.GONE);
                        nightBtn.setVisibility(View.VISIBLE);
                    }
                    DISP_INFO dispInfo = mDataManager.GetDispInfo();
                    dispInfo.grapicsStyle = v.getId();
                    mDataManager.SetDispInfo(dispInfo, true);
                 }
            };

			final LinearLayout settingListLayout = getSettingListLayout();
			// Worked example: mSetWidth 1080 gives previews 540 px wide and (int)(540 * 116 / 173)
			// = 362 px high.
			final int graphicsWidth	= (int)(mSetWidth * GRAPHICS_BTN_WIDTH);
			final int graphicsHeight= (int)(graphicsWidth
					* (GRAPHICS_WIDTH / GRAPHICS_HEIGHT));

            daytimeBtn.setWidth(graphicsWidth);
            daytimeBtn.setHeight(graphicsHeight);
            nightBtn.setWidth(graphicsWidth);
            nightBtn.setHeight(graphicsHeight);

			final RelativeLayout daytime_layout = (RelativeLayout) graphicsLayout.findViewById(R.id.setting_graphics_daytime_layout);
			ViewGroup.LayoutParams params = daytime_layout.getLayoutParams();
			params.width = graphicsWidth;
			params.height = graphicsHeight;
			daytime_layout.setLayoutParams(params);
			daytime_layout.setId(eGraphicsType.kGraphics_Daytime.ordinal());
			daytime_layout.setOnClickListener(graphicsRadioButtonListener);

			final RelativeLayout night_layout = (RelativeLayout) graphicsLayout.findViewById(R.id.setting_graphics_night_layout);
			ViewGroup.LayoutParams params2 = night_layout.getLayoutParams();
			params2.width = graphicsWidth;
			params2.height = graphicsHeight;
			night_layout.setLayoutParams(params2);
			night_layout.setId(eGraphicsType.kGraphics_Night.ordinal());
			night_layout.setOnClickListener(graphicsRadioButtonListener);

			daytime_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, GRAPHICS_FONT_SIZE);
			night_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, GRAPHICS_FONT_SIZE);
			// The starting look mirrors the click handler for the stored value, except that
			// nothing is made visible, since both buttons start visible.
			if(graphicsDataNum == eGraphicsType.kGraphics_Daytime.ordinal())
			{
				daytime_text.setTextColor(Color.parseColor("#FF0000"));
				night_text.setTextColor(Color.parseColor("#808080"));
				nightBtn.setVisibility(View.GONE);
			}
			else if(graphicsDataNum == eGraphicsType.kGraphics_Night.ordinal())
			{
				daytime_text.setTextColor(Color.parseColor("#808080"));
				night_text.setTextColor(Color.parseColor("#FF0000"));
				daytimeBtn.setVisibility(View.GONE);
			}
            settingListLayout.addView(graphicsLayout);
        }
    }

    /**
     * 表示：北基準ボタンの状態を取得（0:北基準, 1: 磁北基準,）.</br>
     *
     * @param directionDataNum 北基準ボタンの情報ID
     */
    private void directionStandardRadioButtonSet(final int directionDataNum)
    {
        // The direction setting is kept outside DISP_INFO: the handler writes v.getId() through
        // SetAzimuthRef and getDisplaySettingInfo reads it back with GetAzimuthRef. Button IDs 0
        // and 1 are the two eDirectionType ordinals.
        if (eDirectionType.kDirection_Truth.ordinal() == directionDataNum || eDirectionType.kDirection_Magnetism.ordinal() == directionDataNum)
        {
            // 北基準ボタンのイベントを設定
            final OnClickListener directionStandardRadioButtonListener =
                new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null != mDataManager)
                    {
                        mDataManager.SetAzimuthRef(v.getId(), true);
                    }
                }
            };

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
            final LinearLayout.LayoutParams radioButtonParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

            for (int i = 0; i < 2; i++)
            {
                final RadioButton displayRadioBtn =
                        (RadioButton) LayoutInflater.from(this).inflate(
                                R.layout.setting_display_radio, null);
                displayRadioBtn.setId(i);
                if (eDirectionType.kDirection_Truth.ordinal() == i)
                {
                    displayRadioBtn.setText(R.string.settings_display_direction_north_standard);
                }
                else if (eDirectionType.kDirection_Magnetism.ordinal() == i)
                {
                    displayRadioBtn.setText(R.string.settings_display_direction_magnetic_north_standard);
                }
                displayRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == directionDataNum)
                {
                    displayRadioBtn.setChecked(true);
                }
                else
                {
                    displayRadioBtn.setChecked(false);
                }
                displayRadioBtn.setLayoutParams(radioButtonParams);
                displayGroup.addView(displayRadioBtn);

                displayRadioBtn.setOnClickListener(directionStandardRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }
    }

    /**
     * 表示ボタン用グループを取得.
     *
     * @return RadioGroup レイアウトグループ
     */
    private RadioGroup getDisplayGroup()
    {

        // Each call inflates a new RadioGroup with dip2px(10) margins on the left, top and right.
        // Callers add it to a list freshly returned by getSettingListLayout, so a group is never
        // reused.
        RadioGroup displayGroup = null;
		final LinearLayout.LayoutParams radioGroupLP	= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
        radioGroupLP.setMargins(dip2px(this, TITLE_TOP_HEIGHT10), dip2px(this, TITLE_TOP_HEIGHT10), dip2px(this, TITLE_TOP_HEIGHT10), 0);
		displayGroup	= (RadioGroup) LayoutInflater.from(this).inflate(R.layout.setting_display_group, null);
		displayGroup.setLayoutParams(radioGroupLP);

        return displayGroup;
    }

    /**
     * SettingのListViewを取得.
     *
     * @return ListView 設定の画面レイアウト
     */
    private LinearLayout getSettingListLayout()
    {
        // Every list page and radio page is built through here: the container is emptied, a new
        // scroll view from setting_list is added, and its inner list is returned empty. Calling
        // two builders in a row therefore shows only the second. setWarningActive, allSetWarning
        // and the sensor slot listener find this list by R.id.setting_list, so they always reach
        // the latest one.
        LinearLayout header = findViewById(R.id.setting_linearLayout);
		header.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		ScrollView settingListScr = (ScrollView) inflater.inflate(R.layout.setting_list, null);
		LinearLayout.LayoutParams scrParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		settingListScr.setLayoutParams(scrParams);
		header.addView(settingListScr);
		LinearLayout settingListLay = (LinearLayout) settingListScr.findViewById(R.id.setting_list);
		settingListLay.removeAllViews();
		return settingListLay;
    }

    /**
     * 時刻ボタンの状態を取得.
     *
     * @param timeDataNum 時刻ボタンの情報ID
     */
    private void timeRadioButtonSet(final int timeDataNum)
    {
        // Same pattern as the rotation page with the two eTimeType ordinals; the choice is saved
        // as DISP_INFO.timeStyle.
        if (eTimeType.kTime_24h.ordinal() == timeDataNum
                || eTimeType.kTime_12h.ordinal() == timeDataNum)
        {
            // 時刻ボタンのイベントを設定
            final OnClickListener timeRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null == mDataManager)
                    {
                        return;
                    }
                    int clickId = v.getId();
                    DISP_INFO dispInfo = mDataManager.GetDispInfo();
                    dispInfo.timeStyle = clickId;
                    mDataManager.SetDispInfo(dispInfo, true);

                }
            };

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioParams = (int) (mSetWidth * PARAMS_HEIGHT);

            final LinearLayout.LayoutParams radioGroupLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,  radioParams);
            for (int i = 0; i < 2; i++)
            {
                final RadioButton rAddBtn = (RadioButton) LayoutInflater.from(this).inflate(R.layout.setting_display_radio, null);
                rAddBtn.setId(i);
                if (eTimeType.kTime_24h.ordinal() == i)
                {
                    rAddBtn.setText(R.string.settings_time_24h);
                }
                else if (eTimeType.kTime_12h.ordinal() == i)
                {
                    rAddBtn.setText(R.string.settings_time_12h);
                }
                rAddBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == timeDataNum)
                {
                    rAddBtn.setChecked(true);
                }
                else
                {
                    rAddBtn.setChecked(false);
                }

                rAddBtn.setLayoutParams(radioGroupLP);
                displayGroup.addView(rAddBtn);
                rAddBtn.setOnClickListener(timeRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }

    }

    /**
     * 船速ボタンの状態を取得.
     *
     * @param btNo 船速ボタンの情報ID
     */
    private void speedRadioButtonSet(final int btNo)
    {
        // Codes 0 to 2, saved through SetSpeedUnit. Example: the second button has ID 1, so
        // tapping it calls SetSpeedUnit(1, true), and getSpeedStatus then labels the row with
        // settings_speed_kmh.
        if (0 == btNo || 1 == btNo || 2 == btNo)
        {
            // 船速ボタンのイベントを設定
            final OnClickListener speedRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null != mDataManager)
                    {
                        mDataManager.SetSpeedUnit(v.getId(), true);
                    }
                }
            };

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
            final LinearLayout.LayoutParams radioButtonParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

            for (int i = 0; i < 3; i++)
            {
                final RadioButton displayRadioBtn =
                        (RadioButton) LayoutInflater.from(this).inflate(
                                R.layout.setting_display_radio, null);
                displayRadioBtn.setId(i);
                if (0 == i)
                {
                    displayRadioBtn.setText(R.string.settings_speed_kn);
                }
                else if (1 == i)
                {
                    displayRadioBtn.setText(R.string.settings_speed_kmh);
                }
                else if (2 == i)
                {
                    displayRadioBtn.setText(R.string.settings_speed_mph);
                }

                displayRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == btNo)
                {
                    displayRadioBtn.setChecked(true);
                }
                else
                {
                    displayRadioBtn.setChecked(false);
                }
                displayRadioBtn.setLayoutParams(radioButtonParams);
                displayGroup.addView(displayRadioBtn);

                displayRadioBtn.setOnClickListener(speedRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }
    }

    /**
     * 距離ボタンの状態を取得.
     *
     * @param btNo 距離ボタンの情報ID
     */
    private void distanceRadioButtonSet(final int btNo)
    {
        // Codes 0 to 2 with radio IDs equal to the codes, saved through SetRangeUnit.
        if (0 == btNo || 1 == btNo || 2 == btNo)
        {
            // 距離ボタンのイベントを設定
            final OnClickListener distanceRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null != mDataManager)
                    {
                        mDataManager.SetRangeUnit(v.getId(), true);
                    }
                }
            };

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
            final LinearLayout.LayoutParams radioButtonParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

            for (int i = 0; i < 3; i++)
            {
                final RadioButton displayRadioBtn =
                        (RadioButton) LayoutInflater.from(this).inflate(
                                R.layout.setting_display_radio, null);
                displayRadioBtn.setId(i);
                if (0 == i)
                {
                    displayRadioBtn.setText(R.string.settings_distancs_nm);
                }
                else if (1 == i)
                {
                    displayRadioBtn.setText(R.string.settings_distancs_km);
                }
                else if (2 == i)
                {
                    displayRadioBtn.setText(R.string.settings_distancs_sm);
                }
                displayRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == btNo)
                {
                    displayRadioBtn.setChecked(true);
                }
                else
                {
                    displayRadioBtn.setChecked(false);
                }

                displayRadioBtn.setLayoutParams(radioButtonParams);
                displayGroup.addView(displayRadioBtn);

                displayRadioBtn.setOnClickListener(distanceRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }
    }

    /**
     * 深度ボタンの状態を取得. 単位はm (0)、ft (1)、fa (2)、pb (4)、hr (3)
     *
     * @param btNo 深度ボタンの情報ID  単位は (0) m 、(1) ft、(2) fa、(4) pb
     */
    private void depthRadioButtonSet(final int btNo)
    {

        // Five codes pass both checks, but the loop skips i == 3, so four buttons appear in the
        // order 0, 1, 2, 4. If 3 is stored the page is still drawn, with no button checked.
        if (0 <= btNo && btNo <= 4)
        {
            if (0 == btNo || 1 == btNo || 2 == btNo || 4 == btNo || 3 == btNo)
            {
                // 深度ボタンのイベントを設定
                final OnClickListener depthRadioButtonListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        if (null != mDataManager)
                        {
                            mDataManager.SetDepthUnit(v.getId(), true);
                        }
                    }
                };

                final LinearLayout settingListLayout = getSettingListLayout();
                final RadioGroup displayGroup = getDisplayGroup();
                final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
                final LinearLayout.LayoutParams radioButtonParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

                // Because button IDs are loop indexes, the last button has ID 4 and saves 4
                // through SetDepthUnit, not 3.
                for (int i = 0; i < 5; i++)
                {
                    // hr は表示しない
                    if (i != 3)
                    {
                        final RadioButton displayRadioBtn =
                                (RadioButton) LayoutInflater.from(this).inflate(
                                        R.layout.setting_display_radio, null);
                        displayRadioBtn.setId(i);
                        if (0 == i)
                        {
                            displayRadioBtn.setText(R.string.settings_depth_m);
                        }
                        else if (1 == i)
                        {
                            displayRadioBtn.setText(R.string.settings_depth_ft);
                        }
                        else if (2 == i)
                        {
                            displayRadioBtn.setText(R.string.settings_depth_fa);
                        }
                        else if (4 == i)
                        {
                            displayRadioBtn.setText(R.string.settings_depth_pb);
                        }

                        displayRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                        if (i == btNo)
                        {
                            displayRadioBtn.setChecked(true);
                        }
                        else
                        {
                            displayRadioBtn.setChecked(false);
                        }

                        displayRadioBtn.setLayoutParams(radioButtonParams);
                        displayGroup.addView(displayRadioBtn);

                        displayRadioBtn.setOnClickListener(depthRadioButtonListener);
                    }
                }
                settingListLayout.addView(displayGroup);
            }
        }

    }

    /**
     * 海水深度ボタンの状態を取得.
     *
     * (0)m、(1)ft、(2)fa、(4)pb、(3)hr
     * @param btNo 海水深度ボタンの情報ID  単位は (0) m 、(1) ft、(2) fa、(4) pb
     */
    private void depthInRadioButtonSet(final int btNo)
    {

        // Same layout as the depth page, saved through SetDepthInUnit and labelled with the
        // settings_depth_in_* strings. A stored 3 again draws the page with no button checked.
        if (0 <= btNo && btNo <= 4)
        {
            if (0 == btNo || 1 == btNo || 2 == btNo || 4 == btNo || 3 == btNo)
            {
                // 海水深度ボタンのイベントを設定
                final OnClickListener depthInRadioButtonListener = new View.OnClickListener()
                {
                    @Override
                    public void onClick(final View v)
                    {
                        if (null != mDataManager)
                        {
                            mDataManager.SetDepthInUnit(v.getId(), true);
                        }
                    }
                };

                final LinearLayout settingListLayout = getSettingListLayout();
                final RadioGroup displayGroup = getDisplayGroup();
                final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
                final LinearLayout.LayoutParams radioButtonParams =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

                for (int i = 0; i < 5; i++)
                {
                    // hr は表示しない
                    if (i != 3)
                    {
                        final RadioButton displayRadioBtn =
                                (RadioButton) LayoutInflater.from(this).inflate(
                                        R.layout.setting_display_radio, null);
                        displayRadioBtn.setId(i);
                        if (0 == i)
                        {
                            displayRadioBtn.setText(R.string.settings_depth_in_m);
                        }
                        else if (1 == i)
                        {
                            displayRadioBtn.setText(R.string.settings_depth_in_ft);
                        }
                        else if (2 == i)
                        {
                            displayRadioBtn.setText(R.string.settings_depth_in_fa);
                        }
                        else if (4 == i)
                        {
                            displayRadioBtn.setText(R.string.settings_depth_in_pb);
                        }

                        displayRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                        if (i == btNo)
                        {
                            displayRadioBtn.setChecked(true);
                        }
                        else
                        {
                            displayRadioBtn.setChecked(false);
                        }

                        displayRadioBtn.setLayoutParams(radioButtonParams);
                        displayGroup.addView(displayRadioBtn);

                        displayRadioBtn.setOnClickListener(depthInRadioButtonListener);
                    }
                }
                settingListLayout.addView(displayGroup);
            }
        }

    }

    /**
     * 風速ボタンの状態を取得.
     * (0)kt、(1)km/h、(2)mp/h、(4)m/s
     * @param btNo 風速ボタンの情報ID
     */
    private void windRadioButtonSet(final int btNo)
    {
        // Accepts 0, 1, 2 and 4 only, so a stored 3 draws nothing. The loop skips 3, leaving four
        // buttons whose last one has ID 4; choices are saved through SetWspeedUnit.
        if (0 == btNo || 1 == btNo || 2 == btNo || 4 == btNo)
        {
            // 風速ボタンのイベントを設定
            final OnClickListener windRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null != mDataManager)
                    {
                        mDataManager.SetWspeedUnit(v.getId(), true);
                    }
                }
            };

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
            final LinearLayout.LayoutParams radioButtonParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

            for (int i = 0; i < 5; i++)
            {
                if (i != 3)
                {
                    final RadioButton displayRadioBtn =
                            (RadioButton) LayoutInflater.from(this).inflate(
                                    R.layout.setting_display_radio, null);
                    displayRadioBtn.setId(i);
                    if (0 == i)
                    {
                        displayRadioBtn.setText(R.string.settings_wspeed_kn);
                    }
                    else if (1 == i)
                    {
                        displayRadioBtn.setText(R.string.settings_wspeed_kmh);
                    }
                    else if (2 == i)
                    {
                        displayRadioBtn.setText(R.string.settings_wspeed_mph);
                    }
                    else if (4 == i)
                    {
                        displayRadioBtn.setText(R.string.settings_wspeed_ms);
                    }
                    displayRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                    if (i == btNo)
                    {
                        displayRadioBtn.setChecked(true);
                    }
                    else
                    {
                        displayRadioBtn.setChecked(false);
                    }

                    displayRadioBtn.setLayoutParams(radioButtonParams);
                    displayGroup.addView(displayRadioBtn);

                    displayRadioBtn.setOnClickListener(windRadioButtonListener);
                }
            }
            settingListLayout.addView(displayGroup);
        }

    }

    /**
     * 水温ボタンの状態を取得.
     *
     * @param btNo 水温ボタンの情報ID  単位は (0) 摂氏 、(1) 華氏
     */
    private void temperatureRadioButtonSet(final int btNo)
    {
        // Codes 0 and 1, saved through SetTempUnit with the button ID as the code.
        if (0 == btNo || 1 == btNo)
        {
            // 水温ボタンのイベントを設定
            final OnClickListener temperatureRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null != mDataManager)
                    {
                        mDataManager.SetTempUnit(v.getId(), true);
                    }
                }
            };

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
            final LinearLayout.LayoutParams radioButtonParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

            for (int i = 0; i < 2; i++)
            {
                final RadioButton displayRadioBtn =
                        (RadioButton) LayoutInflater.from(this).inflate(
                                R.layout.setting_display_radio, null);
                displayRadioBtn.setId(i);
                if (0 == i)
                {
                    displayRadioBtn.setText(R.string.settings_temperature_centigrade);
                }
                else if (1 == i)
                {
                    displayRadioBtn.setText(R.string.settings_temperature_fahrenheit);
                }

                displayRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == btNo)
                {
                    displayRadioBtn.setChecked(true);
                }
                else
                {
                    displayRadioBtn.setChecked(false);
                }

                displayRadioBtn.setLayoutParams(radioButtonParams);
                displayGroup.addView(displayRadioBtn);

                displayRadioBtn.setOnClickListener(temperatureRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }

    }

    /**
     * 大気圧ボタンの状態を取得.
     *
     * @param btNo 大気圧ボタンの情報ID  bar (0)、 psi (1)
     */
    private void pressureRadioButtonSet(final int btNo)
    {
        // Codes 0 and 1, saved through SetPressureUnit with the button ID as the code.
        if (0 == btNo || 1 == btNo)
        {
            // 大気圧ボタンのイベントを設定
            final OnClickListener pressureRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null != mDataManager)
                    {
                        mDataManager.SetPressureUnit(v.getId(), true);
                    }
                }
            };

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
            final LinearLayout.LayoutParams radioButtonParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

            for (int i = 0; i < 2; i++)
            {
                final RadioButton displayRadioBtn =
                        (RadioButton) LayoutInflater.from(this).inflate(
                                R.layout.setting_display_radio, null);
                displayRadioBtn.setId(i);
                if (0 == i)
                {
                    displayRadioBtn.setText(R.string.settings_temperature_bar);
                }
                else if (1 == i)
                {
                    displayRadioBtn.setText(R.string.settings_temperature_psi);
                }

                displayRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == btNo)
                {
                    displayRadioBtn.setChecked(true);
                }
                else
                {
                    displayRadioBtn.setChecked(false);
                }

                displayRadioBtn.setLayoutParams(radioButtonParams);
                displayGroup.addView(displayRadioBtn);

                displayRadioBtn.setOnClickListener(pressureRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }

    }

    /**
     * 燃料消費率ボタンの状態を取得.
     *
     * @param btNo 燃料消費率ボタンの情報ID  lh (0)、 Gh (1)
     */
    private void fuelRateRadioButtonSet(final int btNo)
    {
        // Codes 0 and 1, saved through SetFlowRateUnit with the button ID as the code.
        if (0 == btNo || 1 == btNo)
        {
            // 燃料消費率ボタンのイベントを設定
            final OnClickListener fuelRateRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null != mDataManager)
                    {
                        mDataManager.SetFlowRateUnit(v.getId(), true);
                    }
                }
            };

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
            final LinearLayout.LayoutParams radioButtonParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

            for (int i = 0; i < 2; i++)
            {
                final RadioButton displayRadioBtn =
                        (RadioButton) LayoutInflater.from(this).inflate(
                                R.layout.setting_display_radio, null);
                displayRadioBtn.setId(i);
                if (0 == i)
                {
                    displayRadioBtn.setText(R.string.settings_fuelrate_lh);
                }
                else if (1 == i)
                {
                    displayRadioBtn.setText(R.string.settings_fuelrate_gh);
                }

                displayRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == btNo)
                {
                    displayRadioBtn.setChecked(true);
                }
                else
                {
                    displayRadioBtn.setChecked(false);
                }

                displayRadioBtn.setLayoutParams(radioButtonParams);
                displayGroup.addView(displayRadioBtn);
                displayRadioBtn.setOnClickListener(fuelRateRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }

    }

    /**
     * 日付ボタンの状態を取得.
     *
     * @param btnNum 日付ボタンの情報ID  0(type1) 1(type2)
     */
    private void dateRadioButtonSet(final int btnNum)
    {
        // Same pattern with the two eDateType ordinals; the handler saves v.getId() as
        // DISP_INFO.date.
        if (eDateType.kDate_type1.ordinal() == btnNum
                || eDateType.kDate_type2.ordinal() == btnNum)
        {
            // 日付ボタンのイベントを設定
            final OnClickListener dateRadioButtonListener = new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    if (null != mDataManager)
                    {
                        DISP_INFO dispInfo = mDataManager.GetDispInfo();
                        dispInfo.date = v.getId();
                        mDataManager.SetDispInfo(dispInfo, true);
                    }
                }
            };

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
            final LinearLayout.LayoutParams radioButtonParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

            for (int i = 0; i < 2; i++)
            {
                final RadioButton dateRadioBtn =
                        (RadioButton) LayoutInflater.from(this).inflate(
                                R.layout.setting_display_radio, null);
                dateRadioBtn.setId(i);
                if (eDateType.kDate_type1.ordinal() == i)
                {
                    dateRadioBtn.setText(R.string.settings_date_type1);
                }
                else if (eDateType.kDate_type2.ordinal() == i)
                {
                    dateRadioBtn.setText(R.string.settings_date_type2);
                }

                dateRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == btnNum)
                {
                    dateRadioBtn.setChecked(true);
                }
                else
                {
                    dateRadioBtn.setChecked(false);
                }

                dateRadioBtn.setLayoutParams(radioButtonParams);
                displayGroup.addView(dateRadioBtn);
                dateRadioBtn.setOnClickListener(dateRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }
    }

    /**
     * 魚影背景ボタンの状態を取得.
     *
     * @param btnNum 表示ボタンの情報ID 通常(0) SSTシェーディング(1)
     */
    private void fishBackgroundRadioButtonSet(final int btnNum)
    {
        // Same pattern with the two eFishFinderBackground ordinals; the handler saves v.getId() as
        // FISHFINDER_INFO.background.
        if (eFishFinderBackground.kBackground_Normal.ordinal() == btnNum
                || eFishFinderBackground.kBackground_SSTShading.ordinal() == btnNum)
        {
            // 魚影背景ボタンのイベントを設定
            final OnClickListener fishBackgroundRadioButtonListener = new View.OnClickListener()
            {
				@Override
				public void onClick(final View v)
				{
					if (null != mDataManager)
					{
                        FISHFINDER_INFO fInfo = mDataManager.GetFishFinderInfo();
                        fInfo.background = v.getId();
						mDataManager.SetFishFinderInfo(fInfo, true);
					}
				}
			};

            final LinearLayout settingListLayout = getSettingListLayout();
            final RadioGroup displayGroup = getDisplayGroup();
            final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
            final LinearLayout.LayoutParams radioButtonParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

            for (int i = 0; i < 2; i++)
            {
                final RadioButton backgroundRadioBtn =
                        (RadioButton) LayoutInflater.from(this).inflate(
                                R.layout.setting_display_radio, null);
                backgroundRadioBtn.setId(i);
                if (eFishFinderBackground.kBackground_Normal.ordinal() == i)
                {
                    backgroundRadioBtn.setText(R.string.settings_fish_background_normal);
                }
                else if (eFishFinderBackground.kBackground_SSTShading.ordinal() == i)
                {
                    backgroundRadioBtn.setText(R.string.settings_fish_background_sst);
                }

                backgroundRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
                if (i == btnNum)
                {
                    backgroundRadioBtn.setChecked(true);
                }
                else
                {
                    backgroundRadioBtn.setChecked(false);
                }

                backgroundRadioBtn.setLayoutParams(radioButtonParams);
                displayGroup.addView(backgroundRadioBtn);

                backgroundRadioBtn.setOnClickListener(fishBackgroundRadioButtonListener);
            }
            settingListLayout.addView(displayGroup);
        }
    }

    /**
     * 魚影魚探選択ボタンの状態を取得.
     *
     * @param btnNum 選択中の魚探の一覧インデックス
     */
    private void fishFishFinderRadioButtonSet(final int btnNum)
    {
        // 魚影魚探選択ボタンのイベントを設定
        final OnClickListener fishFishFinderRadioButtonListener = new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if (null != mDataManager)
				{
                    FISHFINDER_INFO fInfo = mDataManager.GetFishFinderInfo();
                    // A button's ID is its index in mFishFinderList. The handler takes that
                    // entry's host name, stores the matching fish-finder number and passes the
                    // entry's first address to FAPI_EsSetEtrSourceAddr; choosing the "----" entry
                    // passes its address 0.
                    int clickId = v.getId();
                    String selected_name =
                            mFishFinderList.get(clickId).host_name;
                    fInfo.fishfinder = mDataManager.GetFishFinderNo(selected_name);

                    mDataManager.SetFishFinderInfo(fInfo, true);

                    Fapi_Native.FAPI_EsSetEtrSourceAddr(mFishFinderList.get(clickId).ip_address[0]);
				}
			}
        };

        final LinearLayout settingListLayout = getSettingListLayout();
        final RadioGroup displayGroup = getDisplayGroup();
        final int radioHeight = (int) (mSetWidth * PARAMS_HEIGHT);
        final LinearLayout.LayoutParams radioButtonParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, radioHeight);

        // One button per list entry, so the page always has at least the placeholder button.
        for (int i = 0; i < mFishFinderList.size(); i++)
        {
            final RadioButton fishFinderRadioBtn =
                    (RadioButton) LayoutInflater.from(this).inflate(
                            R.layout.setting_display_radio, null);
            fishFinderRadioBtn.setId(i);
            fishFinderRadioBtn.setText(mFishFinderList.get(i).host_name);

            // The host name set just above is replaced by a string resource chosen from the
            // entry's fish-finder number; any number other than the three known ordinals falls
            // back to the standard label.
            int nameType = mDataManager.GetFishFinderNo((mFishFinderList.get(i)).host_name);
            if (eFishFinderFishfinder.kFishfinder_Standard.ordinal() == nameType)
            {
                nameType = R.string.settings_fish_fishfinder_standard;
            }
            else if (eFishFinderFishfinder.kFishfinder_FSS3BB.ordinal() == nameType)
            {
                nameType = R.string.settings_fish_fishfinder_fss3bb;
            }
            else if (eFishFinderFishfinder.kFishfinder_FCV38.ordinal() == nameType)
            {
                nameType = R.string.settings_fish_fishfinder_fcv38;
            }
            else
            {
                nameType = R.string.settings_fish_fishfinder_standard;
            }
            fishFinderRadioBtn.setText(nameType);

            fishFinderRadioBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SETTING_BTN_FONT_SIZE);
            // btnNum comes from convertFishFinderInfoToListNo, so when the saved fish finder is
            // not in the list the placeholder at index 0 starts checked.
            if (i == btnNum)
            {
                fishFinderRadioBtn.setChecked(true);
            }
            else
            {
                fishFinderRadioBtn.setChecked(false);
            }

            fishFinderRadioBtn.setLayoutParams(radioButtonParams);
            displayGroup.addView(fishFinderRadioBtn);

            fishFinderRadioBtn.setOnClickListener(fishFishFinderRadioButtonListener);
        }
        settingListLayout.addView(displayGroup);

    }

    /**
     * 警告（設定）がONのとき、警告サブ設定を有効にするメソッド.
     *
     * @param blSetWarning
     *       警告がON or OFFのとき true or false
     */
    private void setWarningActive(final boolean blSetWarning)
    {
		// Walks the list's children by index, relying on createWarningSetting adding one child per
		// M_WARNINGCHECKBOXARR entry. Switching warnings on shows every other row except ACK,
		// which stays hidden, and vibration, which is shown and enabled only when the device has a
		// vibrator. Switching them off hides all of those rows and the list title.
		LinearLayout listLayout = findViewById(R.id.setting_list);
        int warningCount = M_WARNINGCHECKBOXARR.length;
        int checkNo;

        if (blSetWarning)
		{
        	// 警告（設定）のON・OFF
        	mWarningCheckBox.setVisibility(View.VISIBLE);

        	for (int i = 0; i < warningCount; i++)
			{
				checkNo = M_WARNINGCHECKBOXARR[i];
				// The main warning row and the spacer slots are left alone, so the main switch
				// itself stays visible either way.
				if (checkNo != NavViewerDef.LV1_WARNING_BTN_ID && checkNo != NavViewerDef.WARNING_NULL)
				{
					CheckBox checkBox = (CheckBox)listLayout.getChildAt(i);
					if(M_WARNINGCHECKBOXARR[i] == NavViewerDef.LV1_VIBRATION_BTN_ID)
					{
		            	// 警告（設定）の振動
						checkBox.setEnabled(mblVibra);
						if(mblVibra)
						{
							checkBox.setVisibility(View.VISIBLE);
						}
						else
						{
							checkBox.setVisibility(View.GONE);
						}
					}
					else if(M_WARNINGCHECKBOXARR[i] == NavViewerDef.LV1_ACK_BTN_ID)
					{
						// ACK送信は表示しない
						checkBox.setVisibility(View.GONE);
					}
					else
					{
						checkBox.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		else
		{
			// 警告（設定）のON・OFF
			mWarningCheckBox.setVisibility(View.GONE);

			for (int i = 0; i < warningCount; i++)
			{
				checkNo = M_WARNINGCHECKBOXARR[i];
				if (checkNo != NavViewerDef.LV1_WARNING_BTN_ID && checkNo != NavViewerDef.WARNING_NULL)
				{
					CheckBox checkBox = (CheckBox)listLayout.getChildAt(i);
					checkBox.setVisibility(View.GONE);
				}
			}
		}
    }

    /**
     * チェックボックスの透過処理.
     *
     * @param checkBox CheckBoxオブジェクト
     * @param alpha 透過率(0.0f - 1.0f)
     */
    private void setCheckBoxAlpha(CheckBox checkBox, float alpha)
    {
    	AlphaAnimation alfa = new AlphaAnimation(alpha, alpha);
    	alfa.setDuration(0);
    	alfa.setFillAfter(true);
    	checkBox.startAnimation(alfa);
    }

    /**
     * 警告 項目を全て書き換える.
     *
     * @param blSetEnable 全てON=true / 全てOFF=false
     */
    private void allSetWarning(final boolean blSetEnable)
    {
        if (null == mDataManager)
        {
            return;
        }
        LinearLayout listLayout = findViewById(R.id.setting_list);
        // Row 11 is the first individual alarm (general alarm), and rows 11 to 46 are all
        // individual alarms, so the general and all-on/all-off rows are not touched. Checking each
        // box fires its listener, which saves that one field and, when switching on, may send an
        // alarm message.
        int listCount = M_WARNINGCHECKBOXARR.length;
        CheckBox allCheckBox;
        // 個別警告の項目（11番目以降）のチェック状態を更新する。
        for (int i = 11; i < listCount; i++)
        {
        	allCheckBox = (CheckBox)listLayout.getChildAt(i);
        	allCheckBox.setChecked(blSetEnable);
        }

        // The bulk write then sets all 36 individual alarm fields again and saves them in a single
        // SetWarningInfo call, matching the 36 rows updated above.
        WARNING_INFO alarmInfo = mDataManager.GetWarningInfo();
        alarmInfo.general_alaram	= blSetEnable;
        alarmInfo.xte_alarm			= blSetEnable;
        alarmInfo.anchor_watch_alarm= blSetEnable;
        alarmInfo.proximity_alarm	= blSetEnable;
        alarmInfo.arrival_alarm		= blSetEnable;
        alarmInfo.final_arrival_alarm= blSetEnable;
        alarmInfo.depth_alarm		= blSetEnable;
        alarmInfo.sst_alarm			= blSetEnable;
        alarmInfo.speed_alarm		= blSetEnable;
        alarmInfo.trip_log_alarm	= blSetEnable;
        alarmInfo.countdown_timer_alarm= blSetEnable;
        alarmInfo.alarm_clock		= blSetEnable;
        alarmInfo.sirius_marine_watchbox= blSetEnable;
        alarmInfo.echo_guard_alarm	= blSetEnable;
        alarmInfo.trigger_error		= blSetEnable;
        alarmInfo.video_signal_error= blSetEnable;
        alarmInfo.bearing_pulse_error= blSetEnable;
        alarmInfo.heading_pulse_error= blSetEnable;
        alarmInfo.cpa_tcpa_alarm_arpa= blSetEnable;
        alarmInfo.cpa_tcpa_alarm_ais= blSetEnable;
        alarmInfo.proximity_ais_target_alarm= blSetEnable;
        alarmInfo.fish_alarm		= blSetEnable;
        alarmInfo.fish_alarm_for_bottom_lock= blSetEnable;
        alarmInfo.control_unit_disconnection= blSetEnable;
        alarmInfo.heading_sensor_error= blSetEnable;
        alarmInfo.heading_sensor_switch= blSetEnable;
        alarmInfo.own_ship_position_error= blSetEnable;
        alarmInfo.waas_warning		= blSetEnable;
        alarmInfo.sirius_receiver_disconnection= blSetEnable;
        alarmInfo.radar_disconnection= blSetEnable;
        alarmInfo.fish_finder_disconnection= blSetEnable;
        alarmInfo.open_network_error= blSetEnable;
        alarmInfo.battery_error		= blSetEnable;
        alarmInfo.fan_error			= blSetEnable;
        alarmInfo.cpu_temperature_error= blSetEnable;
        alarmInfo.inside_case_temperature_error = blSetEnable;
        mDataManager.SetWarningInfo(alarmInfo, true);
    }


    /**
     * 表示ボタン設定情報（ラジオの情報）を取得.
     *
     * @param btnNum 表示ボタンの情報ID
     * @return 表示ボタンの情報
     */
    private int getDisplaySettingInfo(final int btnNum)
    {
        // Returns 0 for a null manager or an unknown ID; 0 is also the first option of every page,
        // so such cases look like the first choice. Rotation, graphics, time and date come from
        // DISP_INFO, the two fish rows from FISHFINDER_INFO and the rest from separate getters.
        if (null == mDataManager)
        {
            return 0;
        }

        switch (btnNum)
        {
            case NavViewerDef.LV1_ROTATE_BTN_ID: // 回転
                return mDataManager.GetDispInfo().rotationStyle;
            case NavViewerDef.LV1_GRAPHICS_BTN_ID: // 画面の明るさ(常夜灯)
                return mDataManager.GetDispInfo().grapicsStyle;
            case NavViewerDef.LV1_DIRECTION_STANDARD_BTN_ID: // 北基準
                return mDataManager.GetAzimuthRef();
            case NavViewerDef.LV1_TIME_BTN_ID: // 時刻
                return mDataManager.GetDispInfo().timeStyle;
            case NavViewerDef.LV1_SPEED_BTN_ID: // 船速
                return mDataManager.GetSpeedUnit();
            case NavViewerDef.LV1_DISTANCE_BTN_ID: // 距離
                return mDataManager.GetRangeUnit();
            case NavViewerDef.LV1_DEPTH_BTN_ID: // 深度
                return mDataManager.GetDepthUnit();
            case NavViewerDef.LV1_DEPTH_IN_BTN_ID: // 海水深度
                return mDataManager.GetDepthInUnit();
            case NavViewerDef.LV1_WIND_BTN_ID: // 風速
                return mDataManager.GetWspeedUnit();
            case NavViewerDef.LV1_TEMPERATURE_BTN_ID: // 水温
                return mDataManager.GetTempUnit();
            case NavViewerDef.LV1_PRESSURE_BTN_ID: // 大気圧
                return mDataManager.GetPressureUnit();
            case NavViewerDef.LV1_FUELRATE_BTN_ID: // 燃料消費
                return mDataManager.GetFlowRateUnit();
            case NavViewerDef.LV1_DATE_BTN_ID: // 日付
                return mDataManager.GetDispInfo().date;
            case NavViewerDef.LV1_FISH_BACKGROUND_BTN_ID: // 魚影背景
                return mDataManager.GetFishFinderInfo().background;
            case NavViewerDef.LV1_FISH_FISHFINDER_BTN_ID: // 魚探選択
                return mDataManager.GetFishFinderInfo().fishfinder;
            default:
                break;
        }
        return 0;
    }

    /**
     * 画面のサイズによってFontサイズを変える.
     *
     * @return フォントサイズ
     */
    public int getFontSize()
    {
        // 密度の低い画面ではアバウトの文字サイズを大きくする。
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Low-density screens get the bigger about-page text: density 1.5 gives 25, density 3.0
        // gives 15.
        return displayMetrics.density < 2 ? ABOUT_FONT_SIZE_BIG : ABOUT_FONT_SIZE_SMALL;
    }

	/**
	 * FishFinderListのIntervalタイマーを起動.
	 */
	private void startTimer()
	{
		// Any earlier timer and task are cancelled first, so calling this twice still leaves a
		// single refresh running.
		if (null != mTimer)
		{
			mTimer.cancel();
		}

		if (null != mTask)
		{
			mTask.cancel();
		}

		this.mTimer = new Timer();
		// The TimerTask runs on the Timer's own thread; the rebuild is posted to the UI thread so
		// mFishFinderList is only touched there.
		mTask = new TimerTask()
		{
			@Override
			public void run()
			{
				// 一覧はUIスレッドだけが読み書きする
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						createFishFinderList();
					}
				});
			}
		};
		// The first run is due at once, then one every UPDATE_TIME (1000) ms until endTimer
		// cancels it.
		this.mTimer.schedule(mTask, 0, UPDATE_TIME);
		return;
	}

	/**
	 * FishFinderListのIntervalタイマーを終了.
	 */
	private void endTimer()
	{
		// Both fields are cancelled and cleared, so a later startTimer creates a fresh pair.
		if (null != mTimer)
		{
			mTimer.cancel();
			mTimer = null;
		}

		if ( null != mTask )
		{
			mTask.cancel();
			mTask = null;
		}
		return;
	}

	/**
	 * 魚探名のリストを作成する.
	 */
	private synchronized void createFishFinderList()
	{
		// Rebuilds the list from scratch on every tick: the placeholder first, then each instance
		// of device division DIV_FISH_FINDER that passes the checks below. ipAddress is a
		// one-element out parameter for FAPI_GetIpAddress, and one PRODUCTINFO object is refilled
		// for every index.
		long [] ipAddress = new long[1];
		PRODUCTINFO product = new PRODUCTINFO();
		FishFinderProducts fishFinderProducts = new FishFinderProducts();
		fishFinderProducts.SetValue("----", 0);
		mFishFinderList.clear();
		mFishFinderList.add(fishFinderProducts);
		int numOfInstance = Fapi_Native.FAPI_GetNumOfInstance(DIV_FISH_FINDER);

		for (int idx = 0; idx < numOfInstance; idx++)
		{
			if (Fapi_Native.FAPI_GetSpecifiedProductInfo(DIV_FISH_FINDER, idx, product) != 0)
			{
				String host_name = new String(product.name).trim();
				// An instance is listed only if its product info call returned non-zero, its
				// trimmed name has a fish-finder number other than -1, and its IP lookup returned
				// 0; otherwise it is silently left out.
				if ((mDataManager.GetFishFinderNo(host_name) != -1) &&
						(Fapi_Native.FAPI_GetIpAddress(product.uniqueID, ipAddress) == 0))
				{
					fishFinderProducts = new FishFinderProducts();
					fishFinderProducts.SetValue(host_name, ipAddress[0]);
					mFishFinderList.add(fishFinderProducts);
				}
			}
		}
	}
	/**
	 * 現在選択中の魚探が一覧に存在するかチェック.
	 * @return true=存在する false=存在しない
	 */
	private boolean isExistFishFinderName()
	{
		// Matches by fish-finder number rather than by name, so the placeholder counts too: a
		// stored number equal to GetFishFinderNo("----") is reported as present.
		FISHFINDER_INFO fInfo = mDataManager.GetFishFinderInfo();
		for (FishFinderProducts fishFinderInfo: mFishFinderList)
		{
            if (mDataManager.GetFishFinderNo(fishFinderInfo.host_name) == fInfo.fishfinder)
			{
				return true;
			}
		}
		return false;

	}

	/**
     * fInfo._fishfinderの結果をLVのindexに変換する
	 * @param fishFinderNo 変換したい元情報
	 * @param dInfo 変換後の値を格納
	 */
	private void convertFishFinderInfoToListNo(final int fishFinderNo, int[] dInfo)
	{
		// The result goes into dInfo[0] as the first index whose entry has the given fish-finder
		// number. Example: for a list of "----", A and B and a number equal to B's, the result is
		// 2; with no match it is 0, the placeholder.
		for (int i = 0; i < mFishFinderList.size(); i++)
		{
            if (mDataManager.GetFishFinderNo(mFishFinderList.get(i).host_name) == fishFinderNo)
			{
				dInfo[0] = i;
				return;
			}
		}
		// 見つからない場合は先頭
		dInfo[0] = 0;
		return;
	}

}
