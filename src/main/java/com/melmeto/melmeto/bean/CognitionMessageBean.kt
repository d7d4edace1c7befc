/*
 * Models one chat message whose equality, hash and printed form use only type, text and image
 * list. Uuid, creation time, status, failure text, typewriter position, image url list and
 * question are mutable state kept outside that identity, and the custom copy carries them over.
 */
package com.melmeto.melmeto.bean

import com.luck.picture.lib.entity.LocalMedia
import java.util.UUID

data class CognitionMessageBean(
    val type: CognitionMessageTypeEnum,
    var text: String?,
    val imageList: List<LocalMedia>?
) {
    /**
     * Uuid and creation time are set fresh on each construction, so only the custom copy keeps the
     * originals.
     */
    var uuid: String = UUID.randomUUID().toString()
    var createTime: Long = System.currentTimeMillis()
    var status: ChatMessageStatusEnum = ChatMessageStatusEnum.idle
    var failMessage: String? = null
    var typewriterIndex: Int = 0
    var imageUrlList: List<String>? = null

    var question: String? = null

    // Copies the message together with its state fields, which the generated copy leaves out
    fun copy(): CognitionMessageBean = CognitionMessageBean(type, text, imageList).also {
        it.uuid = uuid
        it.createTime = createTime
        it.status = status
        it.failMessage = failMessage
        it.typewriterIndex = typewriterIndex
        it.imageUrlList = imageUrlList
        it.question = question
    }

    override fun toString(): String {
        return "CognitionMessageBean(type=$type, text=$text, imageList=$imageList)"
    }

    /**
     * Messages that differ only in their state fields still compare equal, and changing text
     * changes the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CognitionMessageBean) return false

        if (type != other.type) return false
        if (text != other.text) return false
        if (imageList != other.imageList) return false

        return true
    }

    /**
     * Combines type, text and image list with the usual multiplier of 31; a null text or list
     * counts as 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (imageList?.hashCode() ?: 0)
        return result
    }
}
