/*
 * Implements PlaylistDao over a RoomDatabase by flattening nested objects into single rows. bind
 * copies a playlist's snippet and content details, or an item's snippet and video id, into plain
 * columns, and the read queries rebuild the nested objects from them. Each read is LiveData from
 * the invalidation tracker, rerun when its own table changes, and each insert writes a batch in
 * one transaction. Reads do not restore every value: SQL NULL text comes back as an empty string,
 * a NULL itemCount as 0, and only one thumbnail URL is kept.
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
import com.zallator.isha.database.entity.ContentDetails;
import com.zallator.isha.database.entity.PlaylistItem;
import com.zallator.isha.database.entity.PlaylistItemContentDetails;
import com.zallator.isha.database.entity.PlaylistSnippet;
import com.zallator.isha.database.entity.Snippet;
import com.zallator.isha.database.entity.Thumbnail;
import com.zallator.isha.database.entity.ThumbnailContainer;
import com.zallator.isha.database.entity.YTPlaylist;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The tables keep one thumbnail URL (thumb); a row read back carries it as its standard thumbnail.
 */
public final class PlaylistDao_Impl implements PlaylistDao {
  private final RoomDatabase __db;

  /**
   * Writes YTPlaylist rows, replacing any row an incoming one clashes with on a key.
   */
  private final EntityInsertionAdapter<YTPlaylist> __insertionAdapterOfYTPlaylist;

  /**
   * Writes PlaylistItem rows the same way; the two adapters act on different tables and never
   * touch each other's rows.
   */
  private final EntityInsertionAdapter<PlaylistItem> __insertionAdapterOfPlaylistItem;

  public PlaylistDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYTPlaylist = new EntityInsertionAdapter<YTPlaylist>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `YTPlaylist` (`id`,`publishedAt`,`channelId`,`title`,`description`,`thumb`,`itemCount`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YTPlaylist value) {
        bindText(stmt, 1, value.getId());
        final Snippet _snippet = value.getSnippet();
        // A playlist with no snippet stores NULL in all five snippet columns, which getPlaylists
        // later reads back as empty strings.
        if (_snippet != null) {
          bindText(stmt, 2, _snippet.getPublishedAt());
          bindText(stmt, 3, _snippet.getChannelId());
          bindText(stmt, 4, _snippet.getTitle());
          bindText(stmt, 5, _snippet.getDescription());
          // Only getThumb is stored; the snippet's thumbnail container is not written.
          bindText(stmt, 6, _snippet.getThumb());
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        final ContentDetails _contentDetails = value.getContentDetails();
        // With no content details itemCount is NULL, and getPlaylists turns that into 0, so a
        // missing count and a zero count read back the same.
        if (_contentDetails != null) {
          stmt.bindLong(7, _contentDetails.getItemCount());
        } else {
          stmt.bindNull(7);
        }
      }
    };
    this.__insertionAdapterOfPlaylistItem = new EntityInsertionAdapter<PlaylistItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PlaylistItem` (`id`,`publishedAt`,`channelId`,`title`,`description`,`thumb`,`channelTitle`,`playlistId`,`videoId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistItem value) {
        bindText(stmt, 1, value.getId());
        // Unlike the playlist adapter there is no null branch here: the item must carry a snippet
        // and content details, or bind fails.
        final PlaylistSnippet _snippet = value.getPlaylistSnippet();
        bindText(stmt, 2, _snippet.getPublishedAt());
        bindText(stmt, 3, _snippet.getChannelId());
        bindText(stmt, 4, _snippet.getTitle());
        bindText(stmt, 5, _snippet.getDescription());
        bindText(stmt, 6, _snippet.getThumb());
        bindText(stmt, 7, _snippet.getChannelTitle());
        // playlistId is the link getPlaylistItems filters on, so an item stored with a NULL
        // playlistId is never returned by it.
        bindText(stmt, 8, _snippet.getPlaylistId());
        bindText(stmt, 9, value.getContentDetails().getVideoId());
      }
    };
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Unlike bindText's null-to-NULL rule, SQL NULL is read back as an empty string, so a null
   * written by bind never returns as null.
   */
  private static String text(Cursor cursor, int index) {
    return cursor.isNull(index) ? "" : cursor.getString(index);
  }

  /**
   * Only the first Thumbnail gets the stored URL; the other two are built with empty URLs.
   */
  private static ThumbnailContainer thumbnails(String thumb) {
    return new ThumbnailContainer(new Thumbnail(thumb), new Thumbnail(""), new Thumbnail(""));
  }

  @Override
  public LiveData<List<YTPlaylist>> getPlaylists() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM YTPlaylist", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"YTPlaylist"}, false, new Callable<List<YTPlaylist>>() {
      @Override
      public List<YTPlaylist> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run, before the loop, rather than for every row.
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublishedAt = getColumnIndexOrThrow(_cursor, "publishedAt");
          final int _cursorIndexOfChannelId = getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfItemCount = getColumnIndexOrThrow(_cursor, "itemCount");
          final List<YTPlaylist> _result = new ArrayList<YTPlaylist>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The same URL feeds both the rebuilt thumbnail container and the snippet's own thumb,
            // so the two agree after a round trip.
            final String _thumb = text(_cursor, _cursorIndexOfThumb);
            final Snippet _snippet = new Snippet(text(_cursor, _cursorIndexOfPublishedAt), text(_cursor, _cursorIndexOfChannelId),
                text(_cursor, _cursorIndexOfTitle), text(_cursor, _cursorIndexOfDescription), thumbnails(_thumb), _thumb);
            // A NULL itemCount becomes 0; for example, a playlist inserted with null content
            // details reads back with itemCount 0.
            final ContentDetails _contentDetails = new ContentDetails(_cursor.isNull(_cursorIndexOfItemCount) ? 0 : _cursor.getInt(_cursorIndexOfItemCount));
            // The id is read with getString directly, not through text, so it is the one column
            // whose NULL is not turned into an empty string.
            _result.add(new YTPlaylist(_cursor.getString(_cursorIndexOfId), _snippet, _contentDetails));
          }
          return _result;
        } finally {
          // Closed in finally so a failure while rebuilding a row still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is collected, since every rerun reuses this statement.
        _statement.release();
      }
    });
  }

  @Override
  public void insertPlaylists(List<YTPlaylist> playlists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any playlist leaves the transaction unmarked, so endTransaction rolls back
      // the whole batch.
      __insertionAdapterOfYTPlaylist.insert(playlists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PlaylistItem>> getPlaylistItems(String playlistId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM PlaylistItem WHERE playlistId = ?", 1);
    // A null playlistId is bound as NULL, and playlistId = NULL is never true in SQL, so the list
    // comes back empty.
    if (playlistId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, playlistId);
    }
    // Only the PlaylistItem table is watched, so changes to YTPlaylist do not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"PlaylistItem"}, false, new Callable<List<PlaylistItem>>() {
      @Override
      public List<PlaylistItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPublishedAt = getColumnIndexOrThrow(_cursor, "publishedAt");
          final int _cursorIndexOfChannelId = getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfThumb = getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfChannelTitle = getColumnIndexOrThrow(_cursor, "channelTitle");
          final int _cursorIndexOfPlaylistId = getColumnIndexOrThrow(_cursor, "playlistId");
          final int _cursorIndexOfVideoId = getColumnIndexOrThrow(_cursor, "videoId");
          final List<PlaylistItem> _result = new ArrayList<PlaylistItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _thumb = text(_cursor, _cursorIndexOfThumb);
            final PlaylistSnippet _snippet = new PlaylistSnippet(text(_cursor, _cursorIndexOfPublishedAt), text(_cursor, _cursorIndexOfChannelId),
                text(_cursor, _cursorIndexOfTitle), text(_cursor, _cursorIndexOfDescription), text(_cursor, _cursorIndexOfChannelTitle),
                text(_cursor, _cursorIndexOfPlaylistId), thumbnails(_thumb), _thumb);
            // The video id goes back into a PlaylistItemContentDetails, mirroring the single
            // column bind took it from.
            _result.add(new PlaylistItem(_cursor.getString(_cursorIndexOfId), _snippet,
                new PlaylistItemContentDetails(text(_cursor, _cursorIndexOfVideoId))));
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

  @Override
  public void insertPlaylistItems(List<PlaylistItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with playlists, the items commit together or not at all.
      __insertionAdapterOfPlaylistItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
