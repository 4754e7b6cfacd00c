/*
 * Source interface that supplies a raw, untyped List of items.
 */
package app.ads;

import java.util.List;

public interface ItemListSource extends BaseSource {
    List getItems();
}
