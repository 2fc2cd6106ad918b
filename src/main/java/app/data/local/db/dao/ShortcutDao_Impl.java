/*
 * Carries out the shortcut queries against the database given to the constructor, which every
 * method shares. Writes go through one prepared insert adapter. It flattens each entity, including
 * its embedded per-language text, into fourteen bound columns, with one transaction per batch.
 * Reads return a LiveData whose callable re-runs the sID-ordered select whenever the
 * ShortcutEntity table is reported changed. Each run rebuilds every entity and its Translation
 * from the cursor.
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
import com.zallator.isha.database.entity.ShortcutEntity;
import com.zallator.isha.database.entity.Translation;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ShortcutDao_Impl implements ShortcutDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call; it holds the insert SQL and
   * the way one entity is bound to it.
   */
  private final EntityInsertionAdapter<ShortcutEntity> __insertionAdapterOfShortcutEntity;

  public ShortcutDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShortcutEntity = new EntityInsertionAdapter<ShortcutEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE carries out the REPLACE strategy: a row clashing on a unique key is deleted
        // and the new one written, instead of raising an error. nullif(?, 0) sends an sID of 0 as
        // NULL. For example, an entity whose sID is still 0 binds NULL there, while sID 7 binds 7.
        return "INSERT OR REPLACE INTO `ShortcutEntity` (`sID`,`id`,`shortcutName`,`imageUrl`,`androidTarget`,`iosTarget`,`en`,`hi`,`ta`,`te`,`kn`,`mr`,`ml`,`gu`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShortcutEntity value) {
        stmt.bindLong(1, value.getSID());
        stmt.bindLong(2, value.getId());
        // shortcutName has no null branch, unlike the columns below it, so it has to be non-null
        // here.
        stmt.bindString(3, value.getShortcutName());
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getAndroidTarget() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAndroidTarget());
        }
        if (value.getIosTarget() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIosTarget());
        }
        // A missing Translation binds NULL to all eight language columns, the same as a
        // Translation whose matching field is null.
        if (value.getText() == null || value.getText().getEn() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getText().getEn());
        }
        if (value.getText() == null || value.getText().getHi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getText().getHi());
        }
        if (value.getText() == null || value.getText().getTa() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText().getTa());
        }
        if (value.getText() == null || value.getText().getTe() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText().getTe());
        }
        if (value.getText() == null || value.getText().getKn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getText().getKn());
        }
        if (value.getText() == null || value.getText().getMr() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getText().getMr());
        }
        if (value.getText() == null || value.getText().getMl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getText().getMl());
        }
        if (value.getText() == null || value.getText().getGu() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getText().getGu());
        }
      }
    };
  }

  @Override
  public LiveData<List<ShortcutEntity>> getAll() {
    // The statement is acquired once and reused by every re-run of the callable, so it is released
    // only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ShortcutEntity ORDER BY sID", 0);
    // The table-name array tells the invalidation tracker whose changes trigger a new query, and
    // false lets the callable run outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ShortcutEntity"}, false, new Callable<List<ShortcutEntity>>() {
      @Override
      public List<ShortcutEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<ShortcutEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A Translation is always built, even when all eight language columns are NULL. So a
            // row written with a null text reads back with a non-null text whose fields are null.
            // Nullable strings are checked with isNull first, while sID, id and shortcutName are
            // read directly.
            _result.add(new ShortcutEntity(_cursor.getInt(getColumnIndexOrThrow(_cursor, "sID")), _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")), _cursor.getString(getColumnIndexOrThrow(_cursor, "shortcutName")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "imageUrl")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "imageUrl")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "androidTarget")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "androidTarget")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "iosTarget")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "iosTarget")), new Translation(_cursor.isNull(getColumnIndexOrThrow(_cursor, "en")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "en")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "hi")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "hi")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "ta")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "ta")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "te")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "te")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "kn")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "kn")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "mr")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "mr")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "ml")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "ml")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "gu")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "gu")))));
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when getColumnIndexOrThrow throws for a
          // missing column.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement once the LiveData and its callable are no longer reachable,
        // since any earlier release would break later re-runs.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<ShortcutEntity> items) {
    // Rejects the call while a suspending transaction is active, so this blocking write does not
    // run beside it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity of the list is inserted in this one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back; for
      // example, a failure on the third of three items leaves none of them stored.
      __insertionAdapterOfShortcutEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
