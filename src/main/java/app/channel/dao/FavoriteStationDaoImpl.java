/*
 * Persists favorite radio stations as single-column stationId rows. insert and deleteByStationId
 * each run in their own transaction, and the delete reuses one compiled statement. getAllStations
 * returns a Flowable that queries again and emits the full list after every change to
 * favoritestation. The query has no ORDER BY, so rows arrive in whatever order SQLite returns
 * them. findStationId is a blocking lookup by station id.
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

import org.lorneren.canlitv.networking.models.FavoriteStation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteStationDaoImpl implements FavoriteStationDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<FavoriteStation> __insertionAdapterOfFavoriteStation;

    // A shared compiled DELETE; every acquire is matched by a release in the finally block of
    // deleteByStationId.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByStationId;

    public FavoriteStationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteStation = new EntityInsertionAdapter<FavoriteStation>(__db) {
            @Override
            public String createQuery() {
                // Adding a station whose key is already stored replaces that row instead of
                // failing.
                return "INSERT OR REPLACE INTO `FavoriteStation` (`stationId`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteStation value) {
                stmt.bindLong(1, value.getStationId());
            }
        };
        this.__preparedStmtOfDeleteByStationId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favoritestation WHERE stationId = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(FavoriteStation station) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteStation.insert(station);
            // The row commits only if insert returned normally; otherwise endTransaction rolls it
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByStationId(long stationId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStationId.acquire();
        int _argIndex = 1;
        // Example: deleteByStationId(42) binds 42 to the single placeholder, and if no row holds
        // 42, zero rows change and nothing fails.
        _stmt.bindLong(_argIndex, stationId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Handed back to the shared statement after the transaction ends, whatever the
            // outcome.
            __preparedStmtOfDeleteByStationId.release(_stmt);
        }
    }

    @Override
    public Flowable<List<FavoriteStation>> getAllStations() {
        final String _sql = "SELECT `favoritestation`.`stationId` AS `stationId` FROM favoritestation";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Subscribers receive a list on subscription and again after every write to
        // favoritestation, including writes made by insert and deleteByStationId.
        return RxRoom.createFlowable(__db, false, new String[]{"favoritestation"}, new Callable<List<FavoriteStation>>() {
            @Override
            public List<FavoriteStation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "stationId");
                    final List<FavoriteStation> _result = new ArrayList<FavoriteStation>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FavoriteStation _item;
                        _item = new FavoriteStation();
                        final long _tmpStationId;
                        // stationId is read as a long, matching the bindLong used on insert.
                        _tmpStationId = _cursor.getLong(_cursorIndexOfStationId);
                        _item.setStationId(_tmpStationId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Kept alive until the callable is collected, because each new emission reuses
                // this statement.
                _statement.release();
            }
        });
    }

    @Override
    public int findStationId(long stationId) {
        final String _sql = "SELECT * FROM favoritestation WHERE stationId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, stationId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Returns the first column of the first match, or 0 when nothing matches; the result
            // is an int although the id passed in is a long.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the Flowable query, this statement is released as soon as the lookup
            // finishes.
            _statement.release();
        }
    }
}
