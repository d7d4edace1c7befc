/*
 * Models one assistant chat message as a Room entity: each row keeps question or answer text, a
 * role, a status and timing data, while getContent picks the text to show from the isQuestion
 * flag. The no-argument constructor gives each new message a random UUID, the current time in
 * milliseconds and idle status. The copy constructor carries a message's stored and display fields
 * into a new object. Fields marked Ignore live only in memory and are not stored by Room.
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
public final class AssistantMessageBean {
    // Not a Room column, so it reads false whenever a row is loaded from the database.
    @Ignore
    private boolean isDefaultAssistant;
    private boolean isExample;
    // Text fields start as empty strings, so getContent returns "" rather than null for a fresh
    // message.
    private String question = "";
    private String answer = "";
    private String role = "";
    private String uuid;
    private long createTime;
    private ChatMessageStatusEnum status;

    // With autoGenerate, Room assigns a new id on insert while this is still 0, the default for a
    // new object.
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int assistantType;
    private boolean isQuestion;
    private String failMessage;

    // Kept only in memory, yet the copy constructor still carries it over.
    @Ignore
    private int typewriterIndex;
    private int vipType;

    // Returns question when isQuestion is true, otherwise answer; e.g. isQuestion false and answer
    // "Hi" gives "Hi".
    public final String getContent() {
        return this.isQuestion ? this.question : this.answer;
    }

    // The boolean overload sets the isQuestion flag, unlike the String overload below, which sets
    // the question text.
    public final void setQuestion(boolean isQuestion) {
        this.isQuestion = isQuestion;
    }

    public final void setQuestion(String question) {
        this.question = question;
    }

    public AssistantMessageBean() {
        this.uuid = UUID.randomUUID().toString();
        this.createTime = System.currentTimeMillis();
        this.status = ChatMessageStatusEnum.idle;
    }

    // Starts from the same defaults as a new message, then overwrites them with the source's
    // values, so the copy keeps the source's uuid, createTime and id. isDefaultAssistant and
    // isExample are not copied and stay false.
    public AssistantMessageBean(AssistantMessageBean assistantMessage) {
        this.question = "";
        this.answer = "";
        this.role = "";
        this.uuid = UUID.randomUUID().toString();
        this.createTime = System.currentTimeMillis();
        this.status = ChatMessageStatusEnum.idle;
        this.id = assistantMessage.id;
        this.assistantType = assistantMessage.assistantType;
        this.isQuestion = assistantMessage.isQuestion;
        this.question = assistantMessage.question;
        this.answer = assistantMessage.answer;
        this.role = assistantMessage.role;
        this.uuid = assistantMessage.uuid;
        this.createTime = assistantMessage.createTime;
        this.status = assistantMessage.status;
        this.failMessage = assistantMessage.failMessage;
        this.typewriterIndex = assistantMessage.typewriterIndex;
        this.vipType = assistantMessage.vipType;
    }

    public final String getAnswer() {
        return this.answer;
    }

    public final int getAssistantType() {
        return this.assistantType;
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

    public final boolean isDefaultAssistant() {
        return this.isDefaultAssistant;
    }

    public final boolean isExample() {
        return this.isExample;
    }

    public final boolean isQuestion() {
        return this.isQuestion;
    }

    public final void setAnswer(String answer) {
        this.answer = answer;
    }

    public final void setAssistantType(int assistantType) {
        this.assistantType = assistantType;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setDefaultAssistant(boolean isDefaultAssistant) {
        this.isDefaultAssistant = isDefaultAssistant;
    }

    public final void setExample(boolean isExample) {
        this.isExample = isExample;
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
