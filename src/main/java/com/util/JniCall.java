package com.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the engine bridge (JniUtil) asks of the game activity.
 */
public interface JniCall {
	Activity getAct();

	void jniCall(int actionCode);

	void jniCallRank(int actionCode, int score, int score1, int score2);

	void jniCallRank_submitByName(String rankName, int value);

	void jniPay(int actionCode);

	void jniLevel(String mode, int level, int actionMode);

	void jniAction(int actionCode, String url);

	/**
	 * The values the engine reads through JniUtil's getters.
	 */
	static SharedPreferences getShare(Context context) {
		// One private preferences file, jni_share. BaseMain writes isOpen, payType and channel to
		// it.
		return context.getSharedPreferences("jni_share", Context.MODE_PRIVATE);
	}
}
