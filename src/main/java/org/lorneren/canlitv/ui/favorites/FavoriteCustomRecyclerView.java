package org.lorneren.canlitv.ui.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import m4.l_2;

public class FavoriteCustomRecyclerView extends l_2 {

    public FavoriteCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Asked on every move so an enclosing scrolling parent does not take over drags that start
        // in this list.
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return super.getAdapter();
    }
}
