/*
 * Holds the player bar's views: the play and pause button, the station logo, the loading
 * indicator, the content area and the two text lines.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bitvale.lightprogress.LightProgress;

/**
 * Views of content_radio_main: the player bar.
 */
public final class ContentRadioMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton playPauseButton;
    public final ImageView logoImage;
    public final LightProgress loadingProgress;
    public final RelativeLayout playerContent;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * The parameters keep the layout's id style names, such as btnPlayPause and imgRadioLogo,
     * while the fields use other names; each view is stored as given.
     */
    public ContentRadioMainBinding(ConstraintLayout root, ImageButton btnPlayPause, ImageView imgRadioLogo,
            LightProgress lightLoading, RelativeLayout playerContent, TextView txtRadioContent, TextView txtRadioTitle) {
        this.root = root;
        this.playPauseButton = btnPlayPause;
        this.logoImage = imgRadioLogo;
        this.loadingProgress = lightLoading;
        this.playerContent = playerContent;
        this.contentText = txtRadioContent;
        this.titleText = txtRadioTitle;
    }

    @Override
    public View getRoot() {
        // The constraint layout is the root that gets attached to the parent.
        return root;
    }
}
