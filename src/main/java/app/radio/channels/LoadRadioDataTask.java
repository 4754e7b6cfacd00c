/*
 * Reads the cached category and station JSON from radioCategories.txt and radioStations.txt. On
 * success it rebuilds the fragment's categories, stations and tags lists and returns Boolean.TRUE.
 * A missing file, or a null read of either file, returns Boolean.FALSE and leaves those lists
 * untouched.
 */
package app.radio.channels;

import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.room.models.RadioCategory;
import org.lorneren.canlitv.radio.room.models.RadioStation;
import org.lorneren.canlitv.radio.room.models.Tag;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

import storage.FileUtils;

public final class LoadRadioDataTask implements Callable {
    public final RadioListFragment fragment;

    public LoadRadioDataTask(RadioListFragment radioListFragment) {
        this.fragment = radioListFragment;
    }

    // Loads cached categories and stations; returns whether both files were present
    @Override
    public final Object call() {
        Boolean loaded;
        // Both files are read before anything on the fragment changes, so a missing file leaves
        // the previous data in place.
        try {
            String categoriesJson = FileUtils.readFromFile(fragment.getContext(), "radioCategories.txt");
            String stationsJson = FileUtils.readFromFile(fragment.getContext(), "radioStations.txt");
            if (categoriesJson != null && stationsJson != null) {
                Gson gson = new Gson();
                // categories is replaced rather than cleared, so anyone holding the old list
                // keeps its old contents.
                fragment.categories = new ArrayList<>();
                List list = (List) gson.fromJson(categoriesJson, new RadioCategoryListToken(fragment).getType());
                // stations is replaced by the freshly parsed list rather than refilled, unlike the
                // in-place update in StationListConsumer.
                fragment.stations = (ArrayList) gson.fromJson(stationsJson, new RadioStationListToken(fragment).getType());
                // The two synthetic entries always head the list, at indexes 0 and 1, ahead of any
                // parsed category.
                RadioCategory allStations = new RadioCategory();
                allStations.setName(fragment.context.getString(R.string.allStations));
                allStations.setCategoryId(-1);
                allStations.setOrder(100067);
                fragment.categories.add(allStations);
                RadioCategory favorites = new RadioCategory();
                favorites.setName(fragment.context.getString(R.string.favorites));
                favorites.setCategoryId(-1);
                favorites.setOrder(100068);
                fragment.categories.add(favorites);
                // Each category is followed by its subcategories
                for (int i = 0; i < list.size(); i++) {
                    // Each subcategory is inserted right after its parent; deeper levels under a
                    // subcategory are not visited.
                    fragment.categories.add((RadioCategory) list.get(i));
                    for (int j = 0; j < ((RadioCategory) list.get(i)).getRadioCategories().size(); j++) {
                        fragment.categories.add((RadioCategory) ((RadioCategory) list.get(i)).getRadioCategories().get(j));
                    }
                }
                fragment.tags.clear();
                // Every tag of every station is collected, duplicates included: a station carrying
                // tags 3 and 5 and another carrying 5 give 3, 5, 5 before deduplication.
                Iterator<RadioStation> iterator = fragment.stations.iterator();
                while (iterator.hasNext()) {
                    for (Tag tag : iterator.next().getTagList()) {
                        fragment.tags.add(tag);
                    }
                }
                // Keep one tag per tag id
                fragment.tags = (List) Observable.fromIterable(fragment.tags).distinct(TagIdMapper.INSTANCE).toList().blockingGet();
                // Deduplication keeps the first tag for each id in encounter order, so the example
                // above ends as 3, 5.
                loaded = Boolean.TRUE;
            } else {
                loaded = Boolean.FALSE;
            }
        } catch (FileNotFoundException e) {
            // Other exceptions, such as parse errors, are not caught here and reach the caller.
            loaded = Boolean.FALSE;
        }
        return loaded;
    }
}
