/*
 * Mutable voice state with an optional error; the state starts at INIT, and throwable stays null
 * until it is set.
 */
package com.melmeto.melmeto.bean;

public final class VoiceDataBean {

    private VoiceStateEnum state = VoiceStateEnum.INIT;
    private Throwable throwable;

    public final VoiceStateEnum getState() {
        return this.state;
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final void setState(VoiceStateEnum state) {
        this.state = state;
    }

    public final void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
