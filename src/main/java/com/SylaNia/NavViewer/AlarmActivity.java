/*
 * Shows an alarm dialog for the alarm type passed in the intent, with optional looping sound and a
 * one-second vibration taken from the warning settings. onCreate gets the data manager and, if
 * there is none, returns to the previous screen without building anything. Otherwise it builds the
 * view in init, sets the message, and sets up the OK button. The data manager, handler, player,
 * vibrator and alarm type are static, so they are shared between instances. The null checks on the
 * player and vibrator mean a second alarm does not start another sound or vibration while the
 * first is still referenced. Pressing OK sends an acknowledgement with the alarm type to the UDP
 * handler, stops the sound and returns to the previous screen.
 */
package com.SylaNia.NavViewer;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AlarmActivity extends BaseActivity	{

	/**
	 * The dialog is square, with its side set to this fraction of the screen width in landscape or
	 * of the screen height in portrait; a 1920 px wide landscape screen gives a 576 px dialog.
	 */
	private static final float SIZE_SCALE 	  = 0.3f;
	private static final float ALARM_TEXT_FONT = 15f;			//警報テキスト

	// アラーム種類
	private static int mAlarmType = EVENT_ALARM_INVALID;

	/**
	 * Static and reassigned on every onCreate; init and the button listeners read it.
	 */
	private static CDataManager mDataManager;
	
	/**
	 * Cached in init so the OK click listener can post the acknowledgement.
	 */
	private static Handler mUDPHandler;

	// メディアプレーヤオブジェクト参照
	private static MediaPlayer mMediaPlayer ;
	// バイブレーションオブジェクト参照
	private static Vibrator mVibration;

	private Button mAlarmConfirm;	// ＯＫボタン

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// 自身のアクティビティーをキューイングする
		pushCurActivity();
		
		// インテントから警報種類を取得
		mAlarmType = getIntent().getIntExtra("alarmType", EVENT_ALARM_INVALID);
		
		// If there is no manager, the activity leaves before any view, sound or vibration is set
		// up.
		mDataManager = DataManagerInstenceAgent.GetInstance().GetDataManager();

		if( mDataManager == null )
		{
			jumpToPreviousActivity();
			return;
		}

		// init must run first: it calls setContentView, which setAlarmInfo and createButton need
		// before findViewById, and it sets mIsDayMode, which both of them read.
		init();
		setScreenOrientation( AlarmActivity.this, mDataManager );
		setAlarmInfo();
		createButton();

		// 途中でダイアログ以外の領域をタッチしても、ダイアログを閉じないようにする
		setFinishOnTouchOutside( false );

		// 音声を再生する設定となった場合
		if( mDataManager.GetSettingInfo().warningInfo.soundWarning &&
			mMediaPlayer == null ) {
			// サウンドを再生する
			mMediaPlayer = MediaPlayer.create( this, R.raw.alarm );
			// 繰り返し設定する
			mMediaPlayer.setLooping( true );
			// リソースを再生する
			mMediaPlayer.start();
		}

		// バイブレーションを再生する設定となった場合
		if( mDataManager.GetSettingInfo().warningInfo.vibrationWarning &&
			mVibration == null )
		{
			// バイブレーションオブジェクトを生成する
			mVibration = ( Vibrator )getSystemService( Context.VIBRATOR_SERVICE );

			// バイブレータが有効であればVibrato機能を実行する
			if( mVibration.hasVibrator() )
			{
				// OREO仕様（１セットのバイブ、形式が異なる）
				if( Build.VERSION_CODES.O <= Build.VERSION.SDK_INT ) {
					// A single one-shot pulse of ONE_SECOND that does not repeat, unlike the
					// looping sound; older platforms use the long-based vibrate call.
					VibrationEffect ve = VibrationEffect.createOneShot( ONE_SECOND, VibrationEffect.DEFAULT_AMPLITUDE );
					mVibration.vibrate( ve );
				} else {
					mVibration.vibrate( ONE_SECOND );
				}
			}
		}
	}

	// 戻るキーで前の画面に戻る
	@Override
	public void onBackPressed() {
		// Stops and releases the player and clears the vibrator reference, so the null checks in
		// onCreate let the next alarm start both again. No acknowledgement message is sent on this
		// path.
		super.onBackPressed();
		// 音声とバイブレーションの参照を解放する
		if( mMediaPlayer != null ) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		mVibration = null;
		jumpToPreviousActivity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	// 画面が表示された時に呼び出されるメソッド
	private void init() {

		mUDPHandler = mDataManager.GetUDPHandler();
		
		// 警報ダイアログのバインド
		setContentView( R.layout.alarm );
		
		// 警報ダイアログの背景を設定する
		RelativeLayout rlLayout = findViewById( R.id.alarm_dialog );
		
		// The mode chooses the caution background here, and later the text colour and the button
		// images.
		mIsDayMode = mDataManager.GetDayMode();
		
		if( mIsDayMode ){
			rlLayout.setBackgroundResource( R.drawable.base_caution_day );			
		}
		else{
			rlLayout.setBackgroundResource( R.drawable.base_caution_nig );
		}
		
		// 警報ダイアログのサイズを設定する
		WindowManager.LayoutParams lpParams = getWindow().getAttributes();
		// If the orientation is neither landscape nor portrait, the window keeps its default size.
		int nScreenMode = getResources().getConfiguration().orientation;
		if( nScreenMode == Configuration.ORIENTATION_LANDSCAPE )
		{
			lpParams.width = ( int )( getResources().getDisplayMetrics().widthPixels * SIZE_SCALE );
			lpParams.height = lpParams.width;
		}
		else if( nScreenMode == Configuration.ORIENTATION_PORTRAIT )
		{
			lpParams.width = ( int )( getResources().getDisplayMetrics().heightPixels * SIZE_SCALE );
			lpParams.height = lpParams.width;
		}
		getWindow().setAttributes( lpParams );
	}
	
	
	// 画面表示時の警報のテキストの表示設定をする
	private void setAlarmInfo() {
		TextView tvAlarmInfo = findViewById( R.id.alarm_content );

		// White text is used on the day background and black text on the night background.
		if(mIsDayMode)
			tvAlarmInfo.setTextColor(Color.WHITE);
		else
			tvAlarmInfo.setTextColor(Color.BLACK);

		tvAlarmInfo.setTextSize( TypedValue.COMPLEX_UNIT_DIP, ALARM_TEXT_FONT );

		// A type with no case, including EVENT_ALARM_INVALID, leaves the text from the layout
		// unchanged.
		switch( mAlarmType ) {
			case EVENT_ALARM_GENERAL:
				tvAlarmInfo.setText( R.string.alert_message_1 );
				break;
			case EVENT_ALARM_XTE:
				tvAlarmInfo.setText( R.string.alert_message_2 );
				break;
			case EVENT_ALARM_ANCHOR_WATCH_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_3 );
				break;
			case EVENT_ALARM_PROXIMITY_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_4 );
				break;
			case EVENT_ALARM_ARRIVAL_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_5 );
				break;
			case EVENT_ALARM_FINAL_ARRIVAL_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_6 );
				break;
			case EVENT_ALARM_DEPTH_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_7 );
				break;
			case EVENT_ALARM_SST_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_8 );
				break;
			case EVENT_ALARM_SPEED_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_9 );
				break;
			case EVENT_ALARM_TRIP_LOG_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_10 );
				break;
			case EVENT_ALARM_COUNTDOWN_TIMER_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_11 );
				break;
			case EVENT_ALARM_ALARM_CLOCK:
				tvAlarmInfo.setText( R.string.alert_message_12 );
				break;
			case EVENT_ALARM_SIRIUS_MARINE_WATCHBOX:
				tvAlarmInfo.setText( R.string.alert_message_13 );
				break;
			case EVENT_ALARM_ECHO_GUARD_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_14 );
				break;
			case EVENT_ALARM_TRIGGER_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_15 );
				break;
			case EVENT_ALARM_VIDEO_SIGNAL_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_16 );
				break;
			case EVENT_ALARM_BEARING_PULSE_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_17 );
				break;
			case EVENT_ALARM_HEADING_PULSE_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_18 );
				break;
			case EVENT_ALARM_CPA_TCPA_ALARM_ARPA:
				tvAlarmInfo.setText( R.string.alert_message_19 );
				break;
			case EVENT_ALARM_CPA_TCPA_ALARM_AIS:
				tvAlarmInfo.setText( R.string.alert_message_20 );
				break;
			case EVENT_ALARM_PROXIMITY_AIS_TARGET_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_21 );
				break;
			case EVENT_ALARM_FISH_ALARM:
				tvAlarmInfo.setText( R.string.alert_message_22 );
				break;
			case EVENT_ALARM_FISH_ALARM_FOR_BOTTOM_LOCK:
				tvAlarmInfo.setText( R.string.alert_message_23 );
				break;
			case EVENT_ALARM_CONTROL_UNIT_DISCONNECTION:
				tvAlarmInfo.setText( R.string.alert_message_24 );
				break;
			case EVENT_ALARM_HEADING_SENSOR_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_25 );
				break;
			case EVENT_ALARM_HEADING_SENSOR_SWITCH:
				tvAlarmInfo.setText( R.string.alert_message_26 );
				break;
			case EVENT_ALARM_OWN_SHIP_POSITION_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_27 );
				break;
			case EVENT_ALARM_WAAS_WARNING:
				tvAlarmInfo.setText( R.string.alert_message_28 );
				break;
			case EVENT_ALARM_SIRIUS_RECEIVER_DISCONNECTION:
				tvAlarmInfo.setText( R.string.alert_message_29 );
				break;
			case EVENT_ALARM_RADAR_DISCONNECTION:
				tvAlarmInfo.setText( R.string.alert_message_30 );
				break;
			case EVENT_ALARM_FISH_FINDER_DISCONNECTION:
				tvAlarmInfo.setText( R.string.alert_message_31 );
				break;
			case EVENT_ALARM_OPEN_NETWORK_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_32 );
				break;
			case EVENT_ALARM_BATTERY_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_33 );
				break;
			case EVENT_ALARM_FAN_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_34 );
				break;
			case EVENT_ALARM_CPU_TEMPERATURE_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_35 );
				break;
			case EVENT_ALARM_INSIDE_CASE_TEMPERATURE_ERROR:
				tvAlarmInfo.setText( R.string.alert_message_36 );
				break;
		}
	}

	// ボタンを生成する
	private void createButton() {
		// ＯＫボタンの生成
		mAlarmConfirm = findViewById(R.id.alarm_confirm);
		// This background is replaced just below by the day or night image.
		mAlarmConfirm.setBackgroundResource(R.drawable.btn_base_normal_day);
		mAlarmConfirm.setText("OK");
		mAlarmConfirm.setTextSize( TypedValue.COMPLEX_UNIT_DIP, ALARM_TEXT_FONT );
		mAlarmConfirm.setTextColor(Color.WHITE);

		if(mIsDayMode)
			mAlarmConfirm.setBackgroundResource(R.drawable.btn_base_normal_day);
		else
			mAlarmConfirm.setBackgroundResource(R.drawable.btn_base_normal_nig);

		//ボタンイベント処理
		View.OnTouchListener myTouchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On press, the button shows the pushed image for the current mode with red text;
				// on release, it shows the normal image with white text.
				if(event.getAction() == MotionEvent.ACTION_DOWN) {
					mAlarmConfirm.setBackgroundResource(R.drawable.btn_base_push_day);
					if (mIsDayMode)
						mAlarmConfirm.setBackgroundResource(R.drawable.btn_base_push_day);
					else
						mAlarmConfirm.setBackgroundResource(R.drawable.btn_base_push_nig);
					mAlarmConfirm.setTextColor(Color.RED);
				} else if(event.getAction() == MotionEvent.ACTION_UP) {
					mAlarmConfirm.setBackgroundResource(R.drawable.btn_base_normal_day);
					if (mIsDayMode)
						mAlarmConfirm.setBackgroundResource(R.drawable.btn_base_normal_day);
					else
						mAlarmConfirm.setBackgroundResource(R.drawable.btn_base_normal_nig);
					mAlarmConfirm.setTextColor(Color.WHITE);
				}
				
				// Returning false leaves the event unconsumed, so the click listener still runs
				// after the touch changes the look.
				return false;
			}
		};
		mAlarmConfirm.setOnTouchListener( myTouchListener );
		
		View.OnClickListener myClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// 警報解除を通知する
				Message msg = new Message();
				msg.what = EVENT_ALARM_ACK;
				// arg1 carries the alarm type so the receiver of EVENT_ALARM_ACK knows which alarm
				// was acknowledged.
				msg.arg1 = mAlarmType;
				
				mUDPHandler.sendMessage(msg);

				// 音声を再生している場合
				if( mMediaPlayer != null && mMediaPlayer.isPlaying() ) {
					// 再生を停止する
					mMediaPlayer.stop();
					// The player is released and cleared only if it is still playing when OK is
					// pressed.
					mMediaPlayer.release();
					mMediaPlayer = null;
				}

				// バイブレーションの参照がある場合
				if( mVibration != null )
				{
					// Clearing the reference lets the next alarm create a vibrator again.
					mVibration = null;
				}
				
				// Runs last, after the acknowledgement has been posted and the sound stopped.
				jumpToPreviousActivity();
			}
		};
		mAlarmConfirm.setOnClickListener(myClickListener);
	}

}
