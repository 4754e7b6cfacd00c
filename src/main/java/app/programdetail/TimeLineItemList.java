package app.programdetail;

import java.util.List;

import org.lorneren.canlitv.networking.models.TimeLineItem;

import lists.ListBase;

/**
 * Keeps the given list itself, not a copy, so changes to it show here.
 */
public class TimeLineItemList extends ListBase<TimeLineItem> {
    public List<TimeLineItem> items  ;
    public TimeLineItemList(List<TimeLineItem> lstProgram)
    {
        this.items = lstProgram;
    }

}
