/*
 * Immutable request body for checking a verification code, holding a type, one contact form
 * (email, or phone with area code) and the code itself.
 */
package com.melmeto.melmeto.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VerifyCodeBody {
    private final String code;
    private final String email;
    private final String phone;
    private final String phone_area_code;
    private final int type;

    public VerifyCodeBody(int type, String email, String phone, String phone_area_code, String code) {
        this.type = type;
        this.email = email;
        this.phone = phone;
        this.phone_area_code = phone_area_code;
        this.code = code;
    }

    // Arguments whose bit is set in mask fall back to null.
    public VerifyCodeBody(int type, String email, String phone, String phone_area_code, String code, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 sets email to null and keeps phone and phone_area_code; type and
        // code are never masked, and bit 1 is never tested.
        this(type, (mask & 2) != 0 ? null : email, (mask & 4) != 0 ? null : phone, (mask & 8) != 0 ? null : phone_area_code, code);
    }

    public final String getCode() {
        return this.code;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhone_area_code() {
        return this.phone_area_code;
    }

    public final int getType() {
        return this.type;
    }
}
