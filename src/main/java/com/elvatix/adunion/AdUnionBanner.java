/*
 * Banner entry point: it resolves the position's channel under type code "1", and the banner made
 * for that channel shows itself and reports to the listener.
 */
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.BannerFactory;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    public void loadBanner(Activity activity, String posId, OnAuBannerAdListener listener) {
        ChannelInfo channelInfo = AdUnionSDK.getChannel(activity, "1", posId);
        BannerFactory.create(channelInfo.channel).show(activity, channelInfo, listener);
    }
}
