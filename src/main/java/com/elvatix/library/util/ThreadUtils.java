/*
 * Queues work on the main thread; each call makes a new Handler on the main looper.
 */
package com.elvatix.library.util;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
