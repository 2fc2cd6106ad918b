/*
 * Implements NotificationSettingsDao over a RoomDatabase. insert stores the settings id and six
 * switches as integers in one transaction. getSettings rebuilds an entity from the first row
 * inside LiveData that reruns whenever the NotificationSettingsEntity table changes.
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
import com.zallator.isha.database.entity.NotificationSettingsEntity;
import java.util.concurrent.Callable;

public final class NotificationSettingsDao_Impl implements NotificationSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationSettingsEntity> __insertionAdapterOfNotificationSettingsEntity;

  public NotificationSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Reused by every insert; its statement replaces any row the incoming one clashes with on a
    // key.
    this.__insertionAdapterOfNotificationSettingsEntity = new EntityInsertionAdapter<NotificationSettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NotificationSettingsEntity` (`settingsId`,`isNotificationsSwitchChecked`,`newVideosChecked`,`newArticlesChecked`,`newPodcastsChecked`,`dmqChecked`,`announcementsChecked`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationSettingsEntity value) {
        stmt.bindLong(1, value.getSettingsId());
        // Booleans are stored as 1 or 0 and read back with != 0, so any nonzero value counts as
        // on.
        stmt.bindLong(2, value.isNotificationsSwitchChecked() ? 1 : 0);
        stmt.bindLong(3, value.getNewVideosChecked() ? 1 : 0);
        stmt.bindLong(4, value.getNewArticlesChecked() ? 1 : 0);
        stmt.bindLong(5, value.getNewPodcastsChecked() ? 1 : 0);
        stmt.bindLong(6, value.getDmqChecked() ? 1 : 0);
        stmt.bindLong(7, value.getAnnouncementsChecked() ? 1 : 0);
      }
    };
  }

  @Override
  public LiveData<NotificationSettingsEntity> getSettings() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM NotificationSettingsEntity LIMIT 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"NotificationSettingsEntity"}, false, new Callable<NotificationSettingsEntity>() {
      @Override
      public NotificationSettingsEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives null, which observers receive until the first insert.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Arguments must follow the NotificationSettingsEntity constructor's order: the id
          // first, then the six switches in the order they are bound.
          return new NotificationSettingsEntity(
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "settingsId")),
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "isNotificationsSwitchChecked")) != 0,
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "newVideosChecked")) != 0,
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "newArticlesChecked")) != 0,
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "newPodcastsChecked")) != 0,
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "dmqChecked")) != 0,
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "announcementsChecked")) != 0);
        } finally {
          // Closed in finally so a missing column, which throws, still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is collected, since each rerun reuses the statement.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final NotificationSettingsEntity settings) {
    // If the insert throws, endTransaction runs without the success mark and nothing is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationSettingsEntity.insert(settings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
