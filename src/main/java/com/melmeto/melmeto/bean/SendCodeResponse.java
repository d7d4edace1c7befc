/*
 * Reply to a send-code request, holding the contact used (email, or phone with country code), a
 * status int and a type; every field has a getter and a setter.
 */
package com.melmeto.melmeto.bean;

public final class SendCodeResponse {
    private String countryCode;
    private String email;
    private String phone;
    private int status;
    /**
     * Type is boxed, so it reads as null when never set, while status defaults to 0.
     */
    private Integer type;

    public final String getCountryCode() {
        return this.countryCode;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final int getStatus() {
        return this.status;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setType(Integer type) {
        this.type = type;
    }
}
