/*
 * Read-only code and message pair; code starts at zero and message starts empty.
 */
package com.melmeto.melmeto.bean;

public final class ErrorResponse {
    private int code;

    private String message = "";

    public final int getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

}
