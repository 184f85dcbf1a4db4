/*
 * Static bridge between a native game engine and Java. Native methods send lifecycle state and
 * results down to C, while the other methods take engine calls and pass them on to the JniCall
 * listener, SdkManager or UMGameAgent. init must run first: it stores the listener in the static
 * call field, which most forwarding methods dereference, and creates the instance that getOpen
 * hands to the engine. Only engine type 0 reaches the native methods; for any other type their
 * wrappers do nothing.
 */
package com.util;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.callevex.manager.SdkManager;
import com.callevex.sdk.Configure;
import com.callevex.util.Utils;
import com.umeng.analytics.game.UMGameAgent;

import java.util.ArrayList;
import java.util.List;

public class JniUtil {

	/**
	 * Values passed to callActState by onPause, onResume and onFinish.
	 */
	static final int STATE_PAUSE = 10;// 游戏暂停。
	static final int STATE_RESUME = 20;// 游戏继续
	static final int STATE_FINISH = 30;// 游戏结束

	// 初始化
	public static void init(JniCall listener, Bundle savedInstanceState) {
		// Defaults to engine type 0, so the native calls are enabled.
		init(listener, savedInstanceState, 0);
	}

	static int _engineType = 0;

	public static void init(JniCall listener, Bundle savedInstanceState, int engineType) {
		_engineType = engineType;
		// Until init runs, getOpen returns null and call is unset.
		util = new JniUtil();
		call = listener;
		call.getAct().getPackageName();
		Configure.getChannel(call.getAct());
	}

	public static void callJni(String data) {
		System.out.println(">>>>>>>>>>>data:" + data);

	}


	// 游戏开始事件
	private static native void callGameStart();

	// 游戏状态:10暂停  20继续  30结束
	private static native void callActState(int i); 

	private static native void callC(int i);
	  
	// 对c回调json数据的触发
	private static native void callCJson(int nRet, int nResultCode); 
	// 对c回调sdk的触发
	private static native void callCPkg(int nRet); 

	// 游戏启动时调用过的sdk数据
	private static native void callGameInit(String packageName, String channel); 

	static JniCall call;
	static JniUtil util;

	public static void gameAction(String gameName_action) {
		System.out.println(">>>>>>jniCall>>>actionName:" + gameName_action);
		// Hyphens become underscores in the event id; for example "level-1-win" is sent as
		// "level_1_win".
		UMGameAgent.onEvent(call.getAct(), gameName_action.replaceAll("-", "_"));
		
	}

	public static void gameSpot(String locationName) {
		System.out.println(">>>>>>jniCall>>>gameSpot:" + locationName);
		SdkManager.getInstance().showSpot(locationName);
	}

	/**
	 * On Android M or later, requests only the permissions not yet held, with request code 0x12;
	 * if both are held, or init has not run, nothing is requested.
	 */
	public static void onStart() {
		// 6.0以上的权限-- 文件读写、读取手机状态。
		if (call != null && call.getAct() != null) {
			int phoneVcode = Utils.getPhoneVcode(call.getAct());
			if (phoneVcode >= Build.VERSION_CODES.M) {
				List<String> pers = new ArrayList<String>();
				if (!Utils.isCanWriteSDStorage(call.getAct())) {
					pers.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}
				if (!Utils.isCanPhoneState(call.getAct())) {
					pers.add(Manifest.permission.READ_PHONE_STATE);
				}
				if (pers.size() > 0) {
					Utils.requestPermission(call.getAct(), pers.toArray(new String[] {}), 0x12);
				}
			}
		}
	}

	public static void onPause() {
		// The same engine-type guard is used by every wrapper around a native call.
		if (_engineType == 0)
			callActState(STATE_PAUSE);
	}

	public static void onResume() {
		if (_engineType == 0)
			callActState(STATE_RESUME);
	}

	public static void onFinish() {
		if (_engineType == 0)
			callActState(STATE_FINISH);
	}


	/**
	 * The first argument fills the native nRet slot and the second fills nResultCode.
	 */
	public static void _callCJson(int nResultCode, int nid) {
		if (_engineType == 0)
			callCJson(nResultCode, nid);
	}

	public static void _callGameStart() {
		if (_engineType == 0)
			callGameStart();
	}

	public static void _callCPkg(int engineType) {
		if (_engineType == 0)
			callCPkg(engineType);
	}

	/**
	 * The instance methods are meant to be called through the object that getOpen returns.
	 */
	public void jniCall(int actionCode) {
		System.out.println(">>>>>>jniCall>>>>action:" + actionCode);
		call.jniCall(actionCode);

	}

	public void jniCallRank(int actionCode, int score, int score1, int score2) {
		Log.i("Cocos2dJNI", ">>>>>>jniCallRank>>>>score:" + score + "  score1:" + score1 + "  score2:" + score2);
		call.jniCallRank(actionCode, score, score1, score2);
	}

	public void jniCallRank_submitByName(String rank_name, int value) {
		Log.i("Cocos2dJNI", ">>>>>>jniCallRank_submitByName>>>>rank_name:" + rank_name + "   value:" + value);
		call.jniCallRank_submitByName(rank_name, value);
	}

	public void callPay(int actionCode) {
		System.out.println(">>>>>>callPay>>>>actionCode:" + actionCode);
		call.jniPay(actionCode);
	}

	// actionMode: 0 start, 1 finish, other fail
	public void jniLevel(String mode, int level, int actionMode) {
		Log.i("Cocos2dJNI",
				">>>>>>jniLevel>>>>mode:" + mode + "  level:" + level + "  actionMode:" + actionMode);
		// The analytics key joins mode and level, for example "hard" and 3 give "hard_3"; any
		// actionMode other than 0 or 1, such as 2 or -1, counts as a failure.
		if (actionMode == 0) {
			UMGameAgent.startLevel(mode + "_" + level);

		} else if (actionMode == 1) {
			UMGameAgent.finishLevel(mode + "_" + level);
		} else {
			UMGameAgent.failLevel(mode + "_" + level);
		}
		// The listener is called after the analytics event for every actionMode.
		call.jniLevel(mode, level, actionMode);
	}

	public void jniAction(int actionCode, String url) {
		Log.i("Cocos2dJNI", ">>>>>>jniAction>>>>actionCode:" + actionCode + "  url:" + url);
		call.jniAction(actionCode, url);
	}

	public static Object getOpen() {
		Log.i("Cocos2dJNI", "----------JniUtil");
		return util;
	}

	public String getStringValue(String key) {
		Log.i("JniUtil", ">>>>>U3D>>>>>key:" + key);
		// The three getters return an empty string, false or 3 when the key is missing.
		return JniCall.getShare(call.getAct()).getString(key, "");
	}

	public boolean getBoolValue(String key) {
		Log.i("JniUtil", ">>>>>U3D>>>>>key:" + key);
		return JniCall.getShare(call.getAct()).getBoolean(key, false);
	}

	public int getIntValue(String key) {
		Log.i("JniUtil", ">>>>>U3D>>>>>key:" + key);
		return JniCall.getShare(call.getAct()).getInt(key, 3);
	}

	public static void RunApp(Context ctx, String packageName) {

		Utils.RunApp(ctx, packageName);

	}

}
