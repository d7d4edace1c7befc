/*
 * Groups an assistant id, an assistant type and a list of role-and-content messages for sending;
 * each Message is built either from raw values or from an AssistantMessageBean.
 */
package com.melmeto.melmeto.bean;

import java.util.Collections;
import java.util.List;

public final class AssistantMessageBody {
    /**
     * Boxed Integers, so both stay null until set.
     */
    private Integer assistant_id;
    private Integer assistant_type;
    /**
     * Starts as Collections.emptyList(), which cannot be modified, so callers replace it with
     * setMessages rather than adding to it.
     */
    private List<Message> messages = Collections.emptyList();

    public static final class Message {
        private String role;
        private String content;
        private int type;

        public Message(String role, String content, int type) {
            this.role = role;
            this.content = content;
            this.type = type;
        }

        /**
         * Takes role from the bean, content from its getContent (question text when isQuestion is
         * true, answer otherwise) and type from its vipType.
         */
        public Message(AssistantMessageBean assistantMessageBean) {
            this.role = "";
            this.content = "";
            // The empty-string defaults above are overwritten at once by the bean's values.
            this.role = assistantMessageBean.getRole();
            this.content = assistantMessageBean.getContent();
            this.type = assistantMessageBean.getVipType();
        }

        public final String getContent() {
            return this.content;
        }

        public final String getRole() {
            return this.role;
        }

        public final int getType() {
            return this.type;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setRole(String role) {
            this.role = role;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }

    public final Integer getAssistant_id() {
        return this.assistant_id;
    }

    public final Integer getAssistant_type() {
        return this.assistant_type;
    }

    public final List<Message> getMessages() {
        return this.messages;
    }

    public final void setAssistant_id(Integer assistant_id) {
        this.assistant_id = assistant_id;
    }

    public final void setAssistant_type(Integer assistant_type) {
        this.assistant_type = assistant_type;
    }

    public final void setMessages(List<Message> messages) {
        this.messages = messages;
    }
}
