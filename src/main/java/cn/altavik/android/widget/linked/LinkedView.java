/*
 * Builds the picker row from an inflated layout and wires the reset and confirm buttons. Pickers
 * join through addPickerView, which sizes each by its weight and makes this view its item click
 * listener. The pickers list is shared state for reset and confirm. Reset clears every picker's
 * selection and then runs confirm, so the picked listener also hears about the cleared state.
 * Confirm gathers one selection list per visible picker, in the order the pickers were added.
 */
package cn.altavik.android.widget.linked;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import linked.OnPickerItemClickListener;
import linked.SelectableItem;

import org.lorneren.canlitv.R;

/**
 * Pickers side by side with reset and confirm buttons. In linked mode a pick shows the picked
 * item's nodes in the next picker; confirm hands the selections of the visible pickers to the
 * picked listener.
 */
public class LinkedView extends RelativeLayout implements PickerView.OnItemClickListener {

    public interface OnResetListener {
        void onReset(LinkedView linkView);
    }

    public interface OnPickedListener {
        void onPicked(LinkedView linkView, PickerResult result);
    }

    /**
     * Kept in the order added, which is also the order of the levels in a PickerResult.
     */
    public final List<PickerView> pickers = new ArrayList<>();
    public final LinearLayout pickerLayout;
    public final Button resetView;
    public final View confirmView;
    public final View dividerView;
    public boolean linked;
    public OnPickerItemClickListener pickerItemClickListener;
    public OnResetListener resetListener;
    public OnPickedListener pickedListener;

    public LinkedView(Context context) {
        super(context);
        // Attaching to this view makes the inflated layout its child, so the findViewById calls
        // below can find the buttons and the picker row.
        LayoutInflater.from(context).inflate(R.layout.wzblinkedview_linked, this, true);
        pickerLayout = findViewById(R.id.pickerLayout);
        resetView = findViewById(R.id.btnReset);
        confirmView = findViewById(R.id.btnConfirm);
        dividerView = findViewById(R.id.linkedDivider);
        resetView.setOnClickListener(view -> reset());
        confirmView.setOnClickListener(view -> confirm());
    }

    public void setDivider(boolean divider) {
        dividerView.setVisibility(divider ? VISIBLE : GONE);
    }

    public void setConfirmButtonVisible(boolean visible) {
        confirmView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setConfirmButtonText(String text) {
        ((Button) confirmView).setText(text);
    }

    public void setResetButtonVisible(boolean visible) {
        resetView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setResetButtonText(String text) {
        resetView.setText(text);
    }

    public void setOnResetListener(OnResetListener listener) {
        resetListener = listener;
    }

    public void setOnPickedListener(OnPickedListener listener) {
        pickedListener = listener;
    }

    public int getPickerViewCount() {
        return pickers.size();
    }

    public PickerView getPickerView(int index) {
        return pickers.get(index);
    }

    public void addPickerView(PickerView picker) {
        // Width 0 with a weight shares the row by layoutWeight: weights 1 and 2 give one third and
        // two thirds of the width.
        picker.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, picker.layoutWeight));
        picker.setOnItemClickedListener(this);
        pickers.add(picker);
        pickerLayout.addView(picker);
    }

    /** A picker for the next level, set up like the previous one, over the given nodes. */
    public void addPickerView(PickerView prev, int prevLevel, int nextLevel, List nodes) {
        PickerView picker = new PickerView(getContext());
        picker.multiSelect = prev.multiSelect;
        picker.showCheckMark = prev.showCheckMark;
        picker.layoutWeight = prev.layoutWeight;
        // Items are set before the picker is added, so it joins the row already filled.
        picker.setItems(nodes);
        addPickerView(picker);
    }

    /** How many levels the nodes reach below this one (0 for no nodes). */
    public int getDepth(List nodes, int level) {
        // Trace: getDepth([a], 0), where a has the children [b] and b has none, starts at 0,
        // recurses as getDepth([b], 1) to get 1, and returns 1. An empty list at level 1 returns
        // 0.
        int depth = nodes.isEmpty() ? level - 1 : level;
        for (Object node : nodes) {
            List children = ((SelectableItem) node).nodes();
            // The null check keeps leaves without a child list from being walked.
            if (children != null && !children.isEmpty()) {
                depth = Math.max(depth, getDepth(children, level + 1));
            }
        }
        return depth;
    }

    /** Clears every picker's selection, tells the reset listener and confirms the empty pick. */
    public void reset() {
        for (PickerView picker : pickers) {
            if (picker.items != null) {
                for (SelectableItem item : picker.items) {
                    item.setSelected(false);
                }
            }
            // -1 marks the picker as having no selected position, alongside the items cleared
            // above.
            picker.selectedPosition = -1;
            picker.adapter.notifyDataSetChanged();
        }
        if (resetListener != null) {
            resetListener.onReset(this);
        }
        // Confirm after the reset listener, so the picked listener gets a result built from the
        // cleared pickers.
        confirm();
    }

    public void confirm() {
        PickerResult result = new PickerResult();
        for (PickerView picker : pickers) {
            // Hidden pickers are left out, so index i of values is the i-th visible picker rather
            // than the i-th level.
            if (picker.getVisibility() == VISIBLE) {
                result.values.add(picker.getSelectedValues());
            }
        }
        if (pickedListener != null) {
            pickedListener.onPicked(this, result);
        }
    }
}
