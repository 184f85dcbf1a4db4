/*
 * Reads and writes string values in the private ad_uuid preferences file, which backs the cached
 * device id. Reads return the caller's fallback when the key is absent, and writes use apply,
 * which returns before the value reaches disk.
 */
package com.elvatix.library.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UuidStore {

    public static String getString(Context context, String key, String loadFail) {
        SharedPreferences preferences = context.getSharedPreferences("ad_uuid", Context.MODE_PRIVATE);
        return preferences.getString(key, loadFail);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("ad_uuid", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
