package com.zl.properties;

import android.app.Activity;

/**
 * The result of a payment.
 */
public interface ICall {
	/**
	 * BaseMain's handler uses only result and msg.
	 */
	void call(Activity act, boolean result, String code, int price, String payCode, String actionCode, String orderId, String msg);
}
