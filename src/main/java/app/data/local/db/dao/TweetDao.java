/*
 * Declares the tweet queries. insertTweets and insertMedia each write a batch, replacing rows that
 * clash on a key. getLatestTweet watches the single highest-id tweet, and getTweetsWithMedia
 * watches all tweets newest first, each paired with its media rows read in the same transaction.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Transaction;
import com.zallator.isha.database.entity.TwitterMedia;
import com.zallator.isha.database.entity.TweetWithMedia;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.TweetEntity;
import java.util.List;

/** The tweets of the Twitter card (their media stay out: the card shows the text). */
@Dao
public interface TweetDao {
  /** The tweet with the highest id (the newest); null while none is stored. */
  @Query("SELECT * FROM tweet ORDER BY id DESC LIMIT 1")
  LiveData<TweetEntity> getLatestTweet();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertTweets(List<TweetEntity> items);

  /** The media of stored tweets (twitter_media); store their tweets first. */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertMedia(List<TwitterMedia> items);

  /** Every stored tweet, newest first, each with its media. */
  @Transaction
  @Query("SELECT * FROM tweet ORDER BY id DESC")
  LiveData<List<TweetWithMedia>> getTweetsWithMedia();
}
