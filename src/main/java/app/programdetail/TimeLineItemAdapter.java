package app.programdetail;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.lorneren.canlitv.networking.models.TimeLineItem;

import com.transferwise.sequencelayout.SequenceAdapter;
import com.transferwise.sequencelayout.SequenceStep;

/**
 * Keeps the given list itself, not a copy, so changes to it show here.
 */
public class TimeLineItemAdapter extends SequenceAdapter<TimeLineItem> {
    public List<TimeLineItem> items  ;
    public TimeLineItemAdapter(List<TimeLineItem> lstProgram)
    {
        this.items = lstProgram;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public TimeLineItem getItem(int position) {
        return items.get(position);
    }

    /**
     * The step shows the start time ("HH:mm" in the device zone, read as Istanbul time) and the
     * program name; the program airing now is the active step.
     */
    @Override
    public void bindView(SequenceStep sequenceStep, TimeLineItem item) {
        sequenceStep.setActive(item.isSelected());
        SimpleDateFormat istanbulFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        istanbulFormat.setTimeZone(TimeZone.getTimeZone("Europe/Istanbul"));
        try {
            sequenceStep.setAnchor(new SimpleDateFormat("HH:mm").format(istanbulFormat.parse(item.getBroadcastStart())));
        } catch (Exception e) {
            Log.e("DateExc", "" + e);
        }
        sequenceStep.setTitle(item.getProgramName());
    }

}
