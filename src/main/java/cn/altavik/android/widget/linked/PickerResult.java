package cn.altavik.android.widget.linked;

import java.util.ArrayList;
import java.util.List;

import linked.SelectableItem;

/**
 * What a LinkedView confirmed: the selected items of each visible picker, by level.
 */
public class PickerResult {
    public final List<List<SelectableItem>> values = new ArrayList<>();

    /** The ids selected in the picker of this level, or null past the last level. */
    public List<String> getIds(int level) {
        if (level >= values.size()) {
            return null;
        }
        List<String> ids = new ArrayList<>();
        for (SelectableItem item : values.get(level)) {
            ids.add(item.getId());
        }
        return ids;
    }
}
