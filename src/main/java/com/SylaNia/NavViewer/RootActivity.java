/*
 * Runs the top screen. onCreate takes a Wi-Fi multicast lock, initialises FAPI and creates the
 * shared CDataManager, registering it with the meter views and starting UDP and TCP workers with
 * it. It then shows either the instruction screen or the three navigation buttons, and starts a
 * five-second product-info request timer. The buttons share one touch listener that swaps their
 * backgrounds and one click listener that opens the next screen.
 */
package com.SylaNia.NavViewer;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.SylaNia.NavViewer.fapi.Fapi_Native;

import java.util.Timer;
import java.util.TimerTask;

public class RootActivity extends BaseActivity {

	private Button dataButton;
	private Button fishButton;
	private Button settingButton;
	private WifiManager.MulticastLock mUdplock;
	private boolean		isFirstStart = false;
	/**
	 * Holds the button currently pressed down. While it is set, touches on the other buttons are
	 * swallowed, so only one button shows its pressed image at a time.
	 */
	private Button mCurrentButton = null;

	// メンバ変数宣言
	private CDataManager	mDataManager = null;
	private UDPThread		mUdpThread = null;
	private CTcpSocketManager		mTcpThread = null;

	private Timer			mTimer = null;
	private TimerTask		mTask = null;


	private void createButton() {
		dataButton = findViewById(R.id.data_root_button);
		fishButton = findViewById(R.id.fish_root_button);
		settingButton = findViewById(R.id.root_setting_button);

		// A touch passes through only when no button is held or it lands on the held one; these
		// return false, so the view's own handling still fires the click. A touch on another
		// button while one is held, or on a view that is not a Button, returns true and is
		// consumed.
		View.OnTouchListener onTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				try {
					Button b = (Button) v;
					if (mCurrentButton == null || b.equals(mCurrentButton)) {
						int id = v.getId();

						switch (id) {
						case R.id.data_root_button:
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								mCurrentButton = (Button) v;
								dataButton.setBackgroundResource(R.drawable.btn_root_meter_root_press);
							} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
								mCurrentButton = null;
								dataButton.setBackgroundResource(R.drawable.btn_root_meter_root);
							}
							break;

						case R.id.fish_root_button:
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								mCurrentButton = (Button) v;
								fishButton.setBackgroundResource(R.drawable.btn_root_fish_finder_press);
							} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
								mCurrentButton = null;
								fishButton.setBackgroundResource(R.drawable.btn_root_fish_finder);
							}
							break;

						case R.id.root_setting_button:
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								mCurrentButton = (Button) v;
								settingButton.setBackgroundResource(R.drawable.btn_top_setting_push);
							} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
								mCurrentButton = null;
								settingButton.setBackgroundResource(R.drawable.btn_top_setting_normal);
							}
							break;
						}

						return false;
					}
				} catch (ClassCastException e) {
					e.printStackTrace();
					return true;
				}
				return true;
			}
		};

		View.OnClickListener listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id = v.getId();
				switch (id) {
				case R.id.data_root_button:
					jumpToNextActivity(DataRootActivity.class);
					break;

				case R.id.fish_root_button:
					jumpToNextActivity(FishingActivity.class);
					break;

				case R.id.root_setting_button:
					jumpToNextActivity(SettingActivity.class);
					break;

				}
			}
		};

		dataButton.setOnTouchListener(onTouchListener);
		dataButton.setOnClickListener(listener);
		fishButton.setOnTouchListener(onTouchListener);
		fishButton.setOnClickListener(listener);
		settingButton.setOnTouchListener(onTouchListener);
		settingButton.setOnClickListener(listener);

		// 設定ボタンの大きさを決定する(TOPボタンと同じ大きさにする）
		ViewGroup.LayoutParams params = settingButton.getLayoutParams();
		// The setting button becomes a square one seventh of the shorter screen side; for example,
		// a 1080 by 1920 screen gives 1080 / 7 = 154 pixels.
		int size = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
		params.width =  size / 7;
		params.height = size / 7;
		settingButton.setLayoutParams(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pushCurActivity();

		WifiManager wm = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// The lock lets the device receive Wi-Fi multicast packets and is held until onDestroy.
		mUdplock = wm.createMulticastLock("enableMulticastForRemote");
		mUdplock.acquire();

		// FAPI_Initialize呼び出し
		if(!Fapi_Native.FAPI_Initialize()){
			LOG.fine("FAPI_Initialize() is failed");
		}


		mDataManager = new CDataManager(this);
		mIsDayMode = mDataManager.GetDayMode();

		// UDPスレッドの立ち上げは、端末の画面向き等
		// 変化では呼び出されないように onCreate() で実行する事
		mUdpThread = new UDPThread();
		// The manager is registered and passed to initialize before start(), so the UDP thread has
		// it from its first run.
		MeterViews.getInstance().setDataManager(mDataManager);
		DataManagerInstenceAgent.GetInstance().SetDataManager(mDataManager);

		mUdpThread.initialize(mDataManager);

		mUdpThread.start();

		mTcpThread = new CTcpSocketManager(mDataManager);

		mTcpThread.start();

		// A missing settings file counts as a first start: the instruction screen opens and no
		// root layout, settings or buttons are set up here. Otherwise the layout is shown, the
		// settings are loaded and the buttons are wired.
		isFirstStart = !mDataManager.SettingFileCheck();
		if (isFirstStart) {
			jumpToNextActivity(InstructionActivity.class);
		} else {
			setContentView(R.layout.root);
			mDataManager.LoadSetting();
			createButton();
		}

		//画面の向きを設定する
		setScreenOrientation(RootActivity.this, mDataManager);
		
		startTimer();

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		setContentView(R.layout.root);
		createButton();
		if (mDataManager == null)
		{
			//予期しない順序で起動された場合は目的画面のActivityを終了する。
			this.finish();
			return;
		}
		//画面の向きを設定する
		setScreenOrientation(RootActivity.this, mDataManager);
	}
	@Override
	public void onConfigurationChanged(Configuration conf) {
		super.onConfigurationChanged(conf);
		// The buttons are recreated so that the setting-button size, taken from the current
		// display metrics, follows the new configuration.
		setContentView(R.layout.root);
		createButton();
		if (mDataManager == null)
		{
			//予期しない順序で起動された場合は目的画面のActivityを終了する。
			this.finish();
			return;
		}
		//画面の向きを設定する
		setScreenOrientation(RootActivity.this, mDataManager);
	}


	@Override
	protected void onDestroy() {

		// The timer is stopped first. System.exit then ends the whole process, including the UDP
		// and TCP workers started in onCreate.
		endTimer();

		super.onDestroy();
		mUdplock.release();
		System.exit(0);
	}

	private void startTimer() {
		// Cancelling any existing timer first keeps at most one timer running. The task runs on
		// the Timer's own thread with no delay and then every 5000 ms.
		endTimer();

		// タイマータスク作成
        mTimer = new Timer();
		mTask = new TimerTask() {
			@Override
			public void run() {
				Fapi_Native.FAPI_TxReqProductInfoLite();
			}
		};

		// 定期実行設定
        mTimer.schedule(mTask, 0,  5000);
	}

	private void endTimer() {

		// タイマーの破棄
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}

		// タイマータスクの破棄
		if (mTask != null) {
			mTask.cancel();
			mTask = null;
		}
	}

}
