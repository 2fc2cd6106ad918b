/*
 * Declares the Room queries for the IEO profile: the signed-in user and the country list are
 * observed as LiveData, while the login config is read once per call.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.Countries;
import com.zallator.isha.database.entity.IEOLoginConfig;
import com.zallator.isha.database.entity.LoginUser;
import java.util.List;

/** The IEO (v1) profile: the signed-in user (LoginUser), its sign-in (IEOLoginConfig) and the countries. */
@Dao
public interface IeoProfileDao {
  /**
   * The LiveData emits null while the LoginUser table is empty.
   */
  @Query("SELECT * FROM LoginUser LIMIT 1")
  LiveData<LoginUser> getLoginUser();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertLoginUser(LoginUser user);

  /** Null while nobody is signed in to IEO. */
  @Query("SELECT * FROM IEOLoginConfig LIMIT 1")
  IEOLoginConfig getLoginConfig();

  @Query("SELECT * FROM Countries ORDER BY countryId")
  LiveData<List<Countries>> getCountries();

  /**
   * REPLACE overwrites a country with a clashing key rather than failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertCountries(List<Countries> countries);
}
