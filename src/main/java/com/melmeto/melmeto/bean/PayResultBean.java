/*
 * Builds a payment result from a string map by copying the values under the keys resultStatus,
 * result and memo into fields that otherwise stay empty strings; other keys are ignored, and
 * setters can replace each value later.
 */
package com.melmeto.melmeto.bean;

import android.text.TextUtils;

import java.util.Map;
import java.util.Objects;

/**
 * 支付结果
 */
public final class PayResultBean {

    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResultBean(Map<String, String> map) {
        // A null map leaves all three fields as empty strings.
        if (map == null) {
            return;
        }
        // Keys are compared with TextUtils.equals; a matching key whose value is null makes
        // requireNonNull throw NullPointerException, so construction fails rather than storing
        // null.
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                String status = map.get(key);
                Objects.requireNonNull(status);
                this.resultStatus = status;
            } else if (TextUtils.equals(key, "result")) {
                String resultValue = map.get(key);
                Objects.requireNonNull(resultValue);
                this.result = resultValue;
            } else if (TextUtils.equals(key, "memo")) {
                String memoValue = map.get(key);
                Objects.requireNonNull(memoValue);
                this.memo = memoValue;
            }
        }
    }

    public final String getMemo() {
        return this.memo;
    }

    public final String getResult() {
        return this.result;
    }

    public final String getResultStatus() {
        return this.resultStatus;
    }

    public final void setMemo(String memo) {
        this.memo = memo;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }
}
