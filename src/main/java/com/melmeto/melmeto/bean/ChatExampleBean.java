/*
 * Pairs a title with a list of item strings; the constructor and setItems keep the given list
 * object itself, so later changes to it show through getItems.
 */
package com.melmeto.melmeto.bean;

import java.util.List;

public final class ChatExampleBean {
    private String title;
    private List<String> items;

    public ChatExampleBean(String title, List<String> items) {
        this.title = title;
        this.items = items;
    }

    public final List<String> getItems() {
        return this.items;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setItems(List<String> items) {
        this.items = items;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
