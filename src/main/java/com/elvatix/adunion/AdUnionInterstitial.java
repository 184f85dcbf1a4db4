package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.app.config.ChannelConfig;
import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.InterstitialFactory;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.library.util.Preconditions;

public class AdUnionInterstitial {
    public void loadInterstitial(Activity activity, String posId, OnAuInterstitialAdListener listener) {
        Preconditions.checkNotNull(activity, "activity can not be null");
        ChannelInfo channelInfo = ChannelConfig.getChannel("2", posId);
        if (channelInfo == null) {
            channelInfo = new ChannelInfo();
        }
        InterstitialFactory.create(channelInfo.channel).show(activity, channelInfo, listener);
    }
}
