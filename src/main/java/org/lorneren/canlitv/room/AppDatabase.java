/*
 * Declares the database as an abstract RoomDatabase that exposes seven DAO accessors, one for each
 * DAO type imported above. AppDatabase_Impl supplies the bodies, and callers reach every table
 * only through these methods.
 */
package org.lorneren.canlitv.room;

import app.channel.dao.CategoryDao;
import app.channel.dao.ChannelDao;
import app.channel.dao.ChannelProgramDao;
import app.channel.dao.FavoriteDao;
import app.channel.dao.FavoriteStationDao;
import app.channel.dao.RadioCategoryDao;
import app.channel.dao.RadioStationDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    public abstract CategoryDao categoryDao();

    public abstract ChannelDao channelDao();

    public abstract FavoriteDao favoriteDao();

    public abstract RadioCategoryDao radioCategoryDao();

    public abstract ChannelProgramDao channelProgramDao();

    public abstract RadioStationDao radioStationDao();

    public abstract FavoriteStationDao favoriteStationDao();
}
