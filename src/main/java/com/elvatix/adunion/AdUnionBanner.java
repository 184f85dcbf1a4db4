package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.app.config.ChannelConfig;
import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.BannerFactory;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.Preconditions;

public class AdUnionBanner {
    public void loadBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        Preconditions.checkNotNull(activity, "activity can not be null");
        ChannelInfo channelInfo = ChannelConfig.getChannel("1", posId);
        if (channelInfo == null) {
            channelInfo = new ChannelInfo();
        }
        BannerFactory.create(channelInfo.channel).show(activity, channelInfo, listener);
    }
}
