package linked;

import cn.altavik.android.widget.linked.PickerView;

/**
 * Told each row click of a picker inside a LinkedView, with the picker's index and the clicked item.
 */
public interface OnPickerItemClickListener {
    void onItemClick(PickerView picker, int index, SelectableItem item);
}
