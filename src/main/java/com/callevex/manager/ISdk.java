/*
 * Contract for one ad provider; SdkManager calls init, then loadSpot, then shows banner, splash
 * and interstitial inside container views.
 */
package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad provider, driven by SdkManager.
 */
public interface ISdk {
	void init(Activity act);

	void showBanner(ViewGroup viewGroup);

	void closeBanner(ViewGroup viewGroup);

	void showSplash(ViewGroup viewGroup);

	void loadSpot();

	void showSpot(ViewGroup viewGroup);

	void onDestory();
}
