/*
 * Immutable message holding a role label and text content, both set once by the constructor.
 */
package com.melmeto.melmeto.bean;

public final class VoiceMessageBody {

    private final String content;
    private final String role;

    public VoiceMessageBody(String role, String content) {
        this.role = role;
        this.content = content;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getRole() {
        return this.role;
    }
}
