/*
 * Implements SearchHistoryDao on a RoomDatabase for two tables. Writes run each in their own
 * transaction, through insertion adapters for inserts and reusable compiled statements for
 * deletes. Each read returns LiveData tied to one table. Result writes therefore refresh only
 * getResults observers, and history writes refresh only getHistory observers. getHistory binds its
 * language once, when the LiveData is created, so another language needs another call.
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
import com.zallator.isha.database.entity.SearchEntity;
import com.zallator.isha.database.entity.SearchHistoryEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchHistoryDao_Impl implements SearchHistoryDao {
  private final RoomDatabase __db;

  /**
   * Binds the twelve SearchEntity fields into INSERT OR REPLACE; any of them may be null.
   */
  private final EntityInsertionAdapter<SearchEntity> __insertionAdapterOfSearchEntity;

  /**
   * Inserts keyword entries; the id goes through nullif, so an id of 0 means a new entry.
   */
  private final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteResults;

  private final SharedSQLiteStatement __preparedStmtOfDeleteKeyword;

  private final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  public SearchHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchEntity = new EntityInsertionAdapter<SearchEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SearchEntity` (`content_id`,`title`,`excerpt`,`content`,`share_url`,`langcode`,`type`,`created_on`,`created_by`,`thumbnail`,`video_url`,`audio_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchEntity value) {
        // Every field, content_id included, goes through bindText, so a null value is stored as
        // NULL instead of throwing.
        bindText(stmt, 1, value.getContent_id());
        bindText(stmt, 2, value.getTitle());
        bindText(stmt, 3, value.getExcerpt());
        bindText(stmt, 4, value.getContent());
        bindText(stmt, 5, value.getShare_url());
        bindText(stmt, 6, value.getLangcode());
        bindText(stmt, 7, value.getType());
        bindText(stmt, 8, value.getCreated_on());
        bindText(stmt, 9, value.getCreated_by());
        bindText(stmt, 10, value.getThumbnail());
        bindText(stmt, 11, value.getVideo_url());
        bindText(stmt, 12, value.getAudio_url());
      }
    };
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL when the id is 0, leaving the id for the table to choose
        // instead of every new entry landing on 0. A non-zero id is written as given and, with OR
        // REPLACE, overwrites the row it clashes with.
        return "INSERT OR REPLACE INTO `SearchHistoryEntity` (`id`,`keyword`,`lang`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        // The id is a primitive, so it is always bound. keyword and lang use bindString, which
        // rejects null, so both must be set.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getKeyword());
        stmt.bindString(3, value.getLang());
      }
    };
    this.__preparedStmtOfDeleteResults = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SearchEntity";
      }
    };
    this.__preparedStmtOfDeleteKeyword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SearchHistoryEntity WHERE keyword = ? AND lang = ?";
      }
    };
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SearchHistoryEntity WHERE id = ?";
      }
    };
  }

  /**
   * Shared by the SearchEntity binder and deleteKeyword: null becomes SQL NULL instead of an
   * IllegalArgumentException from bindString.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertResults(final List<SearchEntity> results) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the list in order in one transaction, so new rows get increasing rowids and
      // getResults returns them in the order given. A failure stores none of them.
      __insertionAdapterOfSearchEntity.insert(results);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteResults() {
    __db.assertNotSuspendingTransaction();
    // A compiled statement reused across calls; released in finally, so a failed delete still
    // returns it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteResults.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteResults.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchEntity>> getResults() {
    // ORDER BY rowid keeps the order of insertResults; without it, SQL promises no order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchEntity ORDER BY rowid", 0);
    // Re-queries only when SearchEntity changes; history writes leave this LiveData alone.
    return __db.getInvalidationTracker().createLiveData(new String[] {"SearchEntity"}, false, new Callable<List<SearchEntity>>() {
      @Override
      public List<SearchEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<SearchEntity> _result = new ArrayList<SearchEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new SearchEntity(
                _cursor.getString(getColumnIndexOrThrow(_cursor, "content_id")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "excerpt")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "content")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "share_url")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "langcode")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "type")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "created_on")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "created_by")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "thumbnail")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "video_url")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "audio_url"))));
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
  public void insertHistory(final SearchHistoryEntity entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One entry in its own transaction; on failure nothing is written.
      __insertionAdapterOfSearchHistoryEntity.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteKeyword(final String keyword, final String lang) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteKeyword.acquire();
    // Arguments are bound before the transaction begins. A null keyword or lang binds NULL, and
    // keyword = NULL matches no row, so the call then deletes nothing.
    bindText(_stmt, 1, keyword);
    bindText(_stmt, 2, lang);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteKeyword.release(_stmt);
    }
  }

  @Override
  public void deleteHistory(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    // The id is a primitive int, so it is always bound as a number.
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SearchHistoryEntity>> getHistory(final String lang) {
    // One placeholder for lang, bound once here; every re-run of the LiveData reuses the same
    // binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistoryEntity WHERE lang = ? ORDER BY id DESC", 1);
    // A null lang binds NULL, and lang = NULL is never true, so the LiveData then always holds an
    // empty list.
    if (lang == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, lang);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"SearchHistoryEntity"}, false, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Ordered by id descending, as the SQL states; no match gives an empty list.
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new SearchHistoryEntity(
                _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "keyword")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "lang"))));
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
}
