/*
 * Replaces the spinner's drop-down with a CategoryDialog. Each touch release copies the adapter's
 * items into a fresh CategoryAdapter and shows the dialog through the hosting FragmentActivity,
 * with this spinner as its listener. onItemSelected then finds the picked name in the spinner's
 * own adapter and selects it.
 */
package org.lorneren.canlitv.radio.ui.widgets;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.radio.room.models.RadioCategory;

import app.radio.channels.CategoryAdapter;

/**
 * A spinner whose touch opens CategoryDialog, a searchable list of its categories, in place
 * of the drop-down; the row picked there becomes the selection.
 */
public class SearchableSpinner extends AppCompatSpinner implements CategoryDialog.OnItemSelectedListener {
    public String title;
    public String positiveButton;

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPositiveButton(String positiveButton) {
        this.positiveButton = positiveButton;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only finger-up opens the dialog, so one tap makes one dialog. With no adapter nothing
        // opens.
        if (event.getAction() == MotionEvent.ACTION_UP && getAdapter() != null) {
            List<RadioCategory> categories = new ArrayList<>();
            for (int i = 0; i < getAdapter().getCount(); i++) {
                categories.add((RadioCategory) getAdapter().getItem(i));
            }
            CategoryDialog dialog = new CategoryDialog();
            dialog.listener = this;
            dialog.adapter = new CategoryAdapter(getContext(), android.R.layout.simple_list_item_1, categories);
            dialog.title = title;
            dialog.positiveButton = positiveButton;
            Context context = getContext();
            // Walks down the ContextWrapper chain to the FragmentActivity, whose fragment manager
            // can show a DialogFragment.
            while (!(context instanceof FragmentActivity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "RadioStationDialog");
        }
        // Every touch is consumed, so the base spinner never opens its own popup.
        return true;
    }

    @Override
    public void onItemSelected(String name, int position) {
        for (int i = 0; i < getAdapter().getCount(); i++) {
            if (((RadioCategory) getAdapter().getItem(i)).getName().equals(name)) {
                setSelection(i);
                return;
            }
        }
    }
}
