/*
 * Stores RadioStation rows in a Room database and reads them back as RxJava Singles. Writes go
 * through one insertion adapter that binds each station's ten fields to an INSERT OR REPLACE
 * statement, turning the two list fields into JSON with Gson. Each read builds a RoomSQLiteQuery
 * and binds its arguments at once, then hands cursor reading to a Callable that
 * RxRoom.createSingle runs on subscription. All three read methods map each row into a new
 * RadioStation by column name, rebuilding the list columns with IntListConverter and
 * TagListConverter. A change to a column must therefore be made in the insert query, in bind and
 * in all three mapping loops.
 */
package app.channel.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import converters.IntListConverter;
import converters.TagListConverter;
import io.reactivex.Single;
import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;

/**
 * Holds one database and one insertion adapter, both set in the constructor and shared by every
 * call on this instance.
 */
public final class RadioStationDaoImpl implements RadioStationDao {
  /**
   * Used directly for the transaction in insertAll and captured by each read's Callable, which
   * queries it when the Single is subscribed.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused; it compiles the insert query and calls bind once for each station it
   * writes.
   */
  public final EntityInsertionAdapter<RadioStation> __insertionAdapterOfRadioStation;

  public RadioStationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in createQuery fixes the placeholder indices 1 to 10 that bind uses, so the
    // two must stay aligned.
    this.__insertionAdapterOfRadioStation = new EntityInsertionAdapter<RadioStation>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one on a uniqueness constraint
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `RadioStation` (`station_id`,`name`,`url_alt`,`hits`,`hidden`,`fresh`,`url`,`tags`,`prov`,`tagList`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

        // Primitive fields (station_id, hits, hidden, fresh, prov) bind as longs, while each
        // nullable string binds SQL NULL when it is null rather than calling bindString.
        @Override
        public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull RadioStation value) {
        stmt.bindLong(1, value.getStation_id());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl_alt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl_alt());
        }
        stmt.bindLong(4, value.getHits());
        stmt.bindLong(5, value.getHidden());
        stmt.bindLong(6, value.getFresh());
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        // The tag id list is stored as a JSON array string, so tags 3 and 7 become the text [3,7]
        // in the tags column.
        List<Integer> tags = value.getTags();
        Gson gson = new Gson();
        String json = gson.toJson(tags);
        
        
        if (json == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, json);
        }
        stmt.bindLong(9, value.getProv());
        // The Tag list is stored the same way, as a JSON array of serialized Tag objects in the
        // tagList column.
        List<Tag> tagList = value.getTagList();
        Gson gson2 = new Gson();
        String tagListJson = gson2.toJson(tagList);

        if (tagListJson == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, tagListJson);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<RadioStation> stations) {
    // Room check that rejects this blocking call when it is made inside a suspending transaction
    // on the same database.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole list makes the insert all or nothing: if any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row written so far.
    __db.beginTransaction();
    try {
      // The adapter executes the statement once per element, binding each station in list order.
      __insertionAdapterOfRadioStation.insert(stations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<List<RadioStation>> getStationsByIds(final List<String> stationIds) {
    // The IN list gets one placeholder per id, so three ids produce "station_id IN (?,?,?)" with
    // an argument count of 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM radiostation WHERE station_id IN (");
    final int _inputSize = stationIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the number of placeholders, because acquire sizes the
    // statement's binding slots from it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument indices start at 1, matching the first placeholder.
    int _argIndex = 1;
    for (String _item : stationIds) {
      // A null id binds SQL NULL, and under SQL rules NULL never satisfies the IN test, so it
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Arguments are bound now, but the query runs only when the Single is subscribed, and each
    // subscription runs call again with the same bound statement.
    return RxRoom.createSingle(new Callable<List<RadioStation>>() {
      @Override
      public List<RadioStation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order SELECT * returns does not matter; a missing
          // column throws instead of reading the wrong value.
          final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "station_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrlAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "url_alt");
          final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfFresh = CursorUtil.getColumnIndexOrThrow(_cursor, "fresh");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfProv = CursorUtil.getColumnIndexOrThrow(_cursor, "prov");
          final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
          // Pre-sized to the row count, so the list does not grow while rows are added.
          final List<RadioStation> _result = new ArrayList<RadioStation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RadioStation _item;
            final long _tmpStation_id;
            _tmpStation_id = _cursor.getLong(_cursorIndexOfStationId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl_alt;
            if (_cursor.isNull(_cursorIndexOfUrlAlt)) {
              _tmpUrl_alt = null;
            } else {
              _tmpUrl_alt = _cursor.getString(_cursorIndexOfUrlAlt);
            }
            final long _tmpHits;
            _tmpHits = _cursor.getLong(_cursorIndexOfHits);
            final int _tmpHidden;
            _tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
            final int _tmpFresh;
            _tmpFresh = _cursor.getInt(_cursorIndexOfFresh);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // A NULL tags column passes null to IntListConverter, and the converter alone decides
            // what list, if any, that becomes.
            final List<Integer> _tmpTags;
	          final String _tmp;
							if (_cursor.isNull(_cursorIndexOfTags)) {
								_tmp = null;
							} else {
								_tmp = _cursor.getString(_cursorIndexOfTags);
							}
							_tmpTags = IntListConverter.fromString(_tmp);
							final int _tmpProv;
							_tmpProv = _cursor.getInt(_cursorIndexOfProv);
							final List<Tag> _tmpTag;
							final String _tmpTag_2;
							if (_cursor.isNull(_cursorIndexOfTagList)) {
								_tmpTag_2 = null;
							} else {
								_tmpTag_2 = _cursor.getString(_cursorIndexOfTagList);
							}
							_tmpTag = TagListConverter.fromString(_tmpTag_2);
							// Each station is built with the no-argument constructor and then
							// filled through setters, one per column read above.
							_item = new RadioStation();
							_item.setStation_id(_tmpStation_id);
							_item.setName(_tmpName);
							_item.setUrl_alt(_tmpUrl_alt);
							_item.setHits(_tmpHits);
							_item.setHidden(_tmpHidden);
							_item.setFresh(_tmpFresh);
							_item.setUrl(_tmpUrl);
							_item.setTags(_tmpTags);
							_item.setProv(_tmpProv);
							_item.setTagList(_tmpTag);
							_result.add(_item);
						}
						return _result;
					} finally {
						// Closing in finally frees the cursor even when a converter or column
						// lookup throws partway through the rows.
						_cursor.close();
					}
				}

				@Override
				public void finalize() {
					_statement.release();
				}
			});
	}

	@Override
	public Single<List<RadioStation>> getAllStations() {
		// Lists every column with an alias equal to its name, so the by-name lookups below find
		// the same ten columns that SELECT * gives.
		final String _sql = "SELECT `radiostation`.`station_id` AS `station_id`, `radiostation`.`name` AS `name`, `radiostation`.`url_alt` AS `url_alt`, `radiostation`.`hits` AS `hits`, `radiostation`.`hidden` AS `hidden`, `radiostation`.`fresh` AS `fresh`, `radiostation`.`url` AS `url`, `radiostation`.`tags` AS `tags`, `radiostation`.`prov` AS `prov`, `radiostation`.`tagList` AS `tagList` FROM radiostation";
		// No placeholders, so the statement is acquired with zero argument slots and nothing is
		// bound.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		return RxRoom.createSingle(new Callable<List<RadioStation>>() {
			@Override
			public List<RadioStation> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "station_id");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfUrlAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "url_alt");
					final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
					final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
					final int _cursorIndexOfFresh = CursorUtil.getColumnIndexOrThrow(_cursor, "fresh");
					final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
					final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
					final int _cursorIndexOfProv = CursorUtil.getColumnIndexOrThrow(_cursor, "prov");
					final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
					final List<RadioStation> _result = new ArrayList<RadioStation>(_cursor.getCount());
					// Same row mapping as getStationsByIds: scalar columns read directly, strings
					// null-checked, list columns rebuilt by the converters.
					while(_cursor.moveToNext()) {
						final RadioStation _item;
						final long _tmpStation_id;
						_tmpStation_id = _cursor.getLong(_cursorIndexOfStationId);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						final String _tmpUrl_alt;
						if (_cursor.isNull(_cursorIndexOfUrlAlt)) {
							_tmpUrl_alt = null;
						} else {
							_tmpUrl_alt = _cursor.getString(_cursorIndexOfUrlAlt);
						}
						final long _tmpHits;
						_tmpHits = _cursor.getLong(_cursorIndexOfHits);
						final int _tmpHidden;
						_tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
						final int _tmpFresh;
						_tmpFresh = _cursor.getInt(_cursorIndexOfFresh);
						final String _tmpUrl;
						if (_cursor.isNull(_cursorIndexOfUrl)) {
							_tmpUrl = null;
						} else {
							_tmpUrl = _cursor.getString(_cursorIndexOfUrl);
						}
						final List<Integer> _tmpTags;
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfTags)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfTags);
						}
						_tmpTags = IntListConverter.fromString(_tmp);
						final int _tmpProv;
						_tmpProv = _cursor.getInt(_cursorIndexOfProv);
						final List<Tag> _tmpTag;
						final String _tmpTag_2;
						if (_cursor.isNull(_cursorIndexOfTagList)) {
							_tmpTag_2 = null;
						} else {
							_tmpTag_2 = _cursor.getString(_cursorIndexOfTagList);
						}
						_tmpTag = TagListConverter.fromString(_tmpTag_2);
						_item = new RadioStation();
						_item.setStation_id(_tmpStation_id);
						_item.setName(_tmpName);
						_item.setUrl_alt(_tmpUrl_alt);
						_item.setHits(_tmpHits);
						_item.setHidden(_tmpHidden);
						_item.setFresh(_tmpFresh);
						_item.setUrl(_tmpUrl);
						_item.setTags(_tmpTags);
						_item.setProv(_tmpProv);
						_item.setTagList(_tmpTag);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	@Override
	public Single<List<RadioStation>> getStationsByCategoryId(long categoryId) {
		// This filters on the prov column, so every station whose prov equals categoryId is
		// returned. The result can hold several rows or none.
		final String _sql = "SELECT * FROM radiostation WHERE prov = ?";
		// There is one argument slot, and categoryId is bound to it as an integer at index 1.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
		int _argIndex = 1;
		// categoryId binds as a long, so it is compared against prov as an integer.
		_statement.bindLong(_argIndex, categoryId);
		return RxRoom.createSingle(new Callable<List<RadioStation>>() {
			@Override
			public List<RadioStation> call() throws Exception {
				final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
				try {
					final int _cursorIndexOfStationId = CursorUtil.getColumnIndexOrThrow(_cursor, "station_id");
					final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					final int _cursorIndexOfUrlAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "url_alt");
					final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
					final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
					final int _cursorIndexOfFresh = CursorUtil.getColumnIndexOrThrow(_cursor, "fresh");
					final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
					final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
					final int _cursorIndexOfProv = CursorUtil.getColumnIndexOrThrow(_cursor, "prov");
					final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, "tagList");
					final List<RadioStation> _result = new ArrayList<RadioStation>(_cursor.getCount());
					// Row mapping is identical to the other two reads, so a column added to
					// RadioStation must be read here as well.
					while(_cursor.moveToNext()) {
						final RadioStation _item;
						final long _tmpStation_id;
						_tmpStation_id = _cursor.getLong(_cursorIndexOfStationId);
						final String _tmpName;
						if (_cursor.isNull(_cursorIndexOfName)) {
							_tmpName = null;
						} else {
							_tmpName = _cursor.getString(_cursorIndexOfName);
						}
						final String _tmpUrl_alt;
						if (_cursor.isNull(_cursorIndexOfUrlAlt)) {
							_tmpUrl_alt = null;
						} else {
							_tmpUrl_alt = _cursor.getString(_cursorIndexOfUrlAlt);
						}
						final long _tmpHits;
						_tmpHits = _cursor.getLong(_cursorIndexOfHits);
						final int _tmpHidden;
						_tmpHidden = _cursor.getInt(_cursorIndexOfHidden);
						final int _tmpFresh;
						_tmpFresh = _cursor.getInt(_cursorIndexOfFresh);
						final String _tmpUrl;
						if (_cursor.isNull(_cursorIndexOfUrl)) {
							_tmpUrl = null;
						} else {
							_tmpUrl = _cursor.getString(_cursorIndexOfUrl);
						}
						final List<Integer> _tmpTags;
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfTags)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfTags);
						}
						_tmpTags = IntListConverter.fromString(_tmp);
						final int _tmpProv;
						_tmpProv = _cursor.getInt(_cursorIndexOfProv);
						final List<Tag> _tmpTag;
						final String _tmpTag_2;
						if (_cursor.isNull(_cursorIndexOfTagList)) {
							_tmpTag_2 = null;
						} else {
							_tmpTag_2 = _cursor.getString(_cursorIndexOfTagList);
						}
						_tmpTag = TagListConverter.fromString(_tmpTag_2);
						_item = new RadioStation();
						_item.setStation_id(_tmpStation_id);
						_item.setName(_tmpName);
						_item.setUrl_alt(_tmpUrl_alt);
						_item.setHits(_tmpHits);
						_item.setHidden(_tmpHidden);
						_item.setFresh(_tmpFresh);
						_item.setUrl(_tmpUrl);
						_item.setTags(_tmpTags);
						_item.setProv(_tmpProv);
						_item.setTagList(_tmpTag);
						_result.add(_item);
					}
					return _result;
				} finally {
					// Closed in finally so an exception in any row still releases the cursor.
					_cursor.close();
				}
			}

			@Override
			public void finalize() {
				// Releases the statement once this Callable is collected, as in the other read
				// methods.
				_statement.release();
			}
		});
	}
}
