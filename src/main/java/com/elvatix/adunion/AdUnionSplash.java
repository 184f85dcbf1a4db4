package com.elvatix.adunion;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.app.config.ChannelConfig;
import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.SplashFactory;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.Preconditions;

public class AdUnionSplash {
    public void loadSplashAd(Activity activity, ViewGroup container, String posId, OnAuSplashAdListener listener) {
        Preconditions.checkNotNull(activity, "activity can not be null");
        ChannelInfo channelInfo = ChannelConfig.getChannel("3", posId);
        if (channelInfo == null) {
            channelInfo = new ChannelInfo();
        }
        SplashFactory.create(channelInfo.channel).show(activity, container, channelInfo, listener);
    }
}
