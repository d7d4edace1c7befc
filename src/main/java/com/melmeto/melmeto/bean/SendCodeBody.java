/*
 * Immutable request body for sending a verification code, holding a type and either an email or a
 * phone number with its area code.
 */
package com.melmeto.melmeto.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SendCodeBody {
    private final String email;
    private final String phone;
    private final String phone_area_code;
    private final int type;

    public SendCodeBody(int type, String email, String phone, String phone_area_code) {
        this.type = type;
        this.email = email;
        this.phone = phone;
        this.phone_area_code = phone_area_code;
    }

    // The email form the login flows send.
    public SendCodeBody(int type, String email) {
        this(type, email, null, null);
    }
    // Arguments whose bit is set in mask fall back to null.
    public SendCodeBody(int type, String email, String phone, String phone_area_code, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 12 (bits 4 and 8) keeps email but sets phone and phone_area_code to
        // null; bit 1 is never tested, so type is always taken as given.
        this(type, (mask & 2) != 0 ? null : email, (mask & 4) != 0 ? null : phone, (mask & 8) != 0 ? null : phone_area_code);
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
