/*
 * Robolectric tests of SdkManager with both providers active, against the local config server.
 * setUp inits the manager on a bare activity, takes the banner and splash layers, and waits until
 * G4399Sdk's init has started its splash activity. The tests then move time forward with
 * AppLoop.advance.
 */
package com.callevex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.game.main.AppLoop;
import com.qq.e.ads.banner.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import stubs.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {
    private ServerSocket server;
    private Activity activity;
    private ViewGroup bannerLayer;
    private ViewGroup splashLayer;

    @Before
    public void setUp() throws Exception {
        // Opened before init, so the asynchronous config request has a server to reach; tearDown
        // closes it.
        server = ConfigServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkManager.getInstance().init(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Indexes 0 and 1 rely on init adding the banner layer first and the splash layer second
        // to an otherwise empty content view.
        bannerLayer = (ViewGroup) content.getChildAt(0);
        splashLayer = (ViewGroup) content.getChildAt(1);
        // G4399Sdk's init succeeds once the config server answered: it opens its splash activity
        AppLoop.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        System.setProperty("https.proxyPort", "9");
    }

    /** The BannerView showing in the banner layer. */
    private BannerView banner() {
        // A provider puts a holder view in the layer, with its BannerView inside.
        ViewGroup holder = (ViewGroup) bannerLayer.getChildAt(0);
        return (BannerView) holder.getChildAt(0);
    }

    @Test
    public void qqSplashShowsInTheSplashLayerUntilFiveSecondsAndItsBannerInTheBannerLayer() {
        AppLoop.advance(500);
        assertEquals(1, splashLayer.getChildCount());
        assertEquals(1, banner().getChildCount());
        // The splash is still there at 4900 ms and gone by 5100 ms.
        AppLoop.advance(4400);
        assertEquals(1, splashLayer.getChildCount());
        AppLoop.advance(200);
        assertEquals(0, splashLayer.getChildCount());
    }

    @Test
    public void g4399InitOpensItsSplashActivityWhichFinishesWhenDismissed() throws Exception {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(G4399Splash.class.getName(), started.getComponent().getClassName());
        G4399Splash splash = Robolectric.buildActivity(G4399Splash.class, started).setup().get();
        AppLoop.advance(500);
        ViewGroup container = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The splash holds one ad view; the activity stays open at 500 ms and is finishing by 6500
        // ms.
        assertEquals(1, ((ViewGroup) container.getChildAt(0)).getChildCount());
        assertFalse(splash.isFinishing());
        AppLoop.advance(6000);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void qqShowsItsPreloadedInterstitialOnceThenLoadsANewOne() {
        AppLoop.advance(500);
        SdkManager.getInstance().showSpot("level");
        // The interstitial that loadSpot preloaded during init shows at once.
        Dialog preloaded = ShadowDialog.getLatestDialog();
        assertTrue(preloaded.isShowing());
        preloaded.dismiss();
        SdkManager.getInstance().showSpot("level");
        AppLoop.advance(500);
        // After the dismiss, showSpot loads a fresh dialog, so the latest dialog is a different
        // one and it shows.
        assertNotSame(preloaded, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBannerClickOrErrorMovesToTheNextProviderAndWrapsRound() throws Exception {
        AppLoop.advance(500);
        BannerView qqBanner = banner();
        // A click on the QQ banner moves the slot to G4399Sdk, whose banner holder is a
        // RelativeLayout.
        qqBanner.getChildAt(0).performClick();
        AppLoop.advance(500);
        assertTrue(bannerLayer.getChildAt(0) instanceof RelativeLayout);
        BannerView g4399Banner = banner();
        assertEquals(1, g4399Banner.getChildCount());

        // With current now at 1, showSpot uses G4399Sdk's interstitial.
        SdkManager.getInstance().showSpot("level");
        AppLoop.advance(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // An error at index 1 wraps round, since (1 + 1) % 2 = 0, so QQSdk shows a new banner in
        // place of its first one.
        SdkManager.getInstance().errorOrClickNextBanner(true);
        AppLoop.advance(500);
        assertEquals(1, bannerLayer.getChildCount());
        assertNotSame(qqBanner, banner());
        assertEquals(1, banner().getChildCount());
    }
}
