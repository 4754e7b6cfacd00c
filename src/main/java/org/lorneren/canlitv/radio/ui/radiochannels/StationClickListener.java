/*
 * Handles a tap on a station row: it logs the station name and passes the holder's station to
 * RadioListFragment.playStation when the adapter has a listener.
 */
package org.lorneren.canlitv.radio.ui.radiochannels;

import android.util.Log;
import android.view.View;

import org.lorneren.canlitv.radio.room.models.RadioStation;

public class StationClickListener implements View.OnClickListener {
    public final RadioChannelsAdapter adapter;
    public final RadioChannelsAdapter.RadioChannelViewHolder holder;

    public StationClickListener(RadioChannelsAdapter adapter, RadioChannelsAdapter.RadioChannelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The name is read before the listener check, so a holder with no station bound throws
        // here even without a listener.
        Log.e("RadioStarting3",holder.station.getName());

        RadioChannelsAdapter.RadioChannelListener listener = adapter.listener;
        if (listener != null) {
            RadioStation station = holder.station;
            ((RadioListFragment) listener).playStation(station);
        }
    }

}
