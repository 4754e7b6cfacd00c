package linked;

import java.util.List;

/**
 * An item of the linked picker: an id and a name, a selected state, and its child items.
 */
public interface SelectableItem {
    String getId();

    String getName();

    boolean isSelected();

    void setSelected(boolean selected);

    List<? extends SelectableItem> nodes();
}
