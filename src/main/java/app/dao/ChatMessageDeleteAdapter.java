/*
 * Room delete adapter that removes a ChatMessageBean row matched only by its id column.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmeto.melmeto.bean.ChatMessageBean;

public final class ChatMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter<ChatMessageBean> {
    @Override
    public String createQuery() {
        return "DELETE FROM `ChatMessageBean` WHERE `id` = ?";
    }

    public ChatMessageDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ChatMessageBean bean) {
        // Only the id fills the single placeholder, so every other field of the bean is ignored
        // when deleting.
        statement.bindLong(1, bean.getId());
    }
}
