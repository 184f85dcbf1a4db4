/*
 * Base for a payment method. parse loads pay points from a JSON asset, keyed by integer code.
 * Subclasses supply init, purchase and prices, and the lifecycle and exit hooks do nothing unless
 * overridden.
 */
package com.game.main;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.util.MyLog;
import com.zl.properties.ICall;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;

/**
 * A payment: its pay points come from assets/pay.json.
 */
public abstract class IPay {
	/**
	 * Filled only by parse, keyed by the JSON keys read as integers.
	 */
	protected Map<Integer, PayPoint> pays = new HashMap<Integer, PayPoint>();

	public interface ExitListener {
		void exit();
	}

	public static class PayPoint {
		private final String name;
		private final int price;

		PayPoint(String name, int price) {
			this.name = name;
			this.price = price;
		}

		/**
		 * The price in fen.
		 */
		public int getPrice() {
			return price;
		}
	}

	public void parse(Activity act) {
		try {
			JSONObject json = new JSONObject(new Scanner(act.getAssets().open("pay.json"), "UTF-8").useDelimiter("\\A").next());
			// Each key must be an integer string whose value is an object; the first entry that
			// isn't stops the loop and keeps the points already read.
			for (Iterator<String> it = json.keys(); it.hasNext();) {
				String code = it.next();
				JSONObject item = json.getJSONObject(code);
				// A missing name becomes "" and a missing price 0, so {"1":{"name":"gold"}} gives
				// code 1 with price 0.
				pays.put(Integer.valueOf(code), new PayPoint(item.optString("name"), item.optInt("price")));
			}
		} catch (Exception e) {
			MyLog.d("IPay", "pay.json: " + e);
		}
	}

	public String getPayName(int code) {
		return pays.get(code).name;
	}

	/**
	 * The analytics pay source of the SIM's operator: China Mobile 5, Unicom 6, Telecom 7, else 0.
	 */
	public int getSimCode(Activity act) {
		TelephonyManager tm = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
		// A null manager or operator gives 0; otherwise the operator string is tried against the
		// three patterns in turn, so "46001" matches the second and gives 6.
		String operator = tm == null ? null : tm.getSimOperator();
		if (operator == null) {
			return 0;
		} else if (operator.matches("4600[02478]")) {
			return 5;
		} else if (operator.matches("4600[169]")) {
			return 6;
		} else if (operator.matches("4600[35]|46011")) {
			return 7;
		}
		return 0;
	}

	public abstract void init();

	public abstract void action(int code, ICall call);

	public abstract int getPrice(int code);

	public abstract String getPayCode(int code);

	public abstract int getPayType();

	public void exit(ExitListener listener) {
	}

	public void onDestroy() {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
