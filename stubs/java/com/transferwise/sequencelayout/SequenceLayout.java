// Stand-in for SequenceLayout (com.transferwise.sequencelayout, not served): a vertical list of steps, one
// SequenceStep per adapter item, bound by the adapter. Only the members the app uses.
package com.transferwise.sequencelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SequenceLayout extends LinearLayout {

    public SequenceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setAdapter(SequenceAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            SequenceStep step = new SequenceStep(getContext());
            adapter.bindView(step, adapter.getItem(i));
            addView(step);
        }
    }
}
