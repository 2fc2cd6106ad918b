/*
 * Exposes all pullToRefreshEntity rows as LiveData that Room queries again whenever that table
 * changes.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;
import com.zallator.isha.database.entity.PullToRefreshEntity;
import java.util.List;

/** The home screen's items: the refresh request of each home section. */
@Dao
public interface HomeDao {
  @Query("SELECT * FROM pullToRefreshEntity")
  LiveData<List<PullToRefreshEntity>> getItems();
}
