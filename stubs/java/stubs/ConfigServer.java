// Stand-in for the ad-union config server that ConfigLoader asks (not reachable from here): a small
// HTTP server on 127.0.0.1 answering from stubs/union-config.json, keyed by app_id. ConfigLoader's
// URL stays as it is: start() points the JVM's http.proxyHost/http.proxyPort at this server.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer {

    public static HttpServer start() throws Exception {
        final JSONObject apps = new JSONObject(new String(Files.readAllBytes(new File("stubs/union-config.json").toPath()), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/service/sdk/config/home", new HttpHandler() {
            @Override public void handle(HttpExchange exchange) throws java.io.IOException {
                String appId = "";
                String query = exchange.getRequestURI().getQuery();
                for (String pair : (query == null ? "" : query).split("&")) {
                    if (pair.startsWith("app_id=")) {
                        appId = pair.substring("app_id=".length());
                    }
                }
                String body;
                try {
                    JSONObject data = apps.optJSONObject(appId);
                    body = (data != null
                            ? new JSONObject().put("code", 10000).put("message", "success").put("data", data)
                            : new JSONObject().put("code", 20001).put("message", "unknown app_id: " + appId)).toString();
                } catch (org.json.JSONException e) {
                    throw new java.io.IOException(e);
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
