// Stand-in for the Google Mobile Ads SDK's banner (an ad service, not rebuilt here): a plain View
// that layouts can hold; a load never brings an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing; loadAd hands the listener set at that moment to AdRequest, so the only reply is a
 * failed load, whereas the SDK banner fetches and shows ads.
 */
public class AdView extends View {
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		adRequest.load(adListener);
	}
}
