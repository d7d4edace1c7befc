package com.melmeto.melmeto.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.UUID
import app.dao.StatusConverter as RoomTypeConverters

@Entity
@TypeConverters(value = [RoomTypeConverters::class])
data class VoiceMessageBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    var isQuestion: Boolean,
    var question: String,
    var answer: String,
    var role: String,
) {
    var uuid: String = UUID.randomUUID().toString()
    var createTime: Long = System.currentTimeMillis()
    var status: ChatMessageStatusEnum = ChatMessageStatusEnum.idle
    var failMessage : String? = null

    /**
     * uuid, createTime, status and failMessage live outside the constructor, so they are set by
     * hand after building the new instance.
     */
    fun copy (): VoiceMessageBean {
        val bean = VoiceMessageBean(
            id = id,
            isQuestion = isQuestion,
            question = question,
            answer = answer,
            role = role
        )
        bean.uuid = uuid
        bean.createTime = createTime
        bean.status = status
        bean.failMessage = failMessage
        return bean
    }

    /**
     * A failed message shows failMessage, or an empty string when that is null; otherwise a
     * question shows question and any other message shows answer.
     */
    fun getContent () : String {
        if (status == ChatMessageStatusEnum.fail) {
            return failMessage?: ""
        }
        return if (isQuestion) question else answer
    }
}
