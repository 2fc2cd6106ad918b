/*
 * Builds the home items LiveData. The query is prepared once, and each time the
 * pullToRefreshEntity table is invalidated, Room runs the callable again to map every row into a
 * new list.
 */
package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import com.zallator.isha.database.entity.PullToRefreshEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeDao_Impl implements HomeDao {
  private final RoomDatabase __db;

  public HomeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<PullToRefreshEntity>> getItems() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pullToRefreshEntity", 0);
    // The table array tells the invalidation tracker which writes trigger a re-run; false means
    // the callable does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"pullToRefreshEntity"}, false, new Callable<List<PullToRefreshEntity>>() {
      @Override
      public List<PullToRefreshEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRefreshId = getColumnIndexOrThrow(_cursor, "refreshId");
          final int _cursorIndexOfRefreshNow = getColumnIndexOrThrow(_cursor, "refreshNow");
          final List<PullToRefreshEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // refreshNow is stored as an integer, so any non-zero value such as 1 becomes true and
            // 0 becomes false.
            _result.add(new PullToRefreshEntity(_cursor.getInt(_cursorIndexOfRefreshId), _cursor.getInt(_cursorIndexOfRefreshNow) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query stays held for as long as the callable lives and is released only when
      // that object is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
