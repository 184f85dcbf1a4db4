/*
 * Banner callbacks: loaded with its view, failed with a message, closed, clicked.
 */
package com.elvatix.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View bannerView);

    void onBannerFailed(String message);

    void onBannerClosed();

    void onBannerClicked();
}
