/*
 * Shows a screen from the instruction layout with an OK button that reloads settings and returns
 * to the previous screen. onCreate fetches the shared data manager and leaves at once if there is
 * none. Otherwise init inflates the layout, applies the orientation and sizes the bottom bar and
 * the button from the display. init runs again on every configuration change.
 */
package com.SylaNia.NavViewer;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

public class InstructionActivity extends BaseActivity {

	/**
	 * Static, so every instance shares it, and the button's click handler reads it too.
	 */
	static private CDataManager mDataManager = null;

	private Button mOKButton = null;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		DataManagerInstenceAgent dmAgent = DataManagerInstenceAgent.GetInstance();
		if (dmAgent != null) {
			mDataManager = dmAgent.GetDataManager();
		}

		// Returning here skips pushCurActivity and init, so no layout is ever set.
		if (mDataManager == null) {
			this.jumpToPreviousActivity();
			return;
		}

		pushCurActivity();

		init();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// init calls setContentView again, so all sizes are recomputed from the new display
		// dimensions.
		init();
	}

	private void init() {
		
		setContentView(R.layout.instruction);
		
		setScreenOrientation(this, mDataManager);
		
		// 画面表示幅
		int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		// 画面表示高さ
		int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
		
		// 底部按钮栏
		RelativeLayout bottomBar = findViewById(R.id.button_bar);
		ViewGroup.LayoutParams lp = bottomBar.getLayoutParams();
		// Example: on a 1920×1080 display the bar is (int)(1080 × 0.185) = 199 pixels tall.
		lp.height = (int) (screenHeight * 0.185);
		bottomBar.setLayoutParams(lp);
		
		mOKButton = findViewById(R.id.instruction_OK);
		mOKButton
				.setBackgroundResource(R.drawable.btn_base_normal_day);
		mOKButton.setTextColor(Color.WHITE);

		lp = mOKButton.getLayoutParams();
		// The width is an eighth of the longer side and the height half of that, so 1920×1080
		// gives 240×120.
		lp.width = Math.max(screenWidth, screenHeight) / 8;
		lp.height = lp.width / 2;
		mOKButton.setLayoutParams(lp);
		
		mOKButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Settings are reloaded before leaving, whenever a data manager exists.
				if (mDataManager != null) {
					mDataManager.LoadSetting();
				}

				jumpToPreviousActivity();
			}
		});

		mOKButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mOKButton.setBackgroundResource(R.drawable.btn_base_push_day);
					mOKButton.setTextColor(Color.RED);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					mOKButton.setBackgroundResource(R.drawable.btn_base_normal_day);
					mOKButton.setTextColor(Color.WHITE);
				}
				// Returning false leaves the event unconsumed, so the click listener still fires
				// after the press colors change.
				return false;
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		jumpToPreviousActivity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
