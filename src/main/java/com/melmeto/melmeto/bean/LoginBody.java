/*
 * Mutable bag of login inputs (code, email, password, phone, phone area code and a type number),
 * all null until their setters run; nothing here checks which combination is filled.
 */
package com.melmeto.melmeto.bean;

public final class LoginBody {
    private String code;
    private String email;
    private String password;
    private String phone;
    private String phone_area_code;
    /**
     * A boxed Integer, so an unset type reads as null, and unboxing it to int throws
     * NullPointerException.
     */
    private Integer type;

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

    public final Integer getType() {
        return this.type;
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setPassword(String str) {
        this.password = str;
    }

    public final void setPhone(String str) {
        this.phone = str;
    }

    public final void setPhone_area_code(String str) {
        this.phone_area_code = str;
    }

    public final void setType(Integer num) {
        this.type = num;
    }

}
