/*
 * Runs the Android activity under Robolectric, with ad SDK stubs that only log. The first test
 * checks the layout: a GL view behind an AdWhirl banner aligned to the bottom, with the screen
 * kept on, no title and fullscreen. It also counts the ad start-up log lines. The other tests
 * blank the SDK version string so that ad start-up fails, press Back twice, and broadcast
 * BOOT_COMPLETED to reach BootReceiver.
 */
package com.pririDex.MemoryGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;

@RunWith(RobolectricTestRunner.class)
public class AndroidAppTest {

	@Test
	public void theActivityShowsTheGameWithTheBannerInFrontAtTheBottom() {
		MemoryGame_AndroidActivity activity = Robolectric.setupActivity(MemoryGame_AndroidActivity.class);

		ViewGroup content = activity.findViewById(android.R.id.content);
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		AdWhirlLayout banner = (AdWhirlLayout) layout.getChildAt(1);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertTrue(layout.getKeepScreenOn());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

		// The Airpush stub logs once per constructor and the Leadbolt stub once per
		// loadNotification, so the activity started Airpush once and loaded two Leadbolt
		// notifications.
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
		assertEquals(2, ShadowLog.getLogsForTag("Leadbolt").size());
	}

	@Test
	public void aFailedAdStartIsLoggedAndTheGameStillShows() {
		String sdk = Build.VERSION.SDK;
		// Blanking the string makes ad start-up fail with NumberFormatException before Airpush
		// starts. The field is static and outlives this test, so the finally restores it.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", "");
		try {
			MemoryGame_AndroidActivity activity = Robolectric.setupActivity(MemoryGame_AndroidActivity.class);
			RelativeLayout layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
			assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
			assertEquals(0, ShadowLog.getLogsForTag("Airpush").size());
			assertTrue(ShadowLog.getLogsForTag("MemoryGame").get(0).throwable instanceof NumberFormatException);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK", sdk);
		}
	}

	@Test
	public void backTakesTheGameToItsMenuThenFinishesTheActivity() {
		MemoryGame_AndroidActivity activity = Robolectric.setupActivity(MemoryGame_AndroidActivity.class);

		// The first Back is consumed and does not finish the activity; the second finishes it.
		assertTrue(pressBack(activity));
		assertFalse(activity.isFinishing());
		pressBack(activity);
		assertTrue(activity.isFinishing());
	}

	private static boolean pressBack(MemoryGame_AndroidActivity activity) {
		// Sends the down and the up event, as a real key press does, but returns only the down's
		// result, true if something consumed it.
		boolean consumed = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return consumed;
	}

	@Test
	public void bootCompletedReachesBootReceiverWhichStartsAirpush() {
		Context context = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		// Robolectric resolves receivers from the manifest, so this checks the intent filter
		// itself; idling the main looper then runs onReceive, whose Airpush start logs one line.
		List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(boot, 0);
		assertEquals(1, receivers.size());
		assertEquals(BootReceiver.class.getName(), receivers.get(0).activityInfo.name);

		context.sendBroadcast(boot);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("Airpush").size());
	}
}
