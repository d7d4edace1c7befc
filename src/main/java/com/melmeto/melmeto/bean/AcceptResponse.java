/*
 * Holds one read-only message string, set to an empty string at construction.
 */
package com.melmeto.melmeto.bean;

public final class AcceptResponse {

    private final String message;

    public AcceptResponse() {
        this.message = "";
    }

    public final String getMessage() {
        return this.message;
    }
}
