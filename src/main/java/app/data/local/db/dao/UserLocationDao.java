/*
 * Declares Room access to the stored user location: an insert that overwrites a row on key
 * conflict, and an observable read of one row from the UserLocation table.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.UserLocation;

/** The user's location; a new one with the same locationId replaces the stored one. */
@Dao
public interface UserLocationDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(UserLocation location);

  /** Holds null while no location is stored. */
  @Query("SELECT * FROM UserLocation LIMIT 1")
  LiveData<UserLocation> getCurrentLocation();
}
