/*
 * Robolectric tests of the ad union SDK against the local config server. They cover init with a
 * known or an unknown app id or with no server, ads served by channel, the fallbacks for a
 * position with no channel, and the device id sent in request headers. Every listener appends a
 * short string to events, so each test checks the order of callbacks by comparing one joined
 * string.
 */
package com.elvatix.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvatix.adunion.listener.OnAuBannerAdListener;
import com.elvatix.adunion.listener.OnAuInitListener;
import com.elvatix.adunion.listener.OnAuInterstitialAdListener;
import com.elvatix.adunion.listener.OnAuSplashAdListener;
import com.elvatix.library.util.DeviceInfo;
import com.elvatix.library.util.HttpHeaders;
import com.elvatix.library.util.UuidStore;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class AdUnionTest {
    private static final String APP_ID = "4399000001";
    /**
     * Shared by the init listener and all three ad listeners; its toString is what the tests
     * compare.
     */
    private final List<String> events = new ArrayList<>();
    private ServerSocket server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ConfigServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        System.setProperty("https.proxyPort", "9");
    }

    /**
     * Waits on real background threads until the init listener has added its event, because the
     * config is fetched over the network.
     */
    private void init(String appId) throws InterruptedException {
        AdUnionSDK.init(activity, appId, new OnAuInitListener() {
            @Override public void onSucceed() {
                events.add("init ok");
            }

            @Override public void onFailed(String message) {
                events.add("init failed: " + message);
            }
        });
        AppLoop.until(() -> !events.isEmpty());
    }

    private final OnAuBannerAdListener banner = new OnAuBannerAdListener() {
        @Override public void onBannerLoaded(View bannerView) {
            // Records the text of the banner's first child, which is "AD" in the passing test.
            events.add("banner " + ((TextView) ((BannerView) bannerView).getChildAt(0)).getText());
        }

        @Override public void onBannerFailed(String message) {
            events.add("banner failed: " + message);
        }

        @Override public void onBannerClosed() {
        }

        @Override public void onBannerClicked() {
        }
    };

    private final OnAuInterstitialAdListener interstitial = new OnAuInterstitialAdListener() {
        @Override public void onInterstitialLoaded() {
            events.add("interstitial");
        }

        @Override public void onInterstitialLoadFailed(String message) {
            events.add("interstitial failed: " + message);
        }

        @Override public void onInterstitialClicked() {
        }

        @Override public void onInterstitialClosed() {
            events.add("interstitial closed");
        }
    };

    private final OnAuSplashAdListener splash = new OnAuSplashAdListener() {
        @Override public void onSplashDismissed() {
            events.add("splash dismissed");
        }

        @Override public void onSplashLoadFailed(String message) {
            events.add("splash failed: " + message);
        }

        @Override public void onSplashClicked() {
        }
    };

    @Test
    public void initLoadsTheConfigThenAdsComeByChannel() throws Exception {
        init(APP_ID);
        FrameLayout container = new FrameLayout(activity);
        new AdUnionBanner().loadBanner(activity, "4399000011", banner);
        new AdUnionInterstitial().loadInterstitial(activity, "4399000012", interstitial);
        new AdUnionSplash().loadSplashAd(activity, container, "4399000013", splash);
        AppLoop.advance(500);
        // After 500 ms the interstitial has reported before the banner, and the splash has put one
        // view in the container but has not yet been dismissed.
        assertEquals("[init ok, interstitial, banner AD]", events.toString());
        assertEquals(1, container.getChildCount());
        // Dismissing the dialog fires onInterstitialClosed; 6000 ms more lets the splash time out
        // and be dismissed.
        ShadowDialog.getLatestDialog().dismiss();
        AppLoop.advance(6000);
        assertEquals("[init ok, interstitial, banner AD, interstitial closed, splash dismissed]", events.toString());
    }

    @Test
    public void initFailsForAnUnknownAppOrAnUnreachableServer() throws Exception {
        init("1234");
        // An app id the server does not know fails with a message that names it.
        assertEquals("[init failed: unknown app_id: 1234]", events.toString());
        events.clear();
        // With the server closed the connection is refused, and NetworkClient passes on the
        // ConnectException's toString.
        server.close();
        init(APP_ID);
        assertTrue(events.get(0).startsWith("init failed: java.net.ConnectException"));
    }

    @Test
    public void aPositionWithNoChannelGetsTheFallbackFailure() throws Exception {
        init(APP_ID);
        new AdUnionBanner().loadBanner(activity, "999", banner);
        new AdUnionInterstitial().loadInterstitial(activity, "999", interstitial);
        new AdUnionSplash().loadSplashAd(activity, new FrameLayout(activity), "999", splash);
        // Position 999 has no channel, so getChannel returns a new ChannelInfo, and each factory's
        // fallback fails with its own message before any looper time passes.
        assertEquals("[init ok, banner failed: no ads, interstitial failed: no interstitial ad, splash failed: no splash]",
                events.toString());
    }

    @Test
    public void deviceIdHasUuidFormIsStoredAndStaysTheSame() {
        String id = DeviceInfo.getDeviceId(activity);
        // Lower-case hex in 8-4-4-4-12 groups, stored under the key "uuid" and returned unchanged
        // on later calls.
        assertTrue(id, id.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"));
        assertEquals(id, UuidStore.getString(activity, "uuid", "empty"));
        assertEquals(id, DeviceInfo.getDeviceId(activity));
        Map<String, String> headers = HttpHeaders.buildHeaders(activity);
        // The id is sent as the "di" header, and the User-Agent starts with "Android;".
        assertEquals(id, headers.get("di"));
        assertTrue(headers.get("User-Agent").startsWith("Android;"));

        // A stored "empty", the same default the test reads with, makes getDeviceId produce a new
        // id rather than return it.
        UuidStore.putString(activity, "uuid", "empty");
        assertNotEquals("empty", DeviceInfo.getDeviceId(activity));
    }
}
