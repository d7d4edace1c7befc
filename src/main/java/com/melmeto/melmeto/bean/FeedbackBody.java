/*
 * Holds feedback content and connection text, both starting empty, plus app_version and app_name
 * fields that keep their initial values and have no accessors.
 */
package com.melmeto.melmeto.bean;

public final class FeedbackBody {

    private String content = "";

    private String connection = "";

    private String app_version = "1.5.5";
    private String app_name = "melmeTo";

    public final String getConnection() {
        return this.connection;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setConnection(String str) {
        this.connection = str;
    }

    public final void setContent(String str) {
        this.content = str;
    }

}
