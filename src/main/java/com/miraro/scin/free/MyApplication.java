/*
 * Starts Flurry analytics once, when the application process is created, with verbose logging,
 * capture of uncaught exceptions, a 10 ms session continuation window and the API key from
 * resources. The session-start callback does nothing.
 */
package com.miraro.scin.free;

import android.app.Application;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;

public class MyApplication extends Application implements FlurryAgentListener {
	@Override
	public void onCreate() {
		super.onCreate();
		
		startFlurry();
	}
	
	private void startFlurry(){
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withCaptureUncaughtExceptions(true)
                .withContinueSessionMillis(10)
                .withLogEnabled(true)
                .withLogLevel(Log.VERBOSE)
                .withListener(this)
                .build(this, getString(R.string.flurry_api_key));
        

    }

	@Override
	public void onSessionStarted() {
		
	}
	
}
