/*
 * Opens the zodiac bottom sheet for a tapped row. Its about entry goes to AboutZodiacClickListener
 * and its daily entry to DailyZodiacClickListener, and both get the row's position and the sheet
 * so they can close it.
 */
package app.zodiac;

import android.view.View;
import android.widget.LinearLayout;

import org.lorneren.canlitv.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class ZodiacItemClickListener implements View.OnClickListener {
    public final ZodiacAdapter adapter;
    public final ZodiacAdapter.ZodiacViewHolder holder;
    public ZodiacItemClickListener(ZodiacAdapter adapter, ZodiacAdapter.ZodiacViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        if (null != adapter.listener) {
            ZodiacListFragment zodiacListFragment = (ZodiacListFragment) adapter.listener;
            // The position is read at tap time, so it is the position the holder was last bound
            // to.
            int pos = holder.position;
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(zodiacListFragment.getContext());
            bottomSheetDialog.setContentView(R.layout.bottomsheet_dialog_zodiac);
            LinearLayout lnAbout = bottomSheetDialog.findViewById(R.id.lnAbout);
            LinearLayout lnDaily = bottomSheetDialog.findViewById(R.id.lnDaily);

            lnAbout.setOnClickListener( new AboutZodiacClickListener(zodiacListFragment, bottomSheetDialog, pos));
            lnDaily.setOnClickListener(new DailyZodiacClickListener(zodiacListFragment, bottomSheetDialog, pos));

            bottomSheetDialog.show();
            // The state is set after show so the sheet opens fully expanded.
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
