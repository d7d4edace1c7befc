/*
 * Six voice interaction states: INIT, asking, thinking, answering, PAUSE and FAILED.
 */
package com.melmeto.melmeto.bean;

public enum VoiceStateEnum {
    INIT,
    ASKING,
    THINKING,
    ANSWERING,
    PAUSE,
    FAILED
}
