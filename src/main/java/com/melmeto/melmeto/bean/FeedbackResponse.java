/*
 * Mutable code and msg pair; code starts at zero and msg stays empty until set.
 */
package com.melmeto.melmeto.bean;

public final class FeedbackResponse {

    private int code;

    private String msg = "";

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final void setMsg(String str) {
        this.msg = str;
    }

}
