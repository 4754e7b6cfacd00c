/*
 * Stores RadioCategory rows and keeps each one's nested list of child categories as JSON text in a
 * single column. On insert, bind writes the scalar fields and serializes the child list with Gson.
 * On read, getAllCategories parses that text through RadioCategoryConverter and rebuilds each
 * category through its setters. insertAll commits the whole list in one transaction, and the read
 * is a Single that runs its query on subscription.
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

import com.google.gson.Gson;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.lorneren.canlitv.radio.room.models.RadioCategory;

import converter.RadioCategoryConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RadioCategoryDaoImpl implements RadioCategoryDao {
    public final RoomDatabase __db;

    // Binds all four columns for every inserted category, including the serialized child list.
    public final EntityInsertionAdapter<RadioCategory> __insertionAdapterOfRadioCategory;


    public RadioCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRadioCategory = new EntityInsertionAdapter<RadioCategory>(__db) {
            @Override
            public String createQuery() {
                // `order` is backquoted because ORDER is an SQL keyword. OR REPLACE overwrites a
                // category whose key is already stored.
                return "INSERT OR REPLACE INTO `RadioCategory` (`categoryId`,`name`,`order`,`radioCategories`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RadioCategory value) {
                // categoryId and order are primitives and are bound directly; only the name and
                // the JSON text can be NULL.
                stmt.bindLong(1, value.getCategoryId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getOrder());
                final List<RadioCategory> _tmp;
                _tmp = value.getRadioCategories();
                final String _tmp_1;
                // A new Gson is built for each bound row, and the list, including any nested
                // children, becomes one JSON string in column 4.
                Gson gson = new Gson();
                _tmp_1 = gson.toJson(_tmp);
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
            }
        };
    }

    @Override
    public void insertAll(List<RadioCategory> categories) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All categories go in as one transaction, so a failure partway through leaves the
            // table as it was before.
            __insertionAdapterOfRadioCategory.insert(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Single<List<RadioCategory>> getAllCategories() {
        // The backquotes around order, on both the column and its alias, keep the keyword from
        // breaking the SELECT.
        final String _sql = "SELECT `radiocategory`.`categoryId` AS `categoryId`, `radiocategory`.`name` AS `name`, `radiocategory`.`order` AS `order`, `radiocategory`.`radioCategories` AS `radioCategories` FROM radiocategory";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<RadioCategory>>() {
            @Override
            public List<RadioCategory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                    final int _cursorIndexOfRadioCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "radioCategories");
                    final List<RadioCategory> _result = new ArrayList<RadioCategory>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final RadioCategory _item;
                        _item = new RadioCategory();
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        _item.setCategoryId(_tmpCategoryId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.setOrder(_tmpOrder);
                        final List<RadioCategory> _tmpRadioCategories;
                        final String _tmp;
                        // A NULL column is passed on as null, so RadioCategoryConverter decides
                        // what an absent child list becomes.
                        if (_cursor.isNull(_cursorIndexOfRadioCategories)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfRadioCategories);
                        }
                        // Reading goes through RadioCategoryConverter while writing uses Gson
                        // directly, so the two must agree on the JSON shape for child lists to
                        // come back intact.
                        _tmpRadioCategories = RadioCategoryConverter.toRadioCategories(_tmp);
                        _item.setRadioCategories(_tmpRadioCategories);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed even when parsing the JSON throws; in that case the Single signals
                    // the error.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is handed back only when this callable is collected.
                _statement.release();
            }
        });
    }
}
