// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here). No ad server can be had,
// so every load ends in onAdFailedToLoad, posted on the main thread as the SDK's callbacks are.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Every load posts onAdFailedToLoad with ERROR_CODE_NO_FILL to the main looper, whereas the SDK
 * sends a request to an ad server; Builder takes no options here.
 */
public class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;

	void load(final AdListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
		});
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
