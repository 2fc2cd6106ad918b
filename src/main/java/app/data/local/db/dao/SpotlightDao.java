/*
 * Declares the spotlight queries. getAll watches every stored item, in no set order since the
 * select has no ORDER BY, and insertAll writes a batch, replacing clashing rows.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.Spotlight;
import java.util.List;

/** The spotlight items of the home screen. */
@Dao
public interface SpotlightDao {
  @Query("SELECT * FROM Spotlight")
  LiveData<List<Spotlight>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<Spotlight> items);
}
