/*
 * User record whose id and name are fixed at empty strings by the no-argument constructor, plus
 * email, phone, area code and a flag for whether a password is set.
 */
package com.melmeto.melmeto.bean;

public final class UserBean {

    /**
     * Email has a getter but no setter, so it is null after construction.
     */
    private String email;
    /**
     * Id and name are final and have no setters, so Java code cannot change them after
     * construction.
     */
    private final String id;
    private boolean isset_password;
    private final String name;
    private String phone;
    private String phone_area_code;

    public UserBean() {
        this.id = "";
        this.name = "";
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean getIsset_password() {
        return this.isset_password;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPhone_area_code() {
        return this.phone_area_code;
    }

    public final void setIsset_password(boolean isset_password) {
        this.isset_password = isset_password;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPhone_area_code(String phone_area_code) {
        this.phone_area_code = phone_area_code;
    }
}
