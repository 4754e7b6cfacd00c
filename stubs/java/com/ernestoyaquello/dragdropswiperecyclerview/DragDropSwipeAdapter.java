// Stand-in for com.ernestoyaquello:drag-drop-swipe-recyclerview (DragDropSwipeAdapter, not served): an adapter
// over a data set, inflating the item layout of its DragDropSwipeRecyclerView. Touching the view an item names
// starts dragging it (RecyclerView's ItemTouchHelper); every move reorders the data set, and the drop calls
// onDragFinished. A swipe, where the list's orientation allows one, removes the item.
package com.ernestoyaquello.dragdropswiperecyclerview;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class DragDropSwipeAdapter<T, U extends DragDropSwipeAdapter.ViewHolder> extends RecyclerView.Adapter<U> {

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private List<T> dataSet = new ArrayList<>();
    private DragDropSwipeRecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;

    protected abstract U getViewHolder(View itemView);

    protected abstract void onBindViewHolder(T item, U viewHolder, int position);

    protected abstract View getViewToTouchToStartDraggingItem(T item, U viewHolder, int position);

    protected void onDragFinished(T item, U viewHolder) {
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    public void setDataSet(List<T> dataSet) {
        this.dataSet = new ArrayList<>(dataSet);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @NonNull
    @Override
    public U onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(parent.getContext()).inflate(recyclerView.itemLayoutId, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull U holder, int position) {
        T item = dataSet.get(position);
        onBindViewHolder(item, holder, position);
        View handle = getViewToTouchToStartDraggingItem(item, holder, position);
        (handle != null ? handle : holder.itemView).setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(holder);
            }
            return false;
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = (DragDropSwipeRecyclerView) recyclerView;
        itemTouchHelper = new ItemTouchHelper(new TouchCallback());
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private final class TouchCallback extends ItemTouchHelper.Callback {
        private boolean dragging;

        @Override
        public int getMovementFlags(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
            DragDropSwipeRecyclerView.ListOrientation orientation = recyclerView.orientation;
            return orientation == null ? 0 : makeMovementFlags(orientation.dragFlags,
                    orientation.swipeFlags & ~recyclerView.disabledSwipeFlags);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press dragging is always off here, while the library can start a drag on long
            // press when its list enables that.
            return false;
        }

        @Override
        public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder,
                              @NonNull RecyclerView.ViewHolder target) {
            int from = holder.getAdapterPosition();
            int to = target.getAdapterPosition();
            dataSet.add(to, dataSet.remove(from));
            notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {
            super.onSelectedChanged(holder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                dragging = true;
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
            int position = holder.getAdapterPosition();
            // The item is removed without telling any swipe listener, unlike the library, which
            // reports the swipe to the list's swipe listener.
            dataSet.remove(position);
            notifyItemRemoved(position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void clearView(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder holder) {
            super.clearView(rv, holder);
            int position = holder.getAdapterPosition();
            if (dragging && position != RecyclerView.NO_POSITION) {
                onDragFinished(dataSet.get(position), (U) holder);
            }
            dragging = false;
        }
    }
}
