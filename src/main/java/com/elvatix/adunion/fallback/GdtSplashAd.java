/*
 * Starts a splash ad through the com.qq.e SDK in the given container and forwards dismissal,
 * no-fill and click events to OnAuSplashAdListener. No call follows the constructor, and no
 * reference to the ad is kept.
 */
package com.elvatix.adunion.fallback;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.ad.SplashAd;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class GdtSplashAd implements SplashAd {

    @Override public void show(Activity activity, ViewGroup container, ChannelInfo channelInfo, final OnAuSplashAdListener listener) {
        // The container is where the splash is drawn; the app and position ids come from
        // channelInfo.
        new SplashAD(activity, container, channelInfo.channelAppId, channelInfo.channelPosId, new SplashADListener() {
            @Override public void onADDismissed() {
                if (listener != null) { listener.onSplashDismissed(); }
            }

            @Override public void onNoAD(AdError adError) {
                if (listener != null) { listener.onSplashLoadFailed(adError.getErrorMsg()); }
            }

            // Presentation, countdown ticks and exposure are not forwarded, so the listener learns
            // only of dismissal, failure and clicks.
            @Override public void onADPresent() {
            }

            @Override public void onADClicked() {
                if (listener != null) { listener.onSplashClicked(); }
            }

            @Override public void onADTick(long l) {

            }

            @Override public void onADExposure() {
            }
        });

    }
}
