/*
 * Second screen of the flow. It lays out a prompt, a login text field and a next button scaled to
 * the screen, and shows a banner ad only once that ad loads. Its next handler shows an
 * interstitial ad before moving on to SuccessfulActivity. Sizing reads StartActivity's static
 * font, textSize and oneFifthWidth, so StartActivity.AdjustViews has to run before the field is
 * sized, as it does here in onCreate.
 */
package com.miraro.scin.free;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class NickNameActivity extends Activity  {
	private AdView adView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_nickname);
		
		ArrayList<TextView> txtsToAdjust = new ArrayList<>();
		txtsToAdjust.add(findViewById(R.id.txt_nickname));
		// Sets the static oneFifthWidth from this window's width and styles the prompt and button.
		// The login field margins below read that value, so this call has to come first.
		StartActivity.AdjustViews(this, txtsToAdjust, findViewById(R.id.btn_next_nickname));
		
		adView = findViewById(R.id.adView);
		// The banner keeps its layout visibility until a load result arrives: a load shows it, and
		// a failure sets GONE so it takes no space.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adView.setVisibility(View.VISIBLE);
				super.onAdLoaded();
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				adView.setVisibility(View.GONE);
				super.onAdFailedToLoad(errorCode);
			}
		});
		adView.loadAd(new AdRequest.Builder().build());
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		final EditText login = findViewById(R.id.textField_login);
		login.setTypeface(StartActivity.font);
		login.setTextSize(StartActivity.textSize);
		login.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Clears the hint while the field has focus and restores "Login" when focus
				// leaves.
				if(hasFocus)
					login.setHint("");
				else
					login.setHint("Login");
			}
		});
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) login
				.getLayoutParams();
		int topMargin = params.topMargin;
		int bottomMargin = params.bottomMargin;
		params.setMargins(StartActivity.oneFifthWidth, topMargin,
				StartActivity.oneFifthWidth, bottomMargin);
		// The field is 80% of the screen width, with side margins of oneFifthWidth. For example, a
		// 1080 px screen gives width 864, margins of 216 on each side and height 864 / 4.7 = 183
		// after truncation.
		params.width = (int) (metrics.widthPixels * 0.8f);

		params.height = (int) (params.width / 4.7f);

		login.setLayoutParams(params);
		
		// Where the isSpinner resource is true, the prompt text is replaced with the login_message
		// string.
		if(getResources().getBoolean(R.bool.isSpinner)) {
			((TextView)findViewById(R.id.txt_nickname)).setText(getString(R.string.login_message));
		}
	}
	
	/**
	 * Shows a non-cancellable progress dialog, then loads a new interstitial. Navigation to
	 * SuccessfulActivity happens after the ad is closed, or right away if the ad fails to load.
	 */
	public void ToUnlockActivity(View v) {	
		final ProgressDialog progressDialog = ProgressDialog.show(this,
				"Loading", "Please, wait...", true);
		
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Intent i = new Intent(NickNameActivity.this,
						SuccessfulActivity.class);
				// finish() takes this screen off the back stack, so Back from SuccessfulActivity
				// does not return here.
				finish();
				startActivity(i);
				super.onAdClosed();
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				progressDialog.dismiss();
				super.onAdFailedToLoad(errorCode);
				Intent i = new Intent(NickNameActivity.this,
						SuccessfulActivity.class);
				finish();
				startActivity(i);
			}		
			@Override
			public void onAdLoaded() {
				progressDialog.dismiss();
				interstitialAd.show();
				super.onAdLoaded();
			}
		});
		interstitialAd.loadAd(new AdRequest.Builder().build());	
	}
	
	/**
	 * Empties the field only when its text contains "Login". Typed text without that word is kept.
	 */
	public void ClearText(View v) {
		EditText editText = (EditText) v;
		if (editText.getText().toString().contains("Login"))
			editText.getText().clear();
	}
}
