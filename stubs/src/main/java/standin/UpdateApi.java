// Stand-in for the update API that de.zentezo.Updater asks (not the real service): an HTTP server on localhost
// that answers a request for ?resource=ID with the newest version it was given for that ID, and with nothing for
// an ID it does not know. Start: java -cp stubs/target/classes standin.UpdateApi PORT ID=VERSION...
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class UpdateApi {

	public static HttpServer start(int port, Map<String, String> versions) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			String id = null;
			String query = exchange.getRequestURI().getQuery();
			for (String pair : query == null ? new String[0] : query.split("&")) {
				if (pair.startsWith("resource=")) {
					id = pair.substring("resource=".length());
				}
			}
			byte[] body = versions.getOrDefault(id, "").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			String[] idAndVersion = args[i].split("=", 2);
			versions.put(idAndVersion[0], idAndVersion[1]);
		}
		HttpServer server = start(Integer.parseInt(args[0]), versions);
		System.out.println("Update API stand-in on http://localhost:" + server.getAddress().getPort() + "/");
	}
}
