/*
 * Declares the ChatMessageBean table operations that Room implements from these annotations: reads
 * ordered by createTime or filtered by status ints, bulk insert returning row ids, bulk update and
 * single delete matched by primary key, and a full clear.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melmeto.melmeto.bean.ChatMessageBean;

import java.util.List;

@Dao
public interface ChatMessageDao {
    @Query("SELECT * FROM ChatMessageBean ORDER BY createTime")
    List<ChatMessageBean> findAllOrdered();

    @Query("SELECT * FROM ChatMessageBean WHERE status in(:status)")
    List<ChatMessageBean> findByStatuses(List<Integer> status);

    @Insert
    List<Long> insertAll(List<ChatMessageBean> messages);

    @Update
    void updateAll(List<ChatMessageBean> messages);

    @Delete()
    void delete(ChatMessageBean message);

    @Query("DELETE FROM ChatMessageBean")
    void clear();
}
