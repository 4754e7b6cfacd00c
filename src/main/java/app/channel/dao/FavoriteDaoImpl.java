/*
 * Persists favorite channels as (channelId, orderPosition) rows. Inserts go through a shared
 * insertion adapter and deletes through a reusable compiled statement, and each runs in its own
 * transaction. getAllFavorites returns a Flowable that runs its query again and emits a fresh list
 * sorted by orderPosition whenever the favorite table changes. findChannelId is a blocking lookup
 * by channel id.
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

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.lorneren.canlitv.networking.models.Favorite;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

    // The DELETE is compiled once and lent out per call. acquire must be paired with release, and
    // deleteByChannelId does this in its finally block.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByChannelId;

    public FavoriteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a channel that is added again overwrite its stored row, for
                // example with a new orderPosition, instead of raising a constraint error. Which
                // column conflicts depends on the entity's key.
                return "INSERT OR REPLACE INTO `Favorite` (`channelId`,`orderPosition`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Favorite value) {
                stmt.bindLong(1, value.getChannelId());
                stmt.bindLong(2, value.getOrderPosition());
            }
        };
        this.__preparedStmtOfDeleteByChannelId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorite WHERE channelId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(List<Favorite> favorites) {
        // The whole list commits in one transaction, so a failure on any element also rolls back
        // the elements written before it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavorite.insert(favorites);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByChannelId(long channelId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannelId.acquire();
        // The id is bound before the transaction opens. Deleting an id that is not stored changes
        // zero rows and is not an error.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, channelId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, so the statement returns to the pool on success and
            // on failure alike.
            __preparedStmtOfDeleteByChannelId.release(_stmt);
        }
    }

    @Override
    public void insert(Favorite favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Follows the same commit-or-rollback pattern as insertAll, for a single row.
            __insertionAdapterOfFavorite.insert(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<Favorite>> getAllFavorites() {
        // Rows come back in ascending orderPosition, so a favorite stored with position 0 is
        // listed before one with position 1.
        final String _sql = "SELECT `favorite`.`channelId` AS `channelId`, `favorite`.`orderPosition` AS `orderPosition` FROM favorite ORDER BY orderPosition ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array tells Room which changes trigger a new query: any insert or delete on
        // favorite, including those made through this DAO, makes the Flowable emit a new list.
        return RxRoom.createFlowable(__db, false, new String[]{"favorite"}, new Callable<List<Favorite>>() {
            @Override
            public List<Favorite> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfOrderPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPosition");
                    final List<Favorite> _result = new ArrayList<Favorite>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Favorite _item;
                        _item = new Favorite();
                        final int _tmpChannelId;
                        _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
                        _item.setChannelId(_tmpChannelId);
                        final int _tmpOrderPosition;
                        _tmpOrderPosition = _cursor.getInt(_cursorIndexOfOrderPosition);
                        _item.setOrderPosition(_tmpOrderPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Released only when the callable is collected, because the Flowable keeps running
                // this same statement for as long as it is observed.
                _statement.release();
            }
        });
    }

    @Override
    public int findChannelId(long channelId) {
        // Runs synchronously on the caller's thread, unlike the observable getAllFavorites.
        final String _sql = "SELECT * FROM favorite WHERE channelId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Takes the first column of the first matching row, or 0 when no row matches; 0
            // therefore means no match unless that column itself holds 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // This statement is acquired per call, so it is released here together with the
            // cursor.
            _statement.release();
        }
    }
}
