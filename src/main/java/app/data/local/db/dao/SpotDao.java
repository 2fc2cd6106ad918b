/*
 * Declares the spot queries. insertAll writes a batch, replacing rows that clash on a key, and
 * getSpots watches the stored spots whose contentId is in a given list.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.SpotEntity;
import java.util.List;

/** Sadhguru Spot articles. */
@Dao
public interface SpotDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<SpotEntity> spots);

  /** The stored spots among contentIds, newest first. */
  @Query("SELECT * FROM SpotEntity WHERE contentId IN (:contentIds) ORDER BY createdOn DESC")
  LiveData<List<SpotEntity>> getSpots(List<String> contentIds);
}
