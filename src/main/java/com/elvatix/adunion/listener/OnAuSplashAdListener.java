/*
 * Splash callbacks: dismissed, load failed with a message, clicked.
 */
package com.elvatix.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashDismissed();

    void onSplashLoadFailed(String message);

    void onSplashClicked();
}
