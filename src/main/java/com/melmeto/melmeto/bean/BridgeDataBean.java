/*
 * Turns a JSONObject into an action, an animation number and a loose data payload, and later
 * converts that payload into a requested class, both through one shared Gson.
 */
package com.melmeto.melmeto.bean;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import org.json.JSONObject;

public class BridgeDataBean {
    private static Gson gson = new Gson();
    private String action;
    private int animation;
    private Object data;

    @Nullable
    public static BridgeDataBean fromJson(Object obj) {
        if (obj instanceof JSONObject) {
            try {
                return gson.fromJson(obj.toString(), BridgeDataBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getAction() {
        return this.action;
    }

    public int getAnimation() {
        return this.animation;
    }

    @Nullable
    public <T> T parseData(Class<T> clazz) {
        return gson.fromJson(gson.toJson(this.data), clazz);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
