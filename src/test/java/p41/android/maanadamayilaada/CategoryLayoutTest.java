/*
 * Drives the category screen through three outcomes: each test starts it with a given vote and
 * season status, clicks one category button, and checks either the VotingActivity intent it starts
 * or the toast it shows instead of starting anything.
 */
package p41.android.maanadamayilaada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryLayoutTest {

	/**
	 * Packs both statuses into a Bundle under the "bundleValue" extra and runs the activity
	 * through create, start and resume so its buttons can be clicked.
	 */
	private CategoryLayout open(String voteStatus, String seasonStatus) {
		Bundle bundle = new Bundle();
		bundle.putString("voteStatus", voteStatus);
		bundle.putString("seasonStatus", seasonStatus);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(),
				CategoryLayout.class);
		intent.putExtra("bundleValue", bundle);
		return Robolectric.buildActivity(CategoryLayout.class, intent)
				.setup().get();
	}

	@Test
	public void openSeasonOpensVoting() {
		CategoryLayout screen = open("notvoted", "1");
		screen.findViewById(R.id.semiFinalOneButton).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(VotingActivity.class.getName(), next.getComponent()
				.getClassName());
		// The chosen category reaches VotingActivity as the "season" string inside its own
		// "bundleValue" bundle.
		assertEquals("semifinal1_vote_status",
				next.getBundleExtra("bundleValue").getString("season"));
	}

	@Test
	public void votedSeasonSaysAlreadyVoted() {
		CategoryLayout screen = open("voted", "3");
		screen.findViewById(R.id.finalButton).performClick();
		assertEquals("You Have Already Voted For This Season",
				ShadowToast.getTextOfLatestToast());
		// A null next intent shows the click started no activity after the toast.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void closedSeasonCannotOpen() {
		CategoryLayout screen = open("notvoted", "3");
		screen.findViewById(R.id.semiFinalTwoButton).performClick();
		assertEquals("You Cannot Open", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
