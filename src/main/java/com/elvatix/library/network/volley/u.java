package com.elvatix.library.network.volley;

/**
 * A failed request.
 */
public class u extends Exception {
    public u(String message) {
        super(message);
    }
}
