package com.callevex.sdk;

import android.content.Context;

import com.callevex.entry.AdIdModel;
import com.util.MyLog;

import org.json.JSONObject;

import java.util.Scanner;

/**
 * The ad ids of every provider, read from assets/ad_ids.json.
 */
public class MySDK {
	/**
	 * Starts empty, so getIdModel returns null for every tag until init has read the file.
	 */
	private static JSONObject ids = new JSONObject();

	public static void init(Context context) {
		try {
			// The \A delimiter makes next() return the whole file as one token. Any read or parse
			// failure leaves every provider without ids.
			ids = new JSONObject(new Scanner(context.getAssets().open("ad_ids.json"), "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			MyLog.d("MySDK", "ad_ids.json: " + e);
			ids = new JSONObject();
		}
	}

	/**
	 * The ids for a provider tag, or null when the file has none.
	 */
	public static AdIdModel getIdModel(String tag) {
		JSONObject o = ids.optJSONObject(tag);
		if (o == null) {
			return null;
		}
		return new AdIdModel(o.optString("appid"), o.optString("bid"), o.optString("spoid"), o.optString("spsid"));
	}
}
