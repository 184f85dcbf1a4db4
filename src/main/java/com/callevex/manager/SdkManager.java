/*
 * Singleton that reads the ad ids, keeps the providers that have ids, inits each one and preloads
 * its interstitial, and lays a banner layer and a splash layer over the activity. Only one
 * provider at a time owns the banner; a failed or clicked banner passes it to the next provider in
 * list order, wrapping round. init must run first, because it makes the layers and fills the list.
 */
package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.util.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the ad providers that have ids and rotates the banner between them.
 */
public class SdkManager {
	private static final String TAG = "SdkManager";
	private static SdkManager manager;
	private final List<ISdk> sdks = new ArrayList<ISdk>();
	/**
	 * Index into sdks of the provider whose banner shows; it stays below sdks.size() while the
	 * list is non-empty.
	 */
	private int current = 0;
	private FrameLayout bannerLayout; // banner的层
	private FrameLayout splashLayout; // 开屏的层

	private SdkManager() {
	}

	public static SdkManager getInstance() {
		if (manager == null) {
			manager = new SdkManager();
		}
		return manager;
	}

	public void init(Activity act) {
		MySDK.init(act);
		// Clearing both lets a second init, for a new activity, start again from the first
		// provider.
		sdks.clear();
		current = 0;
		bannerLayout = new FrameLayout(act);
		splashLayout = new FrameLayout(act);
		act.addContentView(bannerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Added after the banner layer, so the splash layer draws above it.
		act.addContentView(splashLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		if (MySDK.getIdModel(PChannel.TAG_GDT) != null) {
			sdks.add(QQSdk.getInstance());
		}
		if (MySDK.getIdModel(G4399Sdk.TAG_G4399) != null) {
			sdks.add(G4399Sdk.getInstance());
		}
		MyLog.d(TAG, "init sdks:" + sdks.size());
		for (ISdk sdk : sdks) {
			sdk.init(act);
			sdk.loadSpot();
		}
		// G4399Sdk opens its own splash activity once its init succeeds.
		if (sdks.contains(QQSdk.getInstance())) {
			QQSdk.getInstance().showSplash(splashLayout);
		}
		if (!sdks.isEmpty()) {
			sdks.get(0).showBanner(bannerLayout);
		}
	}

	/**
	 * Moves the banner to the next provider, after the current one failed (isError) or was clicked.
	 */
	public void errorOrClickNextBanner(boolean isError) {
		MyLog.d(TAG, "errorOrClickNextBanner isError:" + isError);
		if (sdks.isEmpty()) {
			return;
		}
		sdks.get(current).closeBanner(bannerLayout);
		current = (current + 1) % sdks.size();
		sdks.get(current).showBanner(bannerLayout);
	}

	public void showSpot(String locationName) {
		MyLog.d(TAG, "showSpot:" + locationName);
		if (!sdks.isEmpty()) {
			sdks.get(current).showSpot(splashLayout);
		}
	}

	public void onDestroy() {
		for (ISdk sdk : sdks) {
			sdk.onDestory();
		}
	}
}
