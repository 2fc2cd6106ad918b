package app.data.local.db.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.zallator.isha.database.entity.LanguageSettings;

public final class DaoS1_Impl implements DaoS1 {
  private final RoomDatabase __db;

  public DaoS1_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LanguageSettings getLanguageSettings() {
    return query("SELECT language_code AS languageCode FROM AppConfig LIMIT 1");
  }

  @Override
  public LanguageSettings getLastAddedRecord() {
    return query("SELECT language_code AS languageCode FROM AppConfig ORDER BY id DESC LIMIT 1");
  }

  private LanguageSettings query(String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? new LanguageSettings(_cursor.getString(0)) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
