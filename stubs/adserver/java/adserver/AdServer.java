/*
 * Stand-in for the ad provider's web server (the vendor.example hosts), which cannot be had
 * here. It answers a GET with the file under its folder at the request's path, whatever the
 * host, and 404 otherwise. The emulator reaches it as its http proxy
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT).
 */
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class AdServer {

	public static HttpServer start(int aPort, final File aFolder) throws IOException {
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), aPort), 0);
		server.createContext("/", exchange -> {
			File file = new File(aFolder, exchange.getRequestURI().getPath());
			boolean found = "GET".equals(exchange.getRequestMethod()) && file.isFile();
			byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
			System.out.println("ad server: " + exchange.getRequestURI() + (found ? " 200" : " 404"));
			exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/**
	 * PORT FOLDER, then the emulator's own arguments: serves FOLDER on loopback PORT and runs
	 * the emulator in this JVM, so the server ends with it.
	 */
	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), new File(args[1]));
		org.microemu.app.Main.main(Arrays.copyOfRange(args, 2, args.length));
	}
}
