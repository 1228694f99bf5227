/*
 * Stand-in for the vote server behind android_vote.php, which can't be had here.
 * It takes the POST to /android_vote.php, counts one vote for the contestant named
 * in the form field "vote" and answers "success"; a post with no or an empty vote
 * counts nothing and is answered "failure". Tests start it on 127.0.0.1.
 */
package votestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VoteServer {

	private final Map<String, Integer> votes = new ConcurrentHashMap<String, Integer>();

	private final HttpServer server;

	public VoteServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(
				InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/android_vote.php", this::vote);
		server.start();
	}

	private void vote(HttpExchange exchange) throws IOException {
		String name = null;
		if ("POST".equals(exchange.getRequestMethod())) {
			String body = new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				String[] field = pair.split("=", 2);
				if (field.length == 2 && field[0].equals("vote")) {
					name = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
				}
			}
		}
		String answer = "failure";
		if (name != null && !name.isEmpty()) {
			votes.merge(name, 1, Integer::sum);
			answer = "success";
		}
		byte[] out = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, out.length);
		OutputStream body = exchange.getResponseBody();
		body.write(out);
		body.close();
	}

	public int votesFor(String name) {
		return votes.getOrDefault(name, 0);
	}

	public int totalVotes() {
		int total = 0;
		for (int count : votes.values()) {
			total += count;
		}
		return total;
	}

	public void stop() {
		server.stop(0);
	}
}
