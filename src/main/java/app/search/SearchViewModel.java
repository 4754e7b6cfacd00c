package app.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Search and reload state shared by MainActivity and the home pages (fetched with the activity
 * as owner): the toolbar query, whether a search is open, whether the current page can be
 * searched, and requests to reload the home data.
 */
public class SearchViewModel extends ViewModel {

    public final MutableLiveData<String> query = new MutableLiveData<>();

    public final MutableLiveData<Boolean> searching = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> searchEnabled = new MutableLiveData<>();

    public final MutableLiveData<Boolean> reloadRequest = new MutableLiveData<>();
}
