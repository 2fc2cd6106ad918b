/*
 * Declares the subscription queries. insert writes a subscription, replacing a row that clashes on
 * a key, and getSubscription reads one stored row on the calling thread rather than through
 * LiveData.
 */
package app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.SESubscription;

/** The Sadhguru Exclusive subscription of the signed-in user (one row, its data embedded). */
@Dao
public interface SubscriptionDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(SESubscription subscription);

  /** Null while none is stored. */
  @Query("SELECT * FROM SESubscription LIMIT 1")
  SESubscription getSubscription();
}
