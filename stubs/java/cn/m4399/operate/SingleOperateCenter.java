// Stand-in for the cn.m4399 operate SDK (a billing service, not served by any registry). It answers
// unpaid; only a test's own call to setPaidForTest switches it to paid.
package cn.m4399.operate;

import android.app.Activity;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {
    private static SingleOperateCenter instance;
    private static boolean paid = false;
    private SingleRechargeListener listener;

    public interface SingleRechargeListener {
        void onRechargeFinished(boolean success, String msg);

        boolean notifyDeliverGoods(boolean success, RechargeOrder order);
    }

    public static SingleOperateCenter getInstance() {
        if (instance == null) {
            instance = new SingleOperateCenter();
        }
        return instance;
    }

    /** For tests only: makes every following recharge succeed (true) or stay unpaid (false). */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public void init(Activity activity, SingleRechargeListener listener) {
        this.listener = listener;
    }

    public void recharge(Activity activity, String je, String subject) {
        if (!paid) {
            listener.onRechargeFinished(false, "not paid: " + subject);
            return;
        }
        listener.notifyDeliverGoods(true, new RechargeOrder(je));
        listener.onRechargeFinished(true, "paid: " + subject);
    }

    public void destroy() {
        listener = null;
    }
}
