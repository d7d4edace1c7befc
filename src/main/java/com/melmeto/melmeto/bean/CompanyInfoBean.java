/*
 * Holds English, simplified Chinese and traditional Chinese text; the Gson annotations bind the
 * keys zh-Hans and zh-Hant, which are not legal Java names.
 */
package com.melmeto.melmeto.bean;

import com.google.gson.annotations.SerializedName;

public final class CompanyInfoBean {
    private final String en;
    @SerializedName("zh-Hans")
    private final String zh_hans;
    @SerializedName("zh-Hant")
    private final String zh_hant;

    /**
     * Starts each variant empty, so the getters return "" rather than null when nothing fills
     * them.
     */
    public CompanyInfoBean() {
        en = "";
        zh_hans = "";
        zh_hant = "";
    }

    public final String getEn() {
        return en;
    }

    public final String getZh_hans() {
        return zh_hans;
    }

    public final String getZh_hant() {
        return zh_hant;
    }
}
