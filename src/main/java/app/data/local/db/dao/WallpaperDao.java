/*
 * Declares Room access to the wallpaper tables. It offers a transactional replace of the server
 * row and all categories, plus the single deletes and inserts that replace uses. It also provides
 * observable reads of the categories and the server URL, and an update that marks one category as
 * seen.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import com.zallator.isha.database.entity.WallpaperData;
import com.zallator.isha.database.entity.WallpaperEntity;
import java.util.List;

/**
 * The wallpaper categories (WallpaperData) and the server row (WallpaperEntity) whose serverURL
 * the image names are relative to. Lists are kept as JSON text.
 */
@Dao
public interface WallpaperDao {
  /** Keeps one server row, the latest, and stores each category of its list anew. */
  @Transaction
  default void insertCategories(WallpaperEntity entity) {
    // Both tables are emptied before inserting, so categories missing from the new list disappear
    // and each kept category's new and unseen state comes only from the new data. The annotation
    // makes these four steps one unit.
    deleteServerRows();
    deleteCategoryRows();
    insertServerRow(entity);
    insertWallpaperData(entity.getList());
  }

  @Query("DELETE FROM WallpaperEntity")
  void deleteServerRows();

  @Query("DELETE FROM WallpaperData")
  void deleteCategoryRows();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertServerRow(WallpaperEntity entity);

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertWallpaperData(List<WallpaperData> categories);

  @Query("SELECT * FROM WallpaperData")
  LiveData<List<WallpaperData>> getCategories();

  /** Holds null while no server row is stored. */
  @Query("SELECT serverURL FROM WallpaperEntity ORDER BY id DESC LIMIT 1")
  LiveData<String> getServerUrl();

  /** A category the user opened is no longer new. */
  @Query("UPDATE WallpaperData SET newlyAdded = 0, unseenImageList = NULL WHERE categoryName = :categoryName")
  void markCategorySeen(String categoryName);
}
