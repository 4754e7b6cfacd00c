/*
 * Lists timeline entries, each row showing a program name and its start and end times. Times
 * arrive as local date-time text and are read as Istanbul time. They are then shown as hours and
 * minutes in the device's default zone, after the "today" string.
 */
package app.exoplayer.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.TimeLineItem;

import databinding.ItemChannelPlayerBinding;

public class TimeLineAdapter extends RecyclerView.Adapter<TimeLineAdapter.TimeLineViewHolder> {

    public List<TimeLineItem> items;

    public TimeLineAdapter(List<TimeLineItem> items) {
        this.items = items;

    }

    @NonNull
    @Override
    public TimeLineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_player, parent, false);

        // Bind the required child views; the last id looked up is reported when one is missing.
        int missingId = R.id.imgLogo;
        ImageView logoView = ViewBindings.findChildViewById(view, R.id.imgLogo);
        if (logoView != null) {
            missingId = R.id.txtDates;
            TextView datesView = ViewBindings.findChildViewById(view, R.id.txtDates);
            if (datesView != null) {
                missingId = R.id.txtTitle;
                TextView titleView = ViewBindings.findChildViewById(view, R.id.txtTitle);
                if (titleView != null) {
                    // The logo view is checked and passed to the binding, but the holder keeps
                    // only the title and dates views.
                    ItemChannelPlayerBinding binding = new ItemChannelPlayerBinding((CardView) view, logoView, datesView, titleView);
                    return new TimeLineViewHolder(binding);
                }
            }
        }
        // For example, if imgLogo exists but txtDates does not, the message names txtDates.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TimeLineViewHolder holder, int position) {

        holder.item = items.get(position);
        holder.titleView.setText(holder.item.getProgramName());

        // Times are read as Istanbul time (UTC+3) and then formatted in the device's default zone.
        // For example, a start of "…T21:30:00" shows as 18:30 on a device set to UTC.
        SimpleDateFormat istanbulFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        istanbulFormat.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
        SimpleDateFormat textFormat = new SimpleDateFormat("HH:mm");

        // If either time is null or fails to parse, the error is logged and the dates view is
        // cleared, so a recycled row shows no earlier item's times.
        try {

            // parse() reads from the start of the text and ignores anything left over, so
            // fractional seconds or an offset after the seconds are dropped rather than rejected.
            Date start = istanbulFormat.parse(holder.item.getBroadcastStart());
            Date end = istanbulFormat.parse(holder.item.getBroadcastEnd());

            String startText = textFormat.format(start);
            String endText = textFormat.format(end);

            // The day itself is never shown; each row reads as the today string followed by the
            // two times, for example "<today> 18:30 - 20:00".
            holder.datesView.setText(holder.itemView.getContext().getString(R.string.today) + " " + startText + " - " + endText);

        } catch (Exception e) {
            Log.e("DateExc", "" + e);
            holder.datesView.setText("");
        }

    }

    /**
     * Holds the title and dates views and the entry last bound to the row.
     */
    public class TimeLineViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView datesView;

        public TimeLineItem item;

        public TimeLineViewHolder(ItemChannelPlayerBinding binding) {
            super(binding.rootView);

            titleView = binding.titleView;
            datesView = binding.datesView;

        }

        @NonNull
        @Override
        public String toString() {
            return super.toString() + " '" + titleView.getText() + "'";
        }
    }

}
