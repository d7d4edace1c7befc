/*
 * Four VIP states, ranging from permanent and paid membership to free and none.
 */
package com.melmeto.melmeto.bean;

public enum VipStateEnum {
    FOREVER_VIP,
    PAID_VIP,
    FREE_VIP,
    NOT_VIP
}
