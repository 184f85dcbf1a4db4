/*
 * Minimal HTTP GET client. Each call builds the request headers on the calling thread, then
 * fetches on a new thread. It hands either the whole body or a RequestError to the listener
 * through the main looper.
 */
package com.elvatix.library.network;

import com.elvatix.adunion.app.AppInfo;
import com.elvatix.library.network.volley.RequestError;
import com.elvatix.library.util.HttpHeaders;
import com.elvatix.library.util.ThreadUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Scanner;

public class NetworkClient {
    private static NetworkClient instance = new NetworkClient();

    public static NetworkClient getInstance() {
        return instance;
    }

    /**
     * GETs the url on a background thread; the body or the error reaches the listener on the main thread.
     */
    public void get(final String url, final ResponseListener<String> listener) {
        // Read here on the caller's thread, before the worker thread starts.
        final Map<String, String> headers = HttpHeaders.buildHeaders(AppInfo.getContext());
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                    // Any status other than 200, even another 2xx such as 204, becomes a
                    // RequestError such as "HTTP 404".
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new RequestError("HTTP " + connection.getResponseCode());
                    }
                    // The \A delimiter makes next() return the whole stream as one token; an empty
                    // body makes next() throw, which ends in onError.
                    final String body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                    ThreadUtils.post(new Runnable() {
                        @Override public void run() {
                            listener.onResponse(body);
                        }
                    });
                } catch (Exception e) {
                    // Other exceptions, such as an IOException, are wrapped using their toString,
                    // so the message starts with the exception's class name.
                    final RequestError error = e instanceof RequestError ? (RequestError) e : new RequestError(e.toString());
                    ThreadUtils.post(new Runnable() {
                        @Override public void run() {
                            listener.onError(error);
                        }
                    });
                }
            }
        }).start();
    }
}
