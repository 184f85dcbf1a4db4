/*
 * Contract for splash ad implementations, which show the ad inside the given container of an
 * Activity using the channel's ids.
 */
package com.elvatix.adunion.factory.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.listener.OnAuSplashAdListener;

public interface SplashAd {
    void show(Activity activity, ViewGroup adContainer, ChannelInfo channelInfo, OnAuSplashAdListener splashAdListener);
}
