/*
 * Handles a tap on a station's hashtag view by starting that station through
 * RadioListFragment.playStation, doing nothing while the adapter has no listener.
 */
package org.lorneren.canlitv.radio.ui.radiochannels;

import com.greenfrvr.hashtagview.HashtagView;

import org.lorneren.canlitv.radio.room.models.RadioStation;

public class HashtagClickListener implements HashtagView.TagsClickListener {
    public final RadioChannelsAdapter adapter;
    public final RadioChannelsAdapter.RadioChannelViewHolder holder;

    public HashtagClickListener(RadioChannelsAdapter adapter, RadioChannelsAdapter.RadioChannelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClicked(Object o) {
        RadioChannelsAdapter.RadioChannelListener listener = adapter.listener;
        if (listener != null) {
            // The station is read from the holder at tap time, so the click follows whatever
            // station the holder is bound to now.
            RadioStation station = holder.station;
            ((RadioListFragment) listener).playStation(station);
        }
    }
}
