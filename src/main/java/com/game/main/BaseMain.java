/*
 * Abstract game activity that ties the analytics agent, the payment from getPay2, the native
 * engine bridge and the ad manager to the activity lifecycle, and answers the bridge's calls.
 * onCreate must run before any other callback, since it sets pay. A payment result goes back to
 * the engine as 1 or 0 together with its action code. Level, rank and generic calls are only
 * logged.
 */
package com.game.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.callevex.manager.SdkManager;
import com.callevex.sdk.Configure;
import com.umeng.analytics.game.UMGameAgent;
import com.util.JniCall;
import com.util.JniUtil;
import com.util.MyLog;
import com.zl.properties.ICall;

/**
 * The game activity: starts analytics, the payment, the engine bridge and the ads, and answers the engine.
 */
public abstract class BaseMain extends Activity implements JniCall {
	private static final String TAG = "BaseMain";
	private IPay pay;

	public abstract boolean isOpen();

	public abstract IPay getPay2();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UMGameAgent.init(this);
		pay = getPay2();
		pay.init();
		JniUtil.init(this, savedInstanceState);
		SdkManager.getInstance().init(this);
		// Written for the engine, which reads these keys through the bridge's getters; apply
		// writes them asynchronously.
		JniCall.getShare(this).edit().putBoolean("isOpen", isOpen()).putInt("payType", pay.getPayType())
				.putString("channel", Configure.getChannel(this)).apply();
	}

	@Override
	protected void onStart() {
		super.onStart();
		JniUtil.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		UMGameAgent.onResume(this);
		pay.onResume();
		JniUtil.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameAgent.onPause(this);
		pay.onPause();
		JniUtil.onPause();
	}

	@Override
	protected void onDestroy() {
		SdkManager.getInstance().onDestroy();
		pay.onDestroy();
		JniUtil.onFinish();
		super.onDestroy();
	}

	public void exitGame() {
		// Passing null gives the payment no exit listener to call back.
		pay.exit(null);
	}

	@Override
	public Activity getAct() {
		return this;
	}

	@Override
	public void jniPay(final int actionCode) {
		pay.action(actionCode, new ICall() {
			@Override
			public void call(Activity act, boolean result, String code, int price, String payCode, String action, String orderId, String msg) {
				MyLog.d(TAG, "pay " + actionCode + " result:" + result + " msg:" + msg);
				// The engine gets 1 for a successful payment and 0 otherwise, under the same
				// action code it sent.
				JniUtil._callCJson(result ? 1 : 0, actionCode);
			}
		});
	}

	@Override
	public void jniAction(int actionCode, String url) {
		// The action code is ignored; the url opens in whatever app handles ACTION_VIEW.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	@Override
	public void jniCall(int actionCode) {
		MyLog.d(TAG, "jniCall:" + actionCode);
	}

	@Override
	public void jniLevel(String mode, int level, int actionMode) {
		MyLog.d(TAG, "jniLevel:" + mode + "_" + level + " actionMode:" + actionMode);
	}

	@Override
	public void jniCallRank(int actionCode, int score, int score1, int score2) {
		MyLog.d(TAG, "jniCallRank:" + actionCode + " score:" + score + "," + score1 + "," + score2);
	}

	@Override
	public void jniCallRank_submitByName(String rankName, int value) {
		MyLog.d(TAG, "jniCallRank_submitByName:" + rankName + " value:" + value);
	}
}
