package org.lorneren.canlitv.ui.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsManifest;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Category;
import org.lorneren.canlitv.networking.models.Channel;
import org.lorneren.canlitv.networking.models.ChannelProgram;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerActivityTest {
    static final String MEDIA = "https://listings.example/media/";
    App app;

    static Channel channel(int id, String name, String url, int category) {
        Channel channel = new Channel();
        channel.setCHANNEL_ID(id);
        channel.setCHANNEL_NAME(name);
        channel.setCHANNEL_STREAM_URL(url);
        channel.setCHANNEL_CATEGORY(category);
        channel.setCHANNEL_THUMB("");
        channel.setCHANNEL_PLAYER_TYPE("exoplayer");
        return channel;
    }

    static ChannelProgram program(int id, String title) {
        ChannelProgram program = new ChannelProgram();
        program.setId(id);
        program.setTitle(title);
        return program;
    }

    @Before
    public void store() {
        app = (App) RuntimeEnvironment.getApplication();
        Channel header = channel(7, "News", MEDIA + "live.m3u8", 2);
        header.setCHANNEL_HEADER("CanliTest/1.0");
        header.setCHANNEL_REFERER("https://listings.example/");
        header.setCHANNEL_PATTERN2("{\"X-Token\": 5}");
        app.database.channelDao().insertChannels(Arrays.asList(header, channel(8, "Sports", MEDIA + "clip.mp3", 3)));
        Category category = new Category();
        category.setCATEGORY_ID(3);
        category.setCATEGORY_NAME("Spor");
        app.database.categoryDao().insertCategories(Arrays.asList(category));
        app.database.channelProgramDao().insertAll(Arrays.asList(program(11, "Weather"), program(12, "News Hour")));
    }

    ExoPlayerActivity start(int id) {
        Intent intent = new Intent(app, ExoPlayerActivity.class).putExtra("channel", id);
        return Robolectric.buildActivity(ExoPlayerActivity.class, intent).setup().get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    static boolean playing(ExoPlayerActivity a) {
        int state = a.player.getPlaybackState();
        return state == Player.STATE_READY || state == Player.STATE_ENDED;
    }

    @Test
    public void watchPlaysTheChannelsHlsStreamFromTheBackend() throws Exception {
        ExoPlayerActivity a = start(7);
        await(() -> playing(a));
        assertEquals(1, a.currentChannelHolder.playerType);
        assertEquals("News", a.channelNameView.getText().toString());
        assertEquals(MEDIA + "live.m3u8", a.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(a.player.getCurrentManifest() instanceof HlsManifest);
        assertEquals(View.GONE, a.loadingLayout.getVisibility());
    }
}
