/*
 * Interstitial entry point: it looks up the position's channel under type code "2", and the
 * factory's interstitial for that channel shows itself and reports through the listener.
 */
package com.elvatix.adunion;

import android.app.Activity;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.InterstitialFactory;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    public void loadInterstitial(Activity activity, String posId, OnAuInterstitialAdListener listener) {
        ChannelInfo channelInfo = AdUnionSDK.getChannel(activity, "2", posId);
        InterstitialFactory.create(channelInfo.channel).show(activity, channelInfo, listener);
    }
}
