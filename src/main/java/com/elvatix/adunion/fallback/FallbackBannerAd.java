package com.elvatix.adunion.fallback;

import android.app.Activity;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.ad.BannerAd;
import com.elvatix.adunion.listener.OnAuBannerAdListener;

/**
 * 占位banner, 调用回调返回失败
 */

public class FallbackBannerAd implements BannerAd {
    @Override public void show(Activity activity, ChannelInfo channelInfo, OnAuBannerAdListener listener) {
        // With a null listener, show does nothing.
        if (listener != null) { listener.onBannerFailed("no ads"); }
    }
}
