/*
 * Declares reads of the carousel table and a batch insert that overwrites conflicting rows. Every
 * read is LiveData that re-emits when any row of the table changes.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.CarosalMahashivratriEntity;
import java.util.List;

/** The Mahashivratri carousel's posts, audios and videos (table CarosalMahashivratriEntity). */
@Dao
public interface CarouselDao {
  /** Emits null for an id not stored. */
  @Query("SELECT * FROM CarosalMahashivratriEntity WHERE content_id = :contentId")
  LiveData<CarosalMahashivratriEntity> getItem(int contentId);

  /** The other entries of one type, newest first. */
  @Query("SELECT * FROM CarosalMahashivratriEntity WHERE type = :type AND content_id != :contentId ORDER BY created_on DESC")
  LiveData<List<CarosalMahashivratriEntity>> getOtherItemsOfType(String type, int contentId);

  /** Every entry, newest first (the home carousel). */
  @Query("SELECT * FROM CarosalMahashivratriEntity ORDER BY created_on DESC")
  LiveData<List<CarosalMahashivratriEntity>> getAll();

  /**
   * A re-fetched entry that conflicts with a stored row replaces that row instead of failing the
   * whole batch.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<CarosalMahashivratriEntity> items);
}
