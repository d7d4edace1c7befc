/*
 * Implements the voice message DAO on a Room database, pairing prepared SQL with binding and
 * cursor-reading code for the VoiceMessageBean table. The constructor builds an insertion adapter,
 * a delete adapter, an update adapter and a shared clear statement. Each write method runs its
 * work in a transaction that commits only if setTransactionSuccessful is reached. The two reads
 * run a RoomSQLiteQuery through DBUtil and map each row back into a bean by column name. Insert
 * and update bind the same nine columns in the same order.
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

import com.melmeto.melmeto.bean.ChatMessageStatusEnum;
import com.melmeto.melmeto.bean.VoiceMessageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import app.dao.StatusConverter;

public final class VoiceMessageDaoImpl implements VoiceMessageDao {
  /**
   * The database that every adapter, statement and query here is created against; all transactions
   * begin and end on it.
   */
  public final RoomDatabase __db;

  /**
   * Binds nine columns per bean and yields the new row IDs.
   */
  public final EntityInsertionAdapter<VoiceMessageBean> __insertionAdapterOfVoiceMessageBean;

  /**
   * Matches rows by id alone, so no other field of the bean affects what is deleted.
   */
  public final VoiceMessageDeleteAdapter __deleteAdapterOfVoiceMessageBean;

  /**
   * Rewrites all nine columns of the row whose id equals the bean's id.
   */
  public final EntityDeletionOrUpdateAdapter<VoiceMessageBean> __updateAdapterOfVoiceMessageBean;

  /**
   * Shared statement object; clear must release it after each use so that later calls can acquire
   * it again.
   */
  public final ClearVoiceMessagesStatement __preparedStmtOfClear;

  public final StatusConverter __roomTypeConverters = new StatusConverter();

  public VoiceMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoiceMessageBean = new EntityInsertionAdapter<VoiceMessageBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean with id 0 is inserted without an
        // explicit id while a nonzero id is stored as given. OR ABORT makes a constraint conflict
        // fail the statement.
        return "INSERT OR ABORT INTO `VoiceMessageBean` (`id`,`isQuestion`,`question`,`answer`,`role`,`uuid`,`createTime`,`status`,`failMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VoiceMessageBean entity) {
        // Parameter positions must follow the column list in createQuery exactly; swapping two
        // binds would store values in the wrong columns.
        statement.bindLong(1, entity.getId());
        // SQLite has no boolean type, so isQuestion is stored as 1 or 0; reading treats any
        // nonzero value as true.
        final int _tmp = entity.isQuestion() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Nullable text columns bind SQL NULL rather than handing a null string to bindString.
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestion());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswer());
        }
        if (entity.getRole() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRole());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUuid());
        }
        statement.bindLong(7, entity.getCreateTime());
        // the status is stored as its int value
        final ChatMessageStatusEnum _tmpStatus = entity.getStatus();
        Objects.requireNonNull(__roomTypeConverters);
        // A null status throws here before the statement runs, so every bean written needs a
        // status.
        Intrinsics.checkNotNullParameter(_tmpStatus, "status");
        statement.bindLong(8, _tmpStatus.getValue());
        if (entity.getFailMessage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFailMessage());
        }
      }
    };
    this.__deleteAdapterOfVoiceMessageBean = new VoiceMessageDeleteAdapter(__db);
    this.__updateAdapterOfVoiceMessageBean = new EntityDeletionOrUpdateAdapter<VoiceMessageBean>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, including id to its own value, and finds the row by that id; a bean
        // whose id has no row updates nothing.
        return "UPDATE OR ABORT `VoiceMessageBean` SET `id` = ?,`isQuestion` = ?,`question` = ?,`answer` = ?,`role` = ?,`uuid` = ?,`createTime` = ?,`status` = ?,`failMessage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, VoiceMessageBean entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = entity.isQuestion() ? 1 : 0;
        statement.bindLong(2, _tmp);
        if (entity.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestion());
        }
        if (entity.getAnswer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAnswer());
        }
        if (entity.getRole() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRole());
        }
        if (entity.getUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUuid());
        }
        statement.bindLong(7, entity.getCreateTime());
        // the status is stored as its int value
        final ChatMessageStatusEnum _tmpStatus = entity.getStatus();
        Objects.requireNonNull(__roomTypeConverters);
        Intrinsics.checkNotNullParameter(_tmpStatus, "status");
        statement.bindLong(8, _tmpStatus.getValue());
        if (entity.getFailMessage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFailMessage());
        }
        // The tenth parameter fills the WHERE clause with the same id bound to position 1.
        statement.bindLong(10, entity.getId());
      }
    };
    this.__preparedStmtOfClear = new ClearVoiceMessagesStatement(__db);
  }

  @Override
  public List<Long> insertAll(final List<VoiceMessageBean> messages) {
    // Throws if called inside a suspending Room transaction, so this blocking method must be
    // called outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the beans one by one within a single transaction and returns their row IDs in list
      // order. If any insert throws, setTransactionSuccessful is skipped and the whole batch rolls
      // back.
      final List<Long> _result = __insertionAdapterOfVoiceMessageBean.insertAndReturnIdsList(messages);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, committing only if setTransactionSuccessful was reached and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final VoiceMessageBean message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is ignored here; a bean with no matching
      // row is not an error.
      __deleteAdapterOfVoiceMessageBean.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<VoiceMessageBean> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every bean is updated within one transaction; an empty list runs no update and just
      // commits.
      __updateAdapterOfVoiceMessageBean.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // ends, so it goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of the table in one statement.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<VoiceMessageBean> findByStatus(final List<Integer> status) {
    // The IN list is built per call with one placeholder per element, so three statuses give
    // "in(?,?,?)" and a query with three arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM VoiceMessageBean WHERE status in(");
    final int _inputSize = status.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameter indexes start at 1.
    int _argIndex = 1;
    for (Integer _item : status) {
      // A null element binds NULL, which compares equal to no stored status, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so table column order does not matter; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestion");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFailMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "failMessage");
      // Presized to the row count; no rows gives an empty list, never null.
      final List<VoiceMessageBean> _result = new ArrayList<VoiceMessageBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoiceMessageBean _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsQuestion;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQuestion);
        _tmpIsQuestion = _tmp != 0;
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        // Only id, isQuestion, question, answer and role go through the constructor; uuid,
        // createTime, status and failMessage are set after it.
        _item_1 = new VoiceMessageBean(_tmpId,_tmpIsQuestion,_tmpQuestion,_tmpAnswer,_tmpRole);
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
        // the stored int is the index into the enum's values
        Objects.requireNonNull(__roomTypeConverters);
        // A stored 2 yields the third constant; a value outside the range of constants throws
        // ArrayIndexOutOfBoundsException.
        _tmpStatus = ChatMessageStatusEnum.values()[_tmp_1];
        _item_1.setStatus(_tmpStatus);
        final String _tmpFailMessage;
        if (_cursor.isNull(_cursorIndexOfFailMessage)) {
          _tmpFailMessage = null;
        } else {
          _tmpFailMessage = _cursor.getString(_cursorIndexOfFailMessage);
        }
        _item_1.setFailMessage(_tmpFailMessage);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs even when reading a row throws; release hands the RoomSQLiteQuery back to Room's
      // shared pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<VoiceMessageBean> getAll() {
    // Fixed SQL with no parameters, sorted by createTime ascending, so the list runs oldest to
    // newest.
    final String _sql = "SELECT * FROM VoiceMessageBean ORDER BY createTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIsQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "isQuestion");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFailMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "failMessage");
      final List<VoiceMessageBean> _result = new ArrayList<VoiceMessageBean>(_cursor.getCount());
      // Same row mapping as findByStatus; a column change must be made in both loops and in both
      // binders.
      while(_cursor.moveToNext()) {
        final VoiceMessageBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final boolean _tmpIsQuestion;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsQuestion);
        _tmpIsQuestion = _tmp != 0;
        final String _tmpQuestion;
        if (_cursor.isNull(_cursorIndexOfQuestion)) {
          _tmpQuestion = null;
        } else {
          _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        }
        final String _tmpAnswer;
        if (_cursor.isNull(_cursorIndexOfAnswer)) {
          _tmpAnswer = null;
        } else {
          _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        }
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _item = new VoiceMessageBean(_tmpId,_tmpIsQuestion,_tmpQuestion,_tmpAnswer,_tmpRole);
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
        // the stored int is the index into the enum's values
        Objects.requireNonNull(__roomTypeConverters);
        // As in findByStatus, a stored value outside the range of constants throws
        // ArrayIndexOutOfBoundsException.
        _tmpStatus = ChatMessageStatusEnum.values()[_tmp_1];
        _item.setStatus(_tmpStatus);
        final String _tmpFailMessage;
        if (_cursor.isNull(_cursorIndexOfFailMessage)) {
          _tmpFailMessage = null;
        } else {
          _tmpFailMessage = _cursor.getString(_cursorIndexOfFailMessage);
        }
        _item.setFailMessage(_tmpFailMessage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to the pool even if mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
