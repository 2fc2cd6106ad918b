/*
 * Stores and reads spot articles through the shared database. insertAll flattens each entity into
 * fifteen nullable text columns within one transaction. getSpots builds an IN query sized to the
 * requested ids and binds them once. It then hands that statement to a LiveData that re-runs it
 * whenever the SpotEntity table changes, rebuilding each entity column by column.
 */
package app.data.local.db.dao;

import static androidx.room.util.CursorUtil.getColumnIndexOrThrow;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zallator.isha.database.entity.SpotEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SpotDao_Impl implements SpotDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SpotEntity> __insertionAdapterOfSpotEntity;

  public SpotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpotEntity = new EntityInsertionAdapter<SpotEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SpotEntity` (`contentId`,`title`,`excerpt`,`content`,`shareUrl`,`langcode`,`type`,`createdOn`,`createdBy`,`postId`,`categoryId`,`categoryName`,`tagId`,`tagName`,`thumbUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpotEntity value) {
        // The array order is the parameter order: index i binds to placeholder i + 1. It must stay
        // aligned with the column list in createQuery; for example, thumbUrl at index 14 goes to
        // the fifteenth placeholder.
        String[] values = {value.getContentId(), value.getTitle(), value.getExcerpt(), value.getContent(),
            value.getShareUrl(), value.getLangcode(), value.getType(), value.getCreatedOn(), value.getCreatedBy(),
            value.getPostId(), value.getCategoryId(), value.getCategoryName(), value.getTagId(), value.getTagName(),
            value.getThumbUrl()};
        // Every column is text, so a null value binds NULL and any other binds as a string; no
        // field is required.
        for (int i = 0; i < values.length; i++) {
          if (values[i] == null) {
            stmt.bindNull(i + 1);
          } else {
            stmt.bindString(i + 1, values[i]);
          }
        }
      }
    };
  }

  @Override
  public void insertAll(final List<SpotEntity> spots) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: a throwing insert skips setTransactionSuccessful,
      // so endTransaction keeps none of the batch.
      __insertionAdapterOfSpotEntity.insert(spots);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<SpotEntity>> getSpots(final List<String> contentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM SpotEntity WHERE contentId IN (");
    final int _inputSize = contentIds.size();
    // Adds one placeholder per id, joined by commas; for example, three ids give IN (?,?,?). An
    // empty list gives IN (), which SQLite matches against no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY createdOn DESC");
    // The argument count must equal the placeholders just added, because the ids are bound by
    // position next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    // The ids are bound now, once, and the LiveData re-runs this same statement, so changes to the
    // list after the call do not alter later results. A null id binds NULL, which an IN test never
    // matches.
    for (String _item : contentIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"SpotEntity"}, false, new Callable<List<SpotEntity>>() {
      @Override
      public List<SpotEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty or unmatched id list yields an empty list, never null.
          final List<SpotEntity> _result = new ArrayList<SpotEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The constructor arguments follow the column order of createQuery, from contentId
            // through thumbUrl.
            _result.add(new SpotEntity(
                _cursor.getString(getColumnIndexOrThrow(_cursor, "contentId")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "title")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "excerpt")),
                _cursor.getString(getColumnIndexOrThrow(_cursor, "content")),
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
                _cursor.getString(getColumnIndexOrThrow(_cursor, "thumbUrl"))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement, with its bound ids, once the LiveData's callable is collected.
        _statement.release();
      }
    });
  }
}
