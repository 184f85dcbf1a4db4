/*
 * Contract for interstitial implementations, which show the ad in an Activity using the channel's
 * ids and report through the listener.
 */
package com.elvatix.adunion.factory.ad;

import android.app.Activity;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

public interface InterstitialAd {

    /**
     * 看了之后才能继续得广告界面
     */
    void show(Activity activity, ChannelInfo channelInfo, OnAuInterstitialAdListener callback);
}
