/*
 * Base type for responses holding an int code, 0 unless set, and a message that starts empty.
 */
package com.melmeto.melmeto.bean;

public class BaseResponse {
    private int code;

    private final String message;

    public BaseResponse() {
        this.message = "";
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }
}
