/*
 * Declares Room access to the MeetSadhguruEntity table: getAll observes every row in no set order,
 * since its query has no ORDER BY, and insertAll writes a batch, replacing clashing rows.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.MeetSadhguruEntity;
import java.util.List;

/** The events with Sadhguru (table MeetSadhguruEntity), one row per program id. */
@Dao
public interface MeetSadhguruDao {
  @Query("SELECT * FROM MeetSadhguruEntity")
  LiveData<List<MeetSadhguruEntity>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<MeetSadhguruEntity> events);
}
