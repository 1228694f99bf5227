/*
 * Launches the splash screen from the app's launcher intent and checks both ways it moves on, a
 * touch or the end of its wait; each must finish the splash and start VotingActivity. _splashTime
 * is set before creation to lengthen or shorten the wait.
 */
package p41.android.maanadamayilaada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private SplashScreen launch(int splashTime) {
		Context context = RuntimeEnvironment.getApplication();
		// Confirms SplashScreen is the activity the launcher intent opens.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		assertEquals(SplashScreen.class.getName(), intent.getComponent()
				.getClassName());
		ActivityController<SplashScreen> controller = Robolectric
				.buildActivity(SplashScreen.class, intent);
		// get() gives the instance before onCreate runs, so the new wait is in place first.
		controller.get()._splashTime = splashTime;
		return controller.create().start().resume().get();
	}

	private void assertOpensVoting(SplashScreen splash) throws Exception {
		// Polls up to 100 times at 50 ms, about 5 seconds; peek leaves the intent in place for the
		// check below.
		for (int i = 0; i < 100
				&& shadowOf(splash).peekNextStartedActivity() == null; i++) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(VotingActivity.class.getName(), next.getComponent()
				.getClassName());
	}

	@Test
	public void touchClosesSplashAndOpensVoting() throws Exception {
		// 60000 ms far outlasts that 5 second poll, so only the touch can open voting here.
		SplashScreen splash = launch(60000);
		ViewGroup content = splash.findViewById(android.R.id.content);
		ImageView art = (ImageView) content.getChildAt(0);
		assertEquals(R.drawable.splash,
				shadowOf(art.getDrawable()).getCreatedFromResId());
		long now = SystemClock.uptimeMillis();
		splash.onTouchEvent(MotionEvent.obtain(now, now,
				MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertOpensVoting(splash);
	}

	@Test
	public void waitOverOpensVoting() throws Exception {
		assertOpensVoting(launch(100));
	}
}
