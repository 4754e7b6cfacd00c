package cn.altavik.android.widget.linked;

import java.util.ArrayList;
import java.util.List;

import linked.SelectableItem;

/**
 * What a LinkedView confirmed: the selected items of each visible picker, by level.
 */
public class PickerResult {
    public final List<List<SelectableItem>> values = new ArrayList<>();
}
