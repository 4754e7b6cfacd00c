/*
 * Holds one station row's views: the card, a hashtag strip for tags, the favourite and more icons,
 * the logo and the title.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.greenfrvr.hashtagview.HashtagView;

/**
 * Views of radio_list_item.
 */
public final class RadioListItemBinding implements ViewBinding {
    public final CardView root;
    /**
     * A HashtagView from the greenfrvr library, used to show the station's tags.
     */
    public final HashtagView hashtagView;
    public final ImageView imgFavorite;
    public final ImageView imgLogo;
    public final ImageView imgMore;
    public final TextView txtTitle;

    public RadioListItemBinding(CardView root, HashtagView hashtagView, ImageView imgFavorite, ImageView imgLogo,
            ImageView imgMore, TextView txtTitle) {
        this.root = root;
        this.hashtagView = hashtagView;
        this.imgFavorite = imgFavorite;
        this.imgLogo = imgLogo;
        this.imgMore = imgMore;
        this.txtTitle = txtTitle;
    }

    /**
     * getRoot is typed as View even though the root is a CardView.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
