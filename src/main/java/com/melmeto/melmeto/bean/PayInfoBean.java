/*
 * Mutable holder for one order's number, goods name and amount; the constructor fills all three
 * and each setter replaces one field without any check.
 */
package com.melmeto.melmeto.bean;

/**
 * 订单信息
 */
public final class PayInfoBean {

    private String orderNo;
    private String goodsName;
    /**
     * The amount is kept as text, not a number, so any parsing or formatting is left to the
     * caller.
     */
    private String amount;

    public PayInfoBean(String orderNo, String goodsName, String amount) {
        this.orderNo = orderNo;
        this.goodsName = goodsName;
        this.amount = amount;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getGoodsName() {
        return this.goodsName;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
