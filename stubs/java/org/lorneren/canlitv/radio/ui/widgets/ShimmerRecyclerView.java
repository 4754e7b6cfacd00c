// Stand-in for the shimmer RecyclerView library (not served), under the name the app's code uses: showShimmer() shows
// grey placeholder rows in place of the list's adapter, hideShimmer() puts the list's adapter back (which rebinds it).
package org.lorneren.canlitv.radio.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    public Adapter actualAdapter;
    public boolean shimmering;

    private final Adapter<ViewHolder> placeholders = new Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 160));
            row.setBackgroundColor(Color.LTGRAY);
            return new ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 6;
        }
    };

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmering) {
            super.setAdapter(adapter);
        }
    }

    public void showShimmer() {
        shimmering = true;
        super.setAdapter(placeholders);
    }

    public void hideShimmer() {
        shimmering = false;
        super.setAdapter(actualAdapter);
    }
}
