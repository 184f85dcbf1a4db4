/*
 * Holds the application Context in a static field so other code can read the package name.
 * setContext must run first, or getPackageName returns an empty string.
 */
package com.elvatix.adunion.app;

import android.content.Context;

/**
 * app module info, such as application package
 */
public class AppInfo {
    private static Context context;

    public static void setContext(Context context) {
        AppInfo.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static String getPackageName () {
        if (context == null) {
            return "";
        }
        return context.getPackageName();
    }

    public static String getVersion() {
        return "1.0.0";
    }
}
