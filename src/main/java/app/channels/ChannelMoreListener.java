/*
 * Opens a bottom sheet built from the channel options layout when a row's more icon is tapped,
 * using the row's own context.
 */
package app.channels;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.Channel;

public final class ChannelMoreListener implements View.OnClickListener {
  public final ChannelAdapter adapter;
  public final ChannelAdapter.ChannelViewHolder holder;
  /**
   * This is the position at the bind that created this listener. adapter.channels is indexed with
   * it at click time, so it must still be in range then.
   */
  public final int position;

  public ChannelMoreListener(ChannelAdapter channelAdapter, ChannelAdapter.ChannelViewHolder channelViewHolder, int position) {
    this.adapter = channelAdapter;
    this.holder = channelViewHolder;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    // A new sheet is built and shown on every tap.
    if (view != null) {
      Context context = holder.itemView.getContext();
      Channel channel = adapter.channels.get(position);
      // Options sheet for the channel at this position
      BottomSheetDialog sheet = new BottomSheetDialog(context);
      sheet.setContentView(R.layout.sheet_channel_options);
      LinearLayout lnReport = sheet.findViewById(R.id.lnReport);
      LinearLayout lnReminder = sheet.findViewById(R.id.lnReminder);
      sheet.show();
    }
  }
}
