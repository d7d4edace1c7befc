/*
 * Pairs a ChatMessageBean with an Action that marks it as an insert or an update; setters can
 * replace either part.
 */
package com.melmeto.melmeto.bean;

public final class ChatMessageEvent {

    /**
     * The INSERT default is always overwritten by the constructor, so a null action argument
     * leaves null here.
     */
    private Action action = Action.INSERT;

    private ChatMessageBean chatMessageBean;

    public ChatMessageEvent(Action action, ChatMessageBean chatMessageBean) {
        this.action = action;
        this.chatMessageBean = chatMessageBean;
    }

    public final Action getAction() {
        return this.action;
    }

    public final ChatMessageBean getChatMessageBean() {
        return this.chatMessageBean;
    }

    public final void setAction(Action action) {
        this.action = action;
    }

    public final void setChatMessageBean(ChatMessageBean chatMessageBean) {
        this.chatMessageBean = chatMessageBean;
    }

    public enum Action {
        UPDATE,
        INSERT
    }

}
