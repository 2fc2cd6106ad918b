/*
 * Declares the shortcut queries. getAll watches every stored row in sID order, and insertAll
 * writes a batch, replacing any row that clashes on a key.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.ShortcutEntity;
import java.util.List;

/** The home screen shortcuts. */
@Dao
public interface ShortcutDao {
  @Query("SELECT * FROM ShortcutEntity ORDER BY sID")
  LiveData<List<ShortcutEntity>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<ShortcutEntity> items);
}
