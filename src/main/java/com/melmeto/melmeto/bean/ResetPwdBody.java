/*
 * Request body for resetting a password with a verification code, built in either an email form or
 * a phone form; the constructor chosen decides which contact fields are set, and the others stay
 * null.
 */
package com.melmeto.melmeto.bean;

public final class ResetPwdBody {

    private String email;
    private String phone;
    private String phone_area_code;
    private String password;
    /**
     * The code is final and can only be set by a constructor, unlike the other fields, which all
     * have setters.
     */
    private final String code;
    private int type;

    public ResetPwdBody(int type, String email, String password, String code) {
        this.type = type;
        this.email = email;
        this.password = password;
        this.code = code;
    }

    /**
     * Phone form; email stays null here, just as phone and phone_area_code stay null in the email
     * constructor. The type value is stored as given, with no check that it matches the form used.
     */
    public ResetPwdBody(int type, String phone, String phone_area_code, String password, String code) {
        this.type = type;
        this.phone = phone;
        this.phone_area_code = phone_area_code;
        this.password = password;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPassword() {
        return this.password;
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

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhone_area_code(String phone_area_code) {
        this.phone_area_code = phone_area_code;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
