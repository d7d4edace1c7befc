/*
 * Holds the DELETE statement that empties the AssistantMessageBean table; the DAO's clear method
 * acquires it, runs it inside a transaction and then releases it.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AssistantMessageClearStatement extends SharedSQLiteStatement {
    public AssistantMessageClearStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() { return "DELETE FROM AssistantMessageBean"; }
}
