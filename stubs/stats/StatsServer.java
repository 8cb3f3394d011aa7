// Stand-in stats server: prints each report that it receives.
package stats;

import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class StatsServer {
	public static HttpServer start(int port) throws Exception {
		var server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			System.out.println("Stats report: "+new String(exchange.getRequestBody().readAllBytes()));
			exchange.sendResponseHeaders(200, -1);
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8125);
	}
}
