// Stand-in for the com.qq.e ad SDK: the plain ad every stand-in ad shows, and its delayed answers.
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class StubAd {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Runs on the main looper after a short delay, never inside the caller's call. */
    public static void later(Runnable r, long delayMillis) {
        HANDLER.postDelayed(r, delayMillis);
    }

    /** Whether an ad can be had: empty ids get no ad. */
    public static boolean hasIds(String appId, String posId) {
        return appId != null && !appId.isEmpty() && posId != null && !posId.isEmpty();
    }

    public static AdError noAd() {
        return new AdError(5004, "no ad for empty app id or position id");
    }

    /** One solid-coloured view with the word "AD". */
    public static TextView view(Context context, int color) {
        TextView view = new TextView(context);
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }
}
