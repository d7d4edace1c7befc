/*
 * Serializable record of a dialing code, a country code, a name and a pinyin string; only pinyin
 * can change after construction.
 */
package com.melmeto.melmeto.bean;

import java.io.Serializable;

public class CountryCodeBean implements Serializable{
    //区号
    private int code;
    //国际代码
    private String countryCode;
    //国家名
    private String name;

    //拼音，列表显示的时候显示首字母用
    private String pinyin;

    /**
     * The argument order is countryCode, name, code, pinyin, which differs from the field order;
     * swapping the two strings compiles without error.
     */
    public CountryCodeBean(String countryCode, String name, int code, String pinyin) {
        this.countryCode = countryCode;
        this.name = name;
        this.code = code;
        this.pinyin = pinyin;
    }

    public int getCode() {
        return this.code;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getName() {
        return this.name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String str) {
        this.pinyin = str;
    }
}
