/*
 * Saves and loads the subscription record through the shared database. insert flattens the
 * subscription and its embedded Data into twenty-two bound columns inside a transaction.
 * getSubscription reads the first row straight back and rebuilds the Data, then the subscription,
 * from the same cursor row. Nothing here is re-run by an observer, so each call acquires and
 * releases its own statement.
 */
package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallator.isha.database.entity.Data;
import com.zallator.isha.database.entity.SESubscription;

public final class SubscriptionDao_Impl implements SubscriptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SESubscription> __insertionAdapterOfSESubscription;

  public SubscriptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSESubscription = new EntityInsertionAdapter<SESubscription>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE turns a clash on a unique key into delete-then-insert rather than an error,
        // as the interface's REPLACE strategy asks.
        return "INSERT OR REPLACE INTO `SESubscription` (`id`,`message`,`status`,`errorCode`,`amount`,`currency`,`frequency`,`packageName`,`productName`,`renewalDate`,`cancelDate`,`userstatus`,`subscriptionstatus`,`error_code`,`error_reason`,`error`,`error_level`,`error_title`,`cancelReason`,`subscription_request_id`,`trial_startdate`,`trial_days`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SESubscription value) {
        // id is a primitive and is always bound, while the other top-level strings bind NULL when
        // null.
        stmt.bindLong(1, value.getId());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getErrorCode());
        }
        // Read once, so the null test and the eighteen getters below all use the same Data object.
        final Data _data = value.getData();
        if (_data != null) {
          if (_data.getAmount() == null) {
            stmt.bindNull(5);
          } else {
            // amount is a nullable number: a present value binds as a double and a missing one as
            // NULL, not 0.
            stmt.bindDouble(5, _data.getAmount());
          }
          if (_data.getCurrency() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _data.getCurrency());
          }
          if (_data.getFrequency() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _data.getFrequency());
          }
          if (_data.getPackageName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _data.getPackageName());
          }
          if (_data.getProductName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _data.getProductName());
          }
          if (_data.getRenewalDate() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _data.getRenewalDate());
          }
          if (_data.getCancelDate() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _data.getCancelDate());
          }
          if (_data.getUserstatus() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _data.getUserstatus());
          }
          if (_data.getSubscriptionstatus() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _data.getSubscriptionstatus());
          }
          if (_data.getError_code() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _data.getError_code());
          }
          if (_data.getError_reason() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _data.getError_reason());
          }
          if (_data.getError() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _data.getError());
          }
          if (_data.getError_level() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _data.getError_level());
          }
          if (_data.getError_title() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _data.getError_title());
          }
          if (_data.getCancelReason() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _data.getCancelReason());
          }
          if (_data.getSubscription_request_id() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _data.getSubscription_request_id());
          }
          if (_data.getTrial_startdate() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _data.getTrial_startdate());
          }
          if (_data.getTrial_days() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _data.getTrial_days());
          }
        } else {
          // With no Data, each of its eighteen columns, positions 5 to 22, binds NULL. This is
          // exactly what a Data whose fields are all null would produce.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
  }

  @Override
  public void insert(final SESubscription subscription) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The single insert still runs in a transaction. If it throws, endTransaction in finally
      // closes the transaction without success and nothing is kept.
      __insertionAdapterOfSESubscription.insert(subscription);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SESubscription getSubscription() {
    // Acquired per call and released in the finally block below, because no LiveData holds it for
    // re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SESubscription LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty table returns null. With more than one row, LIMIT 1 without ORDER BY takes
      // whichever row SQLite returns first.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // The embedded Data, from its columns.
      final Data _data = new Data(
              _cursor.isNull(getColumnIndexOrThrow(_cursor, "amount")) ? null : _cursor.getDouble(getColumnIndexOrThrow(_cursor, "amount")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "currency")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "frequency")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "packageName")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "productName")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "renewalDate")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "cancelDate")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "userstatus")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "subscriptionstatus")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "error_code")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "error_reason")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "error")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "error_level")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "error_title")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "cancelReason")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "subscription_request_id")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "trial_startdate")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "trial_days")));
      // The Data built above is always passed, even when all its columns are NULL, so a
      // subscription stored with null Data reads back with a non-null Data whose fields are null.
      // Only amount is checked with isNull, so a NULL column gives a null amount rather than
      // whatever getDouble yields.
      return new SESubscription(
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "message")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "status")),
          _data,
          _cursor.getString(getColumnIndexOrThrow(_cursor, "errorCode")));
    } finally {
      // Both run on every exit, including the early null return.
      _cursor.close();
      _statement.release();
    }
  }
}
