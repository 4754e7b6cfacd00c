/*
 * Takes the loaded category list and stores it on the activity. It appends two fixed entries, all
 * channels and favorites, and then one name for each category to the activity's channel names. It
 * pushes those names into the spinner. It then reads every channel from the local database on an
 * IO thread and hands the result to ChannelsLoadCallback on the main thread.
 */
package app.exoplayer.listeners;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.manager.App;
import org.lorneren.canlitv.networking.models.Category;
import org.lorneren.canlitv.ui.exoplayer.ExoPlayerActivity;

public final class CategoriesLoadCallback implements Consumer {
  /** Holder activity. */
  public final ExoPlayerActivity activity;

  /** Instantiate CategoriesLoadCallback with holder activity. */
  public CategoriesLoadCallback(ExoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object o) {
    List categories = activity.categories = (List) o;

    // The two fixed entries go in ahead of the categories, so if the list starts empty the first
    // category ends up at spinner position 2.
    activity.channelNames.add(activity.getString(R.string.allChannels));
    activity.channelNames.add(activity.getString(R.string.favorites));
    for (Category category : (List<Category>) categories) {
      activity.channelNames.add(category.getCATEGORY_NAME());
    }

    activity.channelSpinner.setItems(activity.channelNames);

    App.instance.database.channelDao().getAll().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChannelsLoadCallback(activity));
  }
}
