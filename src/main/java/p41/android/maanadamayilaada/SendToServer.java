/*
 * Sends a form-encoded POST of the given pairs to a URL with Apache HttpClient and returns the
 * response body as text, or the empty string when the request fails. The call blocks, and
 * VotingActivity runs it from an AsyncTask background thread.
 */
package p41.android.maanadamayilaada;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class SendToServer {

	public static String forward(String url, List<NameValuePair> nameValuePairs) {
		Log.d("inside server", "inside send to server method");
		String result = "";

		HttpClient httpClient = new DefaultHttpClient();

		// This limit applies only to opening the connection; no read timeout is set here.
		int timeout = 10000; // 10 seconds

		HttpConnectionParams
				.setConnectionTimeout(httpClient.getParams(), timeout);

		// Any exception, including a connection timeout or a bad URL, is caught and logged, so the
		// caller gets "" and never an exception.
		try {
			HttpPost httpPost = new HttpPost(url);
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

			HttpResponse httpResponse = httpClient.execute(httpPost);

			Log.d("execute", "execute post method finished");

			if (httpResponse != null) {
				HttpEntity entity = httpResponse.getEntity();
				result = EntityUtils.toString(entity);

				Log.d("Response", result);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		Log.d("inside server result", ""+result);
		return result;
	}

}
