/*
 * Shows channel programs as live-now cards in a RecyclerView. onCreateViewHolder inflates a card,
 * looks up each required child view and wraps them in a binding and a holder. onBindViewHolder
 * fills in the title, the live program name, a progress bar and the minutes left, all taken from
 * the current live slot's start and end strings. It then attaches a click handler that reads the
 * program stored on the holder. The owning fragment replaces the programs field and then calls
 * notifyDataSetChanged.
 */
package programs;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.ChannelProgram;

import databinding.LiveNowItemBinding;

import views.ViewInflater;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ProgramViewHolder> {

    public List<ChannelProgram> programs;
    public ItemClickListener listener;

    /**
     * The list is stored by reference, not copied, and the adsEnabled flag is not read here.
     */
    public ProgramAdapter(ArrayList<ChannelProgram> programs, boolean adsEnabled) {
        this.programs = programs;
    }

    @Override
    public ProgramAdapter.ProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.live_now_item, parent, false);
        // missingId always holds the id being looked up, so the exception names the first absent
        // view. For example, if imgLogo and progressBar are found but txtLiveNow is not, it names
        // txtLiveNow.
        int missingId = R.id.imgLogo;
        ImageView imgLogo = ViewBindings.findChildViewById(view, R.id.imgLogo);
        if (imgLogo != null) {
            missingId = R.id.progressBar;
            MaterialProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.txtLiveNow;
                TextView txtLiveNow = ViewBindings.findChildViewById(view, R.id.txtLiveNow);
                if (txtLiveNow != null) {
                    missingId = R.id.txtTime;
                    TextView txtTime = ViewBindings.findChildViewById(view, R.id.txtTime);
                    if (txtTime != null) {
                        missingId = R.id.txtTimeLeft;
                        TextView txtTimeLeft = ViewBindings.findChildViewById(view, R.id.txtTimeLeft);
                        if (txtTimeLeft != null) {
                            missingId = R.id.txtTitle;
                            TextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
                            if (txtTitle != null) {
                                // The layout root is cast to CardView; any other root type throws
                                // ClassCastException here.
                                CardView rootView = (CardView) view;
                                LiveNowItemBinding binding = new LiveNowItemBinding(rootView, imgLogo, progressBar, txtLiveNow, txtTime, txtTimeLeft, txtTitle);
                                return new ProgramViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(ProgramViewHolder holder, int position) {
        // The program is kept on the holder because ProgramClickListener reads it when the card is
        // tapped.
        holder.program = programs.get(position);
        holder.titleView.setText(programs.get(position).getTitle());

        // The duration text is a fallback: it is replaced by the start-to-end range whenever
        // parsing succeeds below.
        holder.timeView.setText("" + programs.get(position).getBroadcastDuration());

        // Without a current live entry, the live-now text is cleared.
        if (programs.get(position).getCurrentLive() != null) {
            holder.liveNowView.setText(programs.get(position).getCurrentLive().getProgramName());
        } else {
            holder.liveNowView.setText("");
        }

        // Start and end strings are parsed as Istanbul time, but timeFormat uses the device's
        // default zone, so the shown times follow the device zone.
        SimpleDateFormat ISO_8601_24H_FULL_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        ISO_8601_24H_FULL_FORMAT.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

        // A null current live entry, an unparsable time or a zero-length slot throws here. The
        // error is logged, the progress and time-left are cleared and the duration text stays.
        try {
            Date start = ISO_8601_24H_FULL_FORMAT.parse(programs.get(position).getCurrentLive().getBroadcastStart());
            Date end = ISO_8601_24H_FULL_FORMAT.parse(programs.get(position).getCurrentLive().getBroadcastEnd());
            Date currentTime = Calendar.getInstance().getTime();

            // Example: start 20:00, end 21:00, now 20:15 gives a total of 3,600,000 ms, 900,000 ms
            // elapsed and progress 25. Times before the start or after the end are not clamped
            // before setProgress.
            long total = (end.getTime() - start.getTime());
            long elapsed = (currentTime.getTime() - start.getTime());
            long elapsedPercent = (elapsed * 100) / total;

            holder.progressBar.setProgress((int) elapsedPercent);
            holder.timeView.setText("" + timeFormat.format(start) + " - " + timeFormat.format(end));

            // toMinutes truncates toward zero, so 90 seconds left shows as "1 min left".
            holder.timeLeftView.setText("" + TimeUnit.MILLISECONDS.toMinutes(end.getTime() - currentTime.getTime()) + " min left");

        } catch (Exception e) {
            Log.e("Oyoyoyoyoyo", "" + e);
            holder.progressBar.setProgress(0);
            holder.timeLeftView.setText("");
        }

        // A new listener is made on each bind and tied to this holder, so a click uses whatever
        // program the holder was last bound to.
        holder.itemView.setOnClickListener(new ProgramClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. The logo view from the
     * binding is not kept.
     */
    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final MaterialProgressBar progressBar;
        public final TextView liveNowView;
        public final TextView timeView;
        public final TextView timeLeftView;
        public ChannelProgram program;

        public ProgramViewHolder(LiveNowItemBinding binding) {
            super(binding.rootView);
            titleView = binding.txtTitle;
            timeView = binding.txtTime;
            liveNowView = binding.txtLiveNow;
            timeLeftView = binding.txtTimeLeft;
            progressBar = binding.progressBar;
        }
    }

    /**
     * Called with the program whose timeline should open. ProgramClickListener expects this to be
     * a ProgramListFragment.ItemListener.
     */
    public interface ItemClickListener {

        void onProgramSelected(ChannelProgram program);
    }
}
