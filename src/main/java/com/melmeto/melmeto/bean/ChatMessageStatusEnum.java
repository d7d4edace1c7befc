/*
 * Five states, each carrying an int value from 0 to 4 that equals its declaration position.
 */
package com.melmeto.melmeto.bean;

public enum ChatMessageStatusEnum {
    idle(0),
    processing(1),
    success(2),
    fail(3),
    breakOff(4);

    private final int value;

    ChatMessageStatusEnum(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
