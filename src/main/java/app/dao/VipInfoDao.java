/*
 * Room data access interface for VipInfoBean rows, looked up by account.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melmeto.melmeto.bean.VipInfoBean;

import java.util.List;

@Dao
public interface VipInfoDao {
    /**
     * Returns the new row's id.
     */
    @Insert
    long insert(VipInfoBean vipInfoBean);

    @Query("SELECT * from VipInfoBean WHERE account = :account")
    List<VipInfoBean> query(String account);

    /**
     * Room finds the row to update by the bean's primary key.
     */
    @Update
    void update(VipInfoBean vipInfoBean);
}
