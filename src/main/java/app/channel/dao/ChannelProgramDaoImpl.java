/*
 * Stores and loads ChannelProgram rows through a Room database across twelve columns. insertAll
 * passes the list to an insertion adapter inside one transaction, so the batch commits or rolls
 * back as a whole. The adapter's bind step maps each getter to a numbered placeholder.
 * getAllPrograms builds a Single that runs the SELECT when subscribed, rebuilds every cursor row
 * through the setters and emits the list. The column order in the INSERT text, the bind indices
 * and the SELECT aliases must stay in step, so a new field needs changes in all three places.
 */
package app.channel.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.lorneren.canlitv.networking.models.ChannelProgram;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelProgramDaoImpl implements ChannelProgramDao {
    // Database behind every transaction and query here; it is supplied by the caller and never
    // reassigned.
    public final RoomDatabase __db;

    // Holds the INSERT statement and binds each program into it; every insertAll call shares it.
    public final EntityInsertionAdapter<ChannelProgram> __insertionAdapterOfChannelProgram;

    public ChannelProgramDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter takes its SQL from createQuery and calls bind once per element, so the
        // placeholder numbers in bind are tied to the column list below.
        this.__insertionAdapterOfChannelProgram = new EntityInsertionAdapter<ChannelProgram>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row whose key conflicts with a stored one overwrite it
                // instead of failing, so inserting a freshly fetched list again refreshes stored
                // programs. Placeholders 1 to 12 follow the column order written here.
                return "INSERT OR REPLACE INTO `ChannelProgram` (`title`,`channelNo`,`broadcastDuration`,`webSiteUrl`,`fileName`,`pageID`,`description`,`channelTypeID`,`epgCode`,`serviceID`,`themeId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ChannelProgram value) {
                // Every nullable field binds NULL when absent rather than being unboxed, because
                // unboxing a null Integer would throw NullPointerException. Strings use bindString
                // and Integer fields use bindLong after widening.
                if (value.getTitle() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTitle());
                }

                // Example: a program with channelNo 7 binds 7 at index 2, and a program with
                // channelNo null puts SQL NULL at index 2.
                if (value.getChannelNo() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getChannelNo());
                }

                if (value.getBroadcastDuration() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getBroadcastDuration());
                }

                if (value.getWebSiteUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getWebSiteUrl());
                }

                if (value.getFileName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFileName());
                }

                if (value.getPageID() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getPageID());
                }

                if (value.getDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescription());
                }

                if (value.getChannelTypeID() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getChannelTypeID());
                }

                if (value.getEpgCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getEpgCode());
                }

                if (value.getServiceID() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getServiceID());
                }

                if (value.getThemeId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getThemeId());
                }

                // The id binds last, at index 12, because `id` is the final name in the INSERT
                // column list.
                if (value.getId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getId());
                }
            }
        };
    }

    @Override
    public void insertAll(List<ChannelProgram> programs) {
        // Fails fast if this runs inside a suspending transaction, where a blocking call like this
        // one must not run.
        __db.assertNotSuspendingTransaction();
        // One transaction covers the whole list, so either all rows are written or none are, and
        // there is no commit per row.
        __db.beginTransaction();
        try {
            __insertionAdapterOfChannelProgram.insert(programs);
            // Marking success before endTransaction is what commits. If insert throws, this step
            // is skipped and endTransaction rolls the batch back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path so the transaction is never left open, even when binding or
            // inserting fails.
            __db.endTransaction();
        }
    }

    @Override
    public Single<List<ChannelProgram>> getAllPrograms() {
        // Each alias repeats its column name so getColumnIndexOrThrow below can find the column by
        // that name.
        final String _sql = "SELECT `channelprogram`.`title` AS `title`, `channelprogram`.`channelNo` AS `channelNo`, `channelprogram`.`broadcastDuration` AS `broadcastDuration`, `channelprogram`.`webSiteUrl` AS `webSiteUrl`, `channelprogram`.`fileName` AS `fileName`, `channelprogram`.`pageID` AS `pageID`, `channelprogram`.`description` AS `description`, `channelprogram`.`channelTypeID` AS `channelTypeID`, `channelprogram`.`epgCode` AS `epgCode`, `channelprogram`.`serviceID` AS `serviceID`, `channelprogram`.`themeId` AS `themeId`, `channelprogram`.`id` AS `id` FROM channelprogram";
        // Zero arguments because the query has no placeholders; the pooled statement outlives this
        // method and is released in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Nothing touches the database yet. The callable runs only when the Single is subscribed,
        // and each new subscription runs the query again.
        return RxRoom.createSingle(new Callable<List<ChannelProgram>>() {
            @Override
            public List<ChannelProgram> call() throws Exception {
                // maybeCopy is false, so the live cursor is read in place, and no cancellation
                // signal is passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are looked up once before the loop; a missing column throws
                    // IllegalArgumentException instead of yielding -1.
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfChannelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "channelNo");
                    final int _cursorIndexOfBroadcastDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastDuration");
                    final int _cursorIndexOfWebSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "webSiteUrl");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfPageID = CursorUtil.getColumnIndexOrThrow(_cursor, "pageID");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfChannelTypeID = CursorUtil.getColumnIndexOrThrow(_cursor, "channelTypeID");
                    final int _cursorIndexOfEpgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "epgCode");
                    final int _cursorIndexOfServiceID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceID");
                    final int _cursorIndexOfThemeId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeId");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // Presized to the row count. An empty table yields an empty list, never null.
                    final List<ChannelProgram> _result = new ArrayList<ChannelProgram>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelProgram _item;
                        // Each row becomes a fresh ChannelProgram filled only through setters, so
                        // the model needs a no-argument constructor and one setter per column.
                        _item = new ChannelProgram();
                        final String _tmpTitle;
                        // isNull is checked first so that a NULL column comes back as a null
                        // field; for the Integer fields this keeps NULL from turning into a
                        // number.
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        _item.setTitle(_tmpTitle);
                        final Integer _tmpChannelNo;
                        if (_cursor.isNull(_cursorIndexOfChannelNo)) {
                            _tmpChannelNo = null;
                        } else {
                            // Integer columns are read with getInt, which pairs with the bindLong
                            // used on insert; the stored values come from Integer fields, so they
                            // fit in an int.
                            _tmpChannelNo = _cursor.getInt(_cursorIndexOfChannelNo);
                        }
                        _item.setChannelNo(_tmpChannelNo);
                        final Integer _tmpBroadcastDuration;
                        if (_cursor.isNull(_cursorIndexOfBroadcastDuration)) {
                            _tmpBroadcastDuration = null;
                        } else {
                            _tmpBroadcastDuration = _cursor.getInt(_cursorIndexOfBroadcastDuration);
                        }
                        _item.setBroadcastDuration(_tmpBroadcastDuration);
                        final String _tmpWebSiteUrl;
                        if (_cursor.isNull(_cursorIndexOfWebSiteUrl)) {
                            _tmpWebSiteUrl = null;
                        } else {
                            _tmpWebSiteUrl = _cursor.getString(_cursorIndexOfWebSiteUrl);
                        }
                        _item.setWebSiteUrl(_tmpWebSiteUrl);
                        final String _tmpFileName;
                        if (_cursor.isNull(_cursorIndexOfFileName)) {
                            _tmpFileName = null;
                        } else {
                            _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        }
                        _item.setFileName(_tmpFileName);
                        final Integer _tmpPageID;
                        if (_cursor.isNull(_cursorIndexOfPageID)) {
                            _tmpPageID = null;
                        } else {
                            _tmpPageID = _cursor.getInt(_cursorIndexOfPageID);
                        }
                        _item.setPageID(_tmpPageID);
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final Integer _tmpChannelTypeID;
                        if (_cursor.isNull(_cursorIndexOfChannelTypeID)) {
                            _tmpChannelTypeID = null;
                        } else {
                            _tmpChannelTypeID = _cursor.getInt(_cursorIndexOfChannelTypeID);
                        }
                        _item.setChannelTypeID(_tmpChannelTypeID);
                        final String _tmpEpgCode;
                        if (_cursor.isNull(_cursorIndexOfEpgCode)) {
                            _tmpEpgCode = null;
                        } else {
                            _tmpEpgCode = _cursor.getString(_cursorIndexOfEpgCode);
                        }
                        _item.setEpgCode(_tmpEpgCode);
                        final String _tmpServiceID;
                        if (_cursor.isNull(_cursorIndexOfServiceID)) {
                            _tmpServiceID = null;
                        } else {
                            _tmpServiceID = _cursor.getString(_cursorIndexOfServiceID);
                        }
                        _item.setServiceID(_tmpServiceID);
                        final String _tmpThemeId;
                        if (_cursor.isNull(_cursorIndexOfThemeId)) {
                            _tmpThemeId = null;
                        } else {
                            _tmpThemeId = _cursor.getString(_cursorIndexOfThemeId);
                        }
                        _item.setThemeId(_tmpThemeId);
                        final Integer _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        // Example: a row with title NULL, channelNo 5 and id 3 yields a program
                        // whose getTitle() is null, getChannelNo() is 5 and getId() is 3.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or a setter
                    // throws; in that case the Single signals the error.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query goes back to Room only when this callable is garbage collected,
                // because repeated subscriptions keep reusing the same statement.
                _statement.release();
            }
        });
    }
}
