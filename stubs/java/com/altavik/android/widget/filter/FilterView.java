// Stand-in for com.altavik.android.widget.filter.FilterView (the filter-bar library is not served): a label (child 0,
// from the layout) that opens and closes an expanded view below it, coloured by its selected state.
package com.altavik.android.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FilterView extends LinearLayout {

    public View expandedView;
    private int selectedTextColor;
    private int unSelectedTextColor;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setOnClickListener(view -> {
            if (expandedView != null) {
                expandedView.setVisibility(expandedView.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }
        });
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        setSelected(isSelected());
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
        setSelected(isSelected());
    }

    public void setExpandedView(View view) {
        if (expandedView != null) {
            removeView(expandedView);
        }
        expandedView = view;
        view.setVisibility(GONE);
        addView(view);
    }

    public void close() {
        if (expandedView != null) {
            expandedView.setVisibility(GONE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        ((TextView) getChildAt(0)).setTextColor(selected ? selectedTextColor : unSelectedTextColor);
    }
}
