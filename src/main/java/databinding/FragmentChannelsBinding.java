/*
 * Holds one channel row's views: the card, the favourite and more icons, the logo and the title.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one channel row (fragment_channels).
 */
public final class FragmentChannelsBinding implements ViewBinding {
  /**
   * The card is the row's outermost view and is returned by getRoot.
   */
  public final CardView root;
  public final ImageView imgFavorite;
  public final ImageView imgLogo;
  public final ImageView imgMore;
  public final TextView txtTitle;

  public FragmentChannelsBinding(CardView root, ImageView imgFavorite, ImageView imgLogo, ImageView imgMore,
                                 TextView txtTitle) {
    this.root = root;
    this.imgFavorite = imgFavorite;
    this.imgLogo = imgLogo;
    this.imgMore = imgMore;
    this.txtTitle = txtTitle;
  }

  /**
   * The return type is narrowed to CardView, so callers get the card without a cast.
   */
  @NonNull
  @Override
  public CardView getRoot() {
    return root;
  }
}
