package com.game.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevex.manager.G4399Splash;
import com.callevex.sdk.Configure;
import com.elvatix.library.util.AdLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import stubs.ConfigServer;

/**
 * The start, not a test: launches GameMain under Robolectric (the host), with the config-server
 * stand-in as the HTTPS proxy, runs 10 s of app time, opens the activities the app starts, prints
 * the log and the views, then presses Back. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Configure.debug = true;
        AdLog.setDebug(true);
        ConfigServer.start();
        GameMain game = Robolectric.buildActivity(GameMain.class).setup().get();
        print("GameMain started", game);
        Activity splash = null;
        for (int tenth = 1; tenth <= 100; tenth++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) System.out.println("== started: " + next);
            if (next != null && next.getComponent() != null && G4399Splash.class.getName().equals(next.getComponent().getClassName())) {
                splash = Robolectric.buildActivity(G4399Splash.class, next).setup().get();
                System.out.println("== G4399Splash opened at " + tenth * 100 + " ms");
            }
            if (splash != null && splash.isFinishing()) {
                System.out.println("== G4399Splash finished at " + tenth * 100 + " ms");
                splash = null;
            }
            if (tenth % 20 == 0) {
                print("at " + tenth * 100 + " ms", game);
                if (splash != null) {
                    print("at " + tenth * 100 + " ms", splash);
                }
            }
        }
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        System.out.println("== Back pressed: GameMain finishing = " + game.isFinishing());
    }

    private void print(String when, Activity activity) {
        System.out.println("== " + when + ", " + activity.getClass().getSimpleName() + " shows:");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    private void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)") + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
