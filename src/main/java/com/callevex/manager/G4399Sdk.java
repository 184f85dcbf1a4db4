/*
 * Wraps the AdUnionSDK ad library behind ISdk as a lazily created singleton. init stores the
 * activity and the ad ids looked up under the "g4399" key, starts SDK initialization, and on
 * success launches the splash activity. showBanner and showSpot load ads only after the init
 * callback has set isInitReady; before that they return without doing anything. init must also run
 * before closeBanner, because it creates the bannerLayout holder that closeBanner empties.
 */
package com.callevex.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elvatix.adunion.AdUnionBanner;
import com.elvatix.adunion.AdUnionInterstitial;
import com.elvatix.adunion.AdUnionSDK;
import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.callevex.entry.AdIdModel;
import com.callevex.sdk.MySDK;

public class G4399Sdk implements ISdk {

/**
 * Id-model key for this provider; G4399Splash reads the same key to get its splash id.
 */
static final String TAG_G4399 = "g4399";
	
	// 单例模式
	private static G4399Sdk gsdk;
	/**
	 * Set only by the init callbacks, so banner and interstitial requests made before onSucceed
	 * are dropped, not queued.
	 */
	boolean isInitReady = false;
	private Activity mAct;
	private AdIdModel ai;
	private AdUnionInterstitial iad;
	private RelativeLayout bannerLayout; // banner的层
	private AdUnionBanner adUnionBanner;
	private G4399Sdk() {

	}

	public static G4399Sdk getInstance() {
		if (gsdk == null) {
			gsdk = new G4399Sdk();
		}
		return gsdk;
	}

	@Override
	public void init(Activity act) {
		mAct = act;
		// Kept in the field because showSpot reads the interstitial id from it without looking it
		// up again.
		ai = MySDK.getIdModel(TAG_G4399);
		AdUnionSDK.init(act, ai.getAppid(), new OnAuInitListener() {

			@Override
			public void onSucceed() {
				isInitReady = true;
				// The splash starts only after the SDK reports success; showSplash ignores its
				// argument, so null is enough.
				showSplash(null);
			}

			@Override
			public void onFailed(String message) {
				isInitReady = false;
			}
		});

		bannerLayout = new RelativeLayout(mAct);
		bannerLayout.setGravity(Gravity.CENTER_HORIZONTAL);

	}

	/**
	 * Static so G4399Splash can log under the same tag.
	 */
	static void log(String msg) {
		Log.d("4399-my", msg);
	}

	@Override
	public void showBanner(final ViewGroup viewGroup) {
		if(!isInitReady){
		}else{

			final AdIdModel ai = MySDK.getIdModel(G4399Sdk.TAG_G4399);
			// One AdUnionBanner is reused for every later showBanner call.
			if(adUnionBanner==null){
				adUnionBanner = new AdUnionBanner();
			}
			adUnionBanner.loadBanner(mAct, ai.getBid(), new OnAuBannerAdListener() {
				@Override
				public void onBannerLoaded(View bannerView) {
					// A View can have only one parent, so a banner view still attached elsewhere
					// must be detached before addView.
					if (bannerView.getParent() != null) {
						((ViewGroup) bannerView.getParent()).removeView(bannerView);
					}
					log("show banner2");
					// Both containers are emptied first so only the new banner remains; this also
					// removes any other children of viewGroup.
					bannerLayout.removeAllViews();
					viewGroup.removeAllViews();

					try{
						// These params place the banner at the bottom, horizontally centered, in
						// the caller's container.
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.bottomMargin = 0;
						params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
						bannerLayout.addView(bannerView);
						viewGroup.addView(bannerLayout, params);
					}catch(Exception e){
						log(e.getMessage());
					}
					log("onBannerLoaded");
				}

				@Override
				public void onBannerFailed(String message) {
					log("onBannerFailed message:"+message);
				}

				@Override
				public void onBannerClosed() {
					log("onBannerClosed");
				}

				@Override
				public void onBannerClicked() {
					log("onBannerClicked");
				}
			});

			// Logged as soon as the request is made, before any load callback has run.
			log("show banner");
		}
	}

	@Override
	public void closeBanner(ViewGroup viewGroup) {

		bannerLayout.removeAllViews();
		// Removes every child of viewGroup, not only the banner.
		viewGroup.removeAllViews();
	}

	@Override
	public void showSplash(ViewGroup view) {
		// The splash is drawn in its own activity, so the view argument is not used.
		mAct.startActivity(new Intent(mAct,G4399Splash.class));

	}

	@Override
	public void loadSpot() {

	}

	@Override
	public void showSpot(ViewGroup viewGroup) {

		if(!isInitReady){
		}else{
			if(iad==null){
				iad = new AdUnionInterstitial();
			}
			// The loaded callback only logs; this code makes no separate call to display the
			// interstitial.
			iad.loadInterstitial(mAct, ai.getSpoid(), new OnAuInterstitialAdListener() {
				@Override
				public void onInterstitialLoaded() {
					log("Intertitial loaded and show");
				}

				@Override
				public void onInterstitialLoadFailed(String message) {
					log("Intertitial onInterstitialLoadFailed:"+message);
				}

				@Override
				public void onInterstitialClicked() {
					log("Intertitial clicked");
				}

				@Override
				public void onInterstitialClosed() {
					log("Intertitial closed");
				}
			});
		}
	}

	@Override
	public void onDestory() {

	}

}
