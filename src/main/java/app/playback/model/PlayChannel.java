package app.playback.model;

import org.lorneren.canlitv.networking.models.Channel;

/**
 * A channel resolved for playback: 1 plays here, 3 opens an external player, 4 cannot play.
 */
public class PlayChannel {
    public Channel channel;
    public int playerType;
    public String streamUrl;

    public PlayChannel(Channel channel, int playerType, String streamUrl) {
        this.channel = channel;
        this.playerType = playerType;
        this.streamUrl = streamUrl;
    }
}
