/*
 * Reads and writes VipInfoBean rows the way Room would: the constructor builds one adapter holding
 * the insert SQL and one holding the update SQL, and bindRow fills the three shared columns for
 * both. Each public method first asserts it is not inside a suspending transaction. Each write
 * runs in its own transaction, which commits only once setTransactionSuccessful has been reached.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.melmeto.melmeto.bean.VipInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for VipInfoBean, in the shape of the other hand-written DAO implementations.
 */
public final class VipInfoDaoImpl implements VipInfoDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VipInfoBean> __insertionAdapterOfVipInfoBean;

    public final EntityDeletionOrUpdateAdapter<VipInfoBean> __updateAdapterOfVipInfoBean;

    public VipInfoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVipInfoBean = new EntityInsertionAdapter<VipInfoBean>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new bean with id 0 gets its row id
                // from SQLite. Any other id is inserted as given, and a clash with an existing row
                // aborts.
                return "INSERT OR ABORT INTO `VipInfoBean` (`id`,`account`,`vipExpiryTime`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VipInfoBean entity) {
                bindRow(statement, entity);
            }
        };
        this.__updateAdapterOfVipInfoBean = new EntityDeletionOrUpdateAdapter<VipInfoBean>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `VipInfoBean` SET `id` = ?,`account` = ?,`vipExpiryTime` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VipInfoBean entity) {
                bindRow(statement, entity);
                // The fourth placeholder is the WHERE id, so the row is matched by the bean's own
                // id. Because SET writes that same id back, the id does not change.
                statement.bindLong(4, entity.getId());
            }
        };
    }

    /**
     * Binds placeholders 1 to 3 in column order: id, account, and the expiry. The expiry becomes
     * SQL NULL when the bean has none.
     */
    static void bindRow(SupportSQLiteStatement statement, VipInfoBean entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getAccount());
        if (entity.getVipExpiryTime() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.getVipExpiryTime());
        }
    }

    @Override
    public long insert(VipInfoBean vipInfoBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id. If the insert throws, setTransactionSuccessful is never
            // reached, so endTransaction in the finally block rolls the insert back.
            long id = __insertionAdapterOfVipInfoBean.insertAndReturnId(vipInfoBean);
            __db.setTransactionSuccessful();
            return id;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<VipInfoBean> query(String account) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from VipInfoBean WHERE account = ?", 1);
        _statement.bindString(1, account);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _account = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
            final int _expiry = CursorUtil.getColumnIndexOrThrow(_cursor, "vipExpiryTime");
            // The list is sized to the row count; an account with no rows gives an empty list, not
            // null.
            final List<VipInfoBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                VipInfoBean item = new VipInfoBean();
                item.setId(_cursor.getLong(_id));
                item.setAccount(_cursor.getString(_account));
                // isNull is checked first so that a stored NULL comes back as a null expiry rather
                // than as a number.
                item.setVipExpiryTime(_cursor.isNull(_expiry) ? null : _cursor.getLong(_expiry));
                _result.add(item);
            }
            return _result;
        } finally {
            // Both run even when getColumnIndexOrThrow throws for a missing column. release hands
            // the query back to Room's pool of statements.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(VipInfoBean vipInfoBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A bean whose id matches no row changes nothing, and the transaction still commits.
            __updateAdapterOfVipInfoBean.handle(vipInfoBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
