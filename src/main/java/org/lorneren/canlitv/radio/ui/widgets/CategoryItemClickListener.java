/*
 * Passes the tapped category's name and position from the owning dialog's filtered list to its
 * listener, then closes the dialog.
 */
package org.lorneren.canlitv.radio.ui.widgets;

import android.view.View;
import android.widget.AdapterView;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    public final CategoryDialog owner;

    public CategoryItemClickListener(CategoryDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes filteredCategories, so the rows shown must follow that list.
        owner.listener.onItemSelected(owner.adapter.filteredCategories.get(position).getName(), position);
        owner.getDialog().dismiss();
    }
}
