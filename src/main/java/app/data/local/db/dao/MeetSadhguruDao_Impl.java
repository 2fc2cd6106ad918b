/*
 * Implements MeetSadhguruDao over a RoomDatabase. The constructor builds an insertion adapter
 * whose bind copies seventeen entity fields into the INSERT OR REPLACE placeholders in column
 * order, sending null text as SQL NULL except for programId. insertAll runs that adapter over a
 * batch in one transaction, and getAll wraps a full-table query in LiveData from the invalidation
 * tracker, rebuilding the whole list each time the MeetSadhguruEntity table changes.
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
import com.zallator.isha.database.entity.MeetSadhguruEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class MeetSadhguruDao_Impl implements MeetSadhguruDao {
  /**
   * Shared by the insert path and the query; getAll's LiveData is tied to this database's
   * invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MeetSadhguruEntity> __insertionAdapterOfMeetSadhguruEntity;

  public MeetSadhguruDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // One adapter serves every insertAll call; its statement replaces any stored row an incoming
    // one clashes with on a key.
    this.__insertionAdapterOfMeetSadhguruEntity = new EntityInsertionAdapter<MeetSadhguruEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MeetSadhguruEntity` (`programId`,`type`,`time`,`date`,`title`,`gender`,`address`,`country`,`language`,`icon`,`addressTitle`,`programCategory`,`programUrl`,`isSadhguru`,`landingUrl`,`buttonLabel`,`descriptiveText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetSadhguruEntity value) {
        // programId is bound with no null branch, so every entity must carry a non-null id.
        stmt.bindString(1, value.getProgramId());
        // Each remaining field takes the same two-way branch, so a missing value is stored as NULL
        // instead of being passed to bindString.
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getGender() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGender());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountry());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLanguage());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIcon());
        }
        if (value.getAddressTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAddressTitle());
        }
        if (value.getProgramCategory() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getProgramCategory());
        }
        if (value.getProgramUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProgramUrl());
        }
        // isSadhguru yields text here, and it is stored and read back as a string, not a boolean.
        if (value.isSadhguru() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.isSadhguru());
        }
        if (value.getLandingUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLandingUrl());
        }
        if (value.getButtonLabel() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getButtonLabel());
        }
        if (value.getDescriptiveText() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescriptiveText());
        }
      }
    };
  }

  @Override
  public void insertAll(final List<MeetSadhguruEntity> events) {
    // A failure on any row leaves the transaction unmarked, so endTransaction rolls back the whole
    // batch and nothing partial is stored.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetSadhguruEntity.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MeetSadhguruEntity>> getAll() {
    // No arguments are bound; the same statement is reused by every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MeetSadhguruEntity", 0);
    // The callable reruns whenever the MeetSadhguruEntity table is invalidated, such as after
    // insertAll, so observers receive the new list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"MeetSadhguruEntity"}, false, new Callable<List<MeetSadhguruEntity>>() {
      @Override
      public List<MeetSadhguruEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so the list does not grow while filling.
          final List<MeetSadhguruEntity> _result = new ArrayList<MeetSadhguruEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Arguments must follow the MeetSadhguruEntity constructor's order; columns are looked
            // up by name for each row, so a renamed column throws here.
            _result.add(new MeetSadhguruEntity(
                _cursor.getString(getColumnIndexOrThrow(_cursor, "programId")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "type")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "time")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "date")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "gender")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "address")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "country")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "language")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "icon")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "addressTitle")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "programCategory")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "programUrl")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "isSadhguru")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "landingUrl")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "buttonLabel")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "descriptiveText"))));
          }
          return _result;
        } finally {
          // Closed in finally so a failure while building an entity still frees the cursor.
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
