/*
 * Implements QuoteDao on a RoomDatabase. insertAll writes a list of quotes in one transaction with
 * INSERT OR REPLACE. getLatest and getAll return LiveData that re-run their ORDER BY date DESC
 * query whenever the Quote table changes, so one insert refreshes both. date is written as text,
 * so newest-first follows SQLite's ordering of those stored strings.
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
import com.zallator.isha.database.entity.Quote;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuoteDao_Impl implements QuoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Quote> __insertionAdapterOfQuote;

  public QuoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuote = new EntityInsertionAdapter<Quote>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Quote` (`id`,`imageName`,`engText`,`langText`,`date`,`showSignature`,`announcement`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Quote value) {
        // All seven fields use bindString, which rejects null, so every Quote field must be set
        // before insertAll.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getImageName());
        stmt.bindString(3, value.getEngText());
        stmt.bindString(4, value.getLangText());
        stmt.bindString(5, value.getDate());
        stmt.bindString(6, value.getShowSignature());
        stmt.bindString(7, value.getAnnouncement());
      }
    };
  }

  @Override
  public LiveData<Quote> getLatest() {
    // Kept for the LiveData's whole life and released in finalize, because every re-run reuses the
    // same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Quote ORDER BY date DESC LIMIT 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Quote"}, false, new Callable<Quote>() {
      @Override
      public Quote call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no rows, observers receive null rather than an exception.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // With LIMIT 1, only the first row of the date-descending order is read. If two quotes
          // share the latest date, the query does not fix which of them comes first.
          return new Quote(_cursor.getString(getColumnIndexOrThrow(_cursor, "id")), _cursor.getString(getColumnIndexOrThrow(_cursor, "imageName")), _cursor.getString(getColumnIndexOrThrow(_cursor, "engText")), _cursor.getString(getColumnIndexOrThrow(_cursor, "langText")), _cursor.getString(getColumnIndexOrThrow(_cursor, "date")), _cursor.getString(getColumnIndexOrThrow(_cursor, "showSignature")), _cursor.getString(getColumnIndexOrThrow(_cursor, "announcement")));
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
  public void insertAll(final List<Quote> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the list in order. A failure part way skips setTransactionSuccessful, so none of
      // the quotes are kept.
      __insertionAdapterOfQuote.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Quote>> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Quote ORDER BY date DESC", 0);
    // Watches the same Quote table as getLatest, so one insert refreshes both LiveData objects.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Quote"}, false, new Callable<List<Quote>>() {
      @Override
      public List<Quote> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table gives an empty list, never null.
          final List<Quote> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Quote(_cursor.getString(getColumnIndexOrThrow(_cursor, "id")), _cursor.getString(getColumnIndexOrThrow(_cursor, "imageName")), _cursor.getString(getColumnIndexOrThrow(_cursor, "engText")), _cursor.getString(getColumnIndexOrThrow(_cursor, "langText")), _cursor.getString(getColumnIndexOrThrow(_cursor, "date")), _cursor.getString(getColumnIndexOrThrow(_cursor, "showSignature")), _cursor.getString(getColumnIndexOrThrow(_cursor, "announcement"))));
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
