/*
 * Declares Room access to the IshaNearbyProgram table. insertAll replaces rows that clash on a key
 * but keeps all others, so calling deleteAll first is what drops programs missing from a newer
 * list.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.IshaNearbyProgram;
import java.util.List;

/** The programs near the stored location (table IshaNearbyProgram), as the server last listed them. */
@Dao
public interface NearbyProgramDao {
  @Query("SELECT * FROM IshaNearbyProgram")
  LiveData<List<IshaNearbyProgram>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<IshaNearbyProgram> programs);

  @Query("DELETE FROM IshaNearbyProgram")
  void deleteAll();
}
