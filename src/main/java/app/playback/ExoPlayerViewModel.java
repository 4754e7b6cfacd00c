package app.playback;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.playback.model.PlayChannel;

import org.lorneren.canlitv.networking.models.Channel;

/**
 * Turns a channel into a PlayChannel: an inactive channel or one without a stream cannot play (4), "openbrowser"
 * channels go to an external player (3), the rest play here (1).
 */
public class ExoPlayerViewModel extends ViewModel {
    public MutableLiveData<PlayChannel> playChannel = new MutableLiveData<>();

    public void loadChannel(Channel channel, String userIp, String userCountry) {
        int playerType = 1;
        if (!channel.isCHANNEL_IS_ACTIVE() || TextUtils.isEmpty(channel.getCHANNEL_STREAM_URL())) {
            playerType = 4;
        } else if ("openbrowser".equalsIgnoreCase(channel.getCHANNEL_PLAYER_TYPE())) {
            playerType = 3;
        }
        Log.e("ProcessorResponse", playerType + " " + userIp + "/" + userCountry + " " + channel.getCHANNEL_STREAM_URL());
        playChannel.setValue(new PlayChannel(channel, playerType, channel.getCHANNEL_STREAM_URL()));
    }
}
