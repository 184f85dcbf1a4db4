// Stand-in for the com.qq.e ad SDK (an ad service, not served by any registry): an interstitial
// that loads after a short delay and shows once, as a plain dialog; closing it calls onADClosed.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.qq.e.comm.util.StubAd;

public class InterstitialAD {
    private final Activity activity;
    private final String appId;
    private final String posId;
    private AbstractInterstitialADListener listener;
    private boolean loaded;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        StubAd.later(new Runnable() {
            @Override public void run() {
                if (!StubAd.hasIds(appId, posId)) {
                    listener.onNoAD(StubAd.noAd());
                } else {
                    loaded = true;
                    listener.onADReceive();
                }
            }
        }, 300);
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final Dialog dialog = new Dialog(activity);
        View ad = StubAd.view(activity, Color.rgb(0x15, 0x65, 0xc0));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onADClicked();
            }
        });
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface d) {
                listener.onADClosed();
            }
        });
        dialog.show();
    }
}
