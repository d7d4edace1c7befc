/*
 * Wraps a list of role-and-content messages; a Message can be built directly or copied field by
 * field from a ChatMessageBean, and the outer list starts empty.
 */
package com.melmeto.melmeto.bean;

import java.util.Collections;
import java.util.List;

public final class ChatMessageBody {

    public static final class Message {
        public Message(String role, String content) {
            this.role = role;
            this.content = content;
        }

        /**
         * Reads role and content once at construction, so later changes to the bean do not reach
         * this Message.
         */
        public Message(ChatMessageBean chatMessageBean) {
            role = chatMessageBean.getRole();
            content = chatMessageBean.getContent();
        }

        private String content = "";

        private String role = "";

        public final String getContent() {
            return content;
        }

        public final String getRole() {
            return role;
        }

        public final void setContent(String s) {
            content = s;
        }

        public final void setRole(String s) {
            role = s;
        }

    }

    private List<Message> messages;

    public ChatMessageBody() {
        // Collections.emptyList() is immutable, so callers must call setMessages before any items
        // can be added.
        messages = Collections.emptyList();
    }

    public final List<Message> getMessages() {
        return this.messages;
    }

    public final void setMessages(List<Message> list) {
        this.messages = list;
    }

}
