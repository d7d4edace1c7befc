/*
 * Event carrying an int code and an optional payload object, with the known codes kept as
 * constants from 1 to 8; the class itself does not check that a code is one of them.
 */
package com.melmeto.melmeto.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SimpleEvent {
    /**
     * Companion is an empty holder with only constructors; its public constructor takes a marker
     * argument and ignores it.
     */
    public static final Companion Companion = new Companion(null);

    public static final int CLEAR_MESSAGE_POST_REFRESH = 1;
    public static final int DISMISS_CHAT_MENU_DELAY = 2;
    public static final int FINISH_BIND = 7;
    public static final int FINISH_CHANGE_PWD = 6;
    public static final int FINISH_LOGIN = 4;
    public static final int FINISH_LOGOUT = 8;
    public static final int FINISH_RESET_PWD = 5;
    public static final int SWITCH_MINIMALIST_MODE = 3;
    private final Object data;
    private final int event;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SimpleEvent(int event, Object data) {
        this.event = event;
        this.data = data;
    }

    // The data argument falls back to null when bit 2 of mask is set.
    public SimpleEvent(int event, Object data, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 2 with data "x" gives null data, while mask 0 keeps "x"; the event
        // code is never masked.
        this(event, (mask & 2) != 0 ? null : data);
    }

    public final Object getData() {
        return this.data;
    }

    public final int getEvent() {
        return this.event;
    }
}
