/*
 * Static Android helpers: resource ids looked up by name, permission checks for external storage
 * and phone state, permission requests, and launching another installed app.
 */
package com.callevex.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

public class Utils {

	public static int getDrawableId(Context context, String name) {
		// getIdentifier returns 0 when this package has no drawable of that name.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getStringId(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}

	public static String getString(Context context, int id) {
		return context.getString(id);
	}

	/**
	 * The device's API level.
	 */
	public static int getPhoneVcode(Context context) {
		return Build.VERSION.SDK_INT;
	}

	public static boolean isCanWriteSDStorage(Context context) {
		// checkCallingOrSelfPermission is true when either the caller of an IPC or this app itself
		// holds the permission.
		return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
	}

	public static boolean isCanPhoneState(Context context) {
		return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
	}

	public static void requestPermission(Activity act, String[] permissions, int requestCode) {
		// The answer comes back to the activity's onRequestPermissionsResult, tagged with
		// requestCode.
		act.requestPermissions(permissions, requestCode);
	}

	/**
	 * Starts the launch activity of an installed package; does nothing when it has none.
	 */
	public static void RunApp(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			// NEW_TASK lets a plain non-activity Context start the intent, and it puts the other
			// app in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
