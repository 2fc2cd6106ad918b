/*
 * Declares the queries and the batch insert for feed articles. The two reads return LiveData that
 * emit again whenever the ArticleEntity table changes, and insertAll replaces any stored row that
 * conflicts with a new one.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.ArticleEntity;
import java.util.List;

/** The articles of the wisdom feed, newest first by createdOn. */
@Dao
public interface ArticleDao {
  /**
   * SQLite reads a negative limit as no bound, and a limit of 0 gives an empty list.
   */
  @Query("SELECT * FROM ArticleEntity ORDER BY createdOn DESC LIMIT :limit")
  LiveData<List<ArticleEntity>> getLatestArticles(int limit);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<ArticleEntity> items);

  /** The stored articles among contentIds (e.g. the related ones fetched), newest first. */
  @Query("SELECT * FROM ArticleEntity WHERE contentId IN (:contentIds) ORDER BY createdOn DESC")
  LiveData<List<ArticleEntity>> getArticles(List<String> contentIds);
}
