/*
 * Fetches the remote SDK config for an app id and the current package name, hands its data object
 * to ChannelConfig.parse, and reports success or failure to a listener that may be null. Server
 * error codes, unparseable text and network errors each end in onFailed with a different message.
 */
package com.elvatix.adunion.app.config;

import com.elvatix.adunion.app.AppInfo;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.library.network.NetworkClient;
import com.elvatix.library.network.ResponseListener;
import com.elvatix.library.network.volley.RequestError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
    public static void load(String appId, final OnAuInitListener listener) {
        // The package name part is empty when AppInfo has no Context yet.
        String loaderUrl = String.format("https://union.4399.cn/service/sdk/config/home?app_id=%s&pkg=%s", appId, AppInfo.getPackageName());
        NetworkClient.getInstance().get(loaderUrl, new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject resultObj = new JSONObject(response);
                    int code = resultObj.optInt("code");
                    String message = resultObj.optString("message");
                    JSONObject dataObj = resultObj.optJSONObject("data");
                    // Only code 10000 counts as success; any other code passes the server's
                    // message to onFailed and leaves the existing channel maps unchanged.
                    if (code != 10000) {
                        if (listener != null) {
                            listener.onFailed(message);
                        }
                        return;
                    }
                    // Parsing runs before onSucceed, so the listener can look up channels as soon
                    // as it is called.
                    ChannelConfig.parse(dataObj);
                    if (listener != null) {
                        listener.onSucceed();
                    }
                } catch (JSONException e) {
                    // Unparseable response text is reported with a fixed message rather than the
                    // parser's own.
                    if (listener != null) {
                        listener.onFailed("SDK init failed");
                    }
                }
            }

            @Override
            public void onError(RequestError error) {
                if (listener != null) {
                    listener.onFailed(error.getMessage());
                }
            }

        });

    }
}
