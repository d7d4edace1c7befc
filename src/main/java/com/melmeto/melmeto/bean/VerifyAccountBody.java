/*
 * Request body naming an account to check, either by email or by phone with an area code.
 */
package com.melmeto.melmeto.bean;

public final class VerifyAccountBody {
    private String email;
    private String phone;
    private String phone_area_code;
    private final int type;

    public VerifyAccountBody(String email) {
        // The email form sets type 1, and the phone fields stay null.
        this.type = 1;
        this.email = email;
    }

    public VerifyAccountBody(String phone, String countryCode) {
        // The phone form sets type 2 and stores countryCode as phone_area_code, leaving email
        // null. Type is final, so the setters can change contact fields without updating it.
        this.type = 2;
        this.phone = phone;
        this.phone_area_code = countryCode;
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

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhone_area_code(String phone_area_code) {
        this.phone_area_code = phone_area_code;
    }
}
