/*
 * Implements the IEO profile DAO on a RoomDatabase. For the user and country reads, the query is
 * acquired once and Room runs the callable again whenever the named table changes; the query is
 * released only when the callable is finalized. The login config read and both inserts are plain
 * blocking calls that assert they are not inside a suspending transaction, and each insert runs in
 * its own transaction.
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
import com.zallator.isha.database.entity.Countries;
import com.zallator.isha.database.entity.IEOLoginConfig;
import com.zallator.isha.database.entity.LoginUser;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class IeoProfileDao_Impl implements IeoProfileDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertLoginUser call.
   */
  private final EntityInsertionAdapter<LoginUser> __insertionAdapterOfLoginUser;

  private final EntityInsertionAdapter<Countries> __insertionAdapterOfCountries;

  public IeoProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoginUser = new EntityInsertionAdapter<LoginUser>(__db) {
      @Override
      public String createQuery() {
        // Thirty columns are bound by position, so the column list, the bind order and
        // getLoginUser's constructor order must stay aligned.
        return "INSERT OR REPLACE INTO `LoginUser` (`id`,`add1`,`add2`,`cId`,`cInf`,`city`,`cmeUser`,`company`,`corpUser`,`country`,`custType`,`eDate`,`eMail`,`fname`,`introVideo`,`lname`,`oSet`,`pPhone`,`profession`,`sDate`,`sPhone`,`sex`,`shamReg`,`state`,`status`,`surMode`,`surveyUser`,`tCred`,`zip`,`cExpired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoginUser value) {
        // Every text field goes through bindString, which rejects null, so a LoginUser must have
        // all twenty-nine strings set before insert.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getAdd1());
        stmt.bindString(3, value.getAdd2());
        stmt.bindString(4, value.getCId());
        stmt.bindString(5, value.getCInf());
        stmt.bindString(6, value.getCity());
        stmt.bindString(7, value.getCmeUser());
        stmt.bindString(8, value.getCompany());
        stmt.bindString(9, value.getCorpUser());
        stmt.bindString(10, value.getCountry());
        stmt.bindString(11, value.getCustType());
        stmt.bindString(12, value.getEDate());
        stmt.bindString(13, value.getEMail());
        stmt.bindString(14, value.getFname());
        stmt.bindString(15, value.getIntroVideo());
        stmt.bindString(16, value.getLname());
        stmt.bindString(17, value.getOSet());
        stmt.bindString(18, value.getPPhone());
        stmt.bindString(19, value.getProfession());
        stmt.bindString(20, value.getSDate());
        stmt.bindString(21, value.getSPhone());
        stmt.bindString(22, value.getSex());
        stmt.bindString(23, value.getShamReg());
        stmt.bindString(24, value.getState());
        stmt.bindString(25, value.getStatus());
        stmt.bindString(26, value.getSurMode());
        stmt.bindString(27, value.getSurveyUser());
        stmt.bindString(28, value.getTCred());
        stmt.bindString(29, value.getZip());
        // cExpired is the only numeric column; getLoginUser reads it back with getInt.
        stmt.bindLong(30, value.getCExpired());
      }
    };
    this.__insertionAdapterOfCountries = new EntityInsertionAdapter<Countries>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Countries` (`countryId`,`countryCode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Countries value) {
        stmt.bindLong(1, value.getCountryId());
        stmt.bindString(2, value.getCountryCode());
      }
    };
  }

  @Override
  public void insertLoginUser(final LoginUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLoginUser.insert(user);
      // Without this mark, endTransaction rolls the row back, so a failed bind leaves the table
      // unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCountries(final List<Countries> countries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: a failure on any country rolls back the ones before
      // it, and an empty list changes nothing.
      __insertionAdapterOfCountries.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<LoginUser> getLoginUser() {
    // Acquired here rather than in call(), so every re-run of the callable reuses the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LoginUser LIMIT 1", 0);
    // A write to LoginUser, such as insertLoginUser, invalidates the table and makes Room run
    // call() again; false means no transaction wraps it.
    return __db.getInvalidationTracker().createLiveData(new String[] {"LoginUser"}, false, new Callable<LoginUser>() {
      @Override
      public LoginUser call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table makes the LiveData emit null to its observers.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Each value is found by column name, so column order in the table does not matter, but
          // a renamed column makes getColumnIndexOrThrow throw.
          return new LoginUser(
              _cursor.getString(getColumnIndexOrThrow(_cursor, "id")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "add1")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "add2")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "cId")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "cInf")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "city")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "cmeUser")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "company")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "corpUser")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "country")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "custType")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "eDate")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "eMail")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "fname")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "introVideo")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "lname")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "oSet")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "pPhone")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "profession")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "sDate")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "sPhone")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "sex")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "shamReg")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "state")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "status")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "surMode")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "surveyUser")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "tCred")),
              _cursor.getString(getColumnIndexOrThrow(_cursor, "zip")),
              _cursor.getInt(getColumnIndexOrThrow(_cursor, "cExpired")));
        } finally {
          // Only the cursor is closed here; the query stays held for the next re-run.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable object is finalized; until then it stays held.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public IEOLoginConfig getLoginConfig() {
    // Read once per call; with LIMIT 1 and no ORDER BY, SQL does not fix which row is returned
    // when several exist.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM IEOLoginConfig LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No row means null, which the interface treats as nobody signed in.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new IEOLoginConfig(
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "email")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "password")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "passwordString")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "passCode")));
    } finally {
      // The cursor and the query are freed on every path, including the null return.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Countries>> getCountries() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Countries ORDER BY countryId", 0);
    // Changes to Countries, such as insertCountries, trigger a re-run that delivers a fresh list
    // ordered by countryId.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Countries"}, false, new Callable<List<Countries>>() {
      @Override
      public List<Countries> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up once before iterating, since they are the same for every row.
          final int _cursorIndexOfCountryId = getColumnIndexOrThrow(_cursor, "countryId");
          final int _cursorIndexOfCountryCode = getColumnIndexOrThrow(_cursor, "countryCode");
          // The list is sized from the row count; an empty table emits an empty list, never null.
          final List<Countries> _result = new ArrayList<Countries>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new Countries(_cursor.getInt(_cursorIndexOfCountryId), _cursor.getString(_cursorIndexOfCountryCode)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in getLoginUser, the query is released only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
