/*
 * Helpers shared by the screen tests. launch resolves the launcher intent and builds StartActivity
 * from it. next clicks a button, lets the interstitial load fail, and builds the next screen from
 * the very intent the click started. Chained together, they drive the app from the start screen to
 * the nickname screen and on to the successful screen without hand-made intents.
 */
package com.miraro.scin.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Walks the app's screens the way the app itself moves between them.
 */
class Screens {
	static StartActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.miraro.scin.free");
		// Checks that the manifest names StartActivity as the launcher before building it; a null
		// launcher intent would throw here.
		assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
	}

	/**
	 * Clicks the button, which shows the progress dialog while the interstitial loads; the load
	 * fails, the dialog goes and the screen that was started is opened.
	 */
	static <T extends Activity> ActivityController<T> next(Activity from, int buttonId, Class<T> screen) {
		from.findViewById(buttonId).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Idling the main looper runs the posted onAdFailedToLoad, which must dismiss the dialog,
		// finish the current screen and start the next one.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
		assertTrue(from.isFinishing());
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup runs create, start and resume, so the returned screen is ready to be clicked.
		return Robolectric.buildActivity(screen, intent).setup();
	}
}
