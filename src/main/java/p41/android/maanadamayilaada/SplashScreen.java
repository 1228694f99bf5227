/*
 * Shows the splash layout for up to 5000 ms, then finishes and opens VotingActivity. A background
 * thread waits on its own monitor, and onTouchEvent notifies that same object so a touch ends the
 * wait early.
 */
package p41.android.maanadamayilaada;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

public class SplashScreen extends Activity {
	
	private static final String PRIVATE_PREF = "Polimer TV";
	private static final String VERSION_KEY = "version_number";
	// Duration of wait
	protected int _splashTime = 5000;
	private Thread splashTread;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.splash);

		splashTread = new Thread() {
			@Override
			public void run() {
				try {
					// Inside the anonymous Thread, this is splashTread itself, so the wait and the
					// notifyAll in onTouchEvent lock the same object.
					synchronized (this) {
						// Wait given period of time or exit on touch
						wait(_splashTime);
					}

				} catch (InterruptedException ex) {
				}

				// An interrupt is handled like a timeout: the flow still finishes and opens the
				// voting screen.
				finish();

				// Run next activity
				Intent intent = new Intent(getApplicationContext(),
						VotingActivity.class);
				startActivity(intent);
			}
		};

		splashTread.start();

	}

	@Override
	public boolean onTouchEvent(MotionEvent evt) {
		if (evt.getAction() == MotionEvent.ACTION_DOWN) {
			// A notify sent before the thread starts waiting has no effect, so the full wait still
			// applies in that case.
			synchronized (splashTread) {
				splashTread.notifyAll();
			}
		}
		// Returning true consumes every touch event, not only the ACTION_DOWN that ends the wait.
		return true;

	}
}
