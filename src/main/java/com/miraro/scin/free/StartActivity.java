/*
 * Entry screen. It initialises the Mobile Ads SDK, loads the shared typeface, picks a text size
 * from the screen height and styles its prompt and next button. The public static font, textSize
 * and oneFifthWidth are shared state that the other activities read. AdjustViews is the common
 * layout helper they call with their own text views and button. ToNickNameActivity shows an
 * interstitial ad before moving to NickNameActivity.
 */
package com.miraro.scin.free;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class StartActivity extends Activity {
	/**
	 * Set in onCreate and read by AdjustViews and NickNameActivity. textSize is 25 until onCreate
	 * picks a value.
	 */
	public static Typeface font;
	public static int textSize = 25;
	/**
	 * 20% of the width of the last window passed to AdjustViews; each call overwrites it.
	 */
	public static int oneFifthWidth;

	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MobileAds.initialize(this);
		
		setContentView(R.layout.activity_start);

		StatCollecter.StartCollectSequence(getPackageName());

		// The font file is looked up in the assets Font folder under the font_name string.
		font = Typeface.createFromAsset(getAssets(),
				"Font/" + getResources().getString(R.string.font_name));

		// screen height in dp
		int dp = (int) (getWindowManager().getDefaultDisplay().getHeight() / getResources()
				.getDisplayMetrics().density + 0.5);
		// Dividing pixels by density and adding 0.5 before the int cast rounds to the nearest dp.
		// For example, 1920 px at density 2.0 gives 960 dp, which is above 720, so textSize
		// becomes 45.
		if (dp > 720)
			textSize = 45;
		else
			textSize = 25;

		ArrayList<TextView> txtsToAdjust = new ArrayList<>();
		txtsToAdjust.add(findViewById(R.id.txt_start));
		// Only txt_start gets the 30%-of-height top margin inside AdjustViews.
		AdjustViews(this, txtsToAdjust, findViewById(R.id.btn_next));
	}

	/**
	 * Returns a half-size copy of a drawable, so 200x80 becomes 100x40. The cast requires a
	 * BitmapDrawable.
	 */
	private Drawable resize(Drawable image) {
	    Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
	    Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, (int)(bitmap.getWidth() * 0.5),
	        (int)(bitmap.getHeight() * 0.5), false);
	    return new BitmapDrawable(getResources(), bitmapResized);
	}
	
	
	/**
	 * Same flow as NickNameActivity's handler. A progress dialog shows while the interstitial
	 * loads, and the screen then finishes and starts NickNameActivity after the ad is closed or
	 * when loading fails.
	 */
	public void ToNickNameActivity(View v) {
		final ProgressDialog progressDialog = ProgressDialog.show(this,
				"Loading", "Please, wait...", true);
		
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Intent i = new Intent(StartActivity.this,
						NickNameActivity.class);
				finish();
				startActivity(i);
				super.onAdClosed();
			}	
			@Override
			public void onAdFailedToLoad(int errorCode) {
				progressDialog.dismiss();
				super.onAdFailedToLoad(errorCode);
				Intent i = new Intent(StartActivity.this,
						NickNameActivity.class);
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
	 * Lays out text views and a button against the activity's current window. Each text view gets
	 * the shared font and size and side margins of half of oneFifthWidth, and keeps its top and
	 * bottom margins, except txt_start, whose top margin becomes 30% of the height. The button
	 * gets oneFifthWidth side margins, 60% of the width and a height that keeps the button_next
	 * bitmap's ratio. A null or empty list or a null button skips that part. The params casts
	 * require the views to sit in a RelativeLayout.
	 */
	public static void AdjustViews(Activity activity, ArrayList<TextView> txts,
			Button btn) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Stored in the static field first, so the loop uses it and callers can read it
		// afterwards. For example, 1080 px wide gives 216.
		oneFifthWidth = (int) (metrics.widthPixels * 0.2f);

		if (txts != null && txts.size() > 0) {
			for (int i = 0; i < txts.size(); i++) {
				TextView txt = txts.get(i);
				txt.setTypeface(font);
				txt.setTextSize(textSize);

				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) txt
						.getLayoutParams();
				int topMargin = params.topMargin;

				if (txt.getId() == R.id.txt_start) {
					// For example, 1920 px tall gives a top margin of 576 px.
					topMargin = (int) (metrics.heightPixels * 0.30f);
				}

				int bottomMargin = params.bottomMargin;
				// Half of oneFifthWidth, for example 108 px on each side of a 1080 px screen.
				params.setMargins((int) (oneFifthWidth * 0.5f),
						topMargin, (int) (oneFifthWidth * 0.5f),
						bottomMargin);

				txt.setLayoutParams(params);
			}
		}

		if (btn != null) {
			// In this method the bitmap is used only for its width and height ratio.
			BitmapDrawable drawableBtn = (BitmapDrawable) activity
					.getResources().getDrawable(R.drawable.button_next);

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btn
					.getLayoutParams();
			int topMargin = params.topMargin;
			int bottomMargin = params.bottomMargin;
			params.setMargins(oneFifthWidth, topMargin, oneFifthWidth,
					bottomMargin);
			// For example, 1080 px wide gives 648, the width used in the height example below.
			params.width = (int) (metrics.widthPixels * 0.6f);

			// Height comes from the button_next bitmap's width/height ratio. For example, a
			// 400x100 bitmap gives 4, so a 648 width becomes 162.
			params.height = (int) (params.width / ((float) drawableBtn
					.getBitmap().getWidth() / drawableBtn.getBitmap()
					.getHeight()));

			btn.setLayoutParams(params);
		}
	}
}
