/*
 * Reusable Room statement that empties the ChatMessageBean table, run by
 * ChatMessageDaoImpl.clear().
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatMessageDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "DELETE FROM ChatMessageBean";
    }

    public ChatMessageDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
