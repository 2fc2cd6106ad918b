/*
 * Implements CarouselDao over a RoomDatabase. Each read hands a Callable to the invalidation
 * tracker, which reruns it each time CarosalMahashivratriEntity changes. Every row is mapped by
 * read, which uses text to turn stored NULLs into null. insertAll binds through bindText, so every
 * field except content_id may be null, and it writes the whole list in one transaction.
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
import com.zallator.isha.database.entity.CarosalMahashivratriEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CarouselDao_Impl implements CarouselDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CarosalMahashivratriEntity> __insertionAdapterOfCarosalMahashivratriEntity;

  public CarouselDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCarosalMahashivratriEntity = new EntityInsertionAdapter<CarosalMahashivratriEntity>(__db) {
      @Override
      public String createQuery() {
        // These are the table's snake_case column names, not the entity's getter names. bind fills
        // them by position, 1 to 15.
        return "INSERT OR REPLACE INTO `CarosalMahashivratriEntity` (`content_id`,`title`,`excerpt`,`content`,`share_url`,`langcode`,`type`,`created_on`,`created_by`,`post_id`,`category_id`,`category_name`,`_wp_rest_thumbnail`,`video_url`,`audio_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarosalMahashivratriEntity value) {
        // content_id is the only numeric column and is bound as a long. The others are bound as
        // text or NULL.
        stmt.bindLong(1, value.getContent_id());
        bindText(stmt, 2, value.getTitle());
        bindText(stmt, 3, value.getExcerpt());
        bindText(stmt, 4, value.getContent());
        bindText(stmt, 5, value.getShare_url());
        bindText(stmt, 6, value.getLangcode());
        bindText(stmt, 7, value.getType());
        bindText(stmt, 8, value.getCreated_on());
        bindText(stmt, 9, value.getCreated_by());
        bindText(stmt, 10, value.getPost_id());
        bindText(stmt, 11, value.getCategory_id());
        bindText(stmt, 12, value.getCategory_name());
        bindText(stmt, 13, value.get_wp_rest_thumbnail());
        bindText(stmt, 14, value.getVideo_url());
        bindText(stmt, 15, value.getAudio_url());
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Looks the column up by name, throwing if it is missing, and maps a stored NULL to null instead
   * of reading it.
   */
  private static String text(Cursor cursor, String column) {
    final int index = getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  private static CarosalMahashivratriEntity read(Cursor cursor) {
    // content_id is read with getInt, matching the int ids that getItem and getOtherItemsOfType
    // bind.
    return new CarosalMahashivratriEntity(cursor.getInt(getColumnIndexOrThrow(cursor, "content_id")), text(cursor, "title"),
        text(cursor, "excerpt"), text(cursor, "content"), text(cursor, "share_url"), text(cursor, "langcode"),
        text(cursor, "type"), text(cursor, "created_on"), text(cursor, "created_by"), text(cursor, "post_id"),
        text(cursor, "category_id"), text(cursor, "category_name"), text(cursor, "_wp_rest_thumbnail"),
        text(cursor, "video_url"), text(cursor, "audio_url"));
  }

  @Override
  public LiveData<CarosalMahashivratriEntity> getItem(int contentId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CarosalMahashivratriEntity WHERE content_id = ?", 1);
    // The int id is widened to a long for binding. For an id that is not stored, call() returns
    // null and the LiveData emits null.
    _statement.bindLong(1, contentId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"CarosalMahashivratriEntity"}, false, new Callable<CarosalMahashivratriEntity>() {
      @Override
      public CarosalMahashivratriEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is mapped, so any further matching rows are ignored.
          return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CarosalMahashivratriEntity>> getOtherItemsOfType(String type, int contentId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CarosalMahashivratriEntity WHERE type = ? AND content_id != ? ORDER BY created_on DESC", 2);
    // A null type binds NULL, and "type = NULL" matches no row, so the list is then empty.
    if (type == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, type);
    }
    _statement.bindLong(2, contentId);
    // The list is recomputed whenever any carousel row changes, not only rows of this type,
    // because the tracker watches the whole table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CarosalMahashivratriEntity"}, false, new Callable<List<CarosalMahashivratriEntity>>() {
      @Override
      public List<CarosalMahashivratriEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CarosalMahashivratriEntity> _result = new ArrayList<CarosalMahashivratriEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because each rerun of call() reuses the
        // bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<CarosalMahashivratriEntity>> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CarosalMahashivratriEntity ORDER BY created_on DESC", 0);
    // Every row is returned. There is no LIMIT, so the list grows with the table.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CarosalMahashivratriEntity"}, false, new Callable<List<CarosalMahashivratriEntity>>() {
      @Override
      public List<CarosalMahashivratriEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CarosalMahashivratriEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(List<CarosalMahashivratriEntity> items) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the list. Unless setTransactionSuccessful is reached, endTransaction
    // rolls back every row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCarosalMahashivratriEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
