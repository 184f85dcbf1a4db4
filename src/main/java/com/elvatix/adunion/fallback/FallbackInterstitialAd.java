package com.elvatix.adunion.fallback;

import android.app.Activity;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.ad.InterstitialAd;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

/**
 * 占位插屏广告, 调用回调, 返回失败回调
 */

public class FallbackInterstitialAd implements InterstitialAd {
    @Override public void show(Activity activity, ChannelInfo channelInfo, OnAuInterstitialAdListener listener) {
        // Without a listener nothing happens, not even logging.
        if (listener != null) { listener.onInterstitialLoadFailed("no interstitial ad"); }
    }
}
