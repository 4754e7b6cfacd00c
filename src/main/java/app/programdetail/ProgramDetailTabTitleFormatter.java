/*
 * Builds the title of each day tab on the program detail screen and hands it to the
 * TabLayoutMediator, which calls onConfigureTab once per tab. The first line is the weekday from
 * dayFormat and the second line is bold. Tab 0's second line is the today string, while later tabs
 * show dates counted forward from the current moment.
 */
package app.programdetail;

import android.text.Html;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.lorneren.canlitv.R;
import org.lorneren.canlitv.ui.program_detail.ProgramDetailActivity;

public final class ProgramDetailTabTitleFormatter implements TabLayoutMediator.TabConfigurationStrategy {
    public final ProgramDetailActivity activity;
    /**
     * dayFormat formats the first line of every title; dateFormat formats the bold second line of
     * every tab after the first.
     */
    public final SimpleDateFormat dayFormat;
    public final SimpleDateFormat dateFormat;

    public ProgramDetailTabTitleFormatter(ProgramDetailActivity activity, SimpleDateFormat dayFormat, SimpleDateFormat dateFormat) {
        this.activity = activity;
        this.dayFormat = dayFormat;
        this.dateFormat = dateFormat;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Each branch reads the clock anew, so a title reflects the day at the moment the tab is
        // configured, not when the formatter was built.
        String formatted_day;
        Calendar calendar;

        if (position == 0) {

            calendar = Calendar.getInstance();
            formatted_day = dayFormat.format(calendar.getTime());
            formatted_day = formatted_day +
                    "<br>" +
                    "<b>" + activity.getString(R.string.today) + "</b>";
        } else {
            // Positions 1 to 5 add that many days to today; for example, position 3 on a Monday
            // gives Thursday's weekday over Thursday's date.
            if (position == 1) {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 1);
                formatted_day = dayFormat.format(calendar.getTime());
                formatted_day = formatted_day +
                        "<br>" +
                        "<b>" + dateFormat.format(calendar.getTime()) + "</b>";

            } else if (position == 2) {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 2);
                formatted_day = dayFormat.format(calendar.getTime());
                formatted_day = formatted_day +
                        "<br>" +
                        "<b>" + dateFormat.format(calendar.getTime()) + "</b>";
            } else if (position == 3) {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 3);
                formatted_day = dayFormat.format(calendar.getTime());
                formatted_day = formatted_day +
                        "<br>" +
                        "<b>" + dateFormat.format(calendar.getTime()) + "</b>";
            } else if (position == 4) {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 4);
                formatted_day = dayFormat.format(calendar.getTime());
                formatted_day = formatted_day +
                        "<br>" +
                        "<b>" + dateFormat.format(calendar.getTime()) + "</b>";
            } else if (position == 5) {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 5);
                formatted_day = dayFormat.format(calendar.getTime());
                formatted_day = formatted_day +
                        "<br>" +
                        "<b>" + dateFormat.format(calendar.getTime()) + "</b>";
            } else {
                // Any other position, 6 or above and also a negative one, lands here and shows the
                // date six days ahead, so every tab past the seventh repeats that day.
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 6);
                formatted_day = dayFormat.format(calendar.getTime());
                formatted_day = formatted_day +
                        "<br>" +
                        "<b>" + dateFormat.format(calendar.getTime()) + "</b>";
            }
        }

        // Html.fromHtml turns the br tag into a line break and the b tag into bold, so the tab
        // shows two lines with the second in bold.
        tab.setText(Html.fromHtml(formatted_day));
    }
}
