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

import o1.h_2;

import r1.d_2;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAOs, each built at most once. They are volatile so the unlocked null check in every
     * getter sees a fully constructed instance, never a half-initialised one.
     */
    public volatile CategoryDao _categoryDao;

    public volatile ChannelDao _channelDao;

    public volatile FavoriteDao _favoriteDao;

    public volatile FavoriteStationDao _favoriteStationDao;

    public volatile RadioStationDao _radioStationDao;

    public volatile RadioCategoryDao _radioCategoryDao;

    public volatile ChannelProgramDao _channelProgramDao;

    @Override
    public s1.c_2 d(o1.c_2 config) {
        // The first hash string passed below must stay identical to the one written into
        // room_master_table in a(). Any schema edit must change both together, along with the DDL
        // in a() and the expected layouts in g().
        final o1.k_2 _openCallback = new o1.k_2(config, new o1.k_2.a_2(5) {
            @Override
            public void a(final s1.b_2 _db) {
                // IF NOT EXISTS makes these statements harmless if a table is already present, so
                // running a() twice does not fail.
                _db.j("CREATE TABLE IF NOT EXISTS `Category` (`CATEGORY_ID` INTEGER NOT NULL, `CATEGORY_NAME` TEXT, `CATEGORY_THUMB` TEXT, `CATEGORY_IS_ACTIVE` INTEGER NOT NULL, PRIMARY KEY(`CATEGORY_ID`))");
                // Only `id` is the key, and it is AUTOINCREMENT. CHANNEL_ID is an ordinary NOT
                // NULL column, so two rows may share the same CHANNEL_ID.
                _db.j("CREATE TABLE IF NOT EXISTS `Channel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CHANNEL_ID` INTEGER NOT NULL, `CHANNEL_NAME` TEXT, `CHANNEL_CATEGORY` INTEGER NOT NULL, `CHANNEL_OPEN_ADS` TEXT, `CHANNEL_THUMB` TEXT, `CHANNEL_STREAM_URL` TEXT, `CHANNEL_PLAYER_TYPE` TEXT, `CHANNEL_STREAM_TYPE` TEXT, `CHANNEL_PATTERN` TEXT, `CHANNEL_STATIC_URL` TEXT, `CHANNEL_PATTERN2` TEXT, `CHANNEL_REFERER` TEXT, `CHANNEL_HEADER` TEXT, `CHANNEL_IS_ACTIVE` INTEGER NOT NULL)");
                // Favorite is keyed by channelId alone, so a channel can appear at most once.
                // Inserting it again conflicts instead of adding a second row.
                _db.j("CREATE TABLE IF NOT EXISTS `Favorite` (`channelId` INTEGER NOT NULL, `orderPosition` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
                _db.j("CREATE TABLE IF NOT EXISTS `RadioStation` (`station_id` INTEGER NOT NULL, `name` TEXT, `url_alt` TEXT, `hits` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `fresh` INTEGER NOT NULL, `url` TEXT, `tags` TEXT, `prov` INTEGER NOT NULL, `tagList` TEXT, PRIMARY KEY(`station_id`))");
                // `order` is an SQL keyword and only works as a column name because it is
                // backtick-quoted. Keep the quotes in any query that uses it.
                _db.j("CREATE TABLE IF NOT EXISTS `RadioCategory` (`categoryId` INTEGER NOT NULL, `name` TEXT, `order` INTEGER NOT NULL, `radioCategories` TEXT, PRIMARY KEY(`categoryId`))");
                _db.j("CREATE TABLE IF NOT EXISTS `FavoriteStation` (`stationId` INTEGER NOT NULL, PRIMARY KEY(`stationId`))");
                // `id` is INTEGER PRIMARY KEY without NOT NULL. SQLite treats it as the rowid, so
                // a row inserted with a null id receives a generated one.
                _db.j("CREATE TABLE IF NOT EXISTS `ChannelProgram` (`title` TEXT, `channelNo` INTEGER, `broadcastDuration` INTEGER, `webSiteUrl` TEXT, `fileName` TEXT, `pageID` INTEGER, `description` TEXT, `channelTypeID` INTEGER, `epgCode` TEXT, `serviceID` TEXT, `themeId` TEXT, `id` INTEGER, PRIMARY KEY(`id`))");
                _db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps exactly one row with id 42. Rerunning this overwrites the
                // stored hash instead of failing on the key.
                _db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cfd5ce909fda04b98fbdf1142b49e7d2')");
            }

            @Override
            public void b(final s1.b_2 _db) {
                // Drops all seven tables created in a(). A table added to a() must also be dropped
                // here, or it survives the drop.
                _db.j("DROP TABLE IF EXISTS `Category`");
                _db.j("DROP TABLE IF EXISTS `Channel`");
                _db.j("DROP TABLE IF EXISTS `Favorite`");
                _db.j("DROP TABLE IF EXISTS `RadioStation`");
                _db.j("DROP TABLE IF EXISTS `RadioCategory`");
                _db.j("DROP TABLE IF EXISTS `FavoriteStation`");
                _db.j("DROP TABLE IF EXISTS `ChannelProgram`");
                // This loop only checks that each entry of h is non-null. It throws
                // NullPointerException on the first null entry and does nothing else with the
                // entries.
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            @Override
            public void c(final s1.b_2 _db) {
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.h.get(_i));
                    }
                }
            }

            @Override
            public void d(final s1.b_2 _db) {
                // Field a is assigned before i(_db) and before the h entries are called, so all of
                // them run with the connection already stored.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.i(_db);
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        // Entries of h receive the connection in list order, one call each.
                        AppDatabase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(final s1.b_2 _db) {
            }

            @Override
            public void f(final s1.b_2 _db) {
                r1.c_2.a(_db);
            }

            @Override
            public o1.k_2.b_2 g(final s1.b_2 _db) {
                // The initial capacity matches the column count, 4 here. The same holds for the
                // other tables: Channel 15, Favorite 2, RadioStation 10, RadioCategory 4,
                // FavoriteStation 1, ChannelProgram 12.
                final HashMap<String, d_2.a_2> _columnsCategory = new HashMap<String, d_2.a_2>(4);
                // In each a_2, the third argument is true exactly where the DDL says NOT NULL. The
                // fourth is 1 only for the primary-key column. Both must track the CREATE TABLE
                // text in a().
                _columnsCategory.put("CATEGORY_ID", new d_2.a_2("CATEGORY_ID", "INTEGER", true, 1, null, 1));
                _columnsCategory.put("CATEGORY_NAME", new d_2.a_2("CATEGORY_NAME", "TEXT", false, 0, null, 1));
                _columnsCategory.put("CATEGORY_THUMB", new d_2.a_2("CATEGORY_THUMB", "TEXT", false, 0, null, 1));
                _columnsCategory.put("CATEGORY_IS_ACTIVE", new d_2.a_2("CATEGORY_IS_ACTIVE", "INTEGER", true, 0, null, 1));
                // No table declares foreign keys or indices, so every such set is empty with
                // capacity 0. Adding either to the DDL requires a matching entry here.
                final HashSet<d_2.b_2> _foreignKeysCategory = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesCategory = new HashSet<d_2.d_3>(0);
                final d_2 _infoCategory = new d_2("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final d_2 _existingCategory = d_2.a(_db, "Category");
                // The first table whose expected layout differs from what d_2.a reads from the
                // database ends the check. It returns false with both layouts in the message, and
                // the remaining tables are not examined.
                if (!_infoCategory.equals(_existingCategory)) {
                    return new o1.k_2.b_2(false, "Category(org.lorneren.canlitv.networking.models.Category).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                final HashMap<String, d_2.a_2> _columnsChannel = new HashMap<String, d_2.a_2>(15);
                // `id` is the only key column (position 1). CHANNEL_ID is checked as a plain NOT
                // NULL column.
                _columnsChannel.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsChannel.put("CHANNEL_ID", new d_2.a_2("CHANNEL_ID", "INTEGER", true, 0, null, 1));
                _columnsChannel.put("CHANNEL_NAME", new d_2.a_2("CHANNEL_NAME", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_CATEGORY", new d_2.a_2("CHANNEL_CATEGORY", "INTEGER", true, 0, null, 1));
                _columnsChannel.put("CHANNEL_OPEN_ADS", new d_2.a_2("CHANNEL_OPEN_ADS", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_THUMB", new d_2.a_2("CHANNEL_THUMB", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_STREAM_URL", new d_2.a_2("CHANNEL_STREAM_URL", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_PLAYER_TYPE", new d_2.a_2("CHANNEL_PLAYER_TYPE", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_STREAM_TYPE", new d_2.a_2("CHANNEL_STREAM_TYPE", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_PATTERN", new d_2.a_2("CHANNEL_PATTERN", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_STATIC_URL", new d_2.a_2("CHANNEL_STATIC_URL", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_PATTERN2", new d_2.a_2("CHANNEL_PATTERN2", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_REFERER", new d_2.a_2("CHANNEL_REFERER", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_HEADER", new d_2.a_2("CHANNEL_HEADER", "TEXT", false, 0, null, 1));
                _columnsChannel.put("CHANNEL_IS_ACTIVE", new d_2.a_2("CHANNEL_IS_ACTIVE", "INTEGER", true, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysChannel = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesChannel = new HashSet<d_2.d_3>(0);
                final d_2 _infoChannel = new d_2("Channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
                final d_2 _existingChannel = d_2.a(_db, "Channel");
                if (!_infoChannel.equals(_existingChannel)) {
                    return new o1.k_2.b_2(false, "Channel(org.lorneren.canlitv.networking.models.Channel).\n"
                            + " Expected:\n" + _infoChannel + "\n"
                            + " Found:\n" + _existingChannel);
                }
                final HashMap<String, d_2.a_2> _columnsFavorite = new HashMap<String, d_2.a_2>(2);
                _columnsFavorite.put("channelId", new d_2.a_2("channelId", "INTEGER", true, 1, null, 1));
                _columnsFavorite.put("orderPosition", new d_2.a_2("orderPosition", "INTEGER", true, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysFavorite = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesFavorite = new HashSet<d_2.d_3>(0);
                final d_2 _infoFavorite = new d_2("Favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
                final d_2 _existingFavorite = d_2.a(_db, "Favorite");
                if (!_infoFavorite.equals(_existingFavorite)) {
                    return new o1.k_2.b_2(false, "Favorite(org.lorneren.canlitv.networking.models.Favorite).\n"
                            + " Expected:\n" + _infoFavorite + "\n"
                            + " Found:\n" + _existingFavorite);
                }
                final HashMap<String, d_2.a_2> _columnsRadioStation = new HashMap<String, d_2.a_2>(10);
                _columnsRadioStation.put("station_id", new d_2.a_2("station_id", "INTEGER", true, 1, null, 1));
                _columnsRadioStation.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsRadioStation.put("url_alt", new d_2.a_2("url_alt", "TEXT", false, 0, null, 1));
                _columnsRadioStation.put("hits", new d_2.a_2("hits", "INTEGER", true, 0, null, 1));
                _columnsRadioStation.put("hidden", new d_2.a_2("hidden", "INTEGER", true, 0, null, 1));
                _columnsRadioStation.put("fresh", new d_2.a_2("fresh", "INTEGER", true, 0, null, 1));
                _columnsRadioStation.put("url", new d_2.a_2("url", "TEXT", false, 0, null, 1));
                _columnsRadioStation.put("tags", new d_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsRadioStation.put("prov", new d_2.a_2("prov", "INTEGER", true, 0, null, 1));
                _columnsRadioStation.put("tagList", new d_2.a_2("tagList", "TEXT", false, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysRadioStation = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesRadioStation = new HashSet<d_2.d_3>(0);
                final d_2 _infoRadioStation = new d_2("RadioStation", _columnsRadioStation, _foreignKeysRadioStation, _indicesRadioStation);
                final d_2 _existingRadioStation = d_2.a(_db, "RadioStation");
                if (!_infoRadioStation.equals(_existingRadioStation)) {
                    return new o1.k_2.b_2(false, "RadioStation(org.lorneren.canlitv.radio.room.models.RadioStation).\n"
                            + " Expected:\n" + _infoRadioStation + "\n"
                            + " Found:\n" + _existingRadioStation);
                }
                final HashMap<String, d_2.a_2> _columnsRadioCategory = new HashMap<String, d_2.a_2>(4);
                _columnsRadioCategory.put("categoryId", new d_2.a_2("categoryId", "INTEGER", true, 1, null, 1));
                _columnsRadioCategory.put("name", new d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsRadioCategory.put("order", new d_2.a_2("order", "INTEGER", true, 0, null, 1));
                _columnsRadioCategory.put("radioCategories", new d_2.a_2("radioCategories", "TEXT", false, 0, null, 1));
                final HashSet<d_2.b_2> _foreignKeysRadioCategory = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesRadioCategory = new HashSet<d_2.d_3>(0);
                final d_2 _infoRadioCategory = new d_2("RadioCategory", _columnsRadioCategory, _foreignKeysRadioCategory, _indicesRadioCategory);
                final d_2 _existingRadioCategory = d_2.a(_db, "RadioCategory");
                if (!_infoRadioCategory.equals(_existingRadioCategory)) {
                    return new o1.k_2.b_2(false, "RadioCategory(org.lorneren.canlitv.radio.room.models.RadioCategory).\n"
                            + " Expected:\n" + _infoRadioCategory + "\n"
                            + " Found:\n" + _existingRadioCategory);
                }
                final HashMap<String, d_2.a_2> _columnsFavoriteStation = new HashMap<String, d_2.a_2>(1);
                _columnsFavoriteStation.put("stationId", new d_2.a_2("stationId", "INTEGER", true, 1, null, 1));
                final HashSet<d_2.b_2> _foreignKeysFavoriteStation = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesFavoriteStation = new HashSet<d_2.d_3>(0);
                final d_2 _infoFavoriteStation = new d_2("FavoriteStation", _columnsFavoriteStation, _foreignKeysFavoriteStation, _indicesFavoriteStation);
                final d_2 _existingFavoriteStation = d_2.a(_db, "FavoriteStation");
                if (!_infoFavoriteStation.equals(_existingFavoriteStation)) {
                    return new o1.k_2.b_2(false, "FavoriteStation(org.lorneren.canlitv.networking.models.FavoriteStation).\n"
                            + " Expected:\n" + _infoFavoriteStation + "\n"
                            + " Found:\n" + _existingFavoriteStation);
                }
                final HashMap<String, d_2.a_2> _columnsChannelProgram = new HashMap<String, d_2.a_2>(12);
                _columnsChannelProgram.put("title", new d_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("channelNo", new d_2.a_2("channelNo", "INTEGER", false, 0, null, 1));
                _columnsChannelProgram.put("broadcastDuration", new d_2.a_2("broadcastDuration", "INTEGER", false, 0, null, 1));
                _columnsChannelProgram.put("webSiteUrl", new d_2.a_2("webSiteUrl", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("fileName", new d_2.a_2("fileName", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("pageID", new d_2.a_2("pageID", "INTEGER", false, 0, null, 1));
                _columnsChannelProgram.put("description", new d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("channelTypeID", new d_2.a_2("channelTypeID", "INTEGER", false, 0, null, 1));
                _columnsChannelProgram.put("epgCode", new d_2.a_2("epgCode", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("serviceID", new d_2.a_2("serviceID", "TEXT", false, 0, null, 1));
                _columnsChannelProgram.put("themeId", new d_2.a_2("themeId", "TEXT", false, 0, null, 1));
                // Unlike the other key columns, `id` is expected nullable (third argument false),
                // which matches its DDL lacking NOT NULL.
                _columnsChannelProgram.put("id", new d_2.a_2("id", "INTEGER", false, 1, null, 1));
                final HashSet<d_2.b_2> _foreignKeysChannelProgram = new HashSet<d_2.b_2>(0);
                final HashSet<d_2.d_3> _indicesChannelProgram = new HashSet<d_2.d_3>(0);
                final d_2 _infoChannelProgram = new d_2("ChannelProgram", _columnsChannelProgram, _foreignKeysChannelProgram, _indicesChannelProgram);
                final d_2 _existingChannelProgram = d_2.a(_db, "ChannelProgram");
                if (!_infoChannelProgram.equals(_existingChannelProgram)) {
                    return new o1.k_2.b_2(false, "ChannelProgram(org.lorneren.canlitv.networking.models.ChannelProgram).\n"
                            + " Expected:\n" + _infoChannelProgram + "\n"
                            + " Found:\n" + _existingChannelProgram);
                }
                // Reached only when all seven tables matched their expected layouts.
                return new o1.k_2.b_2(true, null);
            }
        }, "cfd5ce909fda04b98fbdf1142b49e7d2", "28e2c7563a55808a84f24d27247a2321");
        final Context context = config.b;
        final String name = config.c;
        // Only the context is checked. A null name is passed through unchanged.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return config.a.a(new s1.c_2.b_2(context, name, _openCallback, false));
    }

    @Override
    public Map<Class<?>, List<Class<?>>> e() {
        // Lists all seven DAO interfaces, each with an empty list. A new DAO would need its own
        // entry here.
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
    public h_2 c() {
        // There are no shadow tables or views, so both maps are empty. The seven table names
        // passed after them must match the tables created in a().
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h_2(this, _shadowTablesMap, _viewTables, "Category","Channel","Favorite","RadioStation","RadioCategory","FavoriteStation","ChannelProgram");
    }

    @Override
    public CategoryDao categoryDao() {
        // Double-checked locking. The fast path returns the cached DAO without taking the lock.
        // The second null check inside the lock stops two threads that both saw null from each
        // building an instance.
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            // Locks on the database object itself, which is shared by all seven getters. The first
            // creation of one DAO briefly blocks the first creation of the others.
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }

    @Override
    public ChannelDao channelDao() {
        // Same double-checked creation as categoryDao(): at most one ChannelDaoImpl per database
        // instance.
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

    @Override
    public ChannelProgramDao channelProgramDao() {
        // Same double-checked creation as categoryDao(): at most one ChannelProgramDaoImpl per
        // database instance.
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

    @Override
    public FavoriteDao favoriteDao() {
        // Same double-checked creation as categoryDao(): at most one FavoriteDaoImpl per database
        // instance.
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

    @Override
    public FavoriteStationDao favoriteStationDao() {
        // Same double-checked creation as categoryDao(): at most one FavoriteStationDaoImpl per
        // database instance.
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

    @Override
    public RadioCategoryDao radioCategoryDao() {
        // Same double-checked creation as categoryDao(): at most one RadioCategoryDaoImpl per
        // database instance.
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

    @Override
    public RadioStationDao radioStationDao() {
        // Same double-checked creation as categoryDao(): at most one RadioStationDaoImpl per
        // database instance.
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
