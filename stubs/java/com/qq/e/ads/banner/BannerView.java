// Stand-in for the com.qq.e ad SDK (an ad service, not served by any registry): a banner that
// shows one plain "AD" view after a short delay, or answers onNoAD for empty ids.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.StubAd;

public class BannerView extends FrameLayout {
    private final String appId;
    private final String posId;
    private AbstractBannerADListener listener;
    private boolean destroyed;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.appId = appId;
        this.posId = posId;
    }

    public void setRefresh(int seconds) {
    }

    public void setShowClose(boolean showClose) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StubAd.later(new Runnable() {
            @Override public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                if (!StubAd.hasIds(appId, posId)) {
                    listener.onNoAD(StubAd.noAd());
                    return;
                }
                View ad = StubAd.view(getContext(), Color.rgb(0xc6, 0x28, 0x28));
                ad.setOnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                        listener.onADClicked();
                    }
                });
                removeAllViews();
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                listener.onADReceiv();
            }
        }, 300);
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
