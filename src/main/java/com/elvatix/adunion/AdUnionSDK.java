package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.app.AppInfo;
import com.elvatix.adunion.app.config.ChannelConfig;
import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.app.config.ConfigLoader;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.library.util.Preconditions;

public class AdUnionSDK {
    /**
     * Loads the channel config of the app id; the listener hears the result on the main thread.
     */
    public static void init(Activity activity, String appId, OnAuInitListener listener) {
        // Stores the application context rather than the activity, so it outlives it.
        // NetworkClient reads this context to build request headers.
        AppInfo.setContext(activity.getApplicationContext());
        ConfigLoader.load(appId, listener);
    }

    /**
     * The channel of an ad position; a position with no channel gets a new ChannelInfo, whose
     * empty channel makes the factories hand out their fallback.
     */
    static ChannelInfo getChannel(Activity activity, String type, String posId) {
        // Fails at once on a null activity, before any channel lookup.
        Preconditions.checkNotNull(activity, "activity can not be null");
        ChannelInfo channelInfo = ChannelConfig.getChannel(type, posId);
        return channelInfo != null ? channelInfo : new ChannelInfo();
    }
}
