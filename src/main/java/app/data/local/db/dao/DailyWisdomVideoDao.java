/*
 * Declares a LiveData read of the newest stored video and a batch insert that overwrites
 * conflicting rows.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.DailyWisdomVideoEntity;
import java.util.List;

/** The daily wisdom videos (a YouTube playlist). */
@Dao
public interface DailyWisdomVideoDao {
  /** The video published last; null while none is stored. */
  @Query("SELECT * FROM DailyWisdomVideoEntity ORDER BY publishedAt DESC LIMIT 1")
  LiveData<DailyWisdomVideoEntity> getLatest();

  /**
   * A re-fetched video that conflicts with a stored row replaces that row, so repeated fetches do
   * not fail the batch.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<DailyWisdomVideoEntity> items);
}
