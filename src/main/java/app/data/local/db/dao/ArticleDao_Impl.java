/*
 * Implements ArticleDao over a RoomDatabase. One insertion adapter writes whole lists of articles
 * inside a transaction. Each read builds a bound statement once and hands a Callable to the
 * invalidation tracker, which reruns it to rebuild the list each time ArticleEntity changes. Both
 * reads map every cursor row to an ArticleEntity by column name, in the same fifteen-field order
 * that the insert binds.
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
import com.zallator.isha.database.entity.ArticleEntity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ArticleDao_Impl implements ArticleDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor. Its statement text and its bind order must stay in step,
   * because index n in bind fills the nth column named in createQuery.
   */
  private final EntityInsertionAdapter<ArticleEntity> __insertionAdapterOfArticleEntity;

  public ArticleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleEntity = new EntityInsertionAdapter<ArticleEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any stored row that conflicts with the new one before inserting it,
        // so re-fetched articles overwrite the stored copy instead of failing the batch.
        return "INSERT OR REPLACE INTO `ArticleEntity` (`contentId`,`title`,`excerpt`,`content`,`shareUrl`,`langcode`,`type`,`createdOn`,`createdBy`,`postId`,`categoryId`,`categoryName`,`tagId`,`tagName`,`thumbUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleEntity value) {
        // Only langcode, createdOn, postId, categoryId and categoryName are checked for null. The
        // other ten fields are bound directly, so the entity must supply them.
        stmt.bindString(1, value.getContentId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getExcerpt());
        stmt.bindString(4, value.getContent());
        stmt.bindString(5, value.getShareUrl());
        if (value.getLangcode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLangcode());
        }
        stmt.bindString(7, value.getType());
        if (value.getCreatedOn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedOn());
        }
        stmt.bindString(9, value.getCreatedBy());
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
        stmt.bindString(13, value.getTagId());
        stmt.bindString(14, value.getTagName());
        stmt.bindString(15, value.getThumbUrl());
      }
    };
  }

  @Override
  public LiveData<List<ArticleEntity>> getLatestArticles(final int limit) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ArticleEntity ORDER BY createdOn DESC LIMIT ?", 1);
    // The limit is bound as a parameter, not written into the SQL text.
    _statement.bindLong(1, limit);
    // With inTransaction false, the query runs without a wrapping transaction. The table array
    // tells the tracker which table's changes rerun call() and emit a new list.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ArticleEntity"}, false, new Callable<List<ArticleEntity>>() {
      @Override
      public List<ArticleEntity> call() {
        // The cursor is not copied and no cancellation signal is passed. It is read row by row and
        // closed in finally, even when a column lookup throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front, so it never grows while rows are added.
          final List<ArticleEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // getColumnIndexOrThrow throws if the result lacks a column. The five nullable columns
            // are tested with isNull, so a stored NULL reaches the constructor as null.
            _result.add(new ArticleEntity(_cursor.getString(getColumnIndexOrThrow(_cursor, "contentId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "title")), _cursor.getString(getColumnIndexOrThrow(_cursor, "excerpt")), _cursor.getString(getColumnIndexOrThrow(_cursor, "content")), _cursor.getString(getColumnIndexOrThrow(_cursor, "shareUrl")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "langcode")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "langcode")), _cursor.getString(getColumnIndexOrThrow(_cursor, "type")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdOn")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdOn")), _cursor.getString(getColumnIndexOrThrow(_cursor, "createdBy")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "postId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "postId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryName")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName")), _cursor.getString(getColumnIndexOrThrow(_cursor, "tagId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "tagName")), _cursor.getString(getColumnIndexOrThrow(_cursor, "thumbUrl"))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the Callable is collected, not after call(), because
      // the tracker reruns call() with the same bound statement on every change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<ArticleEntity> items) {
    // This method runs synchronously, so it fails fast when called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row fails, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ArticleEntity>> getArticles(final List<String> contentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM ArticleEntity WHERE contentId IN (");
    final int _inputSize = contentIds.size();
    // One placeholder is added per id, so three ids give "IN (?,?,?)" bound at indexes 1 to 3. An
    // empty list gives "IN ()", which matches nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY createdOn DESC");
    // The argument count must equal the placeholders just appended. The ids are bound now, so
    // later changes to the caller's list do not alter the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : contentIds) {
      // A null id binds NULL, which no contentId equals, so it adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"ArticleEntity"}, false, new Callable<List<ArticleEntity>>() {
      @Override
      public List<ArticleEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ArticleEntity> _result = new ArrayList<>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new ArticleEntity(_cursor.getString(getColumnIndexOrThrow(_cursor, "contentId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "title")), _cursor.getString(getColumnIndexOrThrow(_cursor, "excerpt")), _cursor.getString(getColumnIndexOrThrow(_cursor, "content")), _cursor.getString(getColumnIndexOrThrow(_cursor, "shareUrl")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "langcode")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "langcode")), _cursor.getString(getColumnIndexOrThrow(_cursor, "type")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "createdOn")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "createdOn")), _cursor.getString(getColumnIndexOrThrow(_cursor, "createdBy")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "postId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "postId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryId")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryId")), _cursor.isNull(getColumnIndexOrThrow(_cursor, "categoryName")) ? null : _cursor.getString(getColumnIndexOrThrow(_cursor, "categoryName")), _cursor.getString(getColumnIndexOrThrow(_cursor, "tagId")), _cursor.getString(getColumnIndexOrThrow(_cursor, "tagName")), _cursor.getString(getColumnIndexOrThrow(_cursor, "thumbUrl"))));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here for the same reason as in getLatestArticles: call() reuses this statement on
      // every rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
