package radioui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.lorneren.canlitv.radio.room.models.RadioStation;

/**
 * State shared by RadioMainActivity and its RadioListFragment: the search text, the station to
 * play, the interstitial flag, a default station and whether search is open.
 */
public class RadioViewModel extends ViewModel {
    public MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public MutableLiveData<RadioStation> selectedStation = new MutableLiveData<>();
    public MutableLiveData<String> adShowing = new MutableLiveData<>();
    public MutableLiveData<RadioStation> defaultStation = new MutableLiveData<>();
    public MutableLiveData<Boolean> searchExpanded = new MutableLiveData<>();
}
