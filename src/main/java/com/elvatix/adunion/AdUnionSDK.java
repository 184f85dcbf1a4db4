package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.app.AppInfo;
import com.elvatix.adunion.app.config.ConfigLoader;
import com.elvatix.adunion.listener.OnAuInitListener;

public class AdUnionSDK {
    /**
     * Loads the channel config of the app id; the listener hears the result on the main thread.
     */
    public static void init(Activity activity, String appId, OnAuInitListener listener) {
        AppInfo.setContext(activity.getApplicationContext());
        ConfigLoader.load(appId, listener);
    }
}
