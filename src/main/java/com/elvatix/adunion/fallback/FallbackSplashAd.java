package com.elvatix.adunion.fallback;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.ad.SplashAd;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

/**
 * 占位开屏广告, 调用回调, 返回加载失败的回调
 */

public class FallbackSplashAd implements SplashAd {
    @Override public void show(Activity activity, ViewGroup container, ChannelInfo channelInfo, OnAuSplashAdListener listener) {
        // With a null listener, show does nothing.
        if (listener != null) { listener.onSplashLoadFailed("no splash"); }
    }
}
