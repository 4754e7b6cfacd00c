/*
 * Backs a spinner of radio categories whose rows are either section headers or selectable
 * categories. It keeps the full list in categories and the shown list in filteredCategories.
 * Counts, items and row views all come from filteredCategories, while CategoryFilter searches
 * categories and swaps in a new filtered list when it publishes. Header rows cannot be selected
 * and show a flag icon chosen by their category id.
 */
package app.radio.channels;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.radio.room.models.RadioCategory;

import app.ads.CategoryFormatter;
import text.NameFormatter;

public class CategoryAdapter extends ArrayAdapter {
    public Context context;
    /**
     * This is the full list the filter searches; the constructor points both this field and
     * filteredCategories at the caller's list object.
     */
    public List<RadioCategory> categories = new ArrayList<>();
    public List<RadioCategory> filteredCategories = new ArrayList<>();
    public CategoryFilter filter;
    public NameFormatter textFormatter = new CategoryFormatter();

    public CategoryAdapter(Context context, int textViewResourceId, List objects) {
        // The superclass gets no objects; getCount and getItem are overridden so the adapter's
        // data comes only from filteredCategories.
        super(context, textViewResourceId);
        this.context = context;
        this.categories = objects;
        filteredCategories = objects;
    }

    @Override
    public Object getItem(int position) {
        // Returns the category name rather than the RadioCategory itself, so callers of getItem
        // receive a String.
        return filteredCategories.get(position).getName();
    }

    @Override
    public int getCount() {
        return filteredCategories.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            // The filter is created once, on the first request, and every later call reuses it.
            filter = new CategoryFilter();
        }
        return filter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes list widgets ask isEnabled for each position, which is how header
        // rows become unselectable.
        return false;
    }

    // Header rows cannot be selected
    @Override
    public boolean isEnabled(int position) {
        return !filteredCategories.get(position).isHeader();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        if (filteredCategories.get(position).isHeader()) {
            // convertView is never reused; each call inflates a fresh row, using the header or
            // category layout according to isHeader.
            row = View.inflate(context, R.layout.spinner_list_header_item, null);
            ImageView imgIcon = row.findViewById(R.id.imgIcon);
            Log.e("FlagId", filteredCategories.get(position).getCategoryId() + "");
            // Category id 0 shows flag_tr, id 1 shows flag_world, and any other id falls back to
            // the launcher icon.
            imgIcon.setImageResource(filteredCategories.get(position).getCategoryId() == 0 ? R.drawable.flag_tr :
                    filteredCategories.get(position).getCategoryId() == 1 ? R.drawable.flag_world : R.mipmap.ic_launcher);
        } else {
            row = View.inflate(context, R.layout.spinner_list_category_item, null);
        }

        TextView label = row.findViewById(R.id.text_view_spinner);
        label.setText(textFormatter.format(filteredCategories.get(position).getName()));
        label.setGravity(Gravity.START);

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row;
        // Dropdown rows use the same two layouts as getView but set no header icon.
        if (filteredCategories.get(position).isHeader()) {
            row = View.inflate(context, R.layout.spinner_list_header_item, null);
        } else {
            row = View.inflate(context, R.layout.spinner_list_category_item, null);
        }
        TextView label = row.findViewById(R.id.text_view_spinner);
        label.setText(textFormatter.format(filteredCategories.get(position).getName()));
        label.setGravity(Gravity.START);
        return row;
    }

    public class CategoryFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint restores the complete categories list.
            if (constraint == null || constraint.length() == 0) {
                results.values = categories;
                results.count = categories.size();
            } else {
                ArrayList<RadioCategory> filteredCategories = new ArrayList<>();

                for (RadioCategory c : categories) {
                    // Case-insensitive prefix match on the name: "ro" keeps "Rock" but not "Pop
                    // Rock".
                    if (c.getName().toUpperCase().startsWith(constraint.toString().toUpperCase()))
                        filteredCategories.add(c);
                }
                results.values = filteredCategories;
                results.count = filteredCategories.size();
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            if (results.count == 0) {
                notifyDataSetInvalidated();
            } else {
                // A non-empty result replaces filteredCategories with the list built in
                // performFiltering before the views are told to refresh.
                filteredCategories = (ArrayList<RadioCategory>) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
