/*
 * Implements the location access over a RoomDatabase. The insert binds a UserLocation's six fields
 * into a prepared INSERT OR REPLACE inside a transaction. The read wraps a one-row query in
 * LiveData, which the database's invalidation tracker re-runs whenever the UserLocation table
 * changes. The two share only the database handle and the insertion adapter built once in the
 * constructor.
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
import com.zallator.isha.database.entity.UserLocation;
import java.util.concurrent.Callable;

public final class UserLocationDao_Impl implements UserLocationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserLocation> __insertionAdapterOfUserLocation;

  public UserLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserLocation = new EntityInsertionAdapter<UserLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserLocation` (`locationId`,`currentCountry`,`countryCode`,`currentCity`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserLocation value) {
        // Positions 1 to 6 follow the column list in the INSERT text. The five string fields are
        // bound without a null check, so they are expected to be non-null here.
        stmt.bindLong(1, value.getLocationId());
        stmt.bindString(2, value.getCurrentCountry());
        stmt.bindString(3, value.getCountryCode());
        stmt.bindString(4, value.getCurrentCity());
        stmt.bindString(5, value.getLatitude());
        stmt.bindString(6, value.getLongitude());
      }
    };
  }

  @Override
  public void insert(final UserLocation location) {
    // Refuses to run inside a suspending transaction, then wraps the single insert so that a
    // failure leaves the table unchanged.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserLocation.insert(location);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<UserLocation> getCurrentLocation() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserLocation LIMIT 1", 0);
    // The Callable runs off the main thread each time UserLocation is invalidated; false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"UserLocation"}, false, new Callable<UserLocation>() {
      @Override
      public UserLocation call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Columns are looked up by name on each run, and a missing column throws. The argument
          // order must match the UserLocation constructor.
          return new UserLocation(
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "locationId")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "currentCountry")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "countryCode")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "currentCity")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "latitude")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "longitude")));
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every re-run shares this bound statement, so it goes back to Room's pool only once this
        // Callable is collected.
        _statement.release();
      }
    });
  }
}
