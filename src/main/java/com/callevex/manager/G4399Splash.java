/*
 * Full-screen activity, started by G4399Sdk.showSplash, that loads one AdUnionSplash ad into a
 * horizontally centered container. It closes itself when the ad is dismissed or fails to load.
 */
package com.callevex.manager;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.elvatix.adunion.AdUnionSplash;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.callevex.sdk.MySDK;

public class G4399Splash extends Activity implements OnAuSplashAdListener {

	private RelativeLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RelativeLayout rLayout=new RelativeLayout(this);
		setContentView(rLayout);
		container=new RelativeLayout(this);
		container.setGravity(Gravity.CENTER_HORIZONTAL);
		rLayout.addView(container);

		fetchAD();
	}

	private void fetchAD() {
		AdUnionSplash adUnionSplash=new AdUnionSplash();
		// The activity is its own listener, so the callbacks below decide when it finishes; a
		// click only logs and leaves the activity open.
		adUnionSplash.loadSplashAd(this, container, MySDK.getIdModel(G4399Sdk.TAG_G4399).getSpsid(), this);
	}

	public void onSplashDismissed() {
		G4399Sdk.log("Splash ad dismissed");
		finish();
	}

	public void onSplashLoadFailed(String message) {
		G4399Sdk.log("Splash ad load failed");
		finish();
	}

	public void onSplashClicked() {
		G4399Sdk.log("Splash ad clicked");
	}
}
