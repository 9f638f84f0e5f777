/*
 * Stand-in for the game's payment server, which receives the pay notification that TencentPayTask posts.
 * Run: java stubs/PayServer.java PORT   (listens on 127.0.0.1:PORT, any path)
 * Prints the form fields of each notification and answers with a short JSON.
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class PayServer {

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("PayServer: notification on " + exchange.getRequestURI().getPath());
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                System.out.println("PayServer:   " + URLDecoder.decode(kv[0], StandardCharsets.UTF_8) + " = "
                        + (kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : ""));
            }
            System.out.flush();
            byte[] reply = "{\"ret\":0,\"msg\":\"received\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.out.println("PayServer listening on 127.0.0.1:" + port);
    }
}
