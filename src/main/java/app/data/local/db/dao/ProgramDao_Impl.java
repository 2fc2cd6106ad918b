/*
 * Implements ProgramDao on a RoomDatabase. insertAll writes a list of Program rows in one
 * transaction. deleteAll empties the table with a reusable compiled statement. getAll returns
 * LiveData that re-reads the whole table whenever the Program table changes, so observers see
 * inserts and deletes without calling again. The writes block the calling thread and check first
 * that no suspending transaction is active.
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
import com.zallator.isha.database.entity.Program;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ProgramDao_Impl implements ProgramDao {
  private final RoomDatabase __db;

  /**
   * Binds the thirteen Program fields into INSERT OR REPLACE, so a row whose key matches an
   * existing one replaces it.
   */
  private final EntityInsertionAdapter<Program> __insertionAdapterOfProgram;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProgram = new EntityInsertionAdapter<Program>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Program` (`programId`,`address`,`addressTitle`,`amount`,`currency`,`date`,`icon`,`location`,`programCategory`,`programUrl`,`registerUrl`,`title`,`titleExt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Program value) {
        // Every column uses bindString, which does not accept null. Each Program getter must
        // therefore return a non-null string, or the insert throws and the whole batch rolls back.
        stmt.bindString(1, value.getProgramId());
        stmt.bindString(2, value.getAddress());
        stmt.bindString(3, value.getAddressTitle());
        stmt.bindString(4, value.getAmount());
        stmt.bindString(5, value.getCurrency());
        stmt.bindString(6, value.getDate());
        stmt.bindString(7, value.getIcon());
        stmt.bindString(8, value.getLocation());
        stmt.bindString(9, value.getProgramCategory());
        stmt.bindString(10, value.getProgramUrl());
        stmt.bindString(11, value.getRegisterUrl());
        stmt.bindString(12, value.getTitle());
        stmt.bindString(13, value.getTitleExt());
      }
    };
    // One compiled DELETE reused across calls. acquire hands it out and release returns it, so it
    // must be released even when the delete fails.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Program";
      }
    };
  }

  @Override
  public void insertAll(final List<Program> programs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts each element in list order with the same statement. One failure skips
      // setTransactionSuccessful, so none of the list is stored; an empty list writes nothing and
      // still commits.
      __insertionAdapterOfProgram.insert(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally after it ends, so the
    // statement is returned even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Program>> getAll() {
    // This query lives as long as the LiveData, because every re-run reuses it; it is released
    // only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Program", 0);
    // Room's invalidation tracker watches the Program table and runs the Callable again after each
    // change while the LiveData is active. false means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Program"}, false, new Callable<List<Program>>() {
      @Override
      public List<Program> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<Program> _result = new ArrayList<Program>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Program(
                _cursor.getString(getColumnIndexOrThrow(_cursor, "programId")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "address")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "addressTitle")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "amount")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "currency")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "date")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "icon")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "location")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "programCategory")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "programUrl")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "registerUrl")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "titleExt"))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query only once the Callable is garbage-collected, because the
      // LiveData may run it again at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
