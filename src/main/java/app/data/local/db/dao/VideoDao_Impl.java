/*
 * Implements the video access over a RoomDatabase. Writes go through one insertion adapter, which
 * binds the sixteen VideoEntity fields into an INSERT OR REPLACE and null-checks every nullable
 * column. Each read binds its arguments once into a pooled statement and hands a Callable to the
 * invalidation tracker. The tracker re-runs that Callable off the main thread whenever VideoEntity
 * changes and publishes the mapped rows through LiveData. All three reads map a cursor row to a
 * VideoEntity the same way, column by column in constructor order.
 */
package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallator.isha.database.entity.VideoEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VideoDao_Impl implements VideoDao {
  private final RoomDatabase __db;

  /**
   * Built once with the database and reused by insertAll; it holds the INSERT text and the binding
   * below.
   */
  private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

  public VideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 16 used in bind.
        return "INSERT OR REPLACE INTO `VideoEntity` (`contentId`,`title`,`excerpt`,`content`,`shareUrl`,`langcode`,`type`,`createdOn`,`createdBy`,`postId`,`categoryId`,`categoryName`,`tagId`,`tagName`,`thumbUrl`,`videoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoEntity value) {
        // contentId, title, shareUrl and videoUrl are bound with no null check, so a VideoEntity
        // needs them set. Every other field may be null and is then stored as SQL NULL.
        stmt.bindString(1, value.getContentId());
        stmt.bindString(2, value.getTitle());
        // For example, a video with no excerpt binds NULL at position 3, and the reads below turn
        // it back into null rather than an empty string.
        if (value.getExcerpt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExcerpt());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        stmt.bindString(5, value.getShareUrl());
        if (value.getLangcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLangcode());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedOn());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedBy());
        }
        if (value.getPostId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPostId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategoryName());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTagId());
        }
        if (value.getTagName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTagName());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getThumbUrl());
        }
        // This is the last position, matching the final column in the INSERT text. Adding a column
        // means adding it in both places at the same index.
        stmt.bindString(16, value.getVideoUrl());
      }
    };
  }

  @Override
  public LiveData<List<VideoEntity>> getLatestVideos(final int limit) {
    // ORDER BY compares createdOn as stored text, so newest-first holds only as far as those
    // strings sort by time. Under DESC, rows with a NULL createdOn come last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VideoEntity ORDER BY createdOn DESC LIMIT ?", 1);
    // Bound once here, so the LiveData keeps this limit across re-runs; a limit of 0 yields an
    // empty list.
    _statement.bindLong(1, limit);
    // Only VideoEntity is watched, so rows written through insertAll trigger a fresh query and a
    // new list for observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"VideoEntity"}, false, new Callable<List<VideoEntity>>() {
      @Override
      public List<VideoEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the row count. An empty table gives an empty list, never null.
          final List<VideoEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Each nullable column is checked with isNull first so that a NULL stays null instead
            // of becoming a value.
            _result.add(new VideoEntity(_cursor.getString(getColumnIndexOrThrow(_cursor, "contentId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "title")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "excerpt")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "excerpt")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "content")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "content")), _cursor.getString(getColumnIndexOrThrow(_cursor, "shareUrl")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "langcode")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "langcode")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "type")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "type")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdOn")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdOn")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdBy")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdBy")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "postId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "postId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryName")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "tagId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "tagId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "tagName")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "tagName")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "thumbUrl")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "thumbUrl")), _cursor.getString(getColumnIndexOrThrow(_cursor, "videoUrl"))));
          }
          return _result;
        } finally {
          // Closed in finally so that a mapping failure, such as a missing column, still frees the
          // cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Callable is collected, because every re-run reuses this bound
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<VideoEntity> items) {
    // Guards against a call from inside a suspending transaction. The whole list then goes in one
    // transaction, so a failing row rolls back the rows before it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An item that conflicts with a stored row replaces it, and if two items conflict with each
      // other, the later one wins. An empty list commits nothing.
      __insertionAdapterOfVideoEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<VideoEntity> getVideo(final String contentId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM VideoEntity WHERE contentId = ?", 1);
    // A null contentId is bound as NULL. Since contentId = NULL is never true in SQL, such a
    // LiveData always holds null.
    if (contentId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, contentId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"VideoEntity"}, false, new Callable<VideoEntity>() {
      @Override
      public VideoEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // Uses the same column-to-argument mapping as getLatestVideos, so a change to
          // VideoEntity's constructor must be mirrored in all three reads.
          return new VideoEntity(_cursor.getString(getColumnIndexOrThrow(_cursor, "contentId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "title")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "excerpt")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "excerpt")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "content")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "content")), _cursor.getString(getColumnIndexOrThrow(_cursor, "shareUrl")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "langcode")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "langcode")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "type")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "type")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdOn")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdOn")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdBy")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdBy")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "postId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "postId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryName")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "tagId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "tagId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "tagName")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "tagName")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "thumbUrl")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "thumbUrl")), _cursor.getString(getColumnIndexOrThrow(_cursor, "videoUrl")));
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
  public LiveData<List<VideoEntity>> getVideos(final List<String> contentIds) {
    // The IN list has one placeholder per id, so the SQL text is built per call. For ids a, b and
    // c it reads IN (?,?,?), and the ids bind at positions 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM VideoEntity WHERE contentId IN (");
    // A null list throws here. An empty list produces IN (), which SQLite accepts and which
    // matches nothing, giving an empty result.
    final int _inputSize = contentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY createdOn DESC");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    // Null entries are bound as NULL and match no row. Repeated ids still return each stored video
    // once, since IN only tests membership.
    for (String _item : contentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The ids are fixed into the statement, so later changes to the caller's list do not affect
    // this LiveData; a new set needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[] {"VideoEntity"}, false, new Callable<List<VideoEntity>>() {
      @Override
      public List<VideoEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Rows come back in createdOn order, not in the order of contentIds.
          final List<VideoEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new VideoEntity(_cursor.getString(getColumnIndexOrThrow(_cursor, "contentId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "title")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "excerpt")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "excerpt")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "content")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "content")), _cursor.getString(getColumnIndexOrThrow(_cursor, "shareUrl")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "langcode")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "langcode")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "type")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "type")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdOn")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdOn")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdBy")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdBy")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "postId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "postId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryName")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "tagId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "tagId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "tagName")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "tagName")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "thumbUrl")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "thumbUrl")), _cursor.getString(getColumnIndexOrThrow(_cursor, "videoUrl"))));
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
