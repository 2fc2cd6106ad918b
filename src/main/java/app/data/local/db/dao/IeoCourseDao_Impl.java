/*
 * Implements the IEO course DAO on a RoomDatabase. The constructor builds one insert adapter per
 * entity and one shared statement per delete, and all methods reuse them. Every method first
 * asserts it is not inside a suspending transaction, writes run in their own transaction, and the
 * three deletes share runDelete. Single-row reads return null on an empty table and list reads
 * return an empty list, while bindNullable and stringOrNull carry nullable text columns in and out
 * as SQL NULL.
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
import com.zallator.isha.database.entity.IEOLoginConfigV2;
import com.zallator.isha.database.entity.Login;
import com.zallator.isha.database.entity.TTClass;
import com.zallator.isha.database.entity.TTVideo;
import java.util.ArrayList;
import java.util.List;

public final class IeoCourseDao_Impl implements IeoCourseDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Login> __insertionAdapterOfLogin;

  private final EntityInsertionAdapter<IEOLoginConfigV2> __insertionAdapterOfIEOLoginConfigV2;

  private final EntityInsertionAdapter<TTClass> __insertionAdapterOfTTClass;

  private final EntityInsertionAdapter<TTVideo> __insertionAdapterOfTTVideo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLoginConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteClasses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideos;

  public IeoCourseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Twelve columns are bound by position in the order of the column list; changing one without
    // the other shifts every later value.
    this.__insertionAdapterOfLogin = new EntityInsertionAdapter<Login>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Login` (`id`,`status`,`cId`,`cInfo`,`oSet`,`introVideo`,`startDate`,`currency`,`token`,`msg`,`eDate`,`lng`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Login value) {
        // bindString rejects null, so id, status, cId, cInfo, introVideo, startDate and token must
        // be set; only currency, msg, eDate and lng may be null.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getStatus());
        stmt.bindString(3, value.getCId());
        stmt.bindString(4, value.getCInfo());
        // oSet goes in as a long but getLogin reads it back with getInt, so it must stay within
        // int range.
        stmt.bindLong(5, value.getOSet());
        stmt.bindString(6, value.getIntroVideo());
        stmt.bindString(7, value.getStartDate());
        bindNullable(stmt, 8, value.getCurrency());
        stmt.bindString(9, value.getToken());
        bindNullable(stmt, 10, value.getMsg());
        bindNullable(stmt, 11, value.getEDate());
        bindNullable(stmt, 12, value.getLng());
      }
    };
    this.__insertionAdapterOfIEOLoginConfigV2 = new EntityInsertionAdapter<IEOLoginConfigV2>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IEOLoginConfigV2` (`id`,`email`,`tokenId`,`profileId`,`passCode`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IEOLoginConfigV2 value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getEmail());
        stmt.bindString(3, value.getTokenId());
        stmt.bindString(4, value.getProfileId());
        stmt.bindString(5, value.getPassCode());
      }
    };
    this.__insertionAdapterOfTTClass = new EntityInsertionAdapter<TTClass>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TTClass` (`_id`,`className`,`isEnable`,`totalCount`,`watchedCount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TTClass value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindString(2, value.getClassName());
        stmt.bindLong(3, value.isEnable());
        // A null totalCount or watchedCount is stored as SQL NULL rather than 0, and getClasses
        // turns NULL back into null.
        if (value.getTotalCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTotalCount());
        }
        if (value.getWatchedCount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getWatchedCount());
        }
      }
    };
    this.__insertionAdapterOfTTVideo = new EntityInsertionAdapter<TTVideo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TTVideo` (`ttId`,`id`,`cId`,`ttQues`,`ttUrl`,`ttDur`,`ttView`,`ttCred`,`ttExpdt`,`ttFavorite`,`isWatched`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TTVideo value) {
        // Every text column except ttExpdt and ttFavorite goes through bindString and must be
        // non-null.
        stmt.bindString(1, value.getTtId());
        stmt.bindString(2, value.getId());
        stmt.bindString(3, value.getCId());
        stmt.bindString(4, value.getTtQues());
        stmt.bindString(5, value.getTtUrl());
        stmt.bindString(6, value.getTtDur());
        stmt.bindString(7, value.getTtView());
        stmt.bindString(8, value.getTtCred());
        bindNullable(stmt, 9, value.getTtExpdt());
        bindNullable(stmt, 10, value.getTtFavorite());
        stmt.bindLong(11, value.isWatched());
      }
    };
    // The three delete statements take no arguments, so runDelete can execute each one as it is.
    this.__preparedStmtOfDeleteLoginConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM IEOLoginConfigV2";
      }
    };
    this.__preparedStmtOfDeleteClasses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TTClass";
      }
    };
    this.__preparedStmtOfDeleteVideos = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TTVideo";
      }
    };
  }

  /**
   * Binds SQL NULL for a null string because bindString rejects null; for example, a Login without
   * msg stores NULL in column 10.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertLogin(final Login login) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogin.insert(login);
      // If the insert throws, this line is skipped and endTransaction rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Login getLogin() {
    // LIMIT 1 reads a single row; with no ORDER BY, SQL does not fix which row comes back when
    // several exist.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Login LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty Login table yields null.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // Arguments follow the Login constructor order, and nullable columns go through stringOrNull
      // so that a stored NULL becomes null.
      return new Login(
          _cursor.getString(getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "status")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "cId")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "cInfo")),
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "oSet")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "introVideo")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "startDate")),
          stringOrNull(_cursor, "currency"),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "token")),
          stringOrNull(_cursor, "msg"),
          stringOrNull(_cursor, "eDate"),
          stringOrNull(_cursor, "lng"));
    } finally {
      // Both the cursor and the pooled query are freed on every path, including the null return.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertLoginConfig(final IEOLoginConfigV2 config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIEOLoginConfigV2.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public IEOLoginConfigV2 getLoginConfig() {
    // Same shape as getLogin: one row or null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM IEOLoginConfigV2 LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new IEOLoginConfigV2(
          _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "email")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "tokenId")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "profileId")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "passCode")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteLoginConfig() {
    // Empties the config table in its own transaction; a later getLoginConfig returns null.
    runDelete(__preparedStmtOfDeleteLoginConfig);
  }

  @Override
  public void insertClasses(final List<TTClass> classes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so if any element fails, the earlier ones
      // are rolled back too; an empty list writes nothing.
      __insertionAdapterOfTTClass.insert(classes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TTClass> getClasses() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TTClass ORDER BY _id", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once before the loop, so each row costs only the reads.
      final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfClassName = getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfIsEnable = getColumnIndexOrThrow(_cursor, "isEnable");
      final int _cursorIndexOfTotalCount = getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfWatchedCount = getColumnIndexOrThrow(_cursor, "watchedCount");
      // The list is sized from the row count; an empty table returns an empty list, never null.
      final List<TTClass> _result = new ArrayList<TTClass>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The isNull checks keep a stored NULL count as null instead of letting getInt turn it
        // into 0; for example, a class saved without watchedCount reads back with watchedCount
        // null.
        _result.add(new TTClass(
            _cursor.getInt(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfClassName),
            _cursor.getInt(_cursorIndexOfIsEnable),
            _cursor.isNull(_cursorIndexOfTotalCount) ? null : _cursor.getInt(_cursorIndexOfTotalCount),
            _cursor.isNull(_cursorIndexOfWatchedCount) ? null : _cursor.getInt(_cursorIndexOfWatchedCount)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertVideos(final List<TTVideo> videos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with classes, one transaction covers the whole list.
      __insertionAdapterOfTTVideo.insert(videos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TTVideo> getVideos(final String classId) {
    // A null classId binds NULL, and id = NULL matches no row, so the result is then an empty
    // list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TTVideo WHERE id = ?", 1);
    if (classId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, classId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TTVideo> _result = new ArrayList<TTVideo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Each row maps in TTVideo constructor order; ttExpdt and ttFavorite may come back null.
        _result.add(new TTVideo(
            _cursor.getString(getColumnIndexOrThrow(_cursor, "ttId")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "cId")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "ttQues")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "ttUrl")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "ttDur")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "ttView")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "ttCred")),
            stringOrNull(_cursor, "ttExpdt"),
            stringOrNull(_cursor, "ttFavorite"),
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "isWatched"))));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteClasses() {
    runDelete(__preparedStmtOfDeleteClasses);
  }

  @Override
  public void deleteVideos() {
    runDelete(__preparedStmtOfDeleteVideos);
  }

  /**
   * Shared by the three deletes: it acquires the statement, runs it in its own transaction and
   * always gives it back.
   */
  private void runDelete(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    try {
      __db.beginTransaction();
      try {
        // With no WHERE clause, this removes every row of the table; on an empty table it removes
        // none and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release sits in the outer finally, so the statement returns to its shared slot even
      // when the transaction throws.
      statement.release(_stmt);
    }
  }

  /**
   * Returns null for a NULL column explicitly, because Cursor.getString leaves its behaviour on
   * NULL to the implementation; a missing column still throws.
   */
  private static String stringOrNull(Cursor cursor, String column) {
    final int index = getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
