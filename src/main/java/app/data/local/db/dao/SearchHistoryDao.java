/*
 * Declares access to two tables. SearchEntity holds the current search results, read back in rowid
 * order. SearchHistoryEntity holds keywords per language, read with the highest id first. Results
 * are cleared as a whole; history entries are removed by id or by keyword and language.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.SearchEntity;
import com.zallator.isha.database.entity.SearchHistoryEntity;
import java.util.List;

/** The results of the current search, in the order received, and the searched keywords. */
@Dao
public interface SearchHistoryDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertResults(List<SearchEntity> results);

  @Query("DELETE FROM SearchEntity")
  void deleteResults();

  @Query("SELECT * FROM SearchEntity ORDER BY rowid")
  LiveData<List<SearchEntity>> getResults();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertHistory(SearchHistoryEntity entry);

  @Query("DELETE FROM SearchHistoryEntity WHERE keyword = :keyword AND lang = :lang")
  void deleteKeyword(String keyword, String lang);

  /**
   * Removes one entry by its id; an id with no row deletes nothing.
   */
  @Query("DELETE FROM SearchHistoryEntity WHERE id = :id")
  void deleteHistory(int id);

  /** The keywords searched in lang, latest first. */
  @Query("SELECT * FROM SearchHistoryEntity WHERE lang = :lang ORDER BY id DESC")
  LiveData<List<SearchHistoryEntity>> getHistory(String lang);
}
