/*
 * A drag, drop and swipe list that asks its parent to stop intercepting touches once a move event
 * arrives, so an enclosing scrolling container does not take over the gesture.
 */
package org.lorneren.canlitv.ui.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView;

public class FavoriteCustomRecyclerView extends DragDropSwipeRecyclerView {

    public FavoriteCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Only move events make this request; down and up events pass straight through.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return super.getAdapter();
    }
}
