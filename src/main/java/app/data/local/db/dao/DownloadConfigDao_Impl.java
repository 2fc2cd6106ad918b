/*
 * Implements the download DAO over a RoomDatabase. The constructor builds one insert adapter and
 * one shared delete statement that later calls reuse, while the lookup acquires a pooled query on
 * each call. Every read or write first asserts it is not inside a suspending transaction, and both
 * writes run in their own transaction, so a failure rolls back.
 */
package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallator.isha.database.entity.DownloadConfig;

public final class DownloadConfigDao_Impl implements DownloadConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadConfig> __insertionAdapterOfDownloadConfig;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public DownloadConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadConfig = new EntityInsertionAdapter<DownloadConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DownloadConfig` (`entryId`,`downloadId`,`downloadStatus`,`downloadFilePath`,`language`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadConfig value) {
        // bindString rejects null, so entryId, downloadStatus, downloadFilePath and language must
        // all be set before insert.
        stmt.bindString(1, value.getEntryId());
        stmt.bindLong(2, value.getDownloadId());
        stmt.bindString(3, value.getDownloadStatus());
        stmt.bindString(4, value.getDownloadFilePath());
        stmt.bindString(5, value.getLanguage());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM DownloadConfig WHERE entryId = ?";
      }
    };
  }

  @Override
  public DownloadConfig getDownloadConfig(String entryId) {
    // A null entryId binds NULL, and entryId = NULL is never true in SQL, so the lookup then
    // returns null, just as it does for an unknown id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DownloadConfig WHERE entryId = ?", 1);
    if (entryId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, entryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only the first row is read; an empty result gives null.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are found by name, so their order in the table does not matter, but a renamed
      // column makes getColumnIndexOrThrow throw.
      return new DownloadConfig(_cursor.getString(getColumnIndexOrThrow(_cursor, "entryId")),
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "downloadId")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "downloadStatus")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "downloadFilePath")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "language")));
    } finally {
      // Closing the cursor and releasing the query back to Room's pool happen on every path,
      // including the early null return.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(DownloadConfig downloadConfig) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadConfig.insert(downloadConfig);
      // Without this mark, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String entryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (entryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, entryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction frees the shared statement for the next delete call.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
