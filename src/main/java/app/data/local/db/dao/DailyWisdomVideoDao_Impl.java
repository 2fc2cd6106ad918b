/*
 * Implements DailyWisdomVideoDao over a RoomDatabase. getLatest hands a Callable to the
 * invalidation tracker, which reruns it each time the table changes. insertAll writes the whole
 * list in one transaction through a REPLACE adapter.
 */
package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallator.isha.database.entity.DailyWisdomVideoEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DailyWisdomVideoDao_Impl implements DailyWisdomVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DailyWisdomVideoEntity> __insertionAdapterOfDailyWisdomVideoEntity;

  public DailyWisdomVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDailyWisdomVideoEntity = new EntityInsertionAdapter<DailyWisdomVideoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DailyWisdomVideoEntity` (`id`,`publishedAt`,`channelId`,`title`,`description`,`channelTitle`,`playlistId`,`thumbUrl`,`videoId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyWisdomVideoEntity value) {
        // All nine fields are bound with bindString and no null check, so each must be non-null.
        // Index n fills the nth column of createQuery.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getPublishedAt());
        stmt.bindString(3, value.getChannelId());
        stmt.bindString(4, value.getTitle());
        stmt.bindString(5, value.getDescription());
        stmt.bindString(6, value.getChannelTitle());
        stmt.bindString(7, value.getPlaylistId());
        stmt.bindString(8, value.getThumbUrl());
        stmt.bindString(9, value.getVideoId());
      }
    };
  }

  @Override
  public LiveData<DailyWisdomVideoEntity> getLatest() {
    // Sorting publishedAt descending with LIMIT 1 picks the greatest publishedAt as stored.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DailyWisdomVideoEntity ORDER BY publishedAt DESC LIMIT 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"DailyWisdomVideoEntity"}, false, new Callable<DailyWisdomVideoEntity>() {
      @Override
      public DailyWisdomVideoEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table makes call() return null, which the LiveData emits as is.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Columns are read by name without isNull checks, mirroring the insert, which never
          // binds NULL.
          return new DailyWisdomVideoEntity(_cursor.getString(getColumnIndexOrThrow(_cursor, "id")), _cursor.getString(getColumnIndexOrThrow(_cursor, "publishedAt")), _cursor.getString(getColumnIndexOrThrow(_cursor, "channelId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "title")), _cursor.getString(getColumnIndexOrThrow(_cursor, "description")), _cursor.getString(getColumnIndexOrThrow(_cursor, "channelTitle")), _cursor.getString(getColumnIndexOrThrow(_cursor, "playlistId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "thumbUrl")), _cursor.getString(getColumnIndexOrThrow(_cursor, "videoId")));
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because each rerun of call() reuses the
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<DailyWisdomVideoEntity> items) {
    __db.assertNotSuspendingTransaction();
    // If any video fails, endTransaction runs without setTransactionSuccessful and the whole list
    // is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDailyWisdomVideoEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
