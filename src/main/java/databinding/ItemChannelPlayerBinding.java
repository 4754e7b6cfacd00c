/*
 * Holds the card, logo and the date and title texts of one timeline row in the player.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Views of the player's timeline row (item_channel_player). */
public final class ItemChannelPlayerBinding implements ViewBinding {
    /**
     * The card is the row's outermost view and is what getRoot returns.
     */
    public final CardView rootView;
    public final ImageView logoView;
    public final TextView datesView;
    public final TextView titleView;

    public ItemChannelPlayerBinding(CardView rootView, ImageView logoView, TextView datesView, TextView titleView) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.datesView = datesView;
        this.titleView = titleView;
    }

    /**
     * Narrowed to CardView for callers that need the card itself.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
