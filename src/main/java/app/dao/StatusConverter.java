/*
 * Stores ChatMessageStatusEnum as its getValue() int and reads it back by using the int as an
 * index into values().
 */
package app.dao;

import androidx.room.TypeConverter;

import com.melmeto.melmeto.bean.ChatMessageStatusEnum;

public final class StatusConverter {
    @TypeConverter
    public int statusToValue(ChatMessageStatusEnum status) {return status.getValue();}

    @TypeConverter
    public ChatMessageStatusEnum valueToStatus(int value) {return ChatMessageStatusEnum.values()[value];}
}
