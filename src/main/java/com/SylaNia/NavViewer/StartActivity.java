/*
 * Splash screen: shows the start layout, then after 800 ms a Timer thread opens RootActivity with
 * the extra isFirstStart set to true and finishes this activity.
 */
package com.SylaNia.NavViewer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends BaseActivity {
    private Timer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);

        final Intent intent = new Intent();
        intent.putExtra("isFirstStart", true);
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            	intent.setClass(StartActivity.this, RootActivity.class);
                StartActivity.this.startActivity(intent);
                StartActivity.this.finish();
            }
        }, 800);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops a launch that is still pending if the activity is destroyed
        // within the 800 ms.
        mTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration mConfig){
        super.onConfigurationChanged(mConfig);
        // Re-applies the start layout so it is inflated for the new configuration.
        setContentView(R.layout.start);
    }
}
