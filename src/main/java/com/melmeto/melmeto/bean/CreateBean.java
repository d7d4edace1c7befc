/*
 * Describes either a titled header or a selectable item: one constructor sets only the title, and
 * the other sets the item fields and leaves title null. The item resource fields are boxed
 * Integers, so unset ones are null rather than zero. Setters allow either kind to be filled in
 * later.
 */
package com.melmeto.melmeto.bean;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.io.Serializable;

public final class CreateBean implements Serializable {

    private String title;

    private String itemName;

    @DrawableRes
    private Integer itemResId;

    @StringRes
    private Integer exampleTitle;

    private Integer exampleLength;

    private Integer simpleId;

    /**
     * Stays "" for title-only instances; the item constructor overwrites it, so a null argument
     * leaves null.
     */
    private String logEventValue = "";

    public CreateBean(String title) {
        this.title = title;
    }

    /**
     * simpleId arrives as an int and is boxed, so item instances never have a null simpleId unless
     * setSimpleId(null) is called.
     */
    public CreateBean(int simpleId, String itemName, Integer itemResId, Integer exampleTitle, Integer exampleLength,
                      String logEventValue) {
        this.itemName = itemName;
        this.itemResId = itemResId;
        this.simpleId = simpleId;
        this.logEventValue = logEventValue;
        this.exampleTitle = exampleTitle;
        this.exampleLength = exampleLength;
    }

    public final Integer getExampleLength() {
        return this.exampleLength;
    }

    public final Integer getExampleTitle() {
        return this.exampleTitle;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final Integer getItemResId() {
        return this.itemResId;
    }

    public final String getLogEventValue() {
        return this.logEventValue;
    }

    public final Integer getSimpleId() {
        return this.simpleId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setExampleLength(Integer num) {
        this.exampleLength = num;
    }

    public final void setExampleTitle(Integer num) {
        this.exampleTitle = num;
    }

    public final void setItemName(String str) {
        this.itemName = str;
    }

    public final void setItemResId(Integer num) {
        this.itemResId = num;
    }

    public final void setLogEventValue(String str) {
        this.logEventValue = str;
    }

    public final void setSimpleId(Integer num) {
        this.simpleId = num;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

}
