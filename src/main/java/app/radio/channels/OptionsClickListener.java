/*
 * Opens a bottom sheet of channel options for the tapped row whenever the click carries a non-null
 * view.
 */
package app.radio.channels;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.ui.radiochannels.RadioChannelsAdapter;

public final class OptionsClickListener implements View.OnClickListener {
    public final RadioChannelsAdapter adapter;
    public final RadioChannelsAdapter.RadioChannelViewHolder holder;

    public OptionsClickListener(RadioChannelsAdapter adapter, RadioChannelsAdapter.RadioChannelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            // The holder's item view supplies the context, so the dialog attaches to the screen
            // that shows the list.
            Context context = holder.itemView.getContext();
            BottomSheetDialog dialog = new BottomSheetDialog(context);
            // The layout must be set before findViewById, because findViewById searches the
            // sheet's content.
            dialog.setContentView(R.layout.sheet_channel_options);
            LinearLayout reportLayout = dialog.findViewById(R.id.lnReport);
            LinearLayout reminderLayout = dialog.findViewById(R.id.lnReminder);
            dialog.show();
        }
    }
}
