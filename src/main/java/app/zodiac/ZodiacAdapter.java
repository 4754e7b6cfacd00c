/*
 * Lists the twelve zodiac signs in a RecyclerView, taking each row's name, date range and icon
 * from ZodiacData by position. Rows are bound by hand to a ZodiacItemBinding built in
 * onCreateViewHolder. Each bound row gets a ZodiacItemClickListener, which reads the row's stored
 * position and the adapter's listener when tapped.
 */
package app.zodiac;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import org.lorneren.canlitv.R;

import androidx.viewbinding.ViewBindings;

import databinding.ZodiacItemBinding;

import app.zodiac2.ZodiacData;

public class ZodiacAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ZodiacListFragment sets this to itself. ZodiacItemClickListener casts it to
     * ZodiacListFragment, so any other implementation fails on tap, and a null listener makes taps
     * do nothing.
     */
    public ZodiacSelectionListener listener;
    public interface ZodiacSelectionListener {

    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ZodiacViewHolder zodiacViewHolder = (ZodiacViewHolder)holder;
            // The position is stored on the holder because the click listener reads it later;
            // rebinding a recycled holder overwrites it with the new row.
            zodiacViewHolder.position = position;
            zodiacViewHolder.title.setText(ZodiacData.zodiacNames.get(position));
            zodiacViewHolder.dates.setText(ZodiacData.zodiacDateRanges.get(zodiacViewHolder.position));
            zodiacViewHolder.logo.setImageResource( ZodiacData.zodiacIconIds[zodiacViewHolder.position] );


        zodiacViewHolder.itemView.setOnClickListener(new ZodiacItemClickListener(ZodiacAdapter.this, zodiacViewHolder));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_zodiac, parent, false);
        // id of the child view looked up last, reported if it is missing
        int missingId = R.id.imgLogo;
        ImageView logo = ViewBindings.findChildViewById(view, R.id.imgLogo);
        if (logo != null) {
            missingId = R.id.txtDates;
            TextView dates = ViewBindings.findChildViewById(view, R.id.txtDates);
            if (dates != null) {
                missingId = R.id.txtTitle;
                TextView title = ViewBindings.findChildViewById(view, R.id.txtTitle);
                if (title != null) {
                    CardView cardView = (CardView) view;
                    ZodiacItemBinding binding = new ZodiacItemBinding(cardView, logo, dates, title);
                    return new ZodiacViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at twelve, so ZodiacData's name and date-range lists and its icon
        // array need at least twelve entries or binding a row throws.
        return 12;
    }

    public class ZodiacViewHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView title;
        public final TextView dates;
        public int position;

        public ZodiacViewHolder(ZodiacItemBinding binding) {
            super(binding.getRoot());
            logo = binding.logo;
            title = binding.title;
            dates = binding.dates;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + title.getText() + "'";
        }
    }
}
