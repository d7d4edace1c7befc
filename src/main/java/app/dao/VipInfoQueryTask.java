/*
 * Provider that, when invoked, reads the records stored for one account and returns what
 * ListUtils.firstOrNull picks from them, cast to VipInfoBean.
 */
package app.dao;

import com.melmeto.melmeto.bean.VipInfoBean;
import com.melmeto.melmeto.db.DatabaseProvider;

import collections.ListUtils;
import functions.Provider;
import lambdas.BaseLambda;

public final class VipInfoQueryTask extends BaseLambda implements Provider {
    /**
     * Account whose records are read; it is set once at construction.
     */
    public final String account;

    public VipInfoQueryTask(String account) {
        super(0);
        this.account = account;
    }

    @Override
    public final Object invoke() {
        DatabaseProvider databaseProvider = DatabaseProvider.INSTANCE;
        return (VipInfoBean) ListUtils.firstOrNull(DatabaseProvider.getDatabase().query(account));
    }
}
