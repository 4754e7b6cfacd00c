/*
 * Shows one day's program timeline for a channel. The fragment reads the channel and day from its
 * arguments and asks a per-day DayTimelineViewModel to load the timeline. When the LiveData emits,
 * it reverses the list, marks the items airing now as selected, and hands the list to a
 * SequenceLayout adapter. The two-argument constructor writes the same values into the Bundle that
 * onViewCreated reads back, so the fragment still works after the framework re-creates it with the
 * empty constructor.
 */
package app.timeline;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.programdetail.TimeLineItemAdapter;

import com.transferwise.sequencelayout.SequenceLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.networking.models.ChannelProgram;
import org.lorneren.canlitv.networking.models.TimeLineItem;

public class DayFragment extends Fragment {

    public int dayIndex;
    public ChannelProgram channel;
    public SequenceLayout sequenceLayout;
    public ProgressBar progressBar;
    public DayTimelineViewModel viewModel;

    /** Used when the framework re-creates the fragment; the channel and day come from the arguments. */
    public DayFragment() {
    }

    /**
     * Values go into both the fields and the arguments Bundle; only the Bundle survives
     * re-creation, and onViewCreated overwrites the fields from it.
     */
    public DayFragment(ChannelProgram channel, int dayIndex) {
        this.channel = channel;
        this.dayIndex = dayIndex;
        Bundle arguments = new Bundle();
        arguments.putSerializable("channel", channel);
        arguments.putInt("dayIndex", dayIndex);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.day_fragment, container, false);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        channel = (ChannelProgram) requireArguments().getSerializable("channel");
        dayIndex = requireArguments().getInt("dayIndex");
        // The day index string is the ViewModel key, so each day keeps its own instance in this
        // fragment's store; for example, day 2 uses key "2".
        viewModel = new ViewModelProvider(this).get("" + dayIndex, DayTimelineViewModel.class);

        sequenceLayout = view.findViewById(R.id.sequenceLayout);

        progressBar = view.findViewById(R.id.progressBar);

        // loadTimeline must run before observing, because it assigns timeline, which is null until
        // then.
        viewModel.loadTimeline(channel.getId(), dayIndex);
        viewModel.timeline.observe(getViewLifecycleOwner(), new Observer<List<TimeLineItem>>() {
            @Override
            public void onChanged(List<TimeLineItem> timeLineItems) {
                Log.e("oeeeeeee", "" + timeLineItems.size());
                // Reverses the emitted list in place before items are selected and displayed.
                Collections.reverse(timeLineItems);
                SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                // Broadcast times carry no offset, so they are read as Istanbul local time and
                // compared with the current instant.
                spf.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
                for (int i = 0; i < timeLineItems.size(); i++) {
                    try {
                        Date newDateStart = spf.parse(timeLineItems.get(i).getBroadcastStart());
                        Date newDateEnd = spf.parse(timeLineItems.get(i).getBroadcastEnd());
                        // Every item whose range contains the current moment is selected, so
                        // overlapping items can all be marked.
                        if (checkTime(newDateStart, newDateEnd)) {
                            timeLineItems.get(i).setSelected(true);
                        }
                    } catch (ParseException e) {
                        // items with unparsable dates stay unselected
                    }
                }
                TimeLineItemAdapter timelineAdapter = new TimeLineItemAdapter(timeLineItems);
                sequenceLayout.setAdapter(timelineAdapter);
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Both bounds are inclusive: with start 20:00:00 and end 21:00:00, a now of exactly 21:00:00
     * is neither before start nor after end, so this returns true.
     */
    private boolean checkTime(Date start, Date end) {
        Date now = Calendar.getInstance().getTime();

        if ((now.before(start) || now.after(end))) {
            return false;
        } else {
            return true;
        }
    }
}
