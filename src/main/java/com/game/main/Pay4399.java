/*
 * Payment bridge to a recharge SDK. init configures the center and registers a listener, action
 * starts a purchase for a product code, and the listener later reports the result to the ICall
 * that action saved. The fields call, pric and actionCode hold only the most recent purchase, so a
 * second action before the first result arrives changes what the callbacks see. init must run
 * before action, and onDestroy sets the center to null, so action after it has no center to use.
 */
package com.game.main;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.util.Log;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.callevex.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.zl.properties.ICall;

public class Pay4399 extends IPay {
    public static final String gameKey = "";

    SingleOperateCenter mOpeCenter = null;
    ICall call;
    int pric;
    String TAG = "Pay4399";
    String actionCode = "";
    Activity act;

    public Pay4399(Activity act) {
        this.act = act;
    }

    @Override
    public void init() {
        super.parse(act);
        mOpeCenter = SingleOperateCenter.getInstance();
        new OperateCenterConfig.Builder(act).setDebugEnabled(false)
                // 设置横竖屏
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                // 支持超出部分的处理
                .setSupportExcess(true)
                // 设置gamekey
                .setGameKey(gameKey)
                // 设置游戏名称
                .setGameName(Utils.getString(act, Utils.getStringId(act, "app_name")))
                .build();
        SingleOperateCenter.SingleRechargeListener mOnRechargeListener = new SingleOperateCenter.SingleRechargeListener() {
            @Override
            public void onRechargeFinished(boolean res, String msg) {
                Log.d(TAG, "Pay FINISH: [" + res + ", " + msg + "]");
                if (res) {
                    // pric / 100 uses integer division, so a price of 650 reports 6 and 199
                    // reports 1.
                    UMGameAgent.pay(pric / 100, 100, getSimCode(act));
                    MobclickAgent.onEvent(act, "action_success_" + actionCode);
                } else {
                    // The failure message is passed both as the status text and as the last
                    // argument, together with actionCode.
                    call.call(act, false, msg + "", pric / 100, "", actionCode, "", msg + "");
                }
            }

            @Override
            public boolean notifyDeliverGoods(boolean res, RechargeOrder order) {
                Log.d(TAG, "Pay NOTIFY: [" + res + ", " + order.getJe() + "]");
                boolean is = true;
                // Returns false only when the order check failed, after the caller has been told
                // of the failure.
                if (res)
                    call.call(act, true, "100", pric / 100, "", "", "", order.getJe() + "");
                else {
                    call.call(act, false, "订单查询不正常", pric / 100, "", actionCode, "", "");
                    is = false;
                }
                return is;
            }
        };

        mOpeCenter.init(act, mOnRechargeListener);
    }

    @Override
    public void exit(ExitListener listener) {
        super.exit(listener);
        // With no listener the Activity is finished directly.
        if (listener != null)
            listener.exit();
        else
            act.finish();
    }

    @Override
    public void action(int code, ICall call) {
        this.call = call;
        pric = getPrice(code);
        // actionCode embeds the raw price, for example "action_600", and becomes the suffix of the
        // success event name.
        actionCode = "action_" + pric;
        mOpeCenter.recharge(act, getPriceFmt(code), getPayName(code));
    }

    private String getPriceFmt(int code) {
        // Example: a price of 250 gives "2", while 50 divides to 0 and is raised to "1".
        int p = getPrice(code);
        p /= 100;
        // never charge less than one unit
        return (p >= 1 ? p : 1) + "";
    }

    @Override
    public int getPrice(int code) {
        return this.pays.get(code).getPrice();
    }

    @Override
    public String getPayCode(int code) {
        return code + "";
    }

    @Override
    public int getPayType() {
        return 4;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOpeCenter.destroy();
        mOpeCenter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
