/*
 * Shows one level of selectable items as a vertical RecyclerView, in single- or multi-select mode,
 * with an optional check mark, background and text alignment for each row. setItems replaces the
 * list and records the selected row in selectedPosition. ItemHolder.onClick and refreshSelection
 * keep that index in step with the items' own selected flags. A click updates the selection. Then,
 * through the LinkedView registered as the click listener, it shows or hides the pickers for
 * deeper levels, notifies that view's item listener and confirms once every visible picker is
 * settled.
 */
package cn.altavik.android.widget.linked;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import linked.OnPickerItemClickListener;
import linked.PickerDivider;
import linked.SelectableItem;
import views.ViewInflater;

import org.lorneren.canlitv.R;

public class PickerView extends RecyclerView {

    public PickerAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<? extends SelectableItem> items;
    public OnItemClickListener itemClickListener;
    public PickerDivider divider;

    public boolean multiSelect;
    public List<String> defaultIds;

    /**
     * A null value means rows get no background at all. These defaults are applied in
     * onBindViewHolder.
     */
    public Integer itemBackgroundRes = R.drawable.wzblinkedview_item_background;
    public Integer checkedDrawableRes = R.drawable.wzblinkedview_item_checked;
    /**
     * Null keeps the text alignment set in the row layout.
     */
    public Integer textAlignment;
    public float layoutWeight = 1f;
    public boolean showCheckMark;

    /**
     * Index of the selected row in single-select mode, or -1 when none is selected.
     */
    public int selectedPosition = -1;

    public PickerView(Context context) {
        super(context, null);
        init(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        layoutManager = new LinearLayoutManager(context, VERTICAL, false);
        layoutManager.setOrientation(VERTICAL);
        setLayoutManager(layoutManager);
        setHasFixedSize(true);
        // Zero durations make selection changes and list swaps redraw at once, without animation.
        ItemAnimator itemAnimator = getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setAddDuration(0L);
            itemAnimator.setRemoveDuration(0L);
            itemAnimator.setChangeDuration(0L);
        }

        adapter = new PickerAdapter();
        setAdapter(adapter);
    }
    public List<String> getDefaultIds() {
        return defaultIds;
    }
    public List<SelectableItem> getSelectedValues() {
        List<SelectableItem> selectedItems = new ArrayList<>();
        // Returns an empty list, not null, when no items are set; otherwise the selected items
        // come back in list order.
        if (items == null) {
            return selectedItems;
        }
        for (SelectableItem item : items) {
            if (item.isSelected()) {
                selectedItems.add(item);
            }
        }
        return selectedItems;
    }

    /** Returns true if any item of this picker is selected */
    @Override
    public boolean isSelected() {
        // This overrides View.isSelected, so callers get the items' state in place of the view's
        // own selected state.
        if (items == null)
            return false;
        for (SelectableItem item: items)
            if (item.isSelected())
                return true;
        return false;
    }

    /** Refreshes the item selection in this picker */
    public void refreshSelection() {
        // Multi-select rows update their own check state on click, so nothing is refreshed here.
        if (adapter == null || items == null || multiSelect)
            return;

        // With a known selection, only the visible row's text is reset; if that row is off screen,
        // findViewHolderForLayoutPosition returns null and nothing changes. Without one, the first
        // selected item is rebound through the adapter.
        if (selectedPosition > -1 && selectedPosition < items.size()) {
            ItemHolder itemHolder = (ItemHolder) findViewHolderForLayoutPosition(selectedPosition);
            if (itemHolder != null)
                itemHolder.nameView.setText(itemHolder.item.getName());
            return;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void setOnItemClickedListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public PickerView setItems(List<? extends SelectableItem> items) {
        this.items = items;
        selectedPosition = -1;
        if (this.items != null) {
            // The loop does not stop early, so with several selected items the last one wins:
            // selected flags at 1 and 3 give selectedPosition 3.
            for (int i = 0; i < this.items.size(); i++) {
                if (items.get(i).isSelected()) {
                    selectedPosition = i;
                }
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Returns this picker so calls can be chained.
        return PickerView.this;
    }

    public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = ViewInflater.inflate(viewGroup, R.layout.wzblinkedview_picker_item, viewGroup, false);
            return new ItemHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.item = items.get(i);
            if (textAlignment != null) {
                itemHolder.nameView.setTextAlignment(textAlignment);
            }
            // Both branches set the background and the compound drawables because rows are
            // recycled and would otherwise keep another item's look.
            if (itemBackgroundRes != null) {
                itemHolder.nameView.setBackgroundResource(itemBackgroundRes);
            } else {
                itemHolder.nameView.setBackground(null);
            }

            itemHolder.nameView.setChecked(itemHolder.item.isSelected());
            // The check drawable goes in the right-hand slot and is shown only when showCheckMark
            // is on.
            if (showCheckMark && checkedDrawableRes != null) {
                itemHolder.nameView
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        checkedDrawableRes,
                        0);
            } else {
                itemHolder.nameView
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0);
            }

            itemHolder.nameView.setText(itemHolder.item.getName());
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    public class ItemHolder extends ViewHolder implements View.OnClickListener {

        public SelectableItem item;
        public CheckedTextView nameView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read before any state changes; in single-select mode it becomes the new
            // selectedPosition.
            int position = getAdapterPosition();
            if (multiSelect) {
                boolean select = !item.isSelected();
                item.setSelected(select);
                nameView.setChecked(select);
            } else {
                // The old item is deselected in the data and rebound through notifyItemChanged,
                // since its row may be a different holder or off screen.
                if (selectedPosition > -1) {
                    items.get(selectedPosition).setSelected(false);
                    adapter.notifyItemChanged(selectedPosition);
                }
                item.setSelected(true);
                nameView.setChecked(true);
                selectedPosition = position;
            }
            if (itemClickListener != null) {
                // The click listener is always the LinkedView hosting this picker
                LinkedView linkedView = (LinkedView) itemClickListener;
                int index = -1;
                // Finds this picker's index in the host by identity; index stays -1 if the host
                // does not hold this picker.
                for (int i = 0; i < linkedView.getPickerViewCount(); i++) {
                    if (linkedView.getPickerView(i) == PickerView.this) {
                        index = i;
                        break;
                    }
                }
                // In linked mode, the picker after this one shows the clicked item's children,
                // reusing an existing picker or adding one through addPickerView.
                if (linkedView.linked) {
                    int next = index + 1;
                    int visibleEnd;
                    if (item.nodes() != null) {
                        List nodes = item.nodes();
                        // visibleEnd is the first picker index to hide. For example, this picker
                        // at index 0 and getDepth returning 2 for the children give next 1 and
                        // visibleEnd 3, so pickers 1 and 2 show and pickers from 3 on are hidden.
                        visibleEnd = (nodes == null ? 0 : linkedView.getDepth(nodes, 1)) + next;
                        if (linkedView.getPickerViewCount() > next) {
                            linkedView.getPickerView(next).setVisibility(View.VISIBLE);
                            linkedView.getPickerView(next).setItems(item.nodes());
                        } else {
                            linkedView.addPickerView(PickerView.this, index, next, item.nodes());
                        }
                    } else {
                        // A leaf item hides every picker after this one.
                        visibleEnd = next;
                    }
                    // Show the pickers for the nested levels and hide the rest
                    for (int i = next; i < linkedView.getPickerViewCount(); i++) {
                        linkedView.getPickerView(i).setVisibility(i < visibleEnd ? View.VISIBLE : View.GONE);
                    }
                }
                // When a single-select picker feeds a multi-select one, this picker's selected row
                // is refreshed after the click.
                if (!linkedView.getPickerView(index).multiSelect) {
                    int next = index + 1;
                    if (next < linkedView.getPickerViewCount() && linkedView.getPickerView(next).multiSelect) {
                        refreshSelection();
                    }
                }
                OnPickerItemClickListener pickerItemClickListener = linkedView.pickerItemClickListener;
                if (pickerItemClickListener != null) {
                    pickerItemClickListener.onItemClick(PickerView.this, index, item);
                }
                // Auto-confirm runs only while the confirm view is hidden. A visible multi-select
                // picker, or any visible picker with no selection, blocks it; hidden pickers are
                // ignored.
                if (linkedView.confirmView.getVisibility() != View.VISIBLE) {
                    // Confirm once every visible picker has a single selection
                    boolean allSelected = true;
                    for (int i = 0; i < linkedView.getPickerViewCount(); i++) {
                        PickerView pickerView = linkedView.getPickerView(i);
                        if (pickerView.getVisibility() == View.VISIBLE
                                && (pickerView.multiSelect || !pickerView.isSelected())) {
                            allSelected = false;
                            break;
                        }
                    }
                    if (allSelected) {
                        linkedView.confirm();
                    }
                }
            }
        }
    }

    /**
     * Declares no methods; onClick uses the registered listener only after casting it to
     * LinkedView.
     */
    public interface OnItemClickListener {
    }
}
