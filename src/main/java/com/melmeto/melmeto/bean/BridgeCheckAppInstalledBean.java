/*
 * Carries one Android package name, read-only and set to an empty string at construction.
 */
package com.melmeto.melmeto.bean;

public final class BridgeCheckAppInstalledBean {

    private final String androidPackageName;

    public BridgeCheckAppInstalledBean() {
        this.androidPackageName = "";
    }

    public final String getAndroidPackageName() {
        return this.androidPackageName;
    }
}
