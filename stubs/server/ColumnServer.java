// Stand-in for the column-data server (not served by any registry): an HTTP server on 127.0.0.1 that answers
// every request with the columns of the JSON file it was started with (a JSON array), as {"data":{"cols":[...]}}.
// The file is read on each request. Run: java stubs/server/ColumnServer.java <port> <columns.json>
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ColumnServer {
    private ColumnServer() {
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Column server on http://127.0.0.1:" + server.getAddress().getPort() + " serving " + args[1]);
    }

    /** Starts serving on the loopback port (0 = any free port); stop it with stop(0). */
    public static HttpServer start(int port, File columns) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String cols = new String(Files.readAllBytes(columns.toPath()), StandardCharsets.UTF_8).trim();
            byte[] body = ("{\"data\":{\"cols\":" + cols + "}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
