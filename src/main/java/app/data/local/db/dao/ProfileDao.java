package app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.SSOProfile;

/** The signed-in user's SSO profile. */
@Dao
public interface ProfileDao {
  /** The stored profile, read for its countryOfResidence; null while nobody is signed in. */
  @Query("SELECT * FROM SSOProfile LIMIT 1")
  SSOProfile getCountryOfResidence();

  /** The signed-in user's profile replaces the stored one (one row, id 1). */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertProfile(SSOProfile profile);
}
