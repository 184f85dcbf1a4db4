// Stand-in for the com.qq.e ad SDK (an ad service, not served by any registry): a splash that puts
// one plain "AD" view in the container after a short delay and is dismissed six seconds later.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.StubAd;

public class SplashAD {
    public SplashAD(final Activity activity, final ViewGroup container, String appId, String posId, final SplashADListener listener) {
        if (!StubAd.hasIds(appId, posId)) {
            StubAd.later(new Runnable() {
                @Override public void run() {
                    listener.onNoAD(StubAd.noAd());
                }
            }, 300);
            return;
        }
        StubAd.later(new Runnable() {
            @Override public void run() {
                View ad = StubAd.view(activity, Color.rgb(0x2e, 0x7d, 0x32));
                ad.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                listener.onADPresent();
                listener.onADExposure();
                StubAd.later(new Runnable() {
                    @Override public void run() {
                        listener.onADDismissed();
                    }
                }, 6000);
            }
        }, 300);
    }
}
