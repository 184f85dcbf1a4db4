// Stand-in for the cn.m4399 recharge SDK (a billing service, not served by any registry): only what the project calls.
package cn.m4399.recharge;

public class RechargeOrder {
    private final String je;

    public RechargeOrder(String je) {
        this.je = je;
    }

    /** The amount paid. */
    public String getJe() {
        return je;
    }
}
