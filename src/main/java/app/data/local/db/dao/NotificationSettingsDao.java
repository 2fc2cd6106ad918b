/*
 * Declares Room access to the NotificationSettingsEntity table: insert replaces any row it clashes
 * with on a key. getSettings observes one row, which is unspecified if several exist, because
 * LIMIT 1 has no ORDER BY.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.NotificationSettingsEntity;

/** The notification settings: one row, which the settings screen shows and changes. */
@Dao
public interface NotificationSettingsDao {
  /** Null while no switch was ever changed. */
  @Query("SELECT * FROM NotificationSettingsEntity LIMIT 1")
  LiveData<NotificationSettingsEntity> getSettings();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(NotificationSettingsEntity settings);
}
