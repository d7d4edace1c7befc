/*
 * Represents built-in and user-defined assistants as one Serializable value. Built-ins come from
 * AssistantTypeEnum with their texts resolved through resolveString. Custom ones come from the
 * list response, with no question or answer and an avatar chosen by parseAvatar.
 * databaseAssistantType gives each kind a signed key.
 */
package com.melmeto.melmeto.bean

import com.bianxie.bianxie.R
import java.io.Serializable
import util.resolveString

data class AssistantBean(
    val isDefaultAssistant: Boolean,
    val id: Int,
    val title: String,
    val content: String,
    val question: String?,
    val answer: String?,
    val avatarRes: Int,
    val logEventValue: String,
) : Serializable {

    /**
     * A custom assistant always gets isDefaultAssistant false and the fixed log event value shown
     * below.
     */
    constructor(assistantListResponse: AssistantListResponse.Data) : this(
        false,
        assistantListResponse.id,
        assistantListResponse.name,
        assistantListResponse.description,
        null,
        null,
        parseAvatar(assistantListResponse.avatar_type),
        "自定义角色"
    )

    /**
     * Negating custom ids keeps them apart from default ids: custom id 5 becomes -5, while default
     * id 5 stays 5.
     */
    val databaseAssistantType: Int
        get() = if (isDefaultAssistant) {
            id
        } else {
            -id
        }

    constructor(assistantTypeEnum: AssistantTypeEnum) : this(
        true,
        assistantTypeEnum.id,
        assistantTypeEnum.title.resolveString(),
        assistantTypeEnum.content.resolveString(),
        assistantTypeEnum.question.resolveString(),
        assistantTypeEnum.answer.resolveString(),
        assistantTypeEnum.avatarRes,
        assistantTypeEnum.logEventValue
    )

    companion object {

        // The order matters, because avatar type n maps to entry n-1.
        private val avatarList = listOf(
            R.drawable.assist_sub_game,
            R.drawable.assist_sub_book,
            R.drawable.assist_sub_letter,
            R.drawable.assist_sub_action,
            R.drawable.assist_sub_dart,
            R.drawable.assist_sub_love,
            R.drawable.assist_sub_money,
            R.drawable.assist_sub_new,
            R.drawable.assist_sub_roll,
            R.drawable.assist_sub_hourglass,
            R.drawable.assist_sub_chat,
            R.drawable.assist_sub_balloon,
            R.drawable.assist_sub_gift,
            R.drawable.assist_sub_speech,
            R.drawable.assist_sub_color,
            R.drawable.assist_sub_date
        )

        // Avatar types are 1-based; out-of-range values fall back to the first avatar
        fun parseAvatar(id: Int): Int {
            // With 16 entries, type 1 gives index 0 and type 16 gives index 15, while type 0 or 17
            // falls back to index 0.
            return if (id > avatarList.size || id < 1) {
                avatarList[0]
            } else {
                avatarList[id - 1]
            }
        }
    }
}
