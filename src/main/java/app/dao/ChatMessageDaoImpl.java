/*
 * Implements ChatMessageDao on a Room database by pairing each operation with a prepared SQL
 * statement: an insertion adapter, a delete adapter keyed on id, an update adapter that rewrites
 * every column of the row with the same id, a shared delete-all statement, and two SELECT queries
 * that map cursor rows back to ChatMessageBean. Each of the four write methods runs inside a
 * database transaction that is marked successful only after its statement returns, so a thrown
 * exception rolls the batch back. Both readers use the same column-to-setter mapping, and one
 * StatusConverter handles the status column in both directions.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmeto.melmeto.bean.ChatMessageBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChatMessageDaoImpl implements ChatMessageDao {
    /**
     * Database every operation runs against; it also owns the transaction that each write method
     * opens and closes.
     */
    public final RoomDatabase __db;

    /**
     * Single converter shared by both bind methods and both readers: statusToValue produces the
     * integer stored in the status column, and valueToStatus turns that integer back into a
     * status.
     */
    public final StatusConverter __statusConverter = new StatusConverter();

    public final EntityInsertionAdapter<ChatMessageBean> __insertionAdapterOfChatMessageBean;

    public final ChatMessageDeleteAdapter __deleteAdapterOfChatMessageBean;

    public final EntityDeletionOrUpdateAdapter<ChatMessageBean> __updateAdapterOfChatMessageBean;

    public final ChatMessageDeleteAllStatement __preparedStmtOfClear;

    public ChatMessageDaoImpl(RoomDatabase database) {
        this.__db = database;

        // The column order in the INSERT must match bind indices 1 to 10 below, so adding a column
        // means changing both together.
        this.__insertionAdapterOfChatMessageBean = new EntityInsertionAdapter<ChatMessageBean>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends NULL in place of an id of 0, so a bean with id 0 is stored
                // without an explicit key value, while id 7 is stored as 7. OR ABORT makes a
                // constraint conflict fail the statement with an exception.
                return "INSERT OR ABORT INTO `ChatMessageBean` (`id`,`isQuestion`,`question`,`answer`,`role`,`uuid`,`createTime`,`status`,`failMessage`,`vipType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMessageBean bean) {
                statement.bindLong(1, bean.getId());
                // Booleans are stored as integers, 1 for true and 0 for false; the readers treat
                // any nonzero value as true.
                statement.bindLong(2, (long)(bean.isQuestion() ? 1 : 0));
                // Each nullable string column gets bindNull when the getter returns null, so the
                // column holds SQL NULL, which the readers map back to a null field.
                if (bean.getQuestion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, bean.getQuestion());
                }

                if (bean.getAnswer() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, bean.getAnswer());
                }

                if (bean.getRole() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, bean.getRole());
                }

                if (bean.getUuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, bean.getUuid());
                }

                statement.bindLong(7, bean.getCreateTime());
                // The status is stored in the converter's integer form, not as the bean's own
                // status value.
                statement.bindLong(8, (long)ChatMessageDaoImpl.this.__statusConverter.statusToValue(bean.getStatus()));
                if (bean.getFailMessage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, bean.getFailMessage());
                }

                statement.bindLong(10, (long)bean.getVipType());
            }
        };
        this.__deleteAdapterOfChatMessageBean = new ChatMessageDeleteAdapter(database);
        // Binds every column from the bean and then binds the same id again for the WHERE clause,
        // so a row is matched and rewritten by its current id; a bean whose id matches no row
        // changes nothing.
        this.__updateAdapterOfChatMessageBean = new EntityDeletionOrUpdateAdapter<ChatMessageBean>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ChatMessageBean` SET `id` = ?,`isQuestion` = ?,`question` = ?,`answer` = ?,`role` = ?,`uuid` = ?,`createTime` = ?,`status` = ?,`failMessage` = ?,`vipType` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatMessageBean bean) {
                statement.bindLong(1, bean.getId());
                statement.bindLong(2, (long)(bean.isQuestion() ? 1 : 0));
                if (bean.getQuestion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, bean.getQuestion());
                }

                if (bean.getAnswer() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, bean.getAnswer());
                }

                if (bean.getRole() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, bean.getRole());
                }

                if (bean.getUuid() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, bean.getUuid());
                }

                statement.bindLong(7, bean.getCreateTime());
                statement.bindLong(8, (long)ChatMessageDaoImpl.this.__statusConverter.statusToValue(bean.getStatus()));
                if (bean.getFailMessage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, bean.getFailMessage());
                }

                statement.bindLong(10, (long)bean.getVipType());
                // Index 11 is the WHERE id and repeats index 1, so the id itself never changes
                // through this statement.
                statement.bindLong(11, bean.getId());
            }
        };
        // Shared statement that is acquired and released around each clear() call instead of being
        // built per call.
        this.__preparedStmtOfClear = new ChatMessageDeleteAllStatement(database);
    }

    /**
     * Inserts the whole list in one transaction and returns the row ids reported by the insertion
     * adapter; if any insert throws, none of the list's rows are kept.
     */
    @Override
    public List<Long> insertAll(List<ChatMessageBean> messages) {
        // Room's guard against running this blocking call inside a suspending transaction; the
        // same check opens every method here.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            List<Long> ids = this.__insertionAdapterOfChatMessageBean.insertAndReturnIdsList(messages);
            // Marks the transaction for commit; reaching endTransaction without this line, as when
            // the adapter throws, rolls back every row inserted so far.
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            // Ends the transaction on both success and exception, so no transaction is left open.
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the row whose id equals the bean's id; the bean's other fields are ignored, and a
     * bean with no matching row deletes nothing.
     */
    @Override
    public void delete(ChatMessageBean message) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__deleteAdapterOfChatMessageBean.handle(message);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites each bean's row in one transaction, so either all matching rows are updated or, on
     * an exception, none are.
     */
    @Override
    public void updateAll(List<ChatMessageBean> messages) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__updateAdapterOfChatMessageBean.handleMultiple(messages);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Removes every message row. The statement is acquired before the transaction and released in
     * finally after it ends, so it returns to the shared statement even when the delete throws.
     */
    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();

        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
        }
    }

    /**
     * Returns all messages sorted by createTime, lowest value first; rows with equal createTime
     * come back in an order the SQL does not fix, and an empty table gives an empty list.
     */
    @Override
    public List<ChatMessageBean> findAllOrdered() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ChatMessageBean ORDER BY createTime", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        try {
            // Columns are looked up by name once before the loop; a missing column throws here
            // instead of reading wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int isQuestionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQuestion");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int failMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "failMessage");
            int vipTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipType");
            // Presized from the row count so the list does not grow while rows are added.
            ArrayList<ChatMessageBean> messages = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                ChatMessageBean message = new ChatMessageBean();
                message.setId(cursor.getLong(idIndex));
                // The isQuestion column is read as an int, and any nonzero value becomes true.
                message.setQuestion(cursor.getInt(isQuestionIndex) != 0);
                message.setQuestion(cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex));
                message.setAnswer(cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex));
                message.setRole(cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex));
                message.setUuid(cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex));
                message.setCreateTime(cursor.getLong(createTimeIndex));
                // Status is read as its stored integer and turned back into a status by the same
                // converter used when binding.
                int statusValue = cursor.getInt(statusIndex);
                message.setStatus(this.__statusConverter.valueToStatus(statusValue));
                message.setFailMessage(cursor.isNull(failMessageIndex) ? null : cursor.getString(failMessageIndex));
                message.setVipType(cursor.getInt(vipTypeIndex));
                messages.add(message);
            }

            return messages;
        } finally {
            // Cursor and query are released even if mapping a row throws; release returns the
            // query object to Room for reuse by acquire.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns messages whose stored status integer is in the list, in no fixed order since the
     * query has no ORDER BY. Values are compared to the column directly, so callers pass the
     * converter's integer forms.
     */
    @Override
    public List<ChatMessageBean> findByStatuses(List<Integer> statuses) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM ChatMessageBean WHERE status in(");
        int size = statuses.size();
        // One placeholder per element keeps SQL and argument count equal: statuses [1, 3] give
        // "SELECT * FROM ChatMessageBean WHERE status in(?,?)" with 2 arguments, while an empty
        // list gives "in()" with none.
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        int offset = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), offset + size);
        // SQL argument indices start at 1, so the first status binds at 1 and the i-th at i.
        int argIndex = 1;
        Iterator<Integer> iterator = statuses.iterator();

        while(iterator.hasNext()) {
            Integer status = iterator.next();
            // A null entry binds SQL NULL, which never compares equal to a column value in an IN
            // test.
            if (status == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, (long)status);
            }

            ++argIndex;
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        try {
            // This row-to-bean mapping repeats findAllOrdered's exactly; a change to one belongs
            // in both.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int isQuestionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isQuestion");
            int questionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question");
            int answerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "answer");
            int roleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "role");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int failMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "failMessage");
            int vipTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "vipType");
            ArrayList<ChatMessageBean> messages = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                ChatMessageBean message = new ChatMessageBean();
                message.setId(cursor.getLong(idIndex));
                message.setQuestion(cursor.getInt(isQuestionIndex) != 0);
                message.setQuestion(cursor.isNull(questionIndex) ? null : cursor.getString(questionIndex));
                message.setAnswer(cursor.isNull(answerIndex) ? null : cursor.getString(answerIndex));
                message.setRole(cursor.isNull(roleIndex) ? null : cursor.getString(roleIndex));
                message.setUuid(cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex));
                message.setCreateTime(cursor.getLong(createTimeIndex));
                int statusValue = cursor.getInt(statusIndex);
                message.setStatus(this.__statusConverter.valueToStatus(statusValue));
                message.setFailMessage(cursor.isNull(failMessageIndex) ? null : cursor.getString(failMessageIndex));
                message.setVipType(cursor.getInt(vipTypeIndex));
                messages.add(message);
            }

            return messages;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
