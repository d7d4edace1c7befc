/*
 * Holds a single installed-or-not flag, fixed by the constructor and readable only through
 * isInstalled.
 */
package com.melmeto.melmeto.bean;

public final class BridgeCheckAppInstalledResultBean {

    private final boolean isInstalled;

    public BridgeCheckAppInstalledResultBean(boolean isInstalled) {
        this.isInstalled = isInstalled;
    }

    public final boolean isInstalled() {
        return this.isInstalled;
    }
}
