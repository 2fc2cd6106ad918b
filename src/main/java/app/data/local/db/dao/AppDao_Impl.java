/*
 * Implements AppDao on a RoomDatabase. The constructor builds the settings insert adapter and the
 * two launch statements once, and each method reuses them. Every write runs in its own
 * transaction, which commits only when the statement completed. The settings read maps the first
 * PresenceSettings row into an object, or returns null when there is none.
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
import com.zallator.isha.database.entity.PresenceSettings;

public final class AppDao_Impl implements AppDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PresenceSettings> __insertionAdapterOfPresenceSettings;

  private final SharedSQLiteStatement __preparedStmtOfResetOnLaunch;

  private final SharedSQLiteStatement __preparedStmtOfCleanupOnLaunch;

  public AppDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPresenceSettings = new EntityInsertionAdapter<PresenceSettings>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE carries out the DAO's REPLACE rule: a row with the same settingsId is
        // overwritten, so repeated saves keep one row per id.
        return "INSERT OR REPLACE INTO `PresenceSettings` (`settingsId`,`isPresenceAlarmChecked`,`presence5MinButtonSelected`,`presence10MinButtonSelected`,`presence15MinButtonSelected`,`presence20MinButtonSelected`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PresenceSettings value) {
        stmt.bindLong(1, value.getSettingsId());
        // Booleans are stored as 1 and 0, and getPresenceSettingsInfo reads any non-zero value as
        // true.
        stmt.bindLong(2, value.isPresenceAlarmChecked() ? 1 : 0);
        stmt.bindLong(3, value.getPresence5MinButtonSelected() ? 1 : 0);
        stmt.bindLong(4, value.getPresence10MinButtonSelected() ? 1 : 0);
        stmt.bindLong(5, value.getPresence15MinButtonSelected() ? 1 : 0);
        stmt.bindLong(6, value.getPresence20MinButtonSelected() ? 1 : 0);
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and hands out the same statement again after
    // each release.
    this.__preparedStmtOfResetOnLaunch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE pullToRefreshActiveCounter SET activeCounter = 0";
      }
    };
    this.__preparedStmtOfCleanupOnLaunch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM pullToRefreshEntity";
      }
    };
  }

  @Override
  public void resetOnLaunch() {
    execute(__preparedStmtOfResetOnLaunch);
  }

  @Override
  public void cleanupOnLaunch() {
    execute(__preparedStmtOfCleanupOnLaunch);
  }

  /**
   * Used by both launch methods: it acquires the compiled statement, runs it in a transaction, and
   * always ends the transaction and releases the statement for the next caller.
   */
  private void execute(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is not used, so an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls the change back, which is what happens when
      // the update throws.
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public PresenceSettings getPresenceSettingsInfo() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PresenceSettings LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first; it is closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table yields null.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Columns are found by name, so a missing column throws instead of reading the wrong field.
      return new PresenceSettings(
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "settingsId")),
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "isPresenceAlarmChecked")) != 0,
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "presence5MinButtonSelected")) != 0,
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "presence10MinButtonSelected")) != 0,
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "presence15MinButtonSelected")) != 0,
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "presence20MinButtonSelected")) != 0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void savePresenceSettings(PresenceSettings settings) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside a transaction, so a failure leaves the previous row in place.
      __insertionAdapterOfPresenceSettings.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
