package playback;

import android.content.Context;
import android.media.AudioManager;

/**
 * One AudioManager for the radio service: RadioService requests focus through audioManager and
 * gives it back through abandonFocus.
 */
public class AudioFocusHelper {
    public static AudioFocusHelper instance;
    public AudioManager audioManager;

    public AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AudioFocusHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AudioFocusHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void abandonFocus(AudioManager.OnAudioFocusChangeListener listener) {
        audioManager.abandonAudioFocus(listener);
    }
}
