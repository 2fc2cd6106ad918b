/*
 * Declares the Room queries that read, write and remove one download row by its entry id.
 */
package app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.DownloadConfig;

/** The audio downloads (table DownloadConfig): one row per entry id, with its file and status. */
@Dao
public interface DownloadConfigDao {
  /** Null for an entry never downloaded. */
  @Query("SELECT * FROM DownloadConfig WHERE entryId = :entryId")
  DownloadConfig getDownloadConfig(String entryId);

  /**
   * With REPLACE, an insert that clashes with an existing row's key deletes that row and writes
   * the new one instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(DownloadConfig downloadConfig);

  @Query("DELETE FROM DownloadConfig WHERE entryId = :entryId")
  void delete(String entryId);
}
