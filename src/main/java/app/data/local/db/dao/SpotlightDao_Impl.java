/*
 * Writes and watches spotlight items through the shared database. insertAll binds each item's
 * three strings to one prepared insert inside a single transaction. getAll returns a LiveData that
 * re-runs the unordered select whenever the Spotlight table changes.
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
import com.zallator.isha.database.entity.Spotlight;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SpotlightDao_Impl implements SpotlightDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Spotlight> __insertionAdapterOfSpotlight;

  public SpotlightDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpotlight = new EntityInsertionAdapter<Spotlight>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Spotlight` (`id`,`imageUrl`,`detailUrl`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Spotlight value) {
        // All three values are bound with bindString and no null branch, so id, imageUrl and
        // detailUrl must each be non-null to insert.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getImageUrl());
        stmt.bindString(3, value.getDetailUrl());
      }
    };
  }

  @Override
  public LiveData<List<Spotlight>> getAll() {
    // Reused by each re-run of the query and released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Spotlight", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Spotlight"}, false, new Callable<List<Spotlight>>() {
      @Override
      public List<Spotlight> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives an empty list, and the rows arrive in whatever order SQLite
          // returns them.
          final List<Spotlight> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Spotlight(_cursor.getString(getColumnIndexOrThrow(_cursor, "id")), _cursor.getString(getColumnIndexOrThrow(_cursor, "imageUrl")), _cursor.getString(getColumnIndexOrThrow(_cursor, "detailUrl"))));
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
  public void insertAll(final List<Spotlight> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in one transaction, so a failure on any of them stores none.
      __insertionAdapterOfSpotlight.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
