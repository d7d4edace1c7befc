/*
 * Saves one VipInfoBean by account: invoke() reads the account's existing records, inserts the
 * bean when there are none, and otherwise writes the bean's data over the row of the record
 * ListUtils.first returns.
 */
package app.dao;

import com.melmeto.melmeto.bean.VipInfoBean;
import com.melmeto.melmeto.db.DatabaseProvider;

import collections.ListUtils;
import core.UnitValue;
import functions.Provider;
import lambdas.BaseLambda;

import java.util.List;

public final class VipInfoSaveTask extends BaseLambda<Object> implements Provider<Object> {
    public final VipInfoBean vipInfo;

    public VipInfoSaveTask(VipInfoBean vipInfo) {
        super(0);
        this.vipInfo = vipInfo;
    }

    @Override
    public final Object invoke() {
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        List<VipInfoBean> query = DatabaseProvider.getDatabase().query(vipInfo.getAccount());
        Object result;
        // Insert when the account has no record yet, otherwise update the existing one
        if (query.isEmpty()) {
            // The result is the row id returned by insert.
            result = DatabaseProvider.getDatabase().insert(vipInfo);
        } else {
            // Copying the stored id onto the bean makes update hit the existing row, since update
            // matches rows by id; this also changes the caller's bean.
            vipInfo.setId(ListUtils.first(query).getId());
            DatabaseProvider.getDatabase().update(vipInfo);
            // The update branch has no id to report, so it returns UnitValue.INSTANCE.
            result = UnitValue.INSTANCE;
        }
        return result;
    }
}
