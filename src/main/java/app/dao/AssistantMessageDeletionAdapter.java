/*
 * Deletes one AssistantMessageBean row by id: createQuery supplies a DELETE with a single
 * placeholder, bind fills it with the entity's id, and the Room base class runs that statement for
 * each entity it is handed.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmeto.melmeto.bean.AssistantMessageBean;

public final class AssistantMessageDeletionAdapter extends EntityDeletionOrUpdateAdapter<AssistantMessageBean> {
    public AssistantMessageDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() { return "DELETE FROM `AssistantMessageBean` WHERE `id` = ?"; }

    @Override
    public void bind(SupportSQLiteStatement statement, AssistantMessageBean entity) {
        statement.bindLong(1, entity.getId());
    }
}
