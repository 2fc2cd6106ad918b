/*
 * Implements LiveStreamDao over a RoomDatabase: bind sends the sixteen LiveStream text fields to
 * the insert's placeholders, and read rebuilds a LiveStream from a cursor row by column name. Both
 * list queries go through queryList, which binds at most one argument and wraps the query in
 * LiveData from the invalidation tracker, rerun whenever the LiveStream table changes;
 * getLiveStream takes the same path for one row, and insertAll writes a batch in one transaction.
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
import com.zallator.isha.database.entity.LiveStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LiveStreamDao_Impl implements LiveStreamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LiveStream> __insertionAdapterOfLiveStream;

  public LiveStreamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused by every insertAll; its statement replaces any row an incoming one
    // clashes with on a key.
    this.__insertionAdapterOfLiveStream = new EntityInsertionAdapter<LiveStream>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LiveStream` (`id`,`title`,`excerpt`,`content`,`share_url`,`langcode`,`type`,`created_on`,`created_by`,`post_id`,`category_id`,`category_name`,`tag_id`,`tag_name`,`rt_wp_rest_thumbnail`,`video_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LiveStream value) {
        // Placeholder i must match the i-th column in createQuery, so a new column means changing
        // the query, this list and read together.
        bindText(stmt, 1, value.getId());
        bindText(stmt, 2, value.getTitle());
        bindText(stmt, 3, value.getExcerpt());
        bindText(stmt, 4, value.getContent());
        bindText(stmt, 5, value.getShare_url());
        bindText(stmt, 6, value.getLangcode());
        bindText(stmt, 7, value.getType());
        bindText(stmt, 8, value.getCreated_on());
        bindText(stmt, 9, value.getCreated_by());
        bindText(stmt, 10, value.getPost_id());
        bindText(stmt, 11, value.getCategory_id());
        bindText(stmt, 12, value.getCategory_name());
        bindText(stmt, 13, value.getTag_id());
        bindText(stmt, 14, value.getTag_name());
        bindText(stmt, 15, value.getRt_wp_rest_thumbnail());
        bindText(stmt, 16, value.getVideo_url());
      }
    };
  }

  /**
   * Sends a null field as SQL NULL instead of handing null to bindString.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Finds the column by name, throwing if the cursor lacks it, and maps SQL NULL to null.
   */
  private static String text(Cursor cursor, String column) {
    final int index = getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  /**
   * Argument order must match the LiveStream constructor; each column is looked up by name again
   * for every row.
   */
  private static LiveStream read(Cursor cursor) {
    return new LiveStream(text(cursor, "id"), text(cursor, "title"), text(cursor, "excerpt"), text(cursor, "content"),
        text(cursor, "share_url"), text(cursor, "langcode"), text(cursor, "type"), text(cursor, "created_on"),
        text(cursor, "created_by"), text(cursor, "post_id"), text(cursor, "category_id"), text(cursor, "category_name"),
        text(cursor, "tag_id"), text(cursor, "tag_name"), text(cursor, "rt_wp_rest_thumbnail"), text(cursor, "video_url"));
  }

  private LiveData<List<LiveStream>> queryList(String sql, String id) {
    // The argument count follows id: getLiveStreams passes null and gets no arguments, while
    // getOtherLiveStreams always passes a string and gets one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, id == null ? 0 : 1);
    if (id != null) {
      _statement.bindString(1, id);
    }
    // The callable reruns each time the LiveStream table is invalidated, so observers get a fresh
    // list after every insertAll.
    return __db.getInvalidationTracker().createLiveData(new String[] {"LiveStream"}, false, new Callable<List<LiveStream>>() {
      @Override
      public List<LiveStream> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<LiveStream> _result = new ArrayList<LiveStream>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(read(_cursor));
          }
          return _result;
        } finally {
          // Closed in finally so a failure while reading a row still frees the cursor.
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
  public LiveData<List<LiveStream>> getLiveStreams() {
    return queryList("SELECT * FROM LiveStream ORDER BY created_on DESC", null);
  }

  @Override
  public LiveData<List<LiveStream>> getOtherLiveStreams(String id) {
    // A null id becomes an empty string so queryList still builds a one-argument statement.
    return queryList("SELECT * FROM LiveStream WHERE id != ? ORDER BY created_on DESC", id == null ? "" : id);
  }

  @Override
  public LiveData<LiveStream> getLiveStream(String id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveStream WHERE id = ?", 1);
    if (id == null) {
      // In SQL, id = NULL is never true, so a null id matches no row and the LiveData emits null.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"LiveStream"}, false, new Callable<LiveStream>() {
      @Override
      public LiveStream call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is read; an empty result gives null.
          return _cursor.moveToFirst() ? read(_cursor) : null;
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
  public void insertAll(List<LiveStream> liveStreams) {
    // The batch commits as a whole: if any row fails, endTransaction runs without the success mark
    // and every row is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveStream.insert(liveStreams);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
