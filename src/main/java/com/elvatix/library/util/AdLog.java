/*
 * Info logging behind one static switch that stays off until setDebug(true); both methods tag
 * output as AdUnion_ plus the module.
 */
package com.elvatix.library.util;

import android.util.Log;

public class AdLog {
	private static boolean showLog = false;

	public static void setDebug(boolean debug) {
		showLog = debug;
	}

	public static void logSdk(String module, String text) {
		if (showLog) {
			Log.i("AdUnion_" + module, text);
		}
	}

	public static void logAdUnion(String module, String text) {
		if (showLog) {
			Log.i("AdUnion_" + module, text);
		}
	}
}
