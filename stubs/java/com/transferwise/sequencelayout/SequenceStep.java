// Stand-in for SequenceLayout (com.transferwise.sequencelayout, not served): one step of the sequence, an anchor
// (e.g. a time) beside a title; the active step is marked (activated, bold, highlighted). Only the members the app uses.
package com.transferwise.sequencelayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SequenceStep extends LinearLayout {

    private final TextView anchor;
    private final TextView title;

    public SequenceStep(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        anchor = new TextView(context);
        anchor.setPadding(0, 0, pad * 2, 0);
        title = new TextView(context);
        addView(anchor);
        addView(title);
    }

    public void setActive(boolean active) {
        setActivated(active);
        anchor.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        title.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        setBackgroundColor(active ? Color.parseColor("#FFE0B2") : Color.TRANSPARENT);
    }

    public void setAnchor(CharSequence text) {
        anchor.setText(text);
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}
