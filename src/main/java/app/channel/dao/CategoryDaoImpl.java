/*
 * Stores Category rows in Room through one insert adapter, one shared delete statement and a query
 * built on each getAll call. insertCategories and deleteAll each run in their own transaction on
 * the calling thread and may not be called inside a suspending transaction; getAll defers its
 * query to the subscriber and maps each row to a new Category.
 */
package app.channel.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.lorneren.canlitv.networking.models.Category;

/**
 * Room DAO for Category rows, written after ChannelDaoImpl: writes run synchronously in their own
 * transaction, getAll runs its query when subscribed.
 */
public final class CategoryDaoImpl implements CategoryDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Category> insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public CategoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Category>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a re-inserted category overwrite the row it conflicts with instead of
        // failing the batch; bind fills placeholders 1 to 4 in this column order.
        return "INSERT OR REPLACE INTO `Category` (`CATEGORY_ID`,`CATEGORY_NAME`,`CATEGORY_THUMB`,`CATEGORY_IS_ACTIVE`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Category entity) {
        statement.bindLong(1, entity.getCATEGORY_ID());
        // Name and thumb may be null and are bound as SQL NULL, which getAll reads back as null.
        if (entity.getCATEGORY_NAME() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCATEGORY_NAME());
        }
        if (entity.getCATEGORY_THUMB() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCATEGORY_THUMB());
        }
        // Stored as 1 or 0; getAll turns any non-zero value back into true.
        statement.bindLong(4, entity.isCATEGORY_IS_ACTIVE() ? 1 : 0);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM category";
      }
    };
  }

  @Override
  public void insertCategories(final List<Category> categories) {
    this.database.assertNotSuspendingTransaction();
    // One transaction covers the whole list: if any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(categories);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<Category>> getAll() {
    // Built now but run only when the Single is subscribed; each subscription runs the query
    // again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `CATEGORY_ID`, `CATEGORY_NAME`, `CATEGORY_THUMB`, `CATEGORY_IS_ACTIVE` FROM category", 0);
    return RxRoom.createSingle(new Callable<List<Category>>() {
      @Override
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up once by name and throw if a column is missing, so renaming a
          // column means changing this query too.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_NAME");
          final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_THUMB");
          final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_IS_ACTIVE");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Category _item = new Category();
            _item.setCATEGORY_ID(_cursor.getInt(_cursorIndexOfId));
            _item.setCATEGORY_NAME(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setCATEGORY_THUMB(_cursor.isNull(_cursorIndexOfThumb) ? null : _cursor.getString(_cursorIndexOfThumb));
            _item.setCATEGORY_IS_ACTIVE(_cursor.getInt(_cursorIndexOfActive) != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this callable is garbage-collected, not after a read, because later
        // subscriptions reuse the same query.
        _statement.release();
      }
    });
  }
}
