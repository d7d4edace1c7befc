package com.melmeto.melmeto.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public final class VipInfoBean {

    private String account = "";
    /**
     * With autoGenerate, an id of 0 on insert lets Room assign a new key.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Boxed Long, so the expiry time can be null.
     */
    private Long vipExpiryTime;

    public final String getAccount() {
        return this.account;
    }

    public final long getId() {
        return this.id;
    }

    public final Long getVipExpiryTime() {
        return this.vipExpiryTime;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setVipExpiryTime(Long vipExpiryTime) {
        this.vipExpiryTime = vipExpiryTime;
    }
}
