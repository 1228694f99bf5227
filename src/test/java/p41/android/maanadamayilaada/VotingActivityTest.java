/*
 * Runs VotingActivity against a VoteServer on loopback port 80, which counts a vote for a
 * non-empty "vote" field and answers "success" or "failure"; each test picks a radio button, taps
 * vote, and checks the server counts, the toast and whether the screen finishes.
 */
package p41.android.maanadamayilaada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import votestub.VoteServer;

@RunWith(RobolectricTestRunner.class)
public class VotingActivityTest {

	private VoteServer server;

	private VotingActivity activity;

	@Before
	public void setUp() throws Exception {
		// Stopped in tearDown, so the next test can bind port 80 again.
		server = new VoteServer(80);
		activity = Robolectric.setupActivity(VotingActivity.class);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void tapVote() throws Exception {
		activity.findViewById(R.id.voteButton).performClick();
		// Up to 200 rounds of 50 ms, about 10 seconds, idling the main looper each round so the
		// posted result is handled and the dialog dismissed.
		for (int i = 0; i < 200 && activity.dialog.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse(activity.dialog.isShowing());
	}

	@Test
	public void voteIsCountedAndScreenCloses() throws Exception {
		RadioButton chosen = activity.findViewById(R.id.radio2);
		chosen.setChecked(true);
		String name = chosen.getText().toString();
		tapVote();
		assertEquals(1, server.votesFor(name));
		assertEquals("Voted sucessfully for " + name,
				ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void nothingChosenPostsNothing() throws Exception {
		activity.findViewById(R.id.voteButton).performClick();
		// No radio checked means no dialog is created.
		assertNull(activity.dialog);
		assertEquals(0, server.totalVotes());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void otherAnswerKeepsScreenOpen() throws Exception {
		RadioButton chosen = activity.findViewById(R.id.radio0);
		// An empty label posts an empty vote, which the server answers with "failure".
		chosen.setText("");
		chosen.setChecked(true);
		tapVote();
		assertEquals(0, server.totalVotes());
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}
}
