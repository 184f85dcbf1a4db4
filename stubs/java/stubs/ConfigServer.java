// Stand-in for the ad-union config server that ConfigLoader asks (not reachable from here): a small
// HTTPS server on 127.0.0.1 answering from stubs/union-config.json, keyed by app_id. ConfigLoader's
// URL stays as it is: start() points the JVM's https.proxyHost/https.proxyPort at this server, which
// accepts the proxy's CONNECT and then speaks TLS itself with the self-signed certificate for the
// config host in stubs/config-server.p12, and makes HTTPS connections trust that certificate alone.
package stubs;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public class ConfigServer {

    /** Starts the server; closing the returned socket stops it. */
    public static ServerSocket start() throws Exception {
        final JSONObject apps = new JSONObject(new String(Files.readAllBytes(new File("stubs/union-config.json").toPath()), StandardCharsets.UTF_8));
        char[] password = "stand-in".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/config-server.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        final SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        final ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(new Runnable() {
            @Override public void run() {
                while (!server.isClosed()) {
                    try (Socket client = server.accept()) {
                        answer(client, tls, apps);
                    } catch (Exception e) {
                        // a closed server ends the loop; a broken connection is dropped
                    }
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getLocalPort()));
        return server;
    }

    private static void answer(Socket client, SSLContext tls, JSONObject apps) throws Exception {
        // the proxy request: "CONNECT host:443 ..." and its headers, up to the empty line
        InputStream in = client.getInputStream();
        for (int ends = 0; ends < 4; ) {
            int b = in.read();
            if (b < 0) {
                return;
            }
            ends = (b == '\r' || b == '\n') ? ends + 1 : 0;
        }
        OutputStream out = client.getOutputStream();
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        out.flush();

        SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
        secure.setUseClientMode(false);
        BufferedReader request = new BufferedReader(new InputStreamReader(secure.getInputStream(), StandardCharsets.UTF_8));
        String[] line = request.readLine().split(" ");
        while (!request.readLine().isEmpty()) {
            // request headers
        }
        String appId = "";
        String query = line[1].contains("?") ? line[1].substring(line[1].indexOf('?') + 1) : "";
        for (String pair : query.split("&")) {
            if (pair.startsWith("app_id=")) {
                appId = pair.substring("app_id=".length());
            }
        }
        JSONObject data = apps.optJSONObject(appId);
        String status = line[1].startsWith("/service/sdk/config/home") ? "200 OK" : "404 Not Found";
        String body = (data != null
                ? new JSONObject().put("code", 10000).put("message", "success").put("data", data)
                : new JSONObject().put("code", 20001).put("message", "unknown app_id: " + appId)).toString();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream response = secure.getOutputStream();
        response.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        response.write(bytes);
        response.flush();
        secure.close();
    }
}
