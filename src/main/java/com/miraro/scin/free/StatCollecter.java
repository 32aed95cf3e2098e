/*
 * Each call sends one Flurry event named StartCollectSequence, whose only parameter maps "package"
 * to the name passed in.
 */
package com.miraro.scin.free;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

/**
 * The app's own stat collection. Its stats go through Flurry, which MyApplication starts.
 */
public class StatCollecter {
	/**
	 * Records one start of the app as a Flurry event that carries the package name.
	 */
	public static void StartCollectSequence(String packageName) {
		HashMap<String, String> params = new HashMap<>();
		params.put("package", packageName);
		FlurryAgent.logEvent("StartCollectSequence", params);
	}
}
