/*
 * Declares access to the Quote table: a batch insert that replaces rows with a matching key, and
 * two LiveData reads ordered by the date column, newest first.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.Quote;
import java.util.List;

/** The mystic quotes, one per date. */
@Dao
public interface QuoteDao {
  /** The quote of the latest date; null while none is stored. */
  @Query("SELECT * FROM Quote ORDER BY date DESC LIMIT 1")
  LiveData<Quote> getLatest();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<Quote> items);

  /** Every stored quote, latest date first. */
  @Query("SELECT * FROM Quote ORDER BY date DESC")
  LiveData<List<Quote>> getAll();
}
