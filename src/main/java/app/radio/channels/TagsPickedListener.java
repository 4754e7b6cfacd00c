package app.radio.channels;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.altavik.android.widget.linked.LinkedView;
import cn.altavik.android.widget.linked.PickerResult;
import linked.SelectableItem;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioListFragment;

/**
 * Told the tags picked in the filter panel: narrows the station list to them, names them on the
 * filter label and closes the panel.
 */
public final class TagsPickedListener implements LinkedView.OnPickedListener {
    public final RadioListFragment fragment;

    public TagsPickedListener(RadioListFragment radioListFragment) {
        this.fragment = radioListFragment;
    }

    @Override
    public void onPicked(LinkedView linkView, PickerResult result) {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // The one picker lists fragment.tags, so its picked items come in the tags' order.
        for (SelectableItem tag : result.values.isEmpty() ? new ArrayList<SelectableItem>() : result.values.get(0)) {
            ids.add(tag.getId());
            names.add(tag.getName());
        }
        fragment.stationAdapter.filterByTags(ids);
        ((TextView) fragment.filterView.getChildAt(0)).setText(ids.isEmpty() ? fragment.getString(R.string.tags) : TextUtils.join(", ", names));
        fragment.filterView.setSelected(!ids.isEmpty());
        fragment.filterView.close();
    }
}
