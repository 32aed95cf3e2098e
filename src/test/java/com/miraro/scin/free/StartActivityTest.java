/*
 * Robolectric tests for the launcher screen. They check that the manifest's application class and
 * launcher activity are used, that StartActivity sizes its text and button from the display, that
 * a tall display raises the static text size, and that next leads to NickNameActivity after the ad
 * load fails.
 */
package com.miraro.scin.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
	@Test
	public void launcherStartsAppAndScreen() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		StartActivity activity = Screens.launch();
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

		TextView txt = activity.findViewById(R.id.txt_start);
		assertSame(StartActivity.font, txt.getTypeface());
		assertEquals(25f * metrics.scaledDensity, txt.getTextSize(), 0.01f);
		// For example, a display 470 pixels high gives a top margin of (int)(470 * 0.3) = 141.
		assertEquals((int) (metrics.heightPixels * 0.3f),
				((RelativeLayout.LayoutParams) txt.getLayoutParams()).topMargin);

		Button btn = activity.findViewById(R.id.btn_next);
		// A display 320 pixels wide gives a button width of 192, so the expected height is 57.6,
		// within 1 of 57 or 58.
		assertEquals((int) (metrics.widthPixels * 0.6f), btn.getLayoutParams().width);
		// button_next.png is 200x60, a ratio that is not a whole number.
		assertEquals(btn.getLayoutParams().width * 0.3f, btn.getLayoutParams().height, 1f);
	}

	@Test
	@Config(qualifiers = "w400dp-h800dp")
	public void tallScreenGetsLargeText() {
		Screens.launch();
		// textSize is static, so after this launch it holds the value chosen for the configured
		// screen.
		assertEquals(45, StartActivity.textSize);
	}

	@Test
	public void nextOpensNickNameWhenNoAdLoads() {
		Screens.next(Screens.launch(), R.id.btn_next, NickNameActivity.class);
	}
}
