/*
 * Adds space after each row of a RecyclerView and paints a drawable into that space.
 * getItemOffsets reserves the drawable's intrinsic size below a row in vertical lists, or to its
 * right otherwise. onDraw places the drawable in that same strip for each child that is laid out,
 * so both methods must use the same orientation test and the same size.
 */
package linked;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a picker: the drawable is drawn under each child, which gets its
 * intrinsic height (vertical) or width (horizontal) as extra room.
 */
public class PickerDivider extends RecyclerView.ItemDecoration {
    /**
     * Compared only with RecyclerView.VERTICAL; any other value is handled as horizontal.
     */
    public final int orientation;
    public final Drawable divider;

    public PickerDivider(Context context, int orientation, int drawableRes) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                // Example: a child with bottom 100 and a divider 2 px high gets bounds from 100 to
                // 102, which is the room getItemOffsets added.
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + divider.getIntrinsicHeight());
            } else {
                divider.setBounds(child.getRight(), child.getTop(), child.getRight() + divider.getIntrinsicWidth(), child.getBottom());
            }
            divider.draw(canvas);
        }
    }
}
