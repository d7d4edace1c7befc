/*
 * Models one chat message as a Room entity holding question or answer text, a role, a status,
 * timing data and an optional failure message. getContent decides what to show: the failure text
 * when status is fail, otherwise the question or answer chosen by isQuestion. New messages get a
 * random UUID, the current time and idle status. The copy constructor duplicates another message
 * field by field.
 */
package com.melmeto.melmeto.bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import app.dao.StatusConverter;

import java.util.UUID;

@Entity
@TypeConverters({StatusConverter.class})
public final class ChatMessageBean {
    // Empty-string defaults keep getContent from returning null for a new message.
    private String question = "";
    private String answer = "";
    private String role = "";
    private String uuid;
    private long createTime;
    private ChatMessageStatusEnum status;

    // Room assigns an id on insert while this is still 0.
    @PrimaryKey(autoGenerate = true)
    private long id;
    private boolean isQuestion;
    private String failMessage;

    // Memory-only and not stored by Room, so it reads 0 after a load, though the copy constructor
    // carries it over.
    @Ignore
    private int typewriterIndex;
    private int vipType;

    // Failure takes priority over isQuestion. With status fail and failMessage null it returns "",
    // and with status idle, isQuestion true and question "Hi" it returns "Hi".
    public final String getContent() {
        if (this.status == ChatMessageStatusEnum.fail) {
            return this.failMessage == null ? "" : this.failMessage;
        }
        return this.isQuestion ? this.question : this.answer;
    }

    // Sets the flag; the String overload below sets the question text.
    public final void setQuestion(boolean isQuestion) {
        this.isQuestion = isQuestion;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public ChatMessageBean() {
        this.uuid = UUID.randomUUID().toString();
        this.createTime = System.currentTimeMillis();
        this.status = ChatMessageStatusEnum.idle;
    }

    // Applies the new-message defaults, then overwrites every field from the source, so the copy
    // keeps its uuid, createTime and id.
    public ChatMessageBean(ChatMessageBean chatMessageBean) {
        this.question = "";
        this.answer = "";
        this.role = "";
        this.uuid = UUID.randomUUID().toString();
        this.createTime = System.currentTimeMillis();
        this.status = ChatMessageStatusEnum.idle;
        this.id = chatMessageBean.id;
        this.isQuestion = chatMessageBean.isQuestion;
        this.question = chatMessageBean.question;
        this.answer = chatMessageBean.answer;
        this.role = chatMessageBean.role;
        this.uuid = chatMessageBean.uuid;
        this.createTime = chatMessageBean.createTime;
        this.status = chatMessageBean.status;
        this.failMessage = chatMessageBean.failMessage;
        this.typewriterIndex = chatMessageBean.typewriterIndex;
        this.vipType = chatMessageBean.vipType;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final String getFailMessage() {
        return this.failMessage;
    }

    public final long getId() {
        return this.id;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final String getRole() {
        return this.role;
    }

    public final ChatMessageStatusEnum getStatus() {
        return this.status;
    }

    public final int getTypewriterIndex() {
        return this.typewriterIndex;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final int getVipType() {
        return this.vipType;
    }

    public final boolean isQuestion() {
        return this.isQuestion;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setRole(String role) {
        this.role = role;
    }

    public final void setStatus(ChatMessageStatusEnum status) {
        this.status = status;
    }

    public final void setTypewriterIndex(int typewriterIndex) {
        this.typewriterIndex = typewriterIndex;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public final void setVipType(int vipType) {
        this.vipType = vipType;
    }
}
