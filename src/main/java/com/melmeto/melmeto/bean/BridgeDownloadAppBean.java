/*
 * Carries one Android download URL, read-only and set to an empty string at construction.
 */
package com.melmeto.melmeto.bean;

public final class BridgeDownloadAppBean {

    private final String androidDownloadUrl;

    public BridgeDownloadAppBean() {
        this.androidDownloadUrl = "";
    }

    public final String getAndroidDownloadUrl() {
        return this.androidDownloadUrl;
    }
}
