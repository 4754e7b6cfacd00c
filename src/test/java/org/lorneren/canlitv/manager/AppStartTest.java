/*
 * Checks that starting the application under Robolectric sets App.instance and opens the database.
 * It then writes a channel and a favourite through their DAOs and reads both back. The reads use
 * blockingGet and blockingFirst, so the test waits for the reactive queries on its own thread
 * instead of idling a looper.
 */
package org.lorneren.canlitv.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.networking.models.Favorite;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startOpensTheDatabaseThatKeepsChannelsAndFavourites() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertNotNull(app.database);

        Channel channel = new Channel();
        channel.setCHANNEL_ID(7);
        channel.setCHANNEL_NAME("News");
        app.database.channelDao().insertChannels(Collections.singletonList(channel));
        Favorite favorite = new Favorite();
        favorite.setChannelId(7);
        app.database.favoriteDao().insert(favorite);

        // getAll is read once with blockingGet, so it must already hold the single inserted
        // channel.
        List<Channel> stored = app.database.channelDao().getAll().blockingGet();
        assertEquals(1, stored.size());
        assertEquals("News", stored.get(0).getCHANNEL_NAME());
        assertEquals(7, app.database.favoriteDao().findChannelId(7));
        assertEquals(7, app.database.favoriteDao().getAllFavorites().blockingFirst().get(0).getChannelId());
    }
}
