/*
 * Opens a bottom sheet with channel options when a row's more icon is clicked. The sheet uses the
 * context of the row's root view.
 */
package app.favorites;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.lorneren.canlitv.R;

public final class ChannelMoreClickListener implements View.OnClickListener {
  public final ChannelAdapter.ChannelViewHolder holder;

  @Override
  public final void onClick(View view) {
    // A null view opens nothing.
    if (view != null) {
      Context context = holder.root.getContext();
      BottomSheetDialog dialog = new BottomSheetDialog(context);
      // The report and reminder rows are looked up from this layout after it is set as the
      // content.
      dialog.setContentView(R.layout.sheet_channel_options);
      LinearLayout reportLayout = dialog.findViewById(R.id.lnReport);
      LinearLayout reminderLayout = dialog.findViewById(R.id.lnReminder);
      dialog.show();
    }
  }

  public ChannelMoreClickListener(ChannelAdapter.ChannelViewHolder holder) {
    this.holder = holder;
  }
}
