/*
 * Immutable pair of a success flag and a data value of any type; data may be null, since nothing
 * checks it.
 */
package com.melmeto.melmeto.bean;

public final class Result<T> {
    private final T data;
    private final boolean isSuccess;

    public Result(boolean isSuccess, T data) {
        this.isSuccess = isSuccess;
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }
}
