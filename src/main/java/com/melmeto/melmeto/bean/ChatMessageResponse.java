package com.melmeto.melmeto.bean;

/**
 * The field names t and v are the wire keys.
 */
public final class ChatMessageResponse {

    private int t;

    private final String v = "";

    public final int getT() {
        return this.t;
    }

    public final String getV() {
        return this.v;
    }

}
