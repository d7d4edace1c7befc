/*
 * Payment info reply holding free-use counters, a list of payment ids and a VIP expiry value, each
 * with a getter and a setter; field names use underscores as they stand.
 */
package com.melmeto.melmeto.bean;

import java.util.Collections;
import java.util.List;

public final class PayInfoResponse {
    /**
     * Boxed Integer, so each counter reads as null when never set, unlike the primitive expiry
     * field, which defaults to 0.
     */
    private Integer free_times;
    private Integer max_free_times;
    /**
     * Starts as an immutable empty list, so if the setter is never called the getter returns an
     * empty list rather than null, and adding to that default list throws.
     */
    private List<String> payment_ids = Collections.emptyList();
    private long vip_expired_at;

    public final Integer getFree_times() {
        return this.free_times;
    }

    public final Integer getMax_free_times() {
        return this.max_free_times;
    }

    public final List<String> getPayment_ids() {
        return this.payment_ids;
    }

    public final long getVip_expired_at() {
        return this.vip_expired_at;
    }

    public final void setFree_times(Integer free_times) {
        this.free_times = free_times;
    }

    public final void setMax_free_times(Integer max_free_times) {
        this.max_free_times = max_free_times;
    }

    public final void setPayment_ids(List<String> payment_ids) {
        this.payment_ids = payment_ids;
    }

    public final void setVip_expired_at(long vip_expired_at) {
        this.vip_expired_at = vip_expired_at;
    }
}
