/*
 * Checked exception that carries only a message, such as an HTTP status.
 */
package com.elvatix.library.network.volley;

/**
 * A failed request.
 */
public class RequestError extends Exception {
    public RequestError(String message) {
        super(message);
    }
}
