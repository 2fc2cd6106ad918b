/*
 * Declares the Room queries on the LiveStream table. Each read comes back as LiveData that emits
 * again when the table changes, and a batch insert overwrites any stored row it clashes with on a
 * key.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.LiveStream;
import java.util.List;

/** The live streams (table LiveStream), newest first by created_on. */
@Dao
public interface LiveStreamDao {
  /**
   * created_on is stored as text, so this orders by string comparison.
   */
  @Query("SELECT * FROM LiveStream ORDER BY created_on DESC")
  LiveData<List<LiveStream>> getLiveStreams();

  /** Emits null for an id not stored. */
  @Query("SELECT * FROM LiveStream WHERE id = :id")
  LiveData<LiveStream> getLiveStream(String id);

  /** The other streams, newest first. */
  @Query("SELECT * FROM LiveStream WHERE id != :id ORDER BY created_on DESC")
  LiveData<List<LiveStream>> getOtherLiveStreams(String id);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<LiveStream> liveStreams);
}
