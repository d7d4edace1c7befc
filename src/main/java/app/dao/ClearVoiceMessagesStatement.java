/*
 * Supplies the reusable SQL statement that deletes every voice message row; the voice DAO acquires
 * it and releases it around each clear.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearVoiceMessagesStatement extends SharedSQLiteStatement {
  public ClearVoiceMessagesStatement(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM VoiceMessageBean";
    return _query;
  }
}
