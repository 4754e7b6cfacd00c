package org.lorneren.canlitv.radio.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bar that holds the tag filter.
 */
public class FilterView extends LinearLayout {
    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
