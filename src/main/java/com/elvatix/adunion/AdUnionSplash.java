/*
 * Splash entry point: it looks up the position's channel under type code "3", and that channel's
 * splash fills the given container and reports to the listener.
 */
package com.elvatix.adunion;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.SplashFactory;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

public class AdUnionSplash {
    public void loadSplashAd(Activity activity, ViewGroup container, String posId, OnAuSplashAdListener listener) {
        ChannelInfo channelInfo = AdUnionSDK.getChannel(activity, "3", posId);
        SplashFactory.create(channelInfo.channel).show(activity, container, channelInfo, listener);
    }
}
