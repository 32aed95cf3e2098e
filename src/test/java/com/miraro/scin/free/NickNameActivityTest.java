/*
 * Robolectric tests for the nickname screen, reached by launching the app and clicking next on the
 * start screen through Screens. They check the sizes NickNameActivity takes from the display and
 * from StartActivity's static font and oneFifthWidth, the hint and clearing behaviour of the login
 * field, and that its next button leads to SuccessfulActivity once the interstitial load fails.
 */
package com.miraro.scin.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NickNameActivityTest {
	private NickNameActivity activity;

	@Before
	public void openFromStart() {
		// Each test gets a fresh NickNameActivity; on the way, Screens.next has already checked
		// the progress dialog and the failed ad load.
		activity = Screens.next(Screens.launch(), R.id.btn_next, NickNameActivity.class).get();
	}

	@Test
	public void screenAdjustsViewsAndHidesBanner() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// For example, a display 320 pixels wide gives a button width of (int)(320 * 0.6) = 192.
		assertEquals((int) (metrics.widthPixels * 0.6f),
				activity.findViewById(R.id.btn_next_nickname).getLayoutParams().width);

		EditText login = activity.findViewById(R.id.textField_login);
		assertSame(StartActivity.font, login.getTypeface());
		assertEquals(25f * metrics.scaledDensity, login.getTextSize(), 0.01f);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) login.getLayoutParams();
		assertEquals(StartActivity.oneFifthWidth, params.leftMargin);
		assertEquals((int) (metrics.widthPixels * 0.8f), params.width);
		// The height follows the width: a width of 256 gives (int)(256 / 4.7) = 54.
		assertEquals((int) (params.width / 4.7f), params.height);

		// Running the posted tasks delivers the onAdFailedToLoad posted by AdRequest, after which
		// the banner must be gone.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void loginFieldHintAndClearText() {
		EditText login = activity.findViewById(R.id.textField_login);
		login.requestFocus();
		// While the field has focus it shows no hint; once focus moves to the button, the hint
		// "Login" comes back.
		assertEquals("", login.getHint().toString());
		// The button is made focusable in touch mode so that requestFocus can take focus away from
		// the field.
		activity.findViewById(R.id.btn_next_nickname).setFocusableInTouchMode(true);
		activity.findViewById(R.id.btn_next_nickname).requestFocus();
		assertEquals("Login", login.getHint().toString());

		// A click clears the text only when it equals the placeholder "Login"; other text, such as
		// "Steve", stays.
		login.setText("Login");
		login.performClick();
		assertEquals("", login.getText().toString());
		login.setText("Steve");
		login.performClick();
		assertEquals("Steve", login.getText().toString());
	}

	@Test
	public void nextOpensSuccessfulWhenNoAdLoads() {
		Screens.next(activity, R.id.btn_next_nickname, SuccessfulActivity.class);
	}
}
