package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.zallator.isha.database.entity.AudioEntity;

public final class DaoA2_Impl implements DaoA2 {
  private final RoomDatabase __db;

  public DaoA2_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public String getLastPlayedContentId() {
    return queryString("SELECT contentId FROM AudioEntity ORDER BY rowid DESC LIMIT 1");
  }

  @Override
  public String getLastPlayedFilePath() {
    return queryString("SELECT audioUrl FROM AudioEntity ORDER BY rowid DESC LIMIT 1");
  }

  @Override
  public AudioEntity getNextAudio(String filePath) {
    return queryAudio("SELECT * FROM AudioEntity WHERE createdOn < (SELECT createdOn FROM AudioEntity WHERE audioUrl = ?) ORDER BY createdOn DESC LIMIT 1", filePath);
  }

  @Override
  public AudioEntity getPreviousAudio(String filePath) {
    return queryAudio("SELECT * FROM AudioEntity WHERE createdOn > (SELECT createdOn FROM AudioEntity WHERE audioUrl = ?) ORDER BY createdOn ASC LIMIT 1", filePath);
  }

  private String queryString(String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private AudioEntity queryAudio(String _sql, String filePath) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (filePath == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, filePath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new AudioEntity(
          _cursor.getString(getColumnIndexOrThrow(_cursor, "contentId")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "title")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "excerpt")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "shareUrl")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "langcode")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "type")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "createdOn")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "createdBy")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "postId")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryId")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "tagId")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "tagName")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "thumbUrl")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "audioUrl")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
