/*
 * Room DAO for the voice history table; Room generates its SQL from the annotations.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.melmeto.melmeto.bean.VoiceMessageBean;

import java.util.List;

@Dao
public interface VoiceMessageDao {
    @Insert
    List<Long> insertAll(List<VoiceMessageBean> messages);

    @Delete
    void delete(VoiceMessageBean message);

    @Update
    void updateAll(List<VoiceMessageBean> messages);

    @Query("DELETE FROM VoiceMessageBean")
    void clear();

    /**
     * The list is expanded into one placeholder per status.
     */
    @Query("SELECT * FROM VoiceMessageBean WHERE status in(:status)")
    List<VoiceMessageBean> findByStatus(List<Integer> status);

    /**
     * Ascending createTime, so the oldest message comes first.
     */
    @Query("SELECT * FROM VoiceMessageBean ORDER BY createTime")
    List<VoiceMessageBean> getAll();
}
