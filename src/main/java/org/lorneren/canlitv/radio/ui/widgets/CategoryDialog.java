/*
 * Builds the category picker from fields the caller sets before showing it: listener, adapter,
 * title and positiveButton. onCreateDialog binds the adapter to the list and sends row clicks to
 * CategoryItemClickListener, which reads this dialog's listener and adapter. The search box
 * narrows that same adapter through its filter, so the click positions count rows of the filtered
 * list.
 */
package org.lorneren.canlitv.radio.ui.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.DialogFragment;

import org.lorneren.canlitv.R;

import app.radio.channels.CategoryAdapter;

/**
 * The spinner's list: a search box over the category names and the rows; a row click tells the
 * listener the row's name and position.
 */
public class CategoryDialog extends DialogFragment {

    public interface OnItemSelectedListener {
        void onItemSelected(String name, int position);
    }

    /**
     * Must be set before the dialog is created, because onCreateDialog and the click listener use
     * adapter and listener directly.
     */
    public OnItemSelectedListener listener;
    public CategoryAdapter adapter;
    public String title;
    public String positiveButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.radio_station_dialog, null);
        ListView listView = view.findViewById(R.id.listItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
        SearchView searchView = view.findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke refilters the adapter. Returning true marks the change as
                // handled.
                adapter.getFilter().filter(query);
                return true;
            }
        });
        // The positive button has no listener, so tapping it only closes the dialog.
        return new AlertDialog.Builder(getActivity()).setTitle(title).setView(view)
                .setPositiveButton(positiveButton, null).create();
    }
}
