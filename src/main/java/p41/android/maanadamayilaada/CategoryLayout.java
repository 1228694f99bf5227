/*
 * Lets the user pick one of three voting rounds, and opens the voting screen only for the round
 * that matches the season and vote status passed in by the launching intent. onCreate reads both
 * strings once from the "bundleValue" bundle, and onClick checks them on every tap. Each button
 * follows the same three-way rule. If the user has not voted and the season matches, it starts
 * VotingActivity with a round key. If the user has voted and the season matches, it shows an
 * already-voted toast. Any other case shows "You Cannot Open".
 */
package p41.android.maanadamayilaada;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

public class CategoryLayout extends Activity implements OnClickListener {

	Button semiOne, semiTwo, finalBut;

	String voteStatus, seasonStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.categorylayout);

		semiOne = findViewById(R.id.semiFinalOneButton);
		semiTwo = findViewById(R.id.semiFinalTwoButton);
		finalBut = findViewById(R.id.finalButton);

		// The launching intent must carry a bundle under "bundleValue" with both strings, because
		// every click compares them without a null check.
		Bundle bundle = this.getIntent().getBundleExtra("bundleValue");
		voteStatus = bundle.getString("voteStatus");
		seasonStatus = bundle.getString("seasonStatus");

		semiOne.setOnClickListener(this);
		semiTwo.setOnClickListener(this);
		finalBut.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Example: with seasonStatus "2" and voteStatus "notvoted", only the second button opens
		// voting, while the first and final buttons fall to their else branch and show "You Cannot
		// Open".
		if (v.getId() == R.id.semiFinalOneButton) {
			// Both comparisons ignore case, so "NotVoted" also matches; a status other than
			// "voted" or "notvoted" always ends in the else toast.
			if (voteStatus.equalsIgnoreCase("notvoted")&&seasonStatus.equalsIgnoreCase("1")) {
				Bundle bundle = new Bundle();
				// The round key travels under "season" inside a bundle stored as "bundleValue",
				// the same extra name this activity reads its own input from.
				bundle.putString("season", "semifinal1_vote_status");
				Intent in = new Intent(this, VotingActivity.class);
				in.putExtra("bundleValue", bundle);
				startActivity(in);

			} else if(voteStatus.equalsIgnoreCase("voted")&&(seasonStatus.equalsIgnoreCase("1"))) {
				Log.d("seasonStatus in 1", seasonStatus);
				Toast.makeText(getApplicationContext(),
						"You Have Already Voted For This Season",
						Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getApplicationContext(), "You Cannot Open",
						Toast.LENGTH_LONG).show();
			}
		} else if (v.getId() == R.id.semiFinalTwoButton) {
			if (voteStatus.equalsIgnoreCase("notvoted")&&seasonStatus.equalsIgnoreCase("2")) {
				Bundle bundle = new Bundle();
				bundle.putString("season", "semifinal2_vote_status");
				Intent in = new Intent(this, VotingActivity.class);
				in.putExtra("bundleValue", bundle);
				startActivity(in);

			}else if(voteStatus.equalsIgnoreCase("voted")&&(seasonStatus.equalsIgnoreCase("2"))) {
				Log.d("seasonStatus in 21", seasonStatus);
				Toast.makeText(getApplicationContext(),
						"You Have Already Voted For This Season",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getApplicationContext(), "You Cannot Open",
						Toast.LENGTH_LONG).show();
			}
			 
		} else if (v.getId() == R.id.finalButton) {
			if (voteStatus.equalsIgnoreCase("notvoted")&&seasonStatus.equalsIgnoreCase("3")) {
				Bundle bundle = new Bundle();
				bundle.putString("season", "final_vote_status");
				Intent in = new Intent(this, VotingActivity.class);
				in.putExtra("bundleValue", bundle);
				startActivity(in);
			} else if(voteStatus.equalsIgnoreCase("voted")&&(seasonStatus.equalsIgnoreCase("3"))) {
				Log.d("seasonStatus in 3", seasonStatus);
				Toast.makeText(getApplicationContext(),
						"You Have Already Voted For This Season",
						Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getApplicationContext(), "You Cannot Open",
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
