/*
 * Holds one channel row of the player: a horizontal root, a favourite icon, the logo and the
 * title.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Views of the player's channel row (player_channels). */
public final class PlayerChannelsBinding implements ViewBinding {
    /**
     * The LinearLayout is the row's outermost view.
     */
    public final LinearLayout rootView;
    public final ImageView favoriteView;
    public final ImageView logoView;
    public final TextView titleView;

    public PlayerChannelsBinding(LinearLayout rootView, ImageView favoriteView, ImageView logoView, TextView titleView) {
        this.rootView = rootView;
        this.favoriteView = favoriteView;
        this.logoView = logoView;
        this.titleView = titleView;
    }

    /**
     * The return type is narrowed to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
