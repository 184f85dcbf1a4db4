/*
 * Implements ISdk over the com.qq.e ad classes as a lazily created singleton. init must run first,
 * because the ad calls read mAct and the id model stored there. showBanner builds a new BannerView
 * on each call; its no-ad and click callbacks report to SdkManager. An interstitial is either
 * preloaded by loadSpot and tracked by isReady, or loaded and shown in one step by loadShow.
 * showSplash places a SplashAD in the caller's view and also schedules that view to be cleared
 * five seconds later.
 */
package com.callevex.manager;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.callevex.entry.AdIdModel;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

// QQ联盟广告
public class QQSdk implements ISdk {

	private static String TAG = "gdt-my";
	/**
	 * Set by init and read by showSplash, loadSpot and loadShow.
	 */
	private AdIdModel ai;
	private Activity mAct;
	private static QQSdk qqSdk;
	private InterstitialAD interstitialAd;
	private BannerView adv;

	private QQSdk() {

	}

	public static QQSdk getInstance() {
		if (qqSdk == null) {
			qqSdk = new QQSdk();
		}
		return qqSdk;
	}

	@Override
	public void init(Activity act) {
		mAct = act;
		ai = MySDK.getIdModel(PChannel.TAG_GDT);
	}

	void log(String msg) {
		Log.d(TAG, msg);
	}

	/**
	 * Set only when a loadSpot preload is received, and cleared when showSpot shows that ad.
	 */
	boolean isReady = false;
	
	@Override
	public void showBanner(final ViewGroup viewGroup) {
		try {
			FrameLayout bannerContainer = new FrameLayout(mAct);
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
			// Each call adds a new container to viewGroup; closeBanner is what removes them.
			viewGroup.addView(bannerContainer, lp);
			// The previous banner is destroyed first, so only one BannerView is live; after this
			// the null check below always passes.
			if (adv != null) {
				adv.destroy();
				adv = null;
			}
			if (adv == null) {
				AdIdModel ai = MySDK.getIdModel(PChannel.TAG_GDT);
				adv = new BannerView(mAct, ADSize.BANNER, ai.getAppid(), ai.getBid());
				adv.setRefresh(31);
				adv.setADListener(new AbstractBannerADListener() {
					@Override
					public void onNoAD(AdError code) {
						log("showBanner onNoAD code:" + code);
						// Passes true on a no-ad result and false on a click, so SdkManager can
						// tell the two cases apart.
						SdkManager.getInstance().errorOrClickNextBanner(true);
					}

					@Override
					public void onADReceiv() {
						log("showBanner onADReceiv");
					}

					public void onADClicked() {
						super.onADClicked();
						log("showBanner onADClicked");
						SdkManager.getInstance().errorOrClickNextBanner(false);
					};
				});
			}
			adv.loadAD();
			bannerContainer.addView(adv); 
			log("showBanner");
		} catch (Exception e) {
			// Any failure while building the banner is logged and printed, and no banner is shown.
			log(e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void closeBanner(ViewGroup viewGroup) {
		if (adv != null) {
			adv.destroy();
			adv = null;
		}
		// Clears all children of viewGroup, including the containers added by showBanner.
		viewGroup.removeAllViews();
	}

	/**
	 * Set true when the splash ends by no ad, dismissal or click, and false while it is on screen.
	 */
	boolean close;

	@Override
	public void showSplash(final ViewGroup view) {
		log("showSplash");
		try
		{ 
			new SplashAD(mAct, view, ai.getAppid(), ai.getSpsid(), new SplashADListener() { 
				public void onADTick(long millisUntilFinished) {
				}

				public void onADPresent() {
					close = false;
				}

				public void onNoAD(AdError adError) {
					view.removeAllViews();
					close = true;
				}

				public void onADExposure() {

				}

				public void onADDismissed() {
					view.removeAllViews();
					close = true;
				}

				// A click is handled like a dismissal: the splash view is cleared.
				public void onADClicked() {
					 
					view.removeAllViews();
					close = true;

				}
			});
			// Runs regardless of the splash callbacks, so the view is cleared about 5000 ms after
			// the request even if the ad is still showing.
			removeAd(view, true);
		} catch (Exception e) {
		}
	}

	public void loadSpot() {
		try{
			// Replaces any earlier interstitial; isReady turns true only when this new ad arrives.
			interstitialAd = new InterstitialAD(mAct, ai.getAppid(), ai.getSpoid());
			interstitialAd.setADListener(new AbstractInterstitialADListener() {
				
				@Override
				public void onNoAD(AdError adError) {
					log("spot-onNoAD:"+adError);
				}
				@Override
				public void onADClosed() {
					super.onADClosed();
					log("spot-onADClosed");
				}
				@Override
				public void onADReceive() {
					log("spot-onADReceive");
					isReady = true;
				}
				@Override
				public void onADClicked() {
					super.onADClicked();
					log("spot-onADClicked");
				}
			});
		interstitialAd.loadAD();}catch(Exception e){
		}
		
	}
	@Override
	public void showSpot(ViewGroup viewGroup) {
		log("showSpot isReady:"+isReady); 
		// A preloaded ad is shown once and the flag is cleared, so the next showSpot takes the
		// loadShow path unless loadSpot runs again.
		if (isReady) { 
			interstitialAd.show();
			isReady = false;
		}else{
			loadShow();
		}
	}

	/**
	 * Loads a new interstitial and shows it as soon as it is received, without touching isReady.
	 */
	void loadShow() {
		try{
			interstitialAd = new InterstitialAD(mAct, ai.getAppid(), ai.getSpoid());
			interstitialAd.setADListener(new AbstractInterstitialADListener() {
				
				@Override
				public void onNoAD(AdError adError) {
					log("spot-onNoAD:"+adError);
				}
				@Override
				public void onADClosed() {
					super.onADClosed();
					log("spot-onADClosed");
				}
				@Override
				public void onADReceive() {
					log("spot-onADReceive");
					interstitialAd.show();
				}
				@Override
				public void onADClicked() {
					super.onADClicked();
					log("spot-onADClicked");
				}
			});
		interstitialAd.loadAD();}catch(Exception e){
		}
	}
	@Override
	public void onDestory() {

	}

	/**
	 * With isDelay false the view is cleared at once. With true, the clear is posted 5000 ms later
	 * through a Handler on the calling thread's Looper, so the caller must be on a thread that has
	 * one, such as the main thread.
	 */
	private void removeAd(ViewGroup view, boolean isDelay) {
		log("removeAd splashad isDelay:" + isDelay);
		if (!isDelay) {
			view.removeAllViews();
		} else {
			new Handler().postDelayed(new Runnable() {
				public void run() {
					log("removeAd splashad");
					view.removeAllViews();
				}
			}, 5000L);
		}
	}
}
