/*
 * Shows a banner through the com.qq.e ads SDK and turns its callbacks into OnAuBannerAdListener
 * calls. show builds a BannerView from the channel's app and position ids, sets it up, attaches
 * the listener adapter and only then starts the load. The loaded view is handed to the caller, who
 * must place it in a layout. Each show call replaces the view held in the field.
 */
package com.elvatix.adunion.fallback;

import android.app.Activity;

import com.elvatix.adunion.app.config.ChannelInfo;
import com.elvatix.adunion.factory.ad.BannerAd;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.library.util.AdLog;
import com.elvatix.library.util.ThreadUtils;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;

public class GdtBannerAd implements BannerAd {
    private static final String TAG = GdtBannerAd.class.getSimpleName();
    public static final String CANONICAL_NAME = GdtBannerAd.class.getCanonicalName();

    private BannerView bannerView = null;

    @Override public void show(final Activity activity, ChannelInfo channelInfo, final OnAuBannerAdListener listener) {
        bannerView = new BannerView(activity, ADSize.BANNER, channelInfo.channelAppId, channelInfo.channelPosId);
        //设置是否显示关闭按钮
        bannerView.setShowClose(true);
        //设置广告轮播时间
        bannerView.setRefresh(30);

        bannerView.setADListener(new AbstractBannerADListener() {
            @Override public void onNoAD(AdError e) {
                AdLog.logSdk(TAG, "BannerNoAD，eCode=" + e.getErrorCode());
                if (listener != null) { listener.onBannerFailed(e.getErrorMsg()); }
            }

            @Override public void onADReceiv() {
                AdLog.logSdk(TAG, "ONBannerReceive");
                // Only delivery of the loaded view is posted through ThreadUtils; failure, click
                // and close reach the listener directly, on whatever thread the SDK calls them.
                ThreadUtils.post(new Runnable() {
                    @Override public void run() {
                        if (listener != null) { listener.onBannerLoaded(bannerView); }
                    }
                });
            }

            @Override public void onADClicked() {
                if (listener != null) { listener.onBannerClicked(); }
            }

            @Override public void onADClosed() {
                if (listener != null) { listener.onBannerClosed(); }
            }
        });
        bannerView.loadAD();
    }
}
