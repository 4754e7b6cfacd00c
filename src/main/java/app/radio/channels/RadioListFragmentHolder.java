package app.radio.channels;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.altavik.android.widget.linked.LinkedView;
import cn.altavik.android.widget.linked.PickerResult;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.room.models.Tag;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

/**
 * Told the tags picked in the filter panel: narrows the station list to them, names them on the
 * filter label and closes the panel.
 */
public final class RadioListFragmentHolder implements LinkedView.OnPickedListener {
    public final RadioListFragment fragment;

    public RadioListFragmentHolder(RadioListFragment radioListFragment) {
        this.fragment = radioListFragment;
    }

    @Override
    public void onPicked(LinkedView linkView, PickerResult result) {
        List<String> ids = result.getIds(0) == null ? new ArrayList<>() : result.getIds(0);
        fragment.stationAdapter.filterByTags(ids);
        List<String> names = new ArrayList<>();
        for (Tag tag : fragment.tags) {
            if (ids.contains(tag.getId())) {
                names.add(tag.getName());
            }
        }
        ((TextView) fragment.filterView.getChildAt(0)).setText(ids.isEmpty() ? fragment.getString(R.string.tags) : TextUtils.join(", ", names));
        fragment.filterView.setSelected(!ids.isEmpty());
        fragment.filterView.close();
    }
}
