/*
 * Holds an access token id and a UserBean; both start non-null (an empty string and a new
 * UserBean), so getUser returns non-null unless setUser(null) is called.
 */
package com.melmeto.melmeto.bean;

public final class LoginResponse {
    private String access_token_id = "";
    private UserBean user = new UserBean();

    public final String getAccess_token_id() {
        return this.access_token_id;
    }

    public final UserBean getUser() {
        return this.user;
    }

    public final void setAccess_token_id(String str) {
        this.access_token_id = str;
    }

    public final void setUser(UserBean userBean) {
        this.user = userBean;
    }

}
