// Stand-in for the Google Mobile Ads SDK's interstitial (an ad service, not rebuilt here): a load
// never brings an ad, so there is never one to show.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Ignores the context and the ad unit id, and show does nothing; loadAd only reports failure
 * through AdRequest, whereas the SDK fetches and displays a full-screen ad.
 */
public class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		adRequest.load(adListener);
	}

	public void show() {
	}
}
