/*
 * Declares the Room queries for the IEO course. The sign-in row and the login config row are each
 * read with LIMIT 1, and the class and video lists are inserted in bulk and wiped whole.
 */
package app.data.local.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.IEOLoginConfigV2;
import com.zallator.isha.database.entity.Login;
import com.zallator.isha.database.entity.TTClass;
import com.zallator.isha.database.entity.TTVideo;
import java.util.List;

/** The Inner Engineering Online course: its sign-in and the Treasure Trove classes and videos. */
@Dao
public interface IeoCourseDao {
  /**
   * REPLACE overwrites a row with a clashing key instead of failing, so saving the sign-in again
   * keeps one row per key.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertLogin(Login login);

  /** The course sign-in; null while the user has none. */
  @Query("SELECT * FROM Login LIMIT 1")
  Login getLogin();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertLoginConfig(IEOLoginConfigV2 config);

  @Query("SELECT * FROM IEOLoginConfigV2 LIMIT 1")
  IEOLoginConfigV2 getLoginConfig();

  /**
   * Removes every config row, after which getLoginConfig returns null.
   */
  @Query("DELETE FROM IEOLoginConfigV2")
  void deleteLoginConfig();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertClasses(List<TTClass> classes);

  /**
   * Sorted ascending by _id, so the class order does not depend on insert order.
   */
  @Query("SELECT * FROM TTClass ORDER BY _id")
  List<TTClass> getClasses();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertVideos(List<TTVideo> videos);

  /** The videos of one class, whose id they carry. */
  @Query("SELECT * FROM TTVideo WHERE id = :classId")
  List<TTVideo> getVideos(String classId);

  @Query("DELETE FROM TTClass")
  void deleteClasses();

  @Query("DELETE FROM TTVideo")
  void deleteVideos();
}
