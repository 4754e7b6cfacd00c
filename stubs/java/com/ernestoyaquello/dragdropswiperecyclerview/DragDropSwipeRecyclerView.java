// Stand-in for com.ernestoyaquello:drag-drop-swipe-recyclerview (DragDropSwipeRecyclerView, not served): a
// RecyclerView that keeps the item layout of its DragDropSwipeAdapter (XML attribute item_layout), the list
// orientation and the swipe directions switched off. The drag itself is done by the adapter's ItemTouchHelper.
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.lorneren.canlitv.R;

public class DragDropSwipeRecyclerView extends RecyclerView {

    /** How items may be dragged and swiped. */
    public enum ListOrientation {
        GRID_LIST_WITH_VERTICAL_SWIPING(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                ItemTouchHelper.UP | ItemTouchHelper.DOWN);

        final int dragFlags;
        final int swipeFlags;

        ListOrientation(int dragFlags, int swipeFlags) {
            this.dragFlags = dragFlags;
            this.swipeFlags = swipeFlags;
        }

        /** A swipe direction. */
        public enum DirectionFlag {
            UP(ItemTouchHelper.UP), DOWN(ItemTouchHelper.DOWN);

            final int flag;

            DirectionFlag(int flag) {
                this.flag = flag;
            }
        }
    }

    final int itemLayoutId;
    ListOrientation orientation;
    int disabledSwipeFlags;

    public DragDropSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the attribute is declared by the app's res/values/attrs_favs.xml (the library brings its own)
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragDropSwipeRecyclerView);
        itemLayoutId = a.getResourceId(R.styleable.DragDropSwipeRecyclerView_item_layout, 0);
        a.recycle();
    }

    public void setOrientation(ListOrientation orientation) {
        this.orientation = orientation;
    }

    public void disableSwipeDirection(ListOrientation.DirectionFlag direction) {
        disabledSwipeFlags |= direction.flag;
    }
}
