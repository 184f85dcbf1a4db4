package com.elvatix.library.network;

import com.elvatix.library.network.volley.u;

public interface ResponseListener<T> {
    void onResponse(T response);

    void onError(u error);
}
