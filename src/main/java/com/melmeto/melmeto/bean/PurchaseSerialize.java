/*
 * Pairs a purchase's JSON text with its signature string so both can be kept and passed together;
 * the constructor sets both and each setter replaces one.
 */
package com.melmeto.melmeto.bean;

public final class PurchaseSerialize {
    private String originalJson;
    private String signature;

    public PurchaseSerialize(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public final String getOriginalJson() {
        return this.originalJson;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }
}
