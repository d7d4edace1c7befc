/*
 * Declares the Room access contract for stored assistant messages. It offers batch insert and
 * update, single delete, a full table wipe, and lookups either by a set of status codes or by
 * assistant type.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melmeto.melmeto.bean.AssistantMessageBean;

import java.util.List;

@Dao
public interface AssistantMessageDao {
    @Update
    void updateAll(List<AssistantMessageBean> list);

    @Insert
    List<Long> insertAll(List<AssistantMessageBean> list);

    @Query("SELECT * FROM AssistantMessageBean WHERE status in(:status)")
    List<AssistantMessageBean> findByStatus(List<Integer> status);

    @Delete
    void delete(AssistantMessageBean assistantMessageBean);

    @Query("DELETE FROM AssistantMessageBean")
    void clear();

    /**
     * Rows come back oldest first, because ORDER BY createTime sorts ascending by default.
     */
    @Query("SELECT * FROM AssistantMessageBean WHERE assistantType = :assistantType ORDER BY createTime")
    List<AssistantMessageBean> findByType(int assistantType);
}
