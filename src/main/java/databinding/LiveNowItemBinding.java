/*
 * Holds one live row's views: the card, the channel logo, a progress bar, the live label and the
 * time, time left and title texts.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Views of the live_now_item row.
 */
public final class LiveNowItemBinding implements ViewBinding {
    public final CardView rootView;
    public final ImageView imgLogo;
    /**
     * A Material Progress Bar library view, not the platform ProgressBar.
     */
    public final MaterialProgressBar progressBar;
    public final TextView txtLiveNow;
    public final TextView txtTime;
    public final TextView txtTimeLeft;
    public final TextView txtTitle;

    public LiveNowItemBinding(CardView rootView, ImageView imgLogo, MaterialProgressBar progressBar, TextView txtLiveNow,
                              TextView txtTime, TextView txtTimeLeft, TextView txtTitle) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.progressBar = progressBar;
        this.txtLiveNow = txtLiveNow;
        this.txtTime = txtTime;
        this.txtTimeLeft = txtTimeLeft;
        this.txtTitle = txtTitle;
    }

    /**
     * The card is the row's root; the return type is narrowed to CardView, so callers need no
     * cast.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
