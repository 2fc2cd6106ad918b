package app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.PresenceSettings;

/** App-wide state: the presence reminder settings and the pull-to-refresh rows kept per launch. */
@Dao
public interface AppDao {
  /** Null while the reminder was never set up. */
  @Query("SELECT * FROM PresenceSettings LIMIT 1")
  PresenceSettings getPresenceSettingsInfo();

  /** No refresh is running when the app starts, so every active counter goes back to 0. */
  @Query("UPDATE pullToRefreshActiveCounter SET activeCounter = 0")
  void resetOnLaunch();

  /** Refresh requests left from the last run are dropped. */
  @Query("DELETE FROM pullToRefreshEntity")
  void cleanupOnLaunch();

  /** Keeps one settings row: a row with the same settingsId is replaced. */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void savePresenceSettings(PresenceSettings settings);
}
