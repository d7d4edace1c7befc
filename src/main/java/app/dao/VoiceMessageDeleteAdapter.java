/*
 * Deletes one voice message row, matched only by the bean's id; the voice DAO's delete calls it
 * inside its own transaction.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmeto.melmeto.bean.VoiceMessageBean;

public final class VoiceMessageDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public VoiceMessageDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `VoiceMessageBean` WHERE `id` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Object entity) {
    // The raw adapter type passes Object, so any argument that is not a VoiceMessageBean fails
    // this cast with ClassCastException.
    final VoiceMessageBean value = (VoiceMessageBean) entity;
    statement.bindLong(1, value.getId());
  }
}
