/*
 * Contract for showing a banner ad in an Activity with a channel's ids, reporting through the
 * callback.
 */
package com.elvatix.adunion.factory.ad;

import android.app.Activity;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

public interface BannerAd {
    /**
     * banner 广告接口定义
     */
    void show(Activity activity, ChannelInfo channelInfo, OnAuBannerAdListener callback);
}
