/*
 * Handles a tap on a program card by building a bottom sheet with the current live entry's name,
 * description and time range. It reaches the fragment through the adapter's listener, which it
 * casts to ProgramListFragment.ItemListener. The close button cancels the sheet. The timeline
 * button dismisses it and passes the program to the listener's onProgramSelected. Nothing happens
 * when the adapter has no listener.
 */
package programs;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.ChannelProgram;

public class ProgramClickListener implements View.OnClickListener {

    public final ProgramAdapter.ProgramViewHolder holder;
    public final ProgramAdapter adapter;

    public ProgramClickListener(ProgramAdapter adapter, ProgramAdapter.ProgramViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            ChannelProgram program = holder.program;
            // Any listener of another type throws ClassCastException here.
            ProgramListFragment fragment = ((ProgramListFragment.ItemListener) adapter.listener).getFragment();

            BottomSheetDialog dialog = new BottomSheetDialog(fragment.requireContext());
            dialog.setContentView(R.layout.bottomsheet_dialog_program);

            // These lookups only work after setContentView, and each button is used without a null
            // check, so the layout must contain both.
            TextView txtTitle = dialog.findViewById(R.id.txtTitle);
            TextView txtContent = dialog.findViewById(R.id.txtContent);
            TextView txtTime = dialog.findViewById(R.id.txtTime);
            Button btnClose = dialog.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new DismissClickListener(dialog));
            // The week timeline of the channel opens through the list's item listener.
            Button btnTimeline = dialog.findViewById(R.id.btnTimeline);
            btnTimeline.setOnClickListener(view -> {
                dialog.dismiss();
                adapter.listener.onProgramSelected(program);
            });

            SimpleDateFormat ISO_8601_24H_FULL_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            ISO_8601_24H_FULL_FORMAT.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

            // The dialog is already built but is never shown when there is no live entry.
            if (program.getCurrentLive() == null) {
                return; // we can't have anything to show
            }

            txtTitle.setText(program.getCurrentLive().getProgramName() != null ? program.getCurrentLive().getProgramName() : fragment.getString(R.string.noData));
            // The content falls back in order: long description, then actors, then the noData
            // string.
            txtContent.setText(program.getCurrentLive().getLongDescription() != null ? program.getCurrentLive().getLongDescription() : program.getCurrentLive().getActors() != null ? program.getCurrentLive().getActors() : fragment.getString(R.string.noData));
            String startDateString = program.getCurrentLive().getBroadcastStart();
            String endDateString = program.getCurrentLive().getBroadcastEnd();

            // A parse failure is logged and txtTime keeps its layout text; the dialog is still
            // shown.
            try {
                Date start = ISO_8601_24H_FULL_FORMAT.parse(startDateString);
                Date end = ISO_8601_24H_FULL_FORMAT.parse(endDateString);

                txtTime.setText("" + timeFormat.format(start) + " - " + timeFormat.format(end));

            } catch (Exception e) {
                Log.e("Oyoyoyoyoyo", "" + e);
            }

            dialog.show();
        }
    }
}
