/*
 * Reads and writes AssistantMessageBean rows through Room. The constructor builds one insertion
 * adapter, one update adapter, one deletion adapter and one clear statement, all bound to the same
 * database, and each write method runs its adapter or statement inside its own transaction. Both
 * query methods bind their arguments to a pooled RoomSQLiteQuery and map each cursor row into a
 * new bean, column by column. They close the cursor and release the query in finally. Status
 * crosses the database as an int through the shared StatusConverter, both in the bind code and in
 * the row mapping, and bind positions follow the column order written in each query string, so the
 * two must change together.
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

import com.melmeto.melmeto.bean.AssistantMessageBean;
import com.melmeto.melmeto.bean.ChatMessageStatusEnum;

import java.util.ArrayList;
import java.util.List;

public final class AssistantMessageDaoImpl implements AssistantMessageDao {
    /**
     * Every adapter, statement and query here is bound to this database, and it owns the
     * transactions begun and ended by the write methods.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<AssistantMessageBean> __insertionAdapterOfAssistantMessageBean;

    public final AssistantMessageDeletionAdapter __deletionAdapterOfAssistantMessageBean;

    public final EntityDeletionOrUpdateAdapter<AssistantMessageBean> __updateAdapterOfAssistantMessageBean;

    public final AssistantMessageClearStatement __clearStatement;

    /**
     * Shared by the insert and update bind code and by both row mappers, so a status written by
     * one path is read back through the same mapping.
     */
    public final StatusConverter statusConverter = new StatusConverter();

    /**
     * Builds each adapter and statement once against the given database, so every later call
     * reuses them instead of creating new ones.
     */
    public AssistantMessageDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfAssistantMessageBean = new EntityInsertionAdapter<AssistantMessageBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement arg0, AssistantMessageBean arg1) {
                // Positions 1 to 12 follow the column list in createQuery, with id first so that
                // the nullif(?, 0) wrapper applies to it.
                arg0.bindLong(1, arg1.getId());
                arg0.bindLong(2, arg1.getAssistantType());
                // Booleans are stored as 1 or 0; the row mappers turn them back with a nonzero
                // test.
                arg0.bindLong(3, arg1.isQuestion() ? 1 : 0);
                // Nullable text fields bind SQL NULL when absent instead of passing a Java null to
                // bindString.
                if (arg1.getQuestion() == null) {
                    arg0.bindNull(4);
                } else {
                    arg0.bindString(4, arg1.getQuestion());
                }
                if (arg1.getAnswer() == null) {
                    arg0.bindNull(5);
                } else {
                    arg0.bindString(5, arg1.getAnswer());
                }
                if (arg1.getRole() == null) {
                    arg0.bindNull(6);
                } else {
                    arg0.bindString(6, arg1.getRole());
                }
                if (arg1.getUuid() == null) {
                    arg0.bindNull(7);
                } else {
                    arg0.bindString(7, arg1.getUuid());
                }
                arg0.bindLong(8, arg1.getCreateTime());
                // A null status makes statusToValue throw NullPointerException. The exception
                // escapes insertAll before setTransactionSuccessful, so the whole batch rolls
                // back.
                final int _tmp = statusConverter.statusToValue(arg1.getStatus());
                arg0.bindLong(9, _tmp);
                if (arg1.getFailMessage() == null) {
                    arg0.bindNull(10);
                } else {
                    arg0.bindString(10, arg1.getFailMessage());
                }
                arg0.bindLong(11, arg1.getVipType());
                arg0.bindLong(12, arg1.isExample() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new bean with id 0 is inserted
                // without an explicit key, and the database picks one when id is the integer
                // primary key. OR ABORT makes a constraint conflict throw rather than skip or
                // replace the row.
                return "INSERT OR ABORT INTO `AssistantMessageBean` (`id`,`assistantType`,`isQuestion`,`question`,`answer`,`role`,`uuid`,`createTime`,`status`,`failMessage`,`vipType`,`isExample`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletes by id alone, using the single-placeholder statement in
        // AssistantMessageDeletionAdapter.
        this.__deletionAdapterOfAssistantMessageBean = new AssistantMessageDeletionAdapter(__db);
        this.__updateAdapterOfAssistantMessageBean = new EntityDeletionOrUpdateAdapter<AssistantMessageBean>(__db) {
            @Override
            public void bind(SupportSQLiteStatement arg0, AssistantMessageBean arg1) {
                // Positions 1 to 12 rewrite every column, id included (set to its own value), and
                // position 13 binds the same id again for the WHERE clause.
                arg0.bindLong(1, arg1.getId());
                arg0.bindLong(2, arg1.getAssistantType());
                arg0.bindLong(3, arg1.isQuestion() ? 1 : 0);
                if (arg1.getQuestion() == null) {
                    arg0.bindNull(4);
                } else {
                    arg0.bindString(4, arg1.getQuestion());
                }
                if (arg1.getAnswer() == null) {
                    arg0.bindNull(5);
                } else {
                    arg0.bindString(5, arg1.getAnswer());
                }
                if (arg1.getRole() == null) {
                    arg0.bindNull(6);
                } else {
                    arg0.bindString(6, arg1.getRole());
                }
                if (arg1.getUuid() == null) {
                    arg0.bindNull(7);
                } else {
                    arg0.bindString(7, arg1.getUuid());
                }
                arg0.bindLong(8, arg1.getCreateTime());
                final int _tmp = statusConverter.statusToValue(arg1.getStatus());
                arg0.bindLong(9, _tmp);
                if (arg1.getFailMessage() == null) {
                    arg0.bindNull(10);
                } else {
                    arg0.bindString(10, arg1.getFailMessage());
                }
                arg0.bindLong(11, arg1.getVipType());
                arg0.bindLong(12, arg1.isExample() ? 1 : 0);
                // The WHERE clause uses the bean's current id, so a bean whose id matches no row
                // changes nothing and raises no error.
                arg0.bindLong(13, arg1.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw instead of silently skipping or
                // replacing rows, and the thrown exception ends updateAll's transaction
                // unsuccessfully.
                return "UPDATE OR ABORT `AssistantMessageBean` SET `id` = ?,`assistantType` = ?,`isQuestion` = ?,`question` = ?,`answer` = ?,`role` = ?,`uuid` = ?,`createTime` = ?,`status` = ?,`failMessage` = ?,`vipType` = ?,`isExample` = ? WHERE `id` = ?";
            }
        };
        this.__clearStatement = new AssistantMessageClearStatement(__db);
    }

    /**
     * Inserts every bean in one transaction and returns the new row ids in list order; for two
     * beans with id 0 the result holds the two keys the database chose. If any insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the rows already inserted,
     * so the list is stored whole or not at all.
     */
    @Override
    public List<Long> insertAll(final List<AssistantMessageBean> messages) {
        // Room's check that this blocking call is not being made inside a suspending transaction;
        // it runs before any statement is touched.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final List<Long> _result = __insertionAdapterOfAssistantMessageBean.insertAndReturnIdsList(messages);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates each bean by id in one transaction. The changed-row count returned by handleMultiple
     * is dropped, so a caller cannot tell whether any row matched, and a failure on a later bean
     * undoes the updates already made for earlier ones.
     */
    @Override
    public void updateAll(final List<AssistantMessageBean> messages) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfAssistantMessageBean.handleMultiple(messages);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes every row of the table in a single statement; the table itself stays, and an already
     * empty table is not an error.
     */
    @Override
    public void clear() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so the
        // shared statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __clearStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __clearStatement.release(_stmt);
        }
    }

    /**
     * Matches on id only; the bean's other fields are ignored, and a bean whose id has no row
     * deletes nothing.
     */
    @Override
    public void delete(final AssistantMessageBean message) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfAssistantMessageBean.handle(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns messages of one assistantType, oldest createTime first; rows with equal createTime
     * come back in an order the query does not fix. No matching rows gives an empty list, never
     * null.
     */
    @Override
    public List<AssistantMessageBean> findByType(final int type) {
        final String _sql = "SELECT * FROM AssistantMessageBean WHERE assistantType = ? ORDER BY createTime";
        // Takes a pooled query object sized for one argument; the release in finally hands it back
        // to the pool for the next query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        // false asks for no copy of the cursor into memory and null passes no cancellation signal,
        // so rows are read straight from the open cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, and a missing column
            // throws at once instead of letting a field be read from the wrong position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAssistantType = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantType");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestion");
            final int _cursorIndexOfQuestion_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFailMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "failMessage");
            final int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
            final int _cursorIndexOfIsExample = CursorUtil.getColumnIndexOrThrow(_cursor, "isExample");
            // Presized to the row count so the list does not need to grow while rows are added.
            final List<AssistantMessageBean> _result = new ArrayList<AssistantMessageBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AssistantMessageBean _item;
                _item = new AssistantMessageBean();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpAssistantType;
                _tmpAssistantType = _cursor.getInt(_cursorIndexOfAssistantType);
                _item.setAssistantType(_tmpAssistantType);
                final boolean _tmpIsQuestion;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfQuestion);
                _tmpIsQuestion = _tmp != 0;
                // setQuestion is called twice with different argument types: the boolean overload
                // here receives the isQuestion flag, and the String overload below receives the
                // question text.
                _item.setQuestion(_tmpIsQuestion);
                final String _tmpQuestion;
                // Each text column is tested with isNull first, so a SQL NULL reaches the bean as
                // a Java null.
                if (_cursor.isNull(_cursorIndexOfQuestion_1)) {
                    _tmpQuestion = null;
                } else {
                    _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion_1);
                }
                _item.setQuestion(_tmpQuestion);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _item.setAnswer(_tmpAnswer);
                final String _tmpRole;
                if (_cursor.isNull(_cursorIndexOfRole)) {
                    _tmpRole = null;
                } else {
                    _tmpRole = _cursor.getString(_cursorIndexOfRole);
                }
                _item.setRole(_tmpRole);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final ChatMessageStatusEnum _tmpStatus;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                // The stored int is turned back into an enum by indexing
                // ChatMessageStatusEnum.values(). A value outside that range throws
                // ArrayIndexOutOfBoundsException and ends the whole query, though the finally
                // block still closes the cursor.
                _tmpStatus = statusConverter.valueToStatus(_tmp_1);
                _item.setStatus(_tmpStatus);
                final String _tmpFailMessage;
                if (_cursor.isNull(_cursorIndexOfFailMessage)) {
                    _tmpFailMessage = null;
                } else {
                    _tmpFailMessage = _cursor.getString(_cursorIndexOfFailMessage);
                }
                _item.setFailMessage(_tmpFailMessage);
                final int _tmpVipType;
                _tmpVipType = _cursor.getInt(_cursorIndexOfVipType);
                _item.setVipType(_tmpVipType);
                final boolean _tmpIsExample;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsExample);
                _tmpIsExample = _tmp_2 != 0;
                _item.setExample(_tmpIsExample);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs after success and after any exception from the mapping, closing the cursor
            // before the pooled query is released.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the rows whose stored status int appears in the list, in no set order since the
     * query has no ORDER BY. The ints are compared with what statusToValue wrote, which is
     * getValue() of each enum constant.
     */
    @Override
    public List<AssistantMessageBean> findByStatus(final List<Integer> status) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM AssistantMessageBean WHERE status in(");
        final int _inputSize = status.size();
        // Adds one placeholder per element: a list [0, 2] gives status in(?,?), with 0 and 2 bound
        // at positions 1 and 2. An empty list gives in() with no arguments, and a null list throws
        // at size().
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN list holds the only parameters, so the argument count equals the list size.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : status) {
            // A null element binds SQL NULL, which an IN comparison never matches, so it adds no
            // rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAssistantType = CursorUtil.getColumnIndexOrThrow(_cursor, "assistantType");
            final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestion");
            final int _cursorIndexOfQuestion_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFailMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "failMessage");
            final int _cursorIndexOfVipType = CursorUtil.getColumnIndexOrThrow(_cursor, "vipType");
            final int _cursorIndexOfIsExample = CursorUtil.getColumnIndexOrThrow(_cursor, "isExample");
            final List<AssistantMessageBean> _result = new ArrayList<AssistantMessageBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AssistantMessageBean _item_1;
                _item_1 = new AssistantMessageBean();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item_1.setId(_tmpId);
                final int _tmpAssistantType;
                _tmpAssistantType = _cursor.getInt(_cursorIndexOfAssistantType);
                _item_1.setAssistantType(_tmpAssistantType);
                final boolean _tmpIsQuestion;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfQuestion);
                _tmpIsQuestion = _tmp != 0;
                _item_1.setQuestion(_tmpIsQuestion);
                final String _tmpQuestion;
                if (_cursor.isNull(_cursorIndexOfQuestion_1)) {
                    _tmpQuestion = null;
                } else {
                    _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion_1);
                }
                _item_1.setQuestion(_tmpQuestion);
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _item_1.setAnswer(_tmpAnswer);
                final String _tmpRole;
                if (_cursor.isNull(_cursorIndexOfRole)) {
                    _tmpRole = null;
                } else {
                    _tmpRole = _cursor.getString(_cursorIndexOfRole);
                }
                _item_1.setRole(_tmpRole);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item_1.setUuid(_tmpUuid);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item_1.setCreateTime(_tmpCreateTime);
                final ChatMessageStatusEnum _tmpStatus;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                // Status goes through the same values() indexing as in findByType, so an
                // out-of-range stored int throws here as well.
                _tmpStatus = statusConverter.valueToStatus(_tmp_1);
                _item_1.setStatus(_tmpStatus);
                final String _tmpFailMessage;
                if (_cursor.isNull(_cursorIndexOfFailMessage)) {
                    _tmpFailMessage = null;
                } else {
                    _tmpFailMessage = _cursor.getString(_cursorIndexOfFailMessage);
                }
                _item_1.setFailMessage(_tmpFailMessage);
                final int _tmpVipType;
                _tmpVipType = _cursor.getInt(_cursorIndexOfVipType);
                _item_1.setVipType(_tmpVipType);
                final boolean _tmpIsExample;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsExample);
                _tmpIsExample = _tmp_2 != 0;
                _item_1.setExample(_tmpIsExample);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, in the same order as findByType,
            // whether the loop finished or threw.
            _cursor.close();
            _statement.release();
        }
    }
}
