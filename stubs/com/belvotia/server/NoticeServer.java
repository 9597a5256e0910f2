// Stand-in for the channel's notice server, which is not available here: a small HTTP server on this machine.
package com.belvotia.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Answers a posted productCode with its notice ({"status", "time", "url"}), or status 0. */
public class NoticeServer {
    private final HttpServer server;

    public NoticeServer(final Map<String, JSONObject> notices) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/notice", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JSONObject notice = null;
                for (String field : form.split("&")) {
                    String[] pair = field.split("=", 2);
                    if (pair.length == 2 && pair[0].equals("productCode")) {
                        notice = notices.get(URLDecoder.decode(pair[1], "UTF-8"));
                    }
                }
                byte[] body = (notice != null ? notice.toString() : "{\"status\":0}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/notice";
    }

    public void stop() {
        server.stop(0);
    }
}
