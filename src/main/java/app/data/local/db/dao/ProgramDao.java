/*
 * Declares access to the Program table: a LiveData of every row, a batch insert that replaces rows
 * with a matching key, and a delete that empties the table.
 */
package app.data.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import com.zallator.isha.database.entity.Program;
import java.util.List;

/** The programs of the last program search (table Program), page after page. */
@Dao
public interface ProgramDao {
  @Query("SELECT * FROM Program")
  LiveData<List<Program>> getAll();

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insertAll(List<Program> programs);

  @Query("DELETE FROM Program")
  void deleteAll();
}
