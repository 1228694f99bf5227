/*
 * Lets the user choose a contestant from a radio group and posts the chosen label as the "vote"
 * field to the server address held in url. onClick fills selectedName, nameValuePairs and dialog
 * before starting sendServer. The background step then reads nameValuePairs, and onPostExecute
 * dismisses the dialog and finishes only when the reply is "success".
 */
package p41.android.maanadamayilaada;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class VotingActivity extends Activity implements OnClickListener {
	String url = "http://vote.example/android_vote.php";

	RadioGroup contestantGroup;
	RadioButton selectedRadio;

	String selectedName;

	Button vote;

	ProgressDialog dialog;

	List<NameValuePair> nameValuePairs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.d("Voting Activity Loaded ", "--------");

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.votinglayout);

		vote = findViewById(R.id.voteButton);
		vote.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		Log.d("Voting Clicked", "..........");
		if(v.getId()==R.id.voteButton){
			
			contestantGroup = findViewById(R.id.contestantRadioGroup);
			
			// With nothing checked this returns -1, the lookup gives null, and the click is
			// ignored before any request is built.
			int selectedId = contestantGroup.getCheckedRadioButtonId();
			
			selectedRadio = findViewById(selectedId);
			
			// No contestant selected yet
			if (selectedRadio == null) {
				return;
			}
			
			// The radio button's visible text is the value sent to the server.
			selectedName = selectedRadio.getText().toString();
			
			Log.d("selected Name",""+selectedName);
			
			nameValuePairs = new ArrayList<NameValuePair>();
			
			nameValuePairs.add(new BasicNameValuePair("vote", selectedName));
			
			// The dialog is kept in a field so onPostExecute can dismiss it once the request
			// completes.
			dialog = ProgressDialog.show(VotingActivity.this, "Maanada Mayilaada!","Loading...");
			sendServer sen = new sendServer();
			sen.execute();
		}
	}

	/**
	 * This inner task reads the outer fields url, nameValuePairs, dialog and selectedName when it
	 * runs, so a second tap before it finishes replaces the values it uses.
	 */
	public class sendServer extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... arg0) {

			return SendToServer.forward(url, nameValuePairs);
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			
			dialog.dismiss();
			
			// The reply is trimmed and compared ignoring case, so "SUCCESS\n" counts. Any other
			// reply, including the empty string from a failed request, only closes the dialog and
			// leaves the screen open.
			if (result.trim().equalsIgnoreCase("success")) {
				Toast.makeText(getApplicationContext(), "Voted sucessfully for "+selectedName,
						Toast.LENGTH_LONG).show();
				try {
					Thread.sleep(500);
				} catch (Exception e) {

				}
				finish();
			} 	
		}
	}
}
