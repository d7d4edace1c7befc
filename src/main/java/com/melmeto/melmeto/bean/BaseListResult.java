/*
 * Wraps one page of list data with flags for whether loading succeeded and whether it was a
 * refresh.
 */
package com.melmeto.melmeto.bean;

import java.util.List;

public final class BaseListResult<T> {
    private final boolean isSuccess;
    private final boolean isRefresh;
    private final List<T> data;

    public BaseListResult(boolean isSuccess, boolean isRefresh, List<? extends T> data) {
        this.isSuccess = isSuccess;
        this.isRefresh = isRefresh;
        // The unchecked cast keeps the caller's own list object, and nothing is copied.
        this.data = (List<T>) data;
    }

    public final List<T> getData() {
        return this.data;
    }

    public final boolean isRefresh() {
        return this.isRefresh;
    }

    public final boolean isSuccess() {
        return this.isSuccess;
    }
}
