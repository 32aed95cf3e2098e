/*
 * Final screen. It styles its wait message and try-again button through StartActivity.AdjustViews,
 * shows a banner ad once it loads, and sends the user back to StartActivity with an "ads" extra
 * set to true. tryAgain asks about the store once, tracked by the "shown" preference. A YES sets
 * isAsked, so when the user comes back from the store, onResume routes to StartActivity.
 */
package com.miraro.scin.free;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class SuccessfulActivity extends Activity {
	Button tryBtn;

	private AdView adView;
	/**
	 * Set only by the dialog's YES button, after the store is opened.
	 */
	private boolean isAsked = false;

	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		setContentView(R.layout.activity_successful);

		tryBtn = findViewById(R.id.btn_try_again);
		// This listener calls openWebView, not tryAgain.
		tryBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openWebView();
			}
		});

		ArrayList<TextView> txts = new ArrayList<>();
		txts.add(findViewById(R.id.txt_please_wait));
		// Also overwrites StartActivity.oneFifthWidth from this window.
		StartActivity.AdjustViews(this, txts, tryBtn);

		adView = findViewById(R.id.adView);
		// Same handling as NickNameActivity's banner: shown on load, removed from layout on
		// failure.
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
	}

	/**
	 * Finishes this screen, then starts StartActivity and, last, WebViewActivity, which is
	 * launched above StartActivity.
	 */
	private void openWebView() {
		Intent i = new Intent(SuccessfulActivity.this, StartActivity.class);

		Bundle bundle = new Bundle();
		// Every route back to StartActivity in this class sets the same "ads" extra to true.
		bundle.putBoolean("ads", true);
		i.putExtras(bundle);

		finish();
		startActivity(i);

		Intent webViewIntent = new Intent(SuccessfulActivity.this,
				WebViewActivity.class);
		startActivity(webViewIntent);
	}

	@Override
	public void onResume() {
		super.onResume();

		// isAsked stays false until YES is chosen, so ordinary resumes, including the first one
		// after onCreate, do nothing.
		if (isAsked) {
			Intent i = new Intent(SuccessfulActivity.this, StartActivity.class);

			Bundle bundle = new Bundle();
			bundle.putBoolean("ads", true);
			i.putExtras(bundle);

			finish();
			startActivity(i);
		}
	}

	public void tryAgain(View v) {
		// Activity-private preferences. "shown" defaults to false, so the dialog appears on the
		// first call.
		final SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
		boolean isShown = sharedPreferences.getBoolean("shown", false);
		if (!isShown) {
			new AlertDialog.Builder(this)
					.setMessage("Please tell us what other skins would you like to try and we will add them soon")
					.setPositiveButton("YES",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// Sets shown before leaving so the dialog is not offered
									// again.
									sharedPreferences.edit()
											.putBoolean("shown", true).apply();
									String appPackageName = getPackageName();
									dialog.dismiss();
									// Tries the store app's market scheme first. If no activity
									// handles it, falls back to the web page for the same package
									// id.
									try {
										startActivity(new Intent(
												Intent.ACTION_VIEW, Uri
														.parse("market://details?id="
																+ appPackageName)));
									} catch (ActivityNotFoundException anfe) {
										startActivity(new Intent(
												Intent.ACTION_VIEW, Uri
														.parse("https://play.google.com/store/apps/details?id="
																+ appPackageName)));
									}

									// This activity stays open under the store. onResume sees the
									// flag when the user returns and goes to StartActivity.
									isAsked = true;
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// No also sets shown, so later calls go straight to
									// StartActivity.
									sharedPreferences.edit()
											.putBoolean("shown", true).apply();
									dialog.dismiss();
									Intent i = new Intent(
											SuccessfulActivity.this,
											StartActivity.class);

									Bundle bundle = new Bundle();
									bundle.putBoolean("ads", true);
									i.putExtras(bundle);

									finish();
									startActivity(i);
								}
							}).setNeutralButton("LAter", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Later writes false, so the dialog is offered again on the next call.
							sharedPreferences.edit()
							.putBoolean("shown", false).apply();
							dialog.dismiss();
							Intent i = new Intent(
									SuccessfulActivity.this,
									StartActivity.class);

							Bundle bundle = new Bundle();
							bundle.putBoolean("ads", true);
							i.putExtras(bundle);

							finish();
							startActivity(i);
							
						}
					}).show();
		} else {
			// The dialog was already answered, so this goes straight back to StartActivity.
			Intent i = new Intent(SuccessfulActivity.this, StartActivity.class);

			Bundle bundle = new Bundle();
			bundle.putBoolean("ads", true);
			i.putExtras(bundle);

			finish();
			startActivity(i);
		}
	}

}
