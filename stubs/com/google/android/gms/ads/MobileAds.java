// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): nothing to initialise.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * initialize does nothing here, whereas the SDK starts itself up.
 */
public class MobileAds {
	public static void initialize(Context context) {
	}
}
