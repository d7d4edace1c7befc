/*
 * Read-only pair: int t starts at zero and String v starts empty.
 */
package com.melmeto.melmeto.bean;

public final class ChatMessageResponse {

    private int t;

    private String v = "";

    public final int getT() {
        return this.t;
    }

    public final String getV() {
        return this.v;
    }

}
