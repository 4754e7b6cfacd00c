/*
 * Implements AppDatabase on top of Room. It defines a seven-table SQLite schema, checks an
 * existing database against that schema, and lazily builds one DAO object per DAO interface.
 * createOpenHelper wraps a RoomOpenHelper.Delegate whose createAllTables, dropAllTables and
 * onValidateSchema must all describe the same tables and columns. The same seven table names
 * reappear in createInvalidationTracker and clearAllTables, so a schema change touches all of
 * these places together. When a connection opens, onOpen stores it in mDatabase, starts the
 * invalidation tracker and then notifies registered callbacks. Each DAO accessor builds its
 * implementation once under this object's lock, passes the database to it, and caches it in a
 * volatile field for later calls.
 */
package org.lorneren.canlitv.room;

import android.content.Context;

import app.channel.dao.CategoryDao;
import app.channel.dao.CategoryDaoImpl;
import app.channel.dao.ChannelDao;
import app.channel.dao.ChannelDaoImpl;
import app.channel.dao.ChannelProgramDao;
import app.channel.dao.ChannelProgramDaoImpl;
import app.channel.dao.FavoriteDao;
import app.channel.dao.FavoriteDaoImpl;
import app.channel.dao.FavoriteStationDao;
import app.channel.dao.FavoriteStationDaoImpl;
import app.channel.dao.RadioCategoryDao;
import app.channel.dao.RadioCategoryDaoImpl;
import app.channel.dao.RadioStationDao;
import app.channel.dao.RadioStationDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each of these seven DAO fields starts null and is filled at most once by its accessor below.
     * volatile lets the unlocked first check in an accessor see a DAO that another thread
     * published inside the synchronized block.
     */
    public volatile CategoryDao _categoryDao;

    public volatile ChannelDao _channelDao;

    public volatile FavoriteDao _favoriteDao;

    public volatile FavoriteStationDao _favoriteStationDao;

    public volatile RadioStationDao _radioStationDao;

    public volatile RadioCategoryDao _radioCategoryDao;

    public volatile ChannelProgramDao _channelProgramDao;

    /**
     * Builds the open helper for this database. The anonymous delegate carries the schema logic,
     * and RoomOpenHelper wraps it as the open callback. The factory from config then creates the
     * helper with the config's context and name, so the delegate methods run later, when the
     * helper opens the file.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash string passed below must stay identical to the one written into
        // room_master_table in createAllTables(). Any schema edit must change both together, along with the DDL
        // in createAllTables() and the expected layouts in onValidateSchema().
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // IF NOT EXISTS makes these statements harmless if a table is already present, so
                // running createAllTables() twice does not fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`CATEGORY_ID` INTEGER NOT NULL, `CATEGORY_NAME` TEXT, `CATEGORY_THUMB` TEXT, `CATEGORY_IS_ACTIVE` INTEGER NOT NULL, PRIMARY KEY(`CATEGORY_ID`))");
                // Channel is keyed on its own auto-incrementing id, not on CHANNEL_ID. Nothing in
                // this DDL makes CHANNEL_ID unique, so the same CHANNEL_ID can appear in several
                // rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CHANNEL_ID` INTEGER NOT NULL, `CHANNEL_NAME` TEXT, `CHANNEL_CATEGORY` INTEGER NOT NULL, `CHANNEL_OPEN_ADS` TEXT, `CHANNEL_THUMB` TEXT, `CHANNEL_STREAM_URL` TEXT, `CHANNEL_PLAYER_TYPE` TEXT, `CHANNEL_STREAM_TYPE` TEXT, `CHANNEL_PATTERN` TEXT, `CHANNEL_STATIC_URL` TEXT, `CHANNEL_PATTERN2` TEXT, `CHANNEL_REFERER` TEXT, `CHANNEL_HEADER` TEXT, `CHANNEL_IS_ACTIVE` INTEGER NOT NULL)");
                // Favorite is keyed on channelId alone, so it holds at most one row per channel.
                // orderPosition is NOT NULL and has no default, so every insert must supply it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`channelId` INTEGER NOT NULL, `orderPosition` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
                // RadioStation is keyed on station_id. Its four INTEGER flag and count columns are
                // NOT NULL, while every TEXT column may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RadioStation` (`station_id` INTEGER NOT NULL, `name` TEXT, `url_alt` TEXT, `hits` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `fresh` INTEGER NOT NULL, `url` TEXT, `tags` TEXT, `prov` INTEGER NOT NULL, `tagList` TEXT, PRIMARY KEY(`station_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `RadioCategory` (`categoryId` INTEGER NOT NULL, `name` TEXT, `order` INTEGER NOT NULL, `radioCategories` TEXT, PRIMARY KEY(`categoryId`))");
                // FavoriteStation holds only the key column, so a row's presence is the whole
                // record.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteStation` (`stationId` INTEGER NOT NULL, PRIMARY KEY(`stationId`))");
                // No ChannelProgram column, id included, carries NOT NULL. Because id is declared
                // INTEGER and is the sole primary key, SQLite treats it as the rowid alias, so
                // inserting a null id gets a generated value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ChannelProgram` (`title` TEXT, `channelNo` INTEGER, `broadcastDuration` INTEGER, `webSiteUrl` TEXT, `fileName` TEXT, `pageID` INTEGER, `description` TEXT, `channelTypeID` INTEGER, `epgCode` TEXT, `serviceID` TEXT, `themeId` TEXT, `id` INTEGER, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row in room_master_table,
                // overwriting the stored hash whenever this runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfd5ce909fda04b98fbdf1142b49e7d2')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Drops all seven tables created in createAllTables(). A table added to createAllTables() must also be dropped
                // here, or it survives the drop.
                _db.execSQL("DROP TABLE IF EXISTS `Category`");
                _db.execSQL("DROP TABLE IF EXISTS `Channel`");
                _db.execSQL("DROP TABLE IF EXISTS `Favorite`");
                _db.execSQL("DROP TABLE IF EXISTS `RadioStation`");
                _db.execSQL("DROP TABLE IF EXISTS `RadioCategory`");
                _db.execSQL("DROP TABLE IF EXISTS `FavoriteStation`");
                _db.execSQL("DROP TABLE IF EXISTS `ChannelProgram`");
                // Callbacks learn of the destructive migration only after all seven drops have
                // run, on the same connection. mCallbacks may be null, in which case no one is
                // notified.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // No tables are created here; this only forwards the new database to each
                // registered callback, in list order.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // mDatabase is assigned before internalInitInvalidationTracker(_db) and before the mCallbacks entries are called, so all of
                // them run with the connection already stored.
                AppDatabase_Impl.this.mDatabase = _db;
                // Hands the opened connection to the invalidation tracker built by
                // createInvalidationTracker(), which knows the seven table names listed there.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Entries of mCallbacks receive the connection in list order, one call each.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Left empty, so nothing runs on the connection once migrations finish.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
                // Drops Room's FTS sync triggers before any migration runs. None of the seven
                // tables created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares tables in a fixed order: Category, Channel, Favorite, RadioStation,
            // RadioCategory, FavoriteStation, ChannelProgram. For each one, the expected TableInfo
            // is checked against what TableInfo.read finds under that name. Other tables in the
            // file, such as room_master_table, are not compared here.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The initial capacity equals the column count. Every map below is sized the same
                // way, for example 15 for Channel, 2 for Favorite and 12 for ChannelProgram.
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
                // In each TableInfo.Column, the third argument is true exactly where the DDL says NOT NULL. The
                // fourth is 1 only for the primary-key column. Both must track the CREATE TABLE
                // text in createAllTables().
                _columnsCategory.put("CATEGORY_ID", new TableInfo.Column("CATEGORY_ID", "INTEGER", true, 1, null, 1));
                // The null fifth argument means the column has no default value. This matches the
                // DDL, which declares no DEFAULT clause on any column.
                _columnsCategory.put("CATEGORY_NAME", new TableInfo.Column("CATEGORY_NAME", "TEXT", false, 0, null, 1));
                _columnsCategory.put("CATEGORY_THUMB", new TableInfo.Column("CATEGORY_THUMB", "TEXT", false, 0, null, 1));
                _columnsCategory.put("CATEGORY_IS_ACTIVE", new TableInfo.Column("CATEGORY_IS_ACTIVE", "INTEGER", true, 0, null, 1));
                // The DDL declares no foreign keys or indices, so both expected sets are empty. A
                // live table that carries either reads back with a different layout and fails the
                // comparison.
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                // TableInfo.read inspects the live table in _db by name. A table missing from the
                // file reads back with no columns, so it also fails equals.
                final TableInfo _existingCategory = TableInfo.read(_db, "Category");
                // The first table whose expected layout differs from what TableInfo.read reads from the
                // database ends the check. It returns false with both layouts in the message, and
                // the remaining tables are not examined.
                if (!_infoCategory.equals(_existingCategory)) {
                    // The failure message gives the table name, then the entity class in
                    // parentheses, then the Expected and Found layouts, each on its own lines.
                    return new RoomOpenHelper.ValidationResult(false, "Category(org.lorneren.canlitv.networking.models.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(15);
                // id is notNull with primary-key position 1, matching INTEGER PRIMARY KEY
                // AUTOINCREMENT NOT NULL. AUTOINCREMENT is not among the Column properties, so it
                // plays no part in this check.
                _columnsChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // CHANNEL_ID is required but has key position 0, confirming that it is an ordinary
                // column, not the table's key.
                _columnsChannel.put("CHANNEL_ID", new TableInfo.Column("CHANNEL_ID", "INTEGER", true, 0, null, 1));
                _columnsChannel.put("CHANNEL_NAME", new TableInfo.Column("CHANNEL_NAME", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_CATEGORY", new TableInfo.Column("CHANNEL_CATEGORY", "INTEGER", true, 0, null, 1));
                _columnsChannel.put("CHANNEL_OPEN_ADS", new TableInfo.Column("CHANNEL_OPEN_ADS", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_THUMB", new TableInfo.Column("CHANNEL_THUMB", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_STREAM_URL", new TableInfo.Column("CHANNEL_STREAM_URL", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_PLAYER_TYPE", new TableInfo.Column("CHANNEL_PLAYER_TYPE", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_STREAM_TYPE", new TableInfo.Column("CHANNEL_STREAM_TYPE", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_PATTERN", new TableInfo.Column("CHANNEL_PATTERN", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_STATIC_URL", new TableInfo.Column("CHANNEL_STATIC_URL", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_PATTERN2", new TableInfo.Column("CHANNEL_PATTERN2", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_REFERER", new TableInfo.Column("CHANNEL_REFERER", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_HEADER", new TableInfo.Column("CHANNEL_HEADER", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_IS_ACTIVE", new TableInfo.Column("CHANNEL_IS_ACTIVE", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannel = new TableInfo("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                final TableInfo _existingChannel = TableInfo.read(_db, "Channel");
                if (!_infoChannel.equals(_existingChannel)) {
                    return new RoomOpenHelper.ValidationResult(false, "Channel(org.lorneren.canlitv.networking.models.Channel).\n"
                            + " Expected:\n" + _infoChannel + "\n"
                            + " Found:\n" + _existingChannel);
                }
                final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(2);
                // Favorite's only key column is channelId at position 1. orderPosition is required
                // but is not part of the key.
                _columnsFavorite.put("channelId", new TableInfo.Column("channelId", "INTEGER", true, 1, null, 1));
                _columnsFavorite.put("orderPosition", new TableInfo.Column("orderPosition", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavorite = new TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                final TableInfo _existingFavorite = TableInfo.read(_db, "Favorite");
                if (!_infoFavorite.equals(_existingFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "Favorite(org.lorneren.canlitv.networking.models.Favorite).\n"
                            + " Expected:\n" + _infoFavorite + "\n"
                            + " Found:\n" + _existingFavorite);
                }
                final HashMap<String, TableInfo.Column> _columnsRadioStation = new HashMap<String, TableInfo.Column>(10);
                // station_id is the key, and hits, hidden, fresh and prov are the only other NOT
                // NULL columns. The remaining five TEXT columns are nullable, exactly as in the
                // DDL.
                _columnsRadioStation.put("station_id", new TableInfo.Column("station_id", "INTEGER", true, 1, null, 1));
                _columnsRadioStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                _columnsRadioStation.put("url_alt", new TableInfo.Column("url_alt", "TEXT", false, 0, null, 1));
                _columnsRadioStation.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, 1));
                _columnsRadioStation.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
                _columnsRadioStation.put("fresh", new TableInfo.Column("fresh", "INTEGER", true, 0, null, 1));
                _columnsRadioStation.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsRadioStation.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsRadioStation.put("prov", new TableInfo.Column("prov", "INTEGER", true, 0, null, 1));
                _columnsRadioStation.put("tagList", new TableInfo.Column("tagList", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRadioStation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRadioStation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRadioStation = new TableInfo("RadioStation", _columnsRadioStation, _foreignKeysRadioStation, _indicesRadioStation);
                final TableInfo _existingRadioStation = TableInfo.read(_db, "RadioStation");
                if (!_infoRadioStation.equals(_existingRadioStation)) {
                    // RadioStation and RadioCategory name entity classes under radio.room.models,
                    // while the other tables name networking.models. These strings appear only in
                    // the failure message and do not affect the comparison.
                    return new RoomOpenHelper.ValidationResult(false, "RadioStation(org.lorneren.canlitv.radio.room.models.RadioStation).\n"
                            + " Expected:\n" + _infoRadioStation + "\n"
                            + " Found:\n" + _existingRadioStation);
                }
                final HashMap<String, TableInfo.Column> _columnsRadioCategory = new HashMap<String, TableInfo.Column>(4);
                _columnsRadioCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, 1));
                _columnsRadioCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                // The column is named order, a SQL keyword. It works in the DDL only because it is
                // backquoted there.
                _columnsRadioCategory.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
                _columnsRadioCategory.put("radioCategories", new TableInfo.Column("radioCategories", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRadioCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRadioCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRadioCategory = new TableInfo("RadioCategory", _columnsRadioCategory, _foreignKeysRadioCategory, _indicesRadioCategory);
                final TableInfo _existingRadioCategory = TableInfo.read(_db, "RadioCategory");
                if (!_infoRadioCategory.equals(_existingRadioCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "RadioCategory(org.lorneren.canlitv.radio.room.models.RadioCategory).\n"
                            + " Expected:\n" + _infoRadioCategory + "\n"
                            + " Found:\n" + _existingRadioCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsFavoriteStation = new HashMap<String, TableInfo.Column>(1);
                // A single-column map: stationId, required and key position 1.
                _columnsFavoriteStation.put("stationId", new TableInfo.Column("stationId", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteStation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteStation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteStation = new TableInfo("FavoriteStation", _columnsFavoriteStation, _foreignKeysFavoriteStation, _indicesFavoriteStation);
                final TableInfo _existingFavoriteStation = TableInfo.read(_db, "FavoriteStation");
                if (!_infoFavoriteStation.equals(_existingFavoriteStation)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavoriteStation(org.lorneren.canlitv.networking.models.FavoriteStation).\n"
                            + " Expected:\n" + _infoFavoriteStation + "\n"
                            + " Found:\n" + _existingFavoriteStation);
                }
                final HashMap<String, TableInfo.Column> _columnsChannelProgram = new HashMap<String, TableInfo.Column>(12);
                _columnsChannelProgram.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("channelNo", new TableInfo.Column("channelNo", "INTEGER", false, 0, null, 1));
                _columnsChannelProgram.put("broadcastDuration", new TableInfo.Column("broadcastDuration", "INTEGER", false, 0, null, 1));
                _columnsChannelProgram.put("webSiteUrl", new TableInfo.Column("webSiteUrl", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("pageID", new TableInfo.Column("pageID", "INTEGER", false, 0, null, 1));
                _columnsChannelProgram.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("channelTypeID", new TableInfo.Column("channelTypeID", "INTEGER", false, 0, null, 1));
                _columnsChannelProgram.put("epgCode", new TableInfo.Column("epgCode", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("serviceID", new TableInfo.Column("serviceID", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("themeId", new TableInfo.Column("themeId", "TEXT", false, 0, null, 1));
                // id is the one column here with key position 1 yet notNull false, mirroring the
                // ChannelProgram DDL, which lacks NOT NULL. Marking it true would make every
                // database created by that DDL fail this check.
                _columnsChannelProgram.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChannelProgram = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChannelProgram = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoChannelProgram = new TableInfo("ChannelProgram", _columnsChannelProgram, _foreignKeysChannelProgram, _indicesChannelProgram);
                final TableInfo _existingChannelProgram = TableInfo.read(_db, "ChannelProgram");
                if (!_infoChannelProgram.equals(_existingChannelProgram)) {
                    return new RoomOpenHelper.ValidationResult(false, "ChannelProgram(org.lorneren.canlitv.networking.models.ChannelProgram).\n"
                            + " Expected:\n" + _infoChannelProgram + "\n"
                            + " Found:\n" + _existingChannelProgram);
                }
                // Reached only when all seven tables matched; success carries a null message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cfd5ce909fda04b98fbdf1142b49e7d2", "28e2c7563a55808a84f24d27247a2321");
        final Context context = config.context;
        final String name = config.name;
        // Only context is checked here. name goes to the builder unchecked.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper comes from the factory supplied in config, with _openCallback as its
        // callback. The delegate above therefore decides what happens when the file is created,
        // opened, migrated or validated.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    /**
     * Each of the seven DAO interfaces maps to an empty list, so no DAO declares a required type
     * converter. A new map is built on every call.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(CategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChannelDao.class, Collections.emptyList());
        _typeConvertersMap.put(RadioCategoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChannelProgramDao.class, Collections.emptyList());
        _typeConvertersMap.put(FavoriteStationDao.class, Collections.emptyList());
        _typeConvertersMap.put(RadioStationDao.class, Collections.emptyList());
        _typeConvertersMap.put(FavoriteDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty. The seven table names
        // passed after them must match the tables created in createAllTables().
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category","Channel","Favorite","RadioStation","RadioCategory","FavoriteStation","ChannelProgram");
    }

    /**
     * Empties all seven tables in one transaction but keeps their structure and the
     * room_master_table row, so the schema and its hash stay valid afterwards.
     */
    @Override
    public void clearAllTables() {
        // Fails fast on the main thread, as Room does unless main-thread queries were allowed in
        // the configuration, before any connection is taken.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Started inside try so endTransaction in finally always runs. If any DELETE throws,
            // setTransactionSuccessful is skipped and all the deletes roll back together.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Category`");
            _db.execSQL("DELETE FROM `Channel`");
            _db.execSQL("DELETE FROM `Favorite`");
            _db.execSQL("DELETE FROM `RadioStation`");
            _db.execSQL("DELETE FROM `RadioCategory`");
            _db.execSQL("DELETE FROM `FavoriteStation`");
            _db.execSQL("DELETE FROM `ChannelProgram`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block also runs after a failure, so the checkpoint and VACUUM are
            // attempted even when the deletes were rolled back.
            super.endTransaction();
            // The checkpoint's cursor is closed at once because only its side effect is wanted.
            // That side effect is a FULL checkpoint of the write-ahead log into the main database
            // file, done before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while the caller still
            // holds an outer transaction on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation. The unlocked read serves every call after the first. The
     * second null check under the lock stops two threads that both saw null from building two
     * CategoryDaoImpl objects. The implementation receives this database object.
     */
    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }

    /**
     * Same pattern as categoryDao(): the first caller builds a ChannelDaoImpl over this database,
     * and every later call returns that same instance.
     */
    @Override
    public ChannelDao channelDao() {
        if (_channelDao != null) {
            return _channelDao;
        } else {
            synchronized(this) {
                if(_channelDao == null) {
                    _channelDao = new ChannelDaoImpl(this);
                }
                return _channelDao;
            }
        }
    }

    /**
     * The first call creates the ChannelProgramDaoImpl under the lock, and later calls skip the
     * lock and return the cached field.
     */
    @Override
    public ChannelProgramDao channelProgramDao() {
        if (_channelProgramDao != null) {
            return _channelProgramDao;
        } else {
            synchronized(this) {
                if(_channelProgramDao == null) {
                    _channelProgramDao = new ChannelProgramDaoImpl(this);
                }
                return _channelProgramDao;
            }
        }
    }

    /**
     * Returns the one FavoriteDaoImpl for this database, creating it on the first call. The
     * re-check inside synchronized prevents a second instance when calls race.
     */
    @Override
    public FavoriteDao favoriteDao() {
        if (_favoriteDao != null) {
            return _favoriteDao;
        } else {
            synchronized(this) {
                if(_favoriteDao == null) {
                    _favoriteDao = new FavoriteDaoImpl(this);
                }
                return _favoriteDao;
            }
        }
    }

    /**
     * Lazily builds and caches the FavoriteStationDaoImpl. The volatile field makes the instance
     * visible to callers that never enter the lock.
     */
    @Override
    public FavoriteStationDao favoriteStationDao() {
        if (_favoriteStationDao != null) {
            return _favoriteStationDao;
        } else {
            synchronized(this) {
                if(_favoriteStationDao == null) {
                    _favoriteStationDao = new FavoriteStationDaoImpl(this);
                }
                return _favoriteStationDao;
            }
        }
    }

    /**
     * Same locking as the accessors above: RadioCategoryDaoImpl is created once, passed this
     * database, and reused afterwards.
     */
    @Override
    public RadioCategoryDao radioCategoryDao() {
        if (_radioCategoryDao != null) {
            return _radioCategoryDao;
        } else {
            synchronized(this) {
                if(_radioCategoryDao == null) {
                    _radioCategoryDao = new RadioCategoryDaoImpl(this);
                }
                return _radioCategoryDao;
            }
        }
    }

    /**
     * Creates the RadioStationDaoImpl on first use and returns the cached instance on every later
     * call, from any thread.
     */
    @Override
    public RadioStationDao radioStationDao() {
        if (_radioStationDao != null) {
            return _radioStationDao;
        } else {
            synchronized(this) {
                if(_radioStationDao == null) {
                    _radioStationDao = new RadioStationDaoImpl(this);
                }
                return _radioStationDao;
            }
        }
    }
}
