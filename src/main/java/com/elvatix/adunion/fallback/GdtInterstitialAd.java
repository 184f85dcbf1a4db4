/*
 * Loads an interstitial through the com.qq.e SDK and displays it as soon as it arrives, so one
 * show call covers both loading and display. SDK callbacks are forwarded to
 * OnAuInterstitialAdListener. The ad object is kept in a field because the receive callback needs
 * it to call show.
 */
package com.elvatix.adunion.fallback;

import android.app.Activity;
import android.util.Log;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.ad.InterstitialAd;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

public class GdtInterstitialAd implements InterstitialAd {
    private InterstitialAD interstitialAd;

    @Override public void show(final Activity activity, ChannelInfo channelInfo, final OnAuInterstitialAdListener listener) {
        this.interstitialAd = new InterstitialAD(activity, channelInfo.channelAppId, channelInfo.channelPosId);
        this.interstitialAd.setADListener(new AbstractInterstitialADListener() {
            @Override public void onADReceive() {
                if (listener != null) { listener.onInterstitialLoaded(); }
                // Loaded is reported before the ad is displayed; the null check guards the field,
                // which the next show call replaces.
                if (interstitialAd != null) { interstitialAd.show(); }
            }

            @Override public void onNoAD(AdError adError) {
                // Error details go to the platform log under a fixed tag, whatever the AdLog debug
                // switch is set to.
                Log.i("AD_DEMO", String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg()));
                if (listener != null) { listener.onInterstitialLoadFailed(adError.getErrorMsg()); }
            }

            @Override public void onADClicked() {
                if (listener != null) { listener.onInterstitialClicked(); }
            }

            @Override public void onADClosed() {
                super.onADClosed();
                if (listener != null) { listener.onInterstitialClosed(); }
            }
        });
        this.interstitialAd.loadAD();
    }
}
