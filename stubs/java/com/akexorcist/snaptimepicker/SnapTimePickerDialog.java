// Stand-in for com.akexorcist:snap-time-picker 1.0.3 (not served): a DialogFragment that lets the user pick an hour and a
// minute and hands them to its Listener. It reads the options the callers put in its arguments (title, prefix, suffix,
// title and button colours as colour resource ids, all caps, minute interval) and builds its own view.
package com.akexorcist.snaptimepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

public class SnapTimePickerDialog extends DialogFragment {

    private static final String KEY = "com.akexorcist.snaptimepicker.";

    public interface Listener {
        void onTimePicked(int hour, int minute);
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int interval = Math.max(1, args.getInt(KEY + "time_interval", 1));
        // Plain NumberPickers stand in for the library's snapping hour and minute lists, and both
        // start at zero, since this stub reads no preselected time from its arguments.
        NumberPicker hours = new NumberPicker(context);
        hours.setMinValue(0);
        hours.setMaxValue(23);
        NumberPicker minutes = new NumberPicker(context);
        minutes.setMinValue(0);
        minutes.setMaxValue(59 / interval);
        String[] labels = new String[59 / interval + 1];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(i * interval);
        minutes.setDisplayedValues(labels);
        LinearLayout row = new LinearLayout(context);
        row.addView(label(context, args, "prefix"));
        row.addView(hours);
        row.addView(minutes);
        row.addView(label(context, args, "suffix"));
        TextView title = label(context, args, "title");
        color(title, args, "title_color");
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(row)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) listener.onTimePicked(hours.getValue(), minutes.getValue() * interval);
                })
                .create();
        dialog.setOnShowListener(d -> {
            boolean allCaps = args.getBoolean(KEY + "button_text_all_caps", true);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(allCaps);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(allCaps);
            color(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), args, "negative_button_color");
            color(dialog.getButton(AlertDialog.BUTTON_POSITIVE), args, "positive_button_color");
        });
        return dialog;
    }

    private static TextView label(Context context, Bundle args, String key) {
        TextView view = new TextView(context);
        int res = args.getInt(KEY + key, -1);
        if (res != -1) view.setText(res);
        return view;
    }

    private static void color(TextView view, Bundle args, String key) {
        int res = args.getInt(KEY + key, -1);
        if (res != -1) view.setTextColor(ContextCompat.getColor(view.getContext(), res));
    }
}
