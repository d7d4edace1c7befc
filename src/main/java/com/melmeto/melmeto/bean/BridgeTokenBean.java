/*
 * Holds an ssaid, a token, a client version string and an envMainNum value; all four are given to
 * the constructor and can be replaced one at a time through setters.
 */
package com.melmeto.melmeto.bean;

public final class BridgeTokenBean {
    private String ssaid;
    private String token;
    private String clientVersion;
    private int envMainNum;

    /**
     * Stores each argument as given, with no null or range checks, so the getters may return null
     * strings.
     */
    public BridgeTokenBean(String ssaid, String token, String clientVersion, int envMainNum) {
        this.ssaid = ssaid;
        this.token = token;
        this.clientVersion = clientVersion;
        this.envMainNum = envMainNum;
    }

    public final String getClientVersion() {
        return this.clientVersion;
    }

    public final int getEnvMainNum() {
        return this.envMainNum;
    }

    public final String getSsaid() {
        return this.ssaid;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public final void setEnvMainNum(int envMainNum) {
        this.envMainNum = envMainNum;
    }

    public final void setSsaid(String ssaid) {
        this.ssaid = ssaid;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
