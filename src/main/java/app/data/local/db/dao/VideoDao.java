/*
 * Declares Room access to stored feed videos: a bounded newest-first list, a batch insert that
 * replaces conflicting rows, and observable lookups by one contentId or by a set of them.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.VideoEntity;
import java.util.List;

/** The videos of the wisdom feed, newest first by createdOn. */
@Dao
public interface VideoDao {
  /**
   * The limit caps the row count, and in SQLite a negative limit means no cap.
   */
  @Query("SELECT * FROM VideoEntity ORDER BY createdOn DESC LIMIT :limit")
  LiveData<List<VideoEntity>> getLatestVideos(int limit);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<VideoEntity> items);

  /** Holds null while the video is not stored. */
  @Query("SELECT * FROM VideoEntity WHERE contentId = :contentId")
  LiveData<VideoEntity> getVideo(String contentId);

  /** The stored videos among contentIds (e.g. the related ones fetched), newest first. */
  @Query("SELECT * FROM VideoEntity WHERE contentId IN (:contentIds) ORDER BY createdOn DESC")
  LiveData<List<VideoEntity>> getVideos(List<String> contentIds);
}
