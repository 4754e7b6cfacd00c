package app.radio.channels;

import com.google.gson.Gson;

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

/**
 * Rebuilds the fragment's category, station and tag lists from the cached JSON files.
 */
public final class LoadRadioDataTask implements Callable {
    public final RadioListFragment fragment;

    public LoadRadioDataTask(RadioListFragment radioListFragment) {
        this.fragment = radioListFragment;
    }

    // Loads cached categories and stations; returns whether both files were present
    @Override
    public final Object call() {
        RadioListFragment fragment = this.fragment;
        Boolean loaded;
        try {
            String categoriesJson = FileUtils.readFromFile(fragment.l(), "radioCategories.txt");
            String stationsJson = FileUtils.readFromFile(fragment.l(), "radioStations.txt");
            // If either file reads as null, the fragment lists are left as they were and the
            // result is FALSE.
            if (categoriesJson != null && stationsJson != null) {
                Gson gson = new Gson();
                // categoryList is replaced rather than cleared, so anyone holding the old list
                // keeps its old contents.
                fragment.categoryList = new ArrayList<>();
                List list = (List) gson.fromJson(categoriesJson, new CategoryListType(fragment).b);
                fragment.stationList = (ArrayList) gson.fromJson(stationsJson, new StationListType(fragment).b);
                // Two synthetic entries come first, "all stations" then "favorites". Both use id
                // -1, with orders 100067 and 100068.
                RadioCategory allStations = new RadioCategory();
                allStations.setName(fragment.context.getString(R.string.allStations));
                allStations.setCategoryId(-1);
                allStations.setOrder(100067);
                fragment.categoryList.add(allStations);
                RadioCategory favorites = new RadioCategory();
                favorites.setName(fragment.context.getString(R.string.favorites));
                favorites.setCategoryId(-1);
                favorites.setOrder(100068);
                fragment.categoryList.add(favorites);
                // Each category is followed by its subcategories
                for (int i = 0; i < list.size(); i++) {
                    fragment.categoryList.add((RadioCategory) list.get(i));
                    // Only one level of nesting is flattened. Children of subcategories are not
                    // added.
                    for (int j = 0; j < ((RadioCategory) list.get(i)).getRadioCategories().size(); j++) {
                        fragment.categoryList.add((RadioCategory) ((RadioCategory) list.get(i)).getRadioCategories().get(j));
                    }
                }
                // Cleared in place and refilled, then swapped for the deduplicated list below.
                fragment.tagList.clear();
                Iterator<RadioStation> iterator = fragment.stationList.iterator();
                while (iterator.hasNext()) {
                    for (Tag tag : iterator.next().getTagList()) {
                        fragment.tagList.add(tag);
                    }
                }
                // Keep one tag per tag id
                fragment.tagList = (List) dc.g_2.d(fragment.tagList).b(TagIdMapper.INSTANCE).h().b();
                loaded = Boolean.TRUE;
            } else {
                loaded = Boolean.FALSE;
            }
        } catch (FileNotFoundException e) {
            loaded = Boolean.FALSE;
        }
        return loaded;
    }
}
