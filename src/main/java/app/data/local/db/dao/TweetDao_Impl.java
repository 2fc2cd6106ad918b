/*
 * Stores tweets and their media, and serves them as LiveData through the shared database. Tweets
 * go through one prepared insert adapter that stores nullable booleans as 1, 0 or NULL, while
 * media rows are inserted one statement per item; both writes use one transaction per batch.
 * getLatestTweet re-reads the newest row whenever the tweet table changes and leaves its media
 * null. getTweetsWithMedia re-runs on changes to either table and reads every tweet, then each
 * tweet's media through mediaOf, inside one transaction.
 */
package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.zallator.isha.database.entity.TweetWithMedia;
import com.zallator.isha.database.entity.TwitterMedia;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallator.isha.database.entity.TweetEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TweetDao_Impl implements TweetDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TweetEntity> __insertionAdapterOfTweetEntity;

  public TweetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTweetEntity = new EntityInsertionAdapter<TweetEntity>(__db) {
      @Override
      public String createQuery() {
        // These ten columns are the tweet row only; media go to twitter_media through insertMedia.
        return "INSERT OR REPLACE INTO `tweet` (`id`,`idStr`,`createdAt`,`full_text`,`source`,`retweetCount`,`favoriteCount`,`favorited`,`retweeted`,`lang`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TweetEntity value) {
        // id and idStr bind with no null branch, so they must be present. The counts unbox only
        // after the null test, so a null count binds NULL instead of throwing.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getIdStr());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        if (value.getFull_text() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFull_text());
        }
        if (value.getSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSource());
        }
        if (value.getRetweetCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRetweetCount());
        }
        if (value.getFavoriteCount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getFavoriteCount());
        }
        // A Boolean becomes an integer: true binds 1, false binds 0 and null binds NULL. The
        // readers turn it back with != 0, so 1 reads as true and 0 as false.
        final Integer _tmp8 = value.getFavorited() == null ? null : (value.getFavorited() ? 1 : 0);
        if (_tmp8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp8);
        }
        final Integer _tmp9 = value.getRetweeted() == null ? null : (value.getRetweeted() ? 1 : 0);
        if (_tmp9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp9);
        }
        if (value.getLang() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLang());
        }
      }
    };
  }

  @Override
  public LiveData<TweetEntity> getLatestTweet() {
    // Shared by every re-run and released in finalize once the LiveData's callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tweet ORDER BY id DESC LIMIT 1", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tweet"}, false, new Callable<TweetEntity>() {
      @Override
      public TweetEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields null, which the LiveData emits as its value.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // The media argument is passed as null, because this query reads only the tweet table.
          // favorited and retweeted come back null for a NULL column and otherwise true for any
          // nonzero value.
          return new TweetEntity(_cursor.getLong(getColumnIndexOrThrow(_cursor, "id")), _cursor.getString(getColumnIndexOrThrow(_cursor, "idStr")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdAt")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdAt")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "full_text")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "full_text")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "source")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "source")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "retweetCount")) ? null : _cursor.getInt(getColumnIndexOrThrow(_cursor, "retweetCount")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "favoriteCount")) ? null : _cursor.getInt(getColumnIndexOrThrow(_cursor, "favoriteCount")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "favorited")) ? null : _cursor.getInt(getColumnIndexOrThrow(_cursor, "favorited")) != 0, _cursor.isNull(getColumnIndexOrThrow(_cursor, "retweeted")) ? null : _cursor.getInt(getColumnIndexOrThrow(_cursor, "retweeted")) != 0, _cursor.isNull(getColumnIndexOrThrow(_cursor, "lang")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "lang")), null);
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
  public void insertTweets(final List<TweetEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All tweets are inserted in one transaction, so a failing insert leaves none of the batch
      // stored.
      __insertionAdapterOfTweetEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMedia(final List<TwitterMedia> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item gets its own compiled statement and executeInsert. The surrounding transaction
      // makes the list succeed or fail as a whole; for example, a failure on the second of two
      // items also rolls back the first.
      for (TwitterMedia _item : items) {
        final SupportSQLiteStatement _stmt = __db.compileStatement("INSERT OR REPLACE INTO `twitter_media` (`tweet_id`,`id`,`mediaUrl`,`type`) VALUES (?,?,?,?)");
        _stmt.bindLong(1, _item.getTweetId());
        _stmt.bindLong(2, _item.getId());
        // mediaUrl and type are bound with no null branch, so both must be non-null.
        _stmt.bindString(3, _item.getMediaUrl());
        _stmt.bindString(4, _item.getType());
        _stmt.executeInsert();
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TweetWithMedia>> getTweetsWithMedia() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tweet ORDER BY id DESC", 0);
    // Both table names are watched, so a change to either tweet or twitter_media re-runs the
    // callable. true marks it as transactional, matching the transaction it opens itself.
    return __db.getInvalidationTracker().createLiveData(new String[] {"twitter_media", "tweet"}, true, new Callable<List<TweetWithMedia>>() {
      @Override
      public List<TweetWithMedia> call() {
        // The tweets and each tweet's media are read in this one transaction, so both reads see
        // the same stored state.
        __db.beginTransaction();
        try {
          final List<TweetWithMedia> _result = new ArrayList<>();
          // This cursor is closed before any media query runs, so only one cursor is open at a
          // time.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            while (_cursor.moveToNext()) {
              final TweetWithMedia _item = new TweetWithMedia();
              _item.setTweetEntity(new TweetEntity(_cursor.getLong(getColumnIndexOrThrow(_cursor, "id")), _cursor.getString(getColumnIndexOrThrow(_cursor, "idStr")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdAt")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdAt")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "full_text")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "full_text")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "source")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "source")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "retweetCount")) ? null : _cursor.getInt(getColumnIndexOrThrow(_cursor, "retweetCount")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "favoriteCount")) ? null : _cursor.getInt(getColumnIndexOrThrow(_cursor, "favoriteCount")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "favorited")) ? null : _cursor.getInt(getColumnIndexOrThrow(_cursor, "favorited")) != 0, _cursor.isNull(getColumnIndexOrThrow(_cursor, "retweeted")) ? null : _cursor.getInt(getColumnIndexOrThrow(_cursor, "retweeted")) != 0, _cursor.isNull(getColumnIndexOrThrow(_cursor, "lang")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "lang")), null));
              _result.add(_item);
            }
          } finally {
            _cursor.close();
          }
          // Runs one extra query per tweet: three stored tweets mean the tweet select plus three
          // mediaOf selects. Each fills that tweet's media list, which may be empty.
          for (TweetWithMedia _item : _result) {
            _item.setMedia(mediaOf(_item.getTweetEntity().getId()));
          }
          // Success is marked only after every media list is filled. An exception reaches
          // endTransaction without it, so the transaction ends without success.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the media rows whose tweet_id equals tweetId, in the order SQLite returns them. A
   * tweet with no media gets an empty list, never null. It is called from the transaction in
   * getTweetsWithMedia.
   */
  private List<TwitterMedia> mediaOf(final long tweetId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM twitter_media WHERE tweet_id = ?", 1);
    _statement.bindLong(1, tweetId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<TwitterMedia> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new TwitterMedia(_cursor.getLong(getColumnIndexOrThrow(_cursor, "tweet_id")), _cursor.getLong(getColumnIndexOrThrow(_cursor, "id")), _cursor.getString(getColumnIndexOrThrow(_cursor, "mediaUrl")), _cursor.getString(getColumnIndexOrThrow(_cursor, "type"))));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement belongs to this call alone, so it is released here with the cursor rather
      // than in a finalize.
      _statement.release();
    }
  }
}
