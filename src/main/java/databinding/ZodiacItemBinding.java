/*
 * Holds one sign row's card, its icon, the date range text and the name text.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one sign row (fragment_zodiac): the icon, the date range and the name.
 */
public final class ZodiacItemBinding implements ViewBinding {
    /**
     * The card is the row's outermost view and is what getRoot returns.
     */
    public final CardView root;
    public final ImageView logo;
    public final TextView dates;
    public final TextView title;

    public ZodiacItemBinding(CardView root, ImageView logo, TextView dates, TextView title) {
        this.root = root;
        this.logo = logo;
        this.dates = dates;
        this.title = title;
    }

    /**
     * Narrowed to CardView, so callers need no cast.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return root;
    }
}
