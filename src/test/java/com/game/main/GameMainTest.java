/*
 * Robolectric tests of the concrete GameMain activity with debug logging on. They cover the
 * loading image, the back-key exit, payments through the bridge, the values the game wrote for the
 * engine, bridge calls, permission requests and launching other apps. Results are read from log
 * lines by tag, from views and from Robolectric's shadows, and tearDown resets the billing test
 * switch so a paid state does not carry into the next test.
 */
package com.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.callevex.sdk.Configure;
import com.util.JniUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import cn.m4399.operate.SingleOperateCenter;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {
    private ActivityController<GameMain> controller;
    private GameMain game;

    @Before
    public void setUp() {
        // Turns on MyLog output so the logged helper can find messages.
        Configure.debug = true;
        controller = Robolectric.buildActivity(GameMain.class).setup();
        game = controller.get();
    }

    @After
    public void tearDown() {
        SingleOperateCenter.setPaidForTest(false);
    }

    private JniUtil bridge() {
        return (JniUtil) JniUtil.getOpen();
    }

    private boolean logged(String tag, String text) {
        // True when any log line under the tag contains the text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startShowsLoadingImageForFourSecondsAndStartsPaymentBridgeAndAds() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // The loading image is the last child of the content view; it is visible at 3900 ms and
        // gone by 4100 ms.
        View loading = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, loading.getVisibility());
        AppLoop.advance(3900);
        assertEquals(View.VISIBLE, loading.getVisibility());
        AppLoop.advance(200);
        assertEquals(View.GONE, loading.getVisibility());

        assertTrue(bridge() != null);
        ViewGroup bannerLayer = (ViewGroup) content.getChildAt(0);
        // Child 0 is SdkManager's banner layer, holding one provider banner.
        assertEquals(1, bannerLayer.getChildCount());
    }

    @Test
    public void backExitsThroughThePayment() {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back goes through the payment's exit, which finishes the activity.
        assertTrue(game.isFinishing());
    }

    @Test
    public void purchaseIsUnpaidUnlessBillingSaysPaid() {
        bridge().callPay(1);
        // Unpaid by default, so the payment logs a false finish and BaseMain passes 0 up, logged
        // as result:false.
        assertTrue(logged("Pay4399", "Pay FINISH: [false"));
        assertTrue(logged("BaseMain", "pay 1 result:false"));

        SingleOperateCenter.setPaidForTest(true);
        bridge().callPay(2);
        // With billing set to paid, point 2 notifies true with amount 25 and finishes true.
        assertTrue(logged("Pay4399", "Pay NOTIFY: [true, 25]"));
        assertTrue(logged("Pay4399", "Pay FINISH: [true"));
        assertTrue(logged("BaseMain", "pay 2 result:true"));
        // less than one unit is charged as one
        bridge().callPay(3);
        assertTrue(logged("Pay4399", "Pay NOTIFY: [true, 1]"));
    }

    @Test
    public void bridgeReadsWhatTheGameWrote() {
        // payType and isOpen are what GameMain wrote in onCreate, channel comes from the manifest
        // meta-data, and an unknown int key reads as 3.
        assertEquals(4, bridge().getIntValue("payType"));
        assertFalse(bridge().getBoolValue("isOpen"));
        assertEquals("4399", bridge().getStringValue("channel"));
        assertEquals(3, bridge().getIntValue("missing"));
    }

    @Test
    public void bridgeCallsReachTheGameAndItsLifecycle() {
        bridge().jniLevel("mode", 3, 1);
        JniUtil.gameAction("level-up");
        assertTrue(logged("BaseMain", "jniLevel:mode_3 actionMode:1"));

        AppLoop.advance(500);
        // By 500 ms the preloaded interstitial is ready, so gameSpot shows a dialog right away.
        JniUtil.gameSpot("pause");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        bridge().jniAction(1, "http://example.invalid/more");
        assertEquals(Intent.ACTION_VIEW, shadowOf(game).getNextStartedActivity().getAction());
        // Runs the rest of the lifecycle so onDestroy reaches SdkManager, the payment and the
        // bridge.
        controller.pause().stop().destroy();
    }

    @Test
    public void onStartAsksOnlyForMissingPermissions() {
        // On start both permissions are missing and requested together; once storage is granted,
        // only phone state is asked for.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(game).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JniUtil.onStart();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(game).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void runAppStartsTheLaunchActivityOfAnInstalledPackage() {
        ComponentName launcher = new ComponentName("com.other.game", "com.other.game.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(game.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(game.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // Cleared so the assertions see only what RunApp starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        JniUtil.RunApp(game, "com.other.game");
        assertEquals(launcher, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        JniUtil.RunApp(game, "com.not.installed");
        // A package that is not installed has no launch intent, so nothing starts.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
