/*
 * Describes one purchasable offer: display name, store product id and plan id, product type,
 * current and original price, price unit, a pay type code and a log event name. The constructor
 * requires all nine values at once, and every field also has a setter, so any of them can be
 * changed after construction.
 */
package com.melmeto.melmeto.bean;

import app.melmeto.tasks.BillingManager;

/**
 * 应用内购断
 **/
public final class SubscribeBean {
    private String logEvent;
    private String name;
    /**
     * Boxed Float, so the original price may be null, whereas price is a primitive float that can
     * never be null; callers must check getOriginalPrice for null before unboxing it.
     */
    private Float originalPrice;
    /**
     * Pay type is a plain int code with no range check here.
     */
    private int payType;
    private String planId;
    /**
     * Price is a float, so a value such as 9.99 is stored only approximately; display code should
     * round it rather than print the raw float.
     */
    private float price;
    private String priceUnit;
    private String productId;
    /**
     * Product type comes from the ProductType enum nested in BillingManager.
     */
    private BillingManager.ProductType productType;

    public SubscribeBean(String name, String productId, String planId, BillingManager.ProductType productType, float price, Float originalPrice, String priceUnit, int payType, String logEvent) {
        this.name = name;
        this.productId = productId;
        this.planId = planId;
        this.productType = productType;
        this.price = price;
        this.originalPrice = originalPrice;
        this.priceUnit = priceUnit;
        this.payType = payType;
        this.logEvent = logEvent;
    }

    public final String getLogEvent() {
        return this.logEvent;
    }

    public final String getName() {
        return this.name;
    }

    public final Float getOriginalPrice() {
        return this.originalPrice;
    }

    public final int getPayType() {
        return this.payType;
    }

    public final String getPlanId() {
        return this.planId;
    }

    public final float getPrice() {
        return this.price;
    }

    public final String getPriceUnit() {
        return this.priceUnit;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final BillingManager.ProductType getProductType() {
        return this.productType;
    }

    public final void setLogEvent(String logEvent) {
        this.logEvent = logEvent;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOriginalPrice(Float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public final void setPayType(int payType) {
        this.payType = payType;
    }

    public final void setPlanId(String planId) {
        this.planId = planId;
    }

    public final void setPrice(float price) {
        this.price = price;
    }

    public final void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public final void setProductId(String productId) {
        this.productId = productId;
    }

    public final void setProductType(BillingManager.ProductType productType) {
        this.productType = productType;
    }
}
