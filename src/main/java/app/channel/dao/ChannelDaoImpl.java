/*
 * Reads and writes Channel rows for the Room database passed to the constructor, mapping the
 * fifteen columns to Channel fields in both directions. Writes go through two helpers built once
 * in the constructor and kept in fields: an insertion adapter and a shared DELETE statement. Each
 * read builds a pooled RoomSQLiteQuery, binds its arguments at once, and gives RxRoom a Callable
 * that opens a cursor, maps rows and closes the cursor. Every read maps a row the same way: column
 * positions are looked up by name once per run, String columns keep SQL NULL as null, and the
 * active flag is turned from an integer into a boolean. The list queries yield an empty list when
 * no row matches, while the single-row lookup fails instead.
 */
package app.channel.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.lorneren.canlitv.networking.models.Channel;

/**
 * Room DAO for Channel rows. insertChannels and deleteAll run synchronously on the calling thread,
 * each inside its own transaction. The observe methods do no database work themselves: they bind
 * their arguments immediately and pass a Callable to RxRoom.createSingle, which runs the query later.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDaoImpl implements ChannelDao {
  // The database that every adapter, statement and query in this class runs against. The Callables
  // read it through the enclosing instance when they run, which may be later than the call that
  // built the Single.
  public final RoomDatabase database;

  // Built once and reused for every insertChannels call. It supplies the INSERT OR REPLACE text
  // below and binds one Channel into the fifteen placeholders for each row it executes.
  public final EntityInsertionAdapter<Channel> insertionAdapter;

  // Holds the DELETE statement for deleteAll. The acquire and release calls around each use let
  // the same statement object serve repeated calls.
  public final SharedSQLiteStatement deleteStatement;

  // Only builds the two write helpers; no SQL is executed while the constructor runs.
  public ChannelDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Channel>(database) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, and any other id is inserted as given. For
        // example, a Channel with id 0 writes NULL into `id`, and one with id 7 writes 7. OR
        // REPLACE means a row that clashes with an existing row on a primary or unique key
        // replaces that row instead of aborting the insert.
        return "INSERT OR REPLACE INTO `Channel` (`id`,`CHANNEL_ID`,`CHANNEL_NAME`,`CHANNEL_CATEGORY`,`CHANNEL_OPEN_ADS`,`CHANNEL_THUMB`,`CHANNEL_STREAM_URL`,`CHANNEL_PLAYER_TYPE`,`CHANNEL_STREAM_TYPE`,`CHANNEL_PATTERN`,`CHANNEL_STATIC_URL`,`CHANNEL_PATTERN2`,`CHANNEL_REFERER`,`CHANNEL_HEADER`,`CHANNEL_IS_ACTIVE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Channel entity) {
        // Placeholder numbers follow the column order in createQuery exactly, from id at 1 to
        // CHANNEL_IS_ACTIVE at 15. Adding or moving a column means changing the column list and
        // every index after it together. Placeholder 1 is the only one wrapped in nullif.
        statement.bindLong(1, entity.getId());
        // The int value is widened to long by bindLong. No nullif applies here, so a CHANNEL_ID of
        // 0 is stored as 0.
        statement.bindLong(2, entity.getCHANNEL_ID());
        // Each String field is checked first so that a null field is stored as SQL NULL through
        // bindNull. The readers below turn that NULL back into a null field.
        if (entity.getCHANNEL_NAME() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCHANNEL_NAME());
        }
        // The category has no null branch and is always written as a number, just as the readers
        // always read it with getInt.
        statement.bindLong(4, entity.getCHANNEL_CATEGORY());
        if (entity.getCHANNEL_OPEN_ADS() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCHANNEL_OPEN_ADS());
        }
        // Thumbnail, stream and pattern fields follow the same null-or-string rule, each at the
        // placeholder matching its column position.
        if (entity.getCHANNEL_THUMB() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCHANNEL_THUMB());
        }
        if (entity.getCHANNEL_STREAM_URL() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCHANNEL_STREAM_URL());
        }
        if (entity.getCHANNEL_PLAYER_TYPE() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCHANNEL_PLAYER_TYPE());
        }
        if (entity.getCHANNEL_STREAM_TYPE() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCHANNEL_STREAM_TYPE());
        }
        if (entity.getCHANNEL_PATTERN() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCHANNEL_PATTERN());
        }
        if (entity.getCHANNEL_STATIC_URL() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCHANNEL_STATIC_URL());
        }
        if (entity.getCHANNEL_PATTERN2() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCHANNEL_PATTERN2());
        }
        if (entity.getCHANNEL_REFERER() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCHANNEL_REFERER());
        }
        // The header is bound at 14, one place before the active flag, matching the order in
        // createQuery.
        if (entity.getCHANNEL_HEADER() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getCHANNEL_HEADER());
        }
        // The boolean is stored as 1 or 0. The readers treat any non-zero value as true, so a flag
        // written here reads back unchanged.
        final int _tmp = entity.isCHANNEL_IS_ACTIVE() ? 1 : 0;
        statement.bindLong(15, _tmp);
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of the table is removed. The table is written in
        // lowercase here and as `Channel` in the insert; SQLite matches table names without regard
        // to case, so both name the same table.
        final String _query = "DELETE FROM channel";
        return _query;
      }
    };
  }

  @Override
  public void insertChannels(final List<Channel> channels) {
    // Room's guard against running this blocking write inside a suspending transaction. It runs
    // before beginTransaction, so nothing is left open when it throws.
    this.database.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written. For example, with three
    // channels and a failure on the second, none of them is stored.
    this.database.beginTransaction();
    try {
      // The adapter binds and executes one row per element, in list order. Because of OR REPLACE,
      // two elements that clash on a key leave only the later one in the table. An empty list
      // writes nothing and still commits.
      this.insertionAdapter.insert(channels);
      this.database.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed. If setTransactionSuccessful did not run,
      // closing it here rolls the work back.
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in the finally after it
    // closes, so it goes back for reuse on both success and failure.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is dropped, since deleteAll
      // returns nothing.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Without this release the shared statement would stay marked as in use, and later deleteAll
      // calls could not reuse it.
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<Channel>> getByIds(final List<String> ids) {
    // The IN list gets one "?" per id. For example, ids ["5", "9", "12"] give "SELECT * FROM
    // channel WHERE channel_id IN (?,?,?)". An empty list appends no placeholders at all.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM channel WHERE channel_id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the query has no other placeholders.
    // RoomSQLiteQuery.acquire sizes its argument storage from this count, so it must match the
    // number of "?" written above.
    final int _argCount = 0 + _inputSize;
    // acquire takes a query object from Room's shared pool, or makes one, sized for _argCount. It
    // goes back to the pool only when finalize below calls release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound now, on the calling thread, rather than when the Single is subscribed,
    // so later changes to ids do not alter this query. Indices start at 1: the ids above bind "5"
    // at 1, "9" at 2 and "12" at 3.
    for (String _item : ids) {
      // A null element binds SQL NULL. A comparison with NULL inside IN is never true, so that
      // entry matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // RxRoom runs call() when the Single is subscribed, and each subscription reruns the query
    // with the arguments bound above. The statement is kept until finalize so that reruns are
    // possible.
    return RxRoom.createSingle(new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        // Runs the bound statement and returns an open cursor, with no cursor copy and no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are found by name once, before the loop, instead of per row.
          // getColumnIndexOrThrow throws when a name is missing from the result, so a renamed
          // column fails here rather than being read from the wrong position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCHANNELID = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_ID");
          final int _cursorIndexOfCHANNELNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_NAME");
          final int _cursorIndexOfCHANNELCATEGORY = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_CATEGORY");
          final int _cursorIndexOfCHANNELOPENADS = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_OPEN_ADS");
          final int _cursorIndexOfCHANNELTHUMB = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_THUMB");
          final int _cursorIndexOfCHANNELSTREAMURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_URL");
          final int _cursorIndexOfCHANNELPLAYERTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PLAYER_TYPE");
          final int _cursorIndexOfCHANNELSTREAMTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_TYPE");
          final int _cursorIndexOfCHANNELPATTERN = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN");
          final int _cursorIndexOfCHANNELSTATICURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STATIC_URL");
          final int _cursorIndexOfCHANNELPATTERN2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN2");
          final int _cursorIndexOfCHANNELREFERER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_REFERER");
          final int _cursorIndexOfCHANNELHEADER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_HEADER");
          final int _cursorIndexOfCHANNELISACTIVE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_IS_ACTIVE");
          // Pre-sized to the row count the cursor reports, so the list does not grow while rows
          // are added.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          // moveToNext starts before the first row and visits each row once. With no rows the loop
          // never runs and the Single gets an empty list.
          while (_cursor.moveToNext()) {
            final Channel _item_1;
            _item_1 = new Channel();
            final int _tmpId;
            // The key is read with getInt even though the adapter bound it with bindLong, so
            // Channel keeps it as an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final int _tmpCHANNEL_ID;
            _tmpCHANNEL_ID = _cursor.getInt(_cursorIndexOfCHANNELID);
            _item_1.setCHANNEL_ID(_tmpCHANNEL_ID);
            final String _tmpCHANNEL_NAME;
            // The NULL check comes before getString, so a NULL column leaves the field null,
            // mirroring the bindNull branch in the adapter.
            if (_cursor.isNull(_cursorIndexOfCHANNELNAME)) {
              _tmpCHANNEL_NAME = null;
            } else {
              _tmpCHANNEL_NAME = _cursor.getString(_cursorIndexOfCHANNELNAME);
            }
            _item_1.setCHANNEL_NAME(_tmpCHANNEL_NAME);
            final int _tmpCHANNEL_CATEGORY;
            // The category is read as a number with no NULL check, matching how the adapter always
            // writes it.
            _tmpCHANNEL_CATEGORY = _cursor.getInt(_cursorIndexOfCHANNELCATEGORY);
            _item_1.setCHANNEL_CATEGORY(_tmpCHANNEL_CATEGORY);
            final String _tmpCHANNEL_OPEN_ADS;
            if (_cursor.isNull(_cursorIndexOfCHANNELOPENADS)) {
              _tmpCHANNEL_OPEN_ADS = null;
            } else {
              _tmpCHANNEL_OPEN_ADS = _cursor.getString(_cursorIndexOfCHANNELOPENADS);
            }
            _item_1.setCHANNEL_OPEN_ADS(_tmpCHANNEL_OPEN_ADS);
            final String _tmpCHANNEL_THUMB;
            if (_cursor.isNull(_cursorIndexOfCHANNELTHUMB)) {
              _tmpCHANNEL_THUMB = null;
            } else {
              _tmpCHANNEL_THUMB = _cursor.getString(_cursorIndexOfCHANNELTHUMB);
            }
            _item_1.setCHANNEL_THUMB(_tmpCHANNEL_THUMB);
            final String _tmpCHANNEL_STREAM_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMURL)) {
              _tmpCHANNEL_STREAM_URL = null;
            } else {
              _tmpCHANNEL_STREAM_URL = _cursor.getString(_cursorIndexOfCHANNELSTREAMURL);
            }
            _item_1.setCHANNEL_STREAM_URL(_tmpCHANNEL_STREAM_URL);
            final String _tmpCHANNEL_PLAYER_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELPLAYERTYPE)) {
              _tmpCHANNEL_PLAYER_TYPE = null;
            } else {
              _tmpCHANNEL_PLAYER_TYPE = _cursor.getString(_cursorIndexOfCHANNELPLAYERTYPE);
            }
            _item_1.setCHANNEL_PLAYER_TYPE(_tmpCHANNEL_PLAYER_TYPE);
            final String _tmpCHANNEL_STREAM_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMTYPE)) {
              _tmpCHANNEL_STREAM_TYPE = null;
            } else {
              _tmpCHANNEL_STREAM_TYPE = _cursor.getString(_cursorIndexOfCHANNELSTREAMTYPE);
            }
            _item_1.setCHANNEL_STREAM_TYPE(_tmpCHANNEL_STREAM_TYPE);
            final String _tmpCHANNEL_PATTERN;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN)) {
              _tmpCHANNEL_PATTERN = null;
            } else {
              _tmpCHANNEL_PATTERN = _cursor.getString(_cursorIndexOfCHANNELPATTERN);
            }
            _item_1.setCHANNEL_PATTERN(_tmpCHANNEL_PATTERN);
            final String _tmpCHANNEL_STATIC_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTATICURL)) {
              _tmpCHANNEL_STATIC_URL = null;
            } else {
              _tmpCHANNEL_STATIC_URL = _cursor.getString(_cursorIndexOfCHANNELSTATICURL);
            }
            _item_1.setCHANNEL_STATIC_URL(_tmpCHANNEL_STATIC_URL);
            final String _tmpCHANNEL_PATTERN2;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN2)) {
              _tmpCHANNEL_PATTERN2 = null;
            } else {
              _tmpCHANNEL_PATTERN2 = _cursor.getString(_cursorIndexOfCHANNELPATTERN2);
            }
            _item_1.setCHANNEL_PATTERN2(_tmpCHANNEL_PATTERN2);
            final String _tmpCHANNEL_REFERER;
            if (_cursor.isNull(_cursorIndexOfCHANNELREFERER)) {
              _tmpCHANNEL_REFERER = null;
            } else {
              _tmpCHANNEL_REFERER = _cursor.getString(_cursorIndexOfCHANNELREFERER);
            }
            _item_1.setCHANNEL_REFERER(_tmpCHANNEL_REFERER);
            final String _tmpCHANNEL_HEADER;
            if (_cursor.isNull(_cursorIndexOfCHANNELHEADER)) {
              _tmpCHANNEL_HEADER = null;
            } else {
              _tmpCHANNEL_HEADER = _cursor.getString(_cursorIndexOfCHANNELHEADER);
            }
            _item_1.setCHANNEL_HEADER(_tmpCHANNEL_HEADER);
            // The stored flag is an integer column; the two lines below turn it back into the
            // boolean the adapter started from.
            final boolean _tmpCHANNEL_IS_ACTIVE;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCHANNELISACTIVE);
            // Any non-zero value counts as true. For example, 1 gives true, 0 gives false, and 2
            // also gives true.
            _tmpCHANNEL_IS_ACTIVE = _tmp != 0;
            _item_1.setCHANNEL_IS_ACTIVE(_tmpCHANNEL_IS_ACTIVE);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // In finally so the cursor is freed even when a column lookup or setter throws. The
          // statement is not released here, so a later subscription can run it again.
          _cursor.close();
        }
      }

      // Returns the pooled query object once the Callable is garbage collected. Until then it
      // stays out of the pool, still holding its bound arguments.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Channel>> getAll() {
    // Every column is listed with an alias equal to the name looked up below, so each
    // getColumnIndexOrThrow finds its column. There is no WHERE and no ORDER BY, so all rows come
    // back in whatever order SQLite produces.
    final String _sql = "SELECT `channel`.`id` AS `id`, `channel`.`CHANNEL_ID` AS `CHANNEL_ID`, `channel`.`CHANNEL_NAME` AS `CHANNEL_NAME`, `channel`.`CHANNEL_CATEGORY` AS `CHANNEL_CATEGORY`, `channel`.`CHANNEL_OPEN_ADS` AS `CHANNEL_OPEN_ADS`, `channel`.`CHANNEL_THUMB` AS `CHANNEL_THUMB`, `channel`.`CHANNEL_STREAM_URL` AS `CHANNEL_STREAM_URL`, `channel`.`CHANNEL_PLAYER_TYPE` AS `CHANNEL_PLAYER_TYPE`, `channel`.`CHANNEL_STREAM_TYPE` AS `CHANNEL_STREAM_TYPE`, `channel`.`CHANNEL_PATTERN` AS `CHANNEL_PATTERN`, `channel`.`CHANNEL_STATIC_URL` AS `CHANNEL_STATIC_URL`, `channel`.`CHANNEL_PATTERN2` AS `CHANNEL_PATTERN2`, `channel`.`CHANNEL_REFERER` AS `CHANNEL_REFERER`, `channel`.`CHANNEL_HEADER` AS `CHANNEL_HEADER`, `channel`.`CHANNEL_IS_ACTIVE` AS `CHANNEL_IS_ACTIVE` FROM channel";
    // With no placeholders, nothing is bound and the query is handed straight to the Callable.
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return RxRoom.createSingle(new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        // Same cursor handling as getByIds: the query is opened here, mapped in the loop and
        // closed in the finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each alias in the SELECT text is the name that one of these lookups finds.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCHANNELID = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_ID");
          final int _cursorIndexOfCHANNELNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_NAME");
          final int _cursorIndexOfCHANNELCATEGORY = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_CATEGORY");
          final int _cursorIndexOfCHANNELOPENADS = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_OPEN_ADS");
          final int _cursorIndexOfCHANNELTHUMB = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_THUMB");
          final int _cursorIndexOfCHANNELSTREAMURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_URL");
          final int _cursorIndexOfCHANNELPLAYERTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PLAYER_TYPE");
          final int _cursorIndexOfCHANNELSTREAMTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_TYPE");
          final int _cursorIndexOfCHANNELPATTERN = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN");
          final int _cursorIndexOfCHANNELSTATICURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STATIC_URL");
          final int _cursorIndexOfCHANNELPATTERN2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN2");
          final int _cursorIndexOfCHANNELREFERER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_REFERER");
          final int _cursorIndexOfCHANNELHEADER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_HEADER");
          final int _cursorIndexOfCHANNELISACTIVE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_IS_ACTIVE");
          // The list is sized from the cursor's row count. An empty table gives an empty list, not
          // an error.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          // Rows are mapped into fresh Channel objects one by one. Setting each field in turn
          // keeps the object independent of the cursor, which closes after the loop.
          while (_cursor.moveToNext()) {
            final Channel _item;
            _item = new Channel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCHANNEL_ID;
            _tmpCHANNEL_ID = _cursor.getInt(_cursorIndexOfCHANNELID);
            _item.setCHANNEL_ID(_tmpCHANNEL_ID);
            final String _tmpCHANNEL_NAME;
            if (_cursor.isNull(_cursorIndexOfCHANNELNAME)) {
              _tmpCHANNEL_NAME = null;
            } else {
              _tmpCHANNEL_NAME = _cursor.getString(_cursorIndexOfCHANNELNAME);
            }
            _item.setCHANNEL_NAME(_tmpCHANNEL_NAME);
            final int _tmpCHANNEL_CATEGORY;
            _tmpCHANNEL_CATEGORY = _cursor.getInt(_cursorIndexOfCHANNELCATEGORY);
            _item.setCHANNEL_CATEGORY(_tmpCHANNEL_CATEGORY);
            final String _tmpCHANNEL_OPEN_ADS;
            if (_cursor.isNull(_cursorIndexOfCHANNELOPENADS)) {
              _tmpCHANNEL_OPEN_ADS = null;
            } else {
              _tmpCHANNEL_OPEN_ADS = _cursor.getString(_cursorIndexOfCHANNELOPENADS);
            }
            _item.setCHANNEL_OPEN_ADS(_tmpCHANNEL_OPEN_ADS);
            final String _tmpCHANNEL_THUMB;
            if (_cursor.isNull(_cursorIndexOfCHANNELTHUMB)) {
              _tmpCHANNEL_THUMB = null;
            } else {
              _tmpCHANNEL_THUMB = _cursor.getString(_cursorIndexOfCHANNELTHUMB);
            }
            _item.setCHANNEL_THUMB(_tmpCHANNEL_THUMB);
            final String _tmpCHANNEL_STREAM_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMURL)) {
              _tmpCHANNEL_STREAM_URL = null;
            } else {
              _tmpCHANNEL_STREAM_URL = _cursor.getString(_cursorIndexOfCHANNELSTREAMURL);
            }
            _item.setCHANNEL_STREAM_URL(_tmpCHANNEL_STREAM_URL);
            final String _tmpCHANNEL_PLAYER_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELPLAYERTYPE)) {
              _tmpCHANNEL_PLAYER_TYPE = null;
            } else {
              _tmpCHANNEL_PLAYER_TYPE = _cursor.getString(_cursorIndexOfCHANNELPLAYERTYPE);
            }
            _item.setCHANNEL_PLAYER_TYPE(_tmpCHANNEL_PLAYER_TYPE);
            final String _tmpCHANNEL_STREAM_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMTYPE)) {
              _tmpCHANNEL_STREAM_TYPE = null;
            } else {
              _tmpCHANNEL_STREAM_TYPE = _cursor.getString(_cursorIndexOfCHANNELSTREAMTYPE);
            }
            _item.setCHANNEL_STREAM_TYPE(_tmpCHANNEL_STREAM_TYPE);
            final String _tmpCHANNEL_PATTERN;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN)) {
              _tmpCHANNEL_PATTERN = null;
            } else {
              _tmpCHANNEL_PATTERN = _cursor.getString(_cursorIndexOfCHANNELPATTERN);
            }
            _item.setCHANNEL_PATTERN(_tmpCHANNEL_PATTERN);
            final String _tmpCHANNEL_STATIC_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTATICURL)) {
              _tmpCHANNEL_STATIC_URL = null;
            } else {
              _tmpCHANNEL_STATIC_URL = _cursor.getString(_cursorIndexOfCHANNELSTATICURL);
            }
            _item.setCHANNEL_STATIC_URL(_tmpCHANNEL_STATIC_URL);
            final String _tmpCHANNEL_PATTERN2;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN2)) {
              _tmpCHANNEL_PATTERN2 = null;
            } else {
              _tmpCHANNEL_PATTERN2 = _cursor.getString(_cursorIndexOfCHANNELPATTERN2);
            }
            _item.setCHANNEL_PATTERN2(_tmpCHANNEL_PATTERN2);
            final String _tmpCHANNEL_REFERER;
            if (_cursor.isNull(_cursorIndexOfCHANNELREFERER)) {
              _tmpCHANNEL_REFERER = null;
            } else {
              _tmpCHANNEL_REFERER = _cursor.getString(_cursorIndexOfCHANNELREFERER);
            }
            _item.setCHANNEL_REFERER(_tmpCHANNEL_REFERER);
            final String _tmpCHANNEL_HEADER;
            if (_cursor.isNull(_cursorIndexOfCHANNELHEADER)) {
              _tmpCHANNEL_HEADER = null;
            } else {
              _tmpCHANNEL_HEADER = _cursor.getString(_cursorIndexOfCHANNELHEADER);
            }
            _item.setCHANNEL_HEADER(_tmpCHANNEL_HEADER);
            // The active flag is decoded with the same non-zero test used by every other reader in
            // this class.
            final boolean _tmpCHANNEL_IS_ACTIVE;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCHANNELISACTIVE);
            _tmpCHANNEL_IS_ACTIVE = _tmp != 0;
            _item.setCHANNEL_IS_ACTIVE(_tmpCHANNEL_IS_ACTIVE);
            // The list keeps the cursor's row order, which the SQL leaves unspecified.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the list reaches the subscriber, so the returned Channels
          // do not depend on it.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Released only here, so every subscription of this Single shares one pooled query object.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Channel> observeChannelById(final long id) {
    // Matches on channel_id rather than the `id` column that the adapter passes through nullif.
    final String _sql = "SELECT * FROM channel WHERE channel_id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The long id is bound at once at placeholder 1, which is the only placeholder in the query.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<Channel>() {
      @Override
      public Channel call() throws Exception {
        // Opens the cursor when a subscriber arrives. The id was fixed when observeChannelById was
        // called.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // The lookups happen before the first-row check, so a missing column throws even when no
          // row matches.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCHANNELID = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_ID");
          final int _cursorIndexOfCHANNELNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_NAME");
          final int _cursorIndexOfCHANNELCATEGORY = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_CATEGORY");
          final int _cursorIndexOfCHANNELOPENADS = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_OPEN_ADS");
          final int _cursorIndexOfCHANNELTHUMB = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_THUMB");
          final int _cursorIndexOfCHANNELSTREAMURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_URL");
          final int _cursorIndexOfCHANNELPLAYERTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PLAYER_TYPE");
          final int _cursorIndexOfCHANNELSTREAMTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_TYPE");
          final int _cursorIndexOfCHANNELPATTERN = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN");
          final int _cursorIndexOfCHANNELSTATICURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STATIC_URL");
          final int _cursorIndexOfCHANNELPATTERN2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN2");
          final int _cursorIndexOfCHANNELREFERER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_REFERER");
          final int _cursorIndexOfCHANNELHEADER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_HEADER");
          final int _cursorIndexOfCHANNELISACTIVE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_IS_ACTIVE");
          final Channel _result;
          // Only the first matching row is read, and any further matches are ignored. For example,
          // if two rows had channel_id 42, the Single would carry whichever row SQLite returned
          // first.
          if (_cursor.moveToFirst()) {
            // The row is turned into a single Channel; the mapping matches the list readers field
            // by field.
            _result = new Channel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpCHANNEL_ID;
            _tmpCHANNEL_ID = _cursor.getInt(_cursorIndexOfCHANNELID);
            _result.setCHANNEL_ID(_tmpCHANNEL_ID);
            final String _tmpCHANNEL_NAME;
            if (_cursor.isNull(_cursorIndexOfCHANNELNAME)) {
              _tmpCHANNEL_NAME = null;
            } else {
              _tmpCHANNEL_NAME = _cursor.getString(_cursorIndexOfCHANNELNAME);
            }
            _result.setCHANNEL_NAME(_tmpCHANNEL_NAME);
            final int _tmpCHANNEL_CATEGORY;
            _tmpCHANNEL_CATEGORY = _cursor.getInt(_cursorIndexOfCHANNELCATEGORY);
            _result.setCHANNEL_CATEGORY(_tmpCHANNEL_CATEGORY);
            final String _tmpCHANNEL_OPEN_ADS;
            if (_cursor.isNull(_cursorIndexOfCHANNELOPENADS)) {
              _tmpCHANNEL_OPEN_ADS = null;
            } else {
              _tmpCHANNEL_OPEN_ADS = _cursor.getString(_cursorIndexOfCHANNELOPENADS);
            }
            _result.setCHANNEL_OPEN_ADS(_tmpCHANNEL_OPEN_ADS);
            final String _tmpCHANNEL_THUMB;
            if (_cursor.isNull(_cursorIndexOfCHANNELTHUMB)) {
              _tmpCHANNEL_THUMB = null;
            } else {
              _tmpCHANNEL_THUMB = _cursor.getString(_cursorIndexOfCHANNELTHUMB);
            }
            _result.setCHANNEL_THUMB(_tmpCHANNEL_THUMB);
            final String _tmpCHANNEL_STREAM_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMURL)) {
              _tmpCHANNEL_STREAM_URL = null;
            } else {
              _tmpCHANNEL_STREAM_URL = _cursor.getString(_cursorIndexOfCHANNELSTREAMURL);
            }
            _result.setCHANNEL_STREAM_URL(_tmpCHANNEL_STREAM_URL);
            final String _tmpCHANNEL_PLAYER_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELPLAYERTYPE)) {
              _tmpCHANNEL_PLAYER_TYPE = null;
            } else {
              _tmpCHANNEL_PLAYER_TYPE = _cursor.getString(_cursorIndexOfCHANNELPLAYERTYPE);
            }
            _result.setCHANNEL_PLAYER_TYPE(_tmpCHANNEL_PLAYER_TYPE);
            final String _tmpCHANNEL_STREAM_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMTYPE)) {
              _tmpCHANNEL_STREAM_TYPE = null;
            } else {
              _tmpCHANNEL_STREAM_TYPE = _cursor.getString(_cursorIndexOfCHANNELSTREAMTYPE);
            }
            _result.setCHANNEL_STREAM_TYPE(_tmpCHANNEL_STREAM_TYPE);
            final String _tmpCHANNEL_PATTERN;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN)) {
              _tmpCHANNEL_PATTERN = null;
            } else {
              _tmpCHANNEL_PATTERN = _cursor.getString(_cursorIndexOfCHANNELPATTERN);
            }
            _result.setCHANNEL_PATTERN(_tmpCHANNEL_PATTERN);
            final String _tmpCHANNEL_STATIC_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTATICURL)) {
              _tmpCHANNEL_STATIC_URL = null;
            } else {
              _tmpCHANNEL_STATIC_URL = _cursor.getString(_cursorIndexOfCHANNELSTATICURL);
            }
            _result.setCHANNEL_STATIC_URL(_tmpCHANNEL_STATIC_URL);
            final String _tmpCHANNEL_PATTERN2;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN2)) {
              _tmpCHANNEL_PATTERN2 = null;
            } else {
              _tmpCHANNEL_PATTERN2 = _cursor.getString(_cursorIndexOfCHANNELPATTERN2);
            }
            _result.setCHANNEL_PATTERN2(_tmpCHANNEL_PATTERN2);
            final String _tmpCHANNEL_REFERER;
            if (_cursor.isNull(_cursorIndexOfCHANNELREFERER)) {
              _tmpCHANNEL_REFERER = null;
            } else {
              _tmpCHANNEL_REFERER = _cursor.getString(_cursorIndexOfCHANNELREFERER);
            }
            _result.setCHANNEL_REFERER(_tmpCHANNEL_REFERER);
            final String _tmpCHANNEL_HEADER;
            if (_cursor.isNull(_cursorIndexOfCHANNELHEADER)) {
              _tmpCHANNEL_HEADER = null;
            } else {
              _tmpCHANNEL_HEADER = _cursor.getString(_cursorIndexOfCHANNELHEADER);
            }
            _result.setCHANNEL_HEADER(_tmpCHANNEL_HEADER);
            final boolean _tmpCHANNEL_IS_ACTIVE;
            final int _tmp;
            // The active flag is decoded with the same non-zero test as the other readers.
            _tmp = _cursor.getInt(_cursorIndexOfCHANNELISACTIVE);
            _tmpCHANNEL_IS_ACTIVE = _tmp != 0;
            _result.setCHANNEL_IS_ACTIVE(_tmpCHANNEL_IS_ACTIVE);
          } else {
            // Null here only marks that no row was found.
            _result = null;
          }
          // An empty result is an error, not a null return: EmptyResultSetException is thrown with the query text
          // in its message, so callers never receive a null Channel from this query.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed even when the empty-result exception is thrown above.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query only when the Callable is collected, as in the other readers.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Channel>> search(final String name) {
    // Matches names that contain the argument anywhere. For example, "sport" becomes the pattern
    // "%sport%", which matches "Sport Extra" and "Daily Sports"; SQLite's LIKE ignores case for
    // ASCII letters by default. Any % or _ inside the argument also acts as a wildcard, so "a_c"
    // matches "abc".
    final String _sql = "SELECT * FROM channel WHERE channel_name LIKE '%' || ? || '%'";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null name binds SQL NULL. Concatenating NULL gives NULL, so the LIKE is never true and the
    // Single carries an empty list. An empty string gives "%%", which matches every row whose name
    // is not NULL.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return RxRoom.createSingle(new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        // The name was bound when search was called, so the same text is used on every
        // subscription.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Same by-name column lookup as the other readers; SELECT * returns every column of the
          // table.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCHANNELID = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_ID");
          final int _cursorIndexOfCHANNELNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_NAME");
          final int _cursorIndexOfCHANNELCATEGORY = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_CATEGORY");
          final int _cursorIndexOfCHANNELOPENADS = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_OPEN_ADS");
          final int _cursorIndexOfCHANNELTHUMB = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_THUMB");
          final int _cursorIndexOfCHANNELSTREAMURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_URL");
          final int _cursorIndexOfCHANNELPLAYERTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PLAYER_TYPE");
          final int _cursorIndexOfCHANNELSTREAMTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_TYPE");
          final int _cursorIndexOfCHANNELPATTERN = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN");
          final int _cursorIndexOfCHANNELSTATICURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STATIC_URL");
          final int _cursorIndexOfCHANNELPATTERN2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN2");
          final int _cursorIndexOfCHANNELREFERER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_REFERER");
          final int _cursorIndexOfCHANNELHEADER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_HEADER");
          final int _cursorIndexOfCHANNELISACTIVE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_IS_ACTIVE");
          // The list is sized from the number of matching rows. No matches gives an empty list.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          // Each matching row becomes one Channel, mapped field by field as in getAll.
          while (_cursor.moveToNext()) {
            final Channel _item;
            _item = new Channel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCHANNEL_ID;
            _tmpCHANNEL_ID = _cursor.getInt(_cursorIndexOfCHANNELID);
            _item.setCHANNEL_ID(_tmpCHANNEL_ID);
            final String _tmpCHANNEL_NAME;
            if (_cursor.isNull(_cursorIndexOfCHANNELNAME)) {
              _tmpCHANNEL_NAME = null;
            } else {
              _tmpCHANNEL_NAME = _cursor.getString(_cursorIndexOfCHANNELNAME);
            }
            _item.setCHANNEL_NAME(_tmpCHANNEL_NAME);
            final int _tmpCHANNEL_CATEGORY;
            _tmpCHANNEL_CATEGORY = _cursor.getInt(_cursorIndexOfCHANNELCATEGORY);
            _item.setCHANNEL_CATEGORY(_tmpCHANNEL_CATEGORY);
            final String _tmpCHANNEL_OPEN_ADS;
            if (_cursor.isNull(_cursorIndexOfCHANNELOPENADS)) {
              _tmpCHANNEL_OPEN_ADS = null;
            } else {
              _tmpCHANNEL_OPEN_ADS = _cursor.getString(_cursorIndexOfCHANNELOPENADS);
            }
            _item.setCHANNEL_OPEN_ADS(_tmpCHANNEL_OPEN_ADS);
            final String _tmpCHANNEL_THUMB;
            if (_cursor.isNull(_cursorIndexOfCHANNELTHUMB)) {
              _tmpCHANNEL_THUMB = null;
            } else {
              _tmpCHANNEL_THUMB = _cursor.getString(_cursorIndexOfCHANNELTHUMB);
            }
            _item.setCHANNEL_THUMB(_tmpCHANNEL_THUMB);
            final String _tmpCHANNEL_STREAM_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMURL)) {
              _tmpCHANNEL_STREAM_URL = null;
            } else {
              _tmpCHANNEL_STREAM_URL = _cursor.getString(_cursorIndexOfCHANNELSTREAMURL);
            }
            _item.setCHANNEL_STREAM_URL(_tmpCHANNEL_STREAM_URL);
            final String _tmpCHANNEL_PLAYER_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELPLAYERTYPE)) {
              _tmpCHANNEL_PLAYER_TYPE = null;
            } else {
              _tmpCHANNEL_PLAYER_TYPE = _cursor.getString(_cursorIndexOfCHANNELPLAYERTYPE);
            }
            _item.setCHANNEL_PLAYER_TYPE(_tmpCHANNEL_PLAYER_TYPE);
            final String _tmpCHANNEL_STREAM_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMTYPE)) {
              _tmpCHANNEL_STREAM_TYPE = null;
            } else {
              _tmpCHANNEL_STREAM_TYPE = _cursor.getString(_cursorIndexOfCHANNELSTREAMTYPE);
            }
            _item.setCHANNEL_STREAM_TYPE(_tmpCHANNEL_STREAM_TYPE);
            final String _tmpCHANNEL_PATTERN;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN)) {
              _tmpCHANNEL_PATTERN = null;
            } else {
              _tmpCHANNEL_PATTERN = _cursor.getString(_cursorIndexOfCHANNELPATTERN);
            }
            _item.setCHANNEL_PATTERN(_tmpCHANNEL_PATTERN);
            final String _tmpCHANNEL_STATIC_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTATICURL)) {
              _tmpCHANNEL_STATIC_URL = null;
            } else {
              _tmpCHANNEL_STATIC_URL = _cursor.getString(_cursorIndexOfCHANNELSTATICURL);
            }
            _item.setCHANNEL_STATIC_URL(_tmpCHANNEL_STATIC_URL);
            final String _tmpCHANNEL_PATTERN2;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN2)) {
              _tmpCHANNEL_PATTERN2 = null;
            } else {
              _tmpCHANNEL_PATTERN2 = _cursor.getString(_cursorIndexOfCHANNELPATTERN2);
            }
            _item.setCHANNEL_PATTERN2(_tmpCHANNEL_PATTERN2);
            final String _tmpCHANNEL_REFERER;
            if (_cursor.isNull(_cursorIndexOfCHANNELREFERER)) {
              _tmpCHANNEL_REFERER = null;
            } else {
              _tmpCHANNEL_REFERER = _cursor.getString(_cursorIndexOfCHANNELREFERER);
            }
            _item.setCHANNEL_REFERER(_tmpCHANNEL_REFERER);
            final String _tmpCHANNEL_HEADER;
            if (_cursor.isNull(_cursorIndexOfCHANNELHEADER)) {
              _tmpCHANNEL_HEADER = null;
            } else {
              _tmpCHANNEL_HEADER = _cursor.getString(_cursorIndexOfCHANNELHEADER);
            }
            _item.setCHANNEL_HEADER(_tmpCHANNEL_HEADER);
            // The active flag is decoded with the same non-zero test as the other readers.
            final boolean _tmpCHANNEL_IS_ACTIVE;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCHANNELISACTIVE);
            _tmpCHANNEL_IS_ACTIVE = _tmp != 0;
            _item.setCHANNEL_IS_ACTIVE(_tmpCHANNEL_IS_ACTIVE);
            _result.add(_item);
          }
          // The list is returned in the cursor's order; the SQL has no ORDER BY.
          return _result;
        } finally {
          // The cursor is closed after mapping, whether the loop finished or threw.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Channel>> observeChannelsByCategoryId(final long id) {
    // Filters on channel_category, the column the adapter writes from the Channel's category.
    final String _sql = "SELECT * FROM channel WHERE channel_category = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The long id is bound at placeholder 1 as soon as the method is called.
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        // Opens the cursor at subscription time, using the category bound above.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Same by-name column lookup as the other readers, so a missing column throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCHANNELID = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_ID");
          final int _cursorIndexOfCHANNELNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_NAME");
          final int _cursorIndexOfCHANNELCATEGORY = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_CATEGORY");
          final int _cursorIndexOfCHANNELOPENADS = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_OPEN_ADS");
          final int _cursorIndexOfCHANNELTHUMB = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_THUMB");
          final int _cursorIndexOfCHANNELSTREAMURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_URL");
          final int _cursorIndexOfCHANNELPLAYERTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PLAYER_TYPE");
          final int _cursorIndexOfCHANNELSTREAMTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STREAM_TYPE");
          final int _cursorIndexOfCHANNELPATTERN = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN");
          final int _cursorIndexOfCHANNELSTATICURL = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_STATIC_URL");
          final int _cursorIndexOfCHANNELPATTERN2 = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_PATTERN2");
          final int _cursorIndexOfCHANNELREFERER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_REFERER");
          final int _cursorIndexOfCHANNELHEADER = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_HEADER");
          final int _cursorIndexOfCHANNELISACTIVE = CursorUtil.getColumnIndexOrThrow(_cursor, "CHANNEL_IS_ACTIVE");
          // The list is sized from the cursor's count. An unknown category gives an empty list,
          // not an error.
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          // Visits each matching row once, in the order SQLite returns them.
          while (_cursor.moveToNext()) {
            final Channel _item;
            _item = new Channel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCHANNEL_ID;
            _tmpCHANNEL_ID = _cursor.getInt(_cursorIndexOfCHANNELID);
            _item.setCHANNEL_ID(_tmpCHANNEL_ID);
            final String _tmpCHANNEL_NAME;
            if (_cursor.isNull(_cursorIndexOfCHANNELNAME)) {
              _tmpCHANNEL_NAME = null;
            } else {
              _tmpCHANNEL_NAME = _cursor.getString(_cursorIndexOfCHANNELNAME);
            }
            _item.setCHANNEL_NAME(_tmpCHANNEL_NAME);
            final int _tmpCHANNEL_CATEGORY;
            _tmpCHANNEL_CATEGORY = _cursor.getInt(_cursorIndexOfCHANNELCATEGORY);
            _item.setCHANNEL_CATEGORY(_tmpCHANNEL_CATEGORY);
            final String _tmpCHANNEL_OPEN_ADS;
            if (_cursor.isNull(_cursorIndexOfCHANNELOPENADS)) {
              _tmpCHANNEL_OPEN_ADS = null;
            } else {
              _tmpCHANNEL_OPEN_ADS = _cursor.getString(_cursorIndexOfCHANNELOPENADS);
            }
            _item.setCHANNEL_OPEN_ADS(_tmpCHANNEL_OPEN_ADS);
            final String _tmpCHANNEL_THUMB;
            if (_cursor.isNull(_cursorIndexOfCHANNELTHUMB)) {
              _tmpCHANNEL_THUMB = null;
            } else {
              _tmpCHANNEL_THUMB = _cursor.getString(_cursorIndexOfCHANNELTHUMB);
            }
            _item.setCHANNEL_THUMB(_tmpCHANNEL_THUMB);
            final String _tmpCHANNEL_STREAM_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMURL)) {
              _tmpCHANNEL_STREAM_URL = null;
            } else {
              _tmpCHANNEL_STREAM_URL = _cursor.getString(_cursorIndexOfCHANNELSTREAMURL);
            }
            _item.setCHANNEL_STREAM_URL(_tmpCHANNEL_STREAM_URL);
            final String _tmpCHANNEL_PLAYER_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELPLAYERTYPE)) {
              _tmpCHANNEL_PLAYER_TYPE = null;
            } else {
              _tmpCHANNEL_PLAYER_TYPE = _cursor.getString(_cursorIndexOfCHANNELPLAYERTYPE);
            }
            _item.setCHANNEL_PLAYER_TYPE(_tmpCHANNEL_PLAYER_TYPE);
            final String _tmpCHANNEL_STREAM_TYPE;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTREAMTYPE)) {
              _tmpCHANNEL_STREAM_TYPE = null;
            } else {
              _tmpCHANNEL_STREAM_TYPE = _cursor.getString(_cursorIndexOfCHANNELSTREAMTYPE);
            }
            _item.setCHANNEL_STREAM_TYPE(_tmpCHANNEL_STREAM_TYPE);
            final String _tmpCHANNEL_PATTERN;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN)) {
              _tmpCHANNEL_PATTERN = null;
            } else {
              _tmpCHANNEL_PATTERN = _cursor.getString(_cursorIndexOfCHANNELPATTERN);
            }
            _item.setCHANNEL_PATTERN(_tmpCHANNEL_PATTERN);
            final String _tmpCHANNEL_STATIC_URL;
            if (_cursor.isNull(_cursorIndexOfCHANNELSTATICURL)) {
              _tmpCHANNEL_STATIC_URL = null;
            } else {
              _tmpCHANNEL_STATIC_URL = _cursor.getString(_cursorIndexOfCHANNELSTATICURL);
            }
            _item.setCHANNEL_STATIC_URL(_tmpCHANNEL_STATIC_URL);
            final String _tmpCHANNEL_PATTERN2;
            if (_cursor.isNull(_cursorIndexOfCHANNELPATTERN2)) {
              _tmpCHANNEL_PATTERN2 = null;
            } else {
              _tmpCHANNEL_PATTERN2 = _cursor.getString(_cursorIndexOfCHANNELPATTERN2);
            }
            _item.setCHANNEL_PATTERN2(_tmpCHANNEL_PATTERN2);
            final String _tmpCHANNEL_REFERER;
            if (_cursor.isNull(_cursorIndexOfCHANNELREFERER)) {
              _tmpCHANNEL_REFERER = null;
            } else {
              _tmpCHANNEL_REFERER = _cursor.getString(_cursorIndexOfCHANNELREFERER);
            }
            _item.setCHANNEL_REFERER(_tmpCHANNEL_REFERER);
            final String _tmpCHANNEL_HEADER;
            if (_cursor.isNull(_cursorIndexOfCHANNELHEADER)) {
              _tmpCHANNEL_HEADER = null;
            } else {
              _tmpCHANNEL_HEADER = _cursor.getString(_cursorIndexOfCHANNELHEADER);
            }
            _item.setCHANNEL_HEADER(_tmpCHANNEL_HEADER);
            final boolean _tmpCHANNEL_IS_ACTIVE;
            final int _tmp;
            // The stored integer is read back for the active flag.
            _tmp = _cursor.getInt(_cursorIndexOfCHANNELISACTIVE);
            // Any non-zero value counts as true, as in every other reader in this class.
            _tmpCHANNEL_IS_ACTIVE = _tmp != 0;
            _item.setCHANNEL_IS_ACTIVE(_tmpCHANNEL_IS_ACTIVE);
            _result.add(_item);
          }
          // The list goes to the subscriber once the loop has mapped every row.
          return _result;
        } finally {
          // In finally so the cursor is freed when mapping throws as well.
          _cursor.close();
        }
      }

      // Releases the pooled query when this last Callable is collected. Until then, each
      // resubscription reruns the same bound category query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
