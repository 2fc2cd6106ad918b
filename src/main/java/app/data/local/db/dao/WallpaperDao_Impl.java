/*
 * Implements the wallpaper access over a RoomDatabase, using one Gson instance to turn lists into
 * JSON text on write and back into lists on read. insertCategories runs the interface's default
 * body inside a transaction. Each step it calls opens its own transaction, which nests inside the
 * outer one. The delete and update steps reuse compiled SharedSQLiteStatement objects that are
 * acquired and released around each call. The two reads are LiveData, re-run by the invalidation
 * tracker whenever their table changes.
 */
package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallator.isha.database.entity.WallpaperData;
import com.zallator.isha.database.entity.WallpaperEntity;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WallpaperDao_Impl implements WallpaperDao {
  /**
   * Holds the generic List<String> type so that Gson can rebuild the element type, which erasure
   * would otherwise lose.
   */
  private static final Type STRING_LIST = new TypeToken<List<String>>() {}.getType();

  private final RoomDatabase __db;

  /**
   * Used by both adapters and by readList; the JSON written here is what readList parses back.
   */
  private final Gson __gson = new Gson();

  private final EntityInsertionAdapter<WallpaperEntity> __insertionAdapterOfWallpaperEntity;

  private final EntityInsertionAdapter<WallpaperData> __insertionAdapterOfWallpaperData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteServerRows;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCategoryRows;

  private final SharedSQLiteStatement __preparedStmtOfMarkCategorySeen;

  public WallpaperDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperEntity = new EntityInsertionAdapter<WallpaperEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new WallpaperEntity with id 0 gets its key from
        // SQLite instead of being stored as 0. A nonzero id is stored as given.
        return "INSERT OR REPLACE INTO `WallpaperEntity` (`id`,`status`,`serverURL`,`list`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperEntity value) {
        stmt.bindLong(1, value.getId());
        // status and serverURL are bound with no null check and must be set. The list is always
        // written as JSON text.
        stmt.bindString(2, value.getStatus());
        stmt.bindString(3, value.getServerURL());
        stmt.bindString(4, __gson.toJson(value.getList()));
      }
    };
    this.__insertionAdapterOfWallpaperData = new EntityInsertionAdapter<WallpaperData>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes positions 1 to 14 in bind below. Positions 4 to 11 are the name
        // columns that bindNullable treats specially.
        return "INSERT OR REPLACE INTO `WallpaperData` (`categoryName`,`coverImage`,`imageList`,`categoryName_en`,`categoryName_hi`,`categoryName_mr`,`categoryName_gu`,`categoryName_ml`,`categoryName_ta`,`categoryName_te`,`categoryName_kn`,`newlyAdded`,`categoryNameTranslated`,`unseenImageList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WallpaperData value) {
        stmt.bindString(1, value.getCategoryName());
        bindNullable(stmt, 2, value.getCoverImage());
        // A null list is stored as NULL rather than as JSON text, so readList can hand back null
        // without parsing.
        bindNullable(stmt, 3, value.getImageList() == null ? null : __gson.toJson(value.getImageList()));
        bindNullable(stmt, 4, value.getCategoryName_en());
        bindNullable(stmt, 5, value.getCategoryName_hi());
        bindNullable(stmt, 6, value.getCategoryName_mr());
        bindNullable(stmt, 7, value.getCategoryName_gu());
        bindNullable(stmt, 8, value.getCategoryName_ml());
        bindNullable(stmt, 9, value.getCategoryName_ta());
        bindNullable(stmt, 10, value.getCategoryName_te());
        bindNullable(stmt, 11, value.getCategoryName_kn());
        // newlyAdded is an Integer: null becomes NULL, and otherwise its value is stored, for
        // example 1 for a new category that markCategorySeen later sets to 0.
        if (value.getNewlyAdded() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getNewlyAdded());
        }
        bindNullable(stmt, 13, value.getCategoryNameTranslated());
        bindNullable(stmt, 14, value.getUnseenImageList() == null ? null : __gson.toJson(value.getUnseenImageList()));
      }
    };
    this.__preparedStmtOfDeleteServerRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM WallpaperEntity";
      }
    };
    this.__preparedStmtOfDeleteCategoryRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM WallpaperData";
      }
    };
    this.__preparedStmtOfMarkCategorySeen = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE WallpaperData SET newlyAdded = 0, unseenImageList = NULL WHERE categoryName = ?";
      }
    };
  }

  /**
   * The name columns are NOT NULL; Gson may leave a name null when its key is absent, which is
   * stored as an empty name.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    // For example, a missing categoryName_ta at position 9 is stored as an empty string, while a
    // missing coverImage at position 2 stays NULL. Moving a column in the INSERT text means
    // updating this range.
    if (value == null) {
      if (index >= 4 && index <= 11) {
        stmt.bindString(index, "");
      } else {
        stmt.bindNull(index);
      }
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertCategories(final WallpaperEntity entity) {
    // Opens the outer transaction so that the four steps commit or roll back together; a failure
    // in any step undoes all of them.
    __db.beginTransaction();
    try {
      // Runs the interface's default body. Its inner calls each begin a nested transaction, and
      // their endTransaction calls leave the commit to this outer one.
      WallpaperDao.super.insertCategories(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteServerRows() {
    __db.assertNotSuspendingTransaction();
    // The compiled statement is shared. acquire hands it out, and the release in finally returns
    // it even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteServerRows.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteServerRows.release(_stmt);
    }
  }

  @Override
  public void deleteCategoryRows() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCategoryRows.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCategoryRows.release(_stmt);
    }
  }

  @Override
  public void insertServerRow(final WallpaperEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWallpaperEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWallpaperData(final List<WallpaperData> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All categories go in with one call, and a category that conflicts with a stored one
      // replaces it.
      __insertionAdapterOfWallpaperData.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<WallpaperData>> getCategories() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WallpaperData", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"WallpaperData"}, false, new Callable<List<WallpaperData>>() {
      @Override
      public List<WallpaperData> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<WallpaperData> _result = new ArrayList<WallpaperData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Read separately so that a NULL stays null. getInt alone would turn it into 0, which
            // is the value markCategorySeen uses for a seen category.
            final Integer _newlyAdded = _cursor.isNull(getColumnIndexOrThrow(_cursor, "newlyAdded")) ? null : _cursor.getInt(getColumnIndexOrThrow(_cursor, "newlyAdded"));
            // Name columns come back as stored, so a name that was missing on write reads here as
            // an empty string.
            _result.add(new WallpaperData(
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "coverImage")),
                readList(_cursor.getString(getColumnIndexOrThrow(_cursor, "imageList"))),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName_en")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName_hi")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName_mr")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName_gu")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName_ml")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName_ta")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName_te")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName_kn")),
                _newlyAdded,
                _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryNameTranslated")),
                readList(_cursor.getString(getColumnIndexOrThrow(_cursor, "unseenImageList")))));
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

  private List<String> readList(String json) {
    // A null column means no list. Otherwise the JSON array is parsed back into strings, so
    // ["a.jpg","b.jpg"] becomes a two-item list.
    return json == null ? null : __gson.<List<String>>fromJson(json, STRING_LIST);
  }

  @Override
  public LiveData<String> getServerUrl() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT serverURL FROM WallpaperEntity ORDER BY id DESC LIMIT 1", 0);
    // Only WallpaperEntity is watched, so insertCategories refreshes this value while category
    // updates do not.
    return __db.getInvalidationTracker().createLiveData(new String[] {"WallpaperEntity"}, false, new Callable<String>() {
      @Override
      public String call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column 0 is the only selected column, and an empty table or a NULL serverURL both give
          // null. Ordering by id descending picks the newest row if more than one is stored.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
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
  public void markCategorySeen(final String categoryName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkCategorySeen.acquire();
    // A null name binds NULL, which matches no row. An unknown name also updates nothing, and
    // neither case is an error.
    if (categoryName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, categoryName);
    }
    __db.beginTransaction();
    try {
      // The change invalidates WallpaperData, so getCategories observers receive the list again
      // with this category's newlyAdded at 0 and no unseen list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkCategorySeen.release(_stmt);
    }
  }
}
