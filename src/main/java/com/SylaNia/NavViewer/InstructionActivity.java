package com.SylaNia.NavViewer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

public class InstructionActivity extends BaseActivity {

	static private CDataManager mDataManger = null;

	private Button mOKButtom = null;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		DataManagerInstenceAgent dmAgent = DataManagerInstenceAgent.GetInstance();
		if (dmAgent != null) {
			mDataManger = dmAgent.GetDataManager();
		}

		if (mDataManger == null) {
			this.jumpToPreviousActivity();
			return;
		}

		pushCurActivity();

		startActivity();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		startActivity();
	}

	private void startActivity() {
		
		setContentView(R.layout.instruction);
		
		setScreenOrientation(this, mDataManger);
		
		// 画面表示幅
		int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		// 画面表示高さ
		int screenHeight = this.getResources().getDisplayMetrics().heightPixels;
		
		// 底部按钮栏
		RelativeLayout RBotPart = (RelativeLayout) findViewById(R.id.button_bar);
		android.view.ViewGroup.LayoutParams lp = RBotPart.getLayoutParams();
		lp.height = (int) (screenHeight * 0.185);
		RBotPart.setLayoutParams(lp);
		
		mOKButtom = (Button) findViewById(R.id.instruction_OK);
		mOKButtom
				.setBackgroundResource(R.drawable.btn_base_normal_day);
		mOKButtom.setTextColor(-1);

		lp = mOKButtom.getLayoutParams();
		lp.width = Math.max(screenWidth, screenHeight) / 8;
		lp.height = lp.width / 2;
		mOKButtom.setLayoutParams(lp);
		
		mOKButtom.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (mDataManger != null) {
					mDataManger.LoadSetting();
				}

				jumpToPreviousActivity();
			}
		});

		mOKButtom.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mOKButtom.setBackgroundResource(R.drawable.btn_base_push_day);
					mOKButtom.setTextColor(-65536);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					mOKButtom.setBackgroundResource(R.drawable.btn_base_normal_day);
					mOKButtom.setTextColor(-1);
				}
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
