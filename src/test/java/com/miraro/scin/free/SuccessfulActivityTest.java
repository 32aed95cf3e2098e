/*
 * Robolectric tests for the final screen, reached from launch through the nickname screen with two
 * failed interstitial loads. They cover the button margin and the hidden banner, the try-again
 * button that opens a web page over a new start screen, and the feedback dialog, whose answers are
 * kept under "shown" in the activity's private preferences. Every way off the screen must finish
 * it and start StartActivity with the boolean extra "ads" set to true.
 */
package com.miraro.scin.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SuccessfulActivityTest {
	/**
	 * Kept so that tests can rebuild the screen or drive its lifecycle, as answer and the store
	 * case do.
	 */
	private ActivityController<SuccessfulActivity> controller;
	private SuccessfulActivity activity;

	@Before
	public void openFromNickName() {
		NickNameActivity nickName = Screens.next(Screens.launch(), R.id.btn_next,
				NickNameActivity.class).get();
		controller = Screens.next(nickName, R.id.btn_next_nickname, SuccessfulActivity.class);
		activity = controller.get();
	}

	private boolean shown() {
		// Reads the flag from the activity's own preferences file, where the feedback answers
		// store it; it counts as false until written.
		return activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("shown", false);
	}

	private void assertStartOpens(Intent started) {
		assertTrue(activity.isFinishing());
		assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(started.getBooleanExtra("ads", false));
	}

	/** Opens the screen anew with "shown" false, taps the feedback button and answers the dialog. */
	private Intent answer(int button) {
		// The flag is reset so that the dialog appears even after an earlier answer set it; commit
		// writes it at once, so the activity built next reads false.
		activity.getPreferences(Activity.MODE_PRIVATE).edit().putBoolean("shown", false).commit();
		// A new activity is built because an earlier answer may have finished the previous one.
		controller = Robolectric.buildActivity(SuccessfulActivity.class).setup();
		activity = controller.get();
		activity.findViewById(R.id.btn_feedback).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		// Lets any work the answer posted run before checking that the dialog was dismissed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Gives the next started intent, or null if the answer started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void screenAdjustsViewsAndHidesBanner() {
		assertEquals(StartActivity.oneFifthWidth,
				((android.widget.RelativeLayout.LayoutParams) activity.findViewById(R.id.btn_try_again)
						.getLayoutParams()).leftMargin);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void tryAgainOpensWebViewOverStart() {
		activity.findViewById(R.id.btn_try_again).performClick();
		// the intent started last comes first
		Intent web = shadowOf(activity).getNextStartedActivity();
		assertStartOpens(shadowOf(activity).getNextStartedActivity());
		WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
		// web_url resolves to this address in the resources the tests run with.
		assertEquals("https://example.com/",
				shadowOf((WebView) shadowOf(webView).getContentView()).getLastLoadedUrl());
	}

	@Test
	public void feedbackDialogAnswers() {
		// Neutral leaves the flag false, so the dialog would be offered again, and goes straight
		// to the start screen.
		assertStartOpens(answer(DialogInterface.BUTTON_NEUTRAL));
		assertFalse(shown());

		// Negative sets the flag and also opens the start screen.
		assertStartOpens(answer(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(shown());

		// Positive sets the flag and opens the store instead; the market: address is used here
		// because starting an intent is not checked for a handler yet.
		Intent store = answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(shown());
		assertEquals("market://details?id=com.miraro.scin.free", store.getDataString());
		// The screen stays open while the store is shown; the restart below stands for coming
		// back, after which StartActivity must be started.
		assertFalse(activity.isFinishing());
		controller.pause().stop().restart().start().resume();
		assertStartOpens(shadowOf(activity).getNextStartedActivity());

		// Nothing handles market: here, only a browser handles https.
		shadowOf(activity.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "Browser");
		IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
		https.addCategory(Intent.CATEGORY_DEFAULT);
		https.addDataScheme("https");
		// The browser is registered with a filter for VIEW on https in the default category, which
		// an implicit VIEW intent needs in order to resolve.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, https);
		assertEquals("https://play.google.com/store/apps/details?id=com.miraro.scin.free",
				answer(DialogInterface.BUTTON_POSITIVE).getDataString());
	}

	@Test
	public void feedbackOnceShownOpensStartAtOnce() {
		activity.getPreferences(Activity.MODE_PRIVATE).edit().putBoolean("shown", true).commit();
		activity.findViewById(R.id.btn_feedback).performClick();
		// The progress dialog from the earlier screens may still be the latest, so the only check
		// is that no AlertDialog came last.
		assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertStartOpens(shadowOf(activity).getNextStartedActivity());
	}
}
