/*
 * Both overloads replace an empty tag with "DefaultLog" before checking the flag; a null tag
 * passes through unchanged.
 */
package com.util;

import android.util.Log;

import com.callevex.sdk.Configure;

/**
 * Debug logging that does nothing unless Configure.debug is true.
 */
public class MyLog {

	public static void d(String tag, String msg) {
		if ("".equals(tag)) {
			tag = "DefaultLog";
		}

		if (Configure.debug) {
			Log.d(tag, msg);
		}
	}

	/**
	 * Same as the two-argument form, with the throwable also passed to Log.d.
	 */
	public static void d(String tag, String msg, Throwable e) {
		if ("".equals(tag)) {
			tag = "DefaultLog";
		}

		if (Configure.debug) {
			Log.d(tag, msg, e);
		}
	}
}
