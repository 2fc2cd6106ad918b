/*
 * Implements AudioDao over a RoomDatabase through a few private helpers. queryAudio runs any
 * one-argument query and maps its first row, queryString reads the first column of a zero-argument
 * query, and readAudio turns the current cursor row into an AudioEntity for every read. Writes go
 * through two insertion adapters that bind the same fifteen columns and differ only in their
 * conflict clause, each used inside its own transaction. Only getLatestPodcasts defers its query
 * to the invalidation tracker. All other reads run on the calling thread and release their
 * statement at once.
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
import com.zallator.isha.database.entity.AudioEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AudioDao_Impl implements AudioDao {
  private final RoomDatabase __db;

  /**
   * Used by insert. OR REPLACE deletes the conflicting row and stores a fresh one, which gives the
   * podcast a new rowid.
   */
  private final EntityInsertionAdapter<AudioEntity> __insertionAdapterOfAudioEntity;

  /**
   * Used by insertFeed. Its OR IGNORE clause is the only difference from the adapter above.
   */
  private final EntityInsertionAdapter<AudioEntity> __insertionAdapterOfAudioEntity_1;

  public AudioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioEntity = new EntityInsertionAdapter<AudioEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AudioEntity` (`contentId`,`title`,`excerpt`,`shareUrl`,`langcode`,`type`,`createdOn`,`createdBy`,`postId`,`categoryId`,`categoryName`,`tagId`,`tagName`,`thumbUrl`,`audioUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioEntity value) {
        // Index n fills the nth column of createQuery's list. Reordering either side without the
        // other would store values in the wrong columns.
        bindText(stmt, 1, value.getContentId());
        bindText(stmt, 2, value.getTitle());
        bindText(stmt, 3, value.getExcerpt());
        bindText(stmt, 4, value.getShareUrl());
        bindText(stmt, 5, value.getLangcode());
        bindText(stmt, 6, value.getType());
        bindText(stmt, 7, value.getCreatedOn());
        bindText(stmt, 8, value.getCreatedBy());
        bindText(stmt, 9, value.getPostId());
        bindText(stmt, 10, value.getCategoryId());
        bindText(stmt, 11, value.getCategoryName());
        bindText(stmt, 12, value.getTagId());
        bindText(stmt, 13, value.getTagName());
        bindText(stmt, 14, value.getThumbUrl());
        bindText(stmt, 15, value.getAudioUrl());
      }
    };
    this.__insertionAdapterOfAudioEntity_1 = new EntityInsertionAdapter<AudioEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `AudioEntity` (`contentId`,`title`,`excerpt`,`shareUrl`,`langcode`,`type`,`createdOn`,`createdBy`,`postId`,`categoryId`,`categoryName`,`tagId`,`tagName`,`thumbUrl`,`audioUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioEntity value) {
        // Uses the same bind order as the REPLACE adapter, so the two differ only in conflict
        // handling.
        bindText(stmt, 1, value.getContentId());
        bindText(stmt, 2, value.getTitle());
        bindText(stmt, 3, value.getExcerpt());
        bindText(stmt, 4, value.getShareUrl());
        bindText(stmt, 5, value.getLangcode());
        bindText(stmt, 6, value.getType());
        bindText(stmt, 7, value.getCreatedOn());
        bindText(stmt, 8, value.getCreatedBy());
        bindText(stmt, 9, value.getPostId());
        bindText(stmt, 10, value.getCategoryId());
        bindText(stmt, 11, value.getCategoryName());
        bindText(stmt, 12, value.getTagId());
        bindText(stmt, 13, value.getTagName());
        bindText(stmt, 14, value.getThumbUrl());
        bindText(stmt, 15, value.getAudioUrl());
      }
    };
  }

  /**
   * Every text column of AudioEntity goes through this helper, so any field may be null and is
   * stored as SQL NULL.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public AudioEntity getAudio(String contentId) {
    // queryAudio's parameter is named filePath, but it binds whatever single value the query
    // takes, here the content id.
    return queryAudio("SELECT * FROM AudioEntity WHERE contentId = ?", contentId);
  }

  @Override
  public List<AudioEntity> getRelatedPodcasts(String contentId, int limit) {
    // A null contentId binds NULL, and "contentId != NULL" is never true, so the result is then an
    // empty list rather than every podcast.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AudioEntity WHERE contentId != ? ORDER BY createdOn DESC LIMIT ?", 2);
    if (contentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, contentId);
    }
    _statement.bindLong(2, limit);
    // This query runs synchronously, so it fails fast when called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AudioEntity> _result = new ArrayList<AudioEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readAudio(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot query, so the statement goes back to the pool as soon as the cursor is
      // closed.
      _statement.release();
    }
  }

  @Override
  public void insert(AudioEntity audio) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudioEntity.insert(audio);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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
    // If no row has this audioUrl, the subquery yields NULL, the comparison is never true and the
    // result is null. Rows that share the current createdOn are passed over, because the test is
    // strict.
    return queryAudio("SELECT * FROM AudioEntity WHERE createdOn < (SELECT createdOn FROM AudioEntity WHERE audioUrl = ?) ORDER BY createdOn DESC LIMIT 1", filePath);
  }

  @Override
  public AudioEntity getPreviousAudio(String filePath) {
    // Mirrors getNextAudio: sorting ascending and taking the first row gives the nearest strictly
    // newer createdOn.
    return queryAudio("SELECT * FROM AudioEntity WHERE createdOn > (SELECT createdOn FROM AudioEntity WHERE audioUrl = ?) ORDER BY createdOn ASC LIMIT 1", filePath);
  }

  private String queryString(String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null for an empty table or for a NULL value. Only column 0 is read, so the query
      // must select its value first.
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
      // Only the first row is mapped. Any further rows the query returns are ignored.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return readAudio(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are found by name, so the SELECT * order does not matter. Each name must exist,
   * though, or getColumnIndexOrThrow throws.
   */
  private static AudioEntity readAudio(Cursor _cursor) {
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
  }

  @Override
  public LiveData<List<AudioEntity>> getLatestPodcasts(final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AudioEntity ORDER BY createdOn DESC LIMIT ?", 1);
    _statement.bindLong(1, limit);
    // The tracker reruns call() whenever AudioEntity changes, so both insert and insertFeed
    // refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"AudioEntity"}, false, new Callable<List<AudioEntity>>() {
      @Override
      public List<AudioEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AudioEntity> _result = new ArrayList<AudioEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readAudio(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is collected, because every rerun of call() reuses this
      // bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertFeed(final List<AudioEntity> podcasts) {
    // All podcasts of the list are stored in one transaction, so a failure part-way through keeps
    // none of them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudioEntity_1.insert(podcasts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
