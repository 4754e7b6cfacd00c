/*
 * Key selector for distinct that returns a tag's id, so tags sharing an id count as duplicates.
 */
package app.radio.channels;

import io.reactivex.functions.Function;

import org.lorneren.canlitv.radio.room.models.Tag;

public final class TagIdMapper implements Function {
    public static final TagIdMapper INSTANCE = new TagIdMapper();

    @Override
    public final Object apply(Object obj) {
        Tag tag = (Tag) obj;
        return tag.getTagId();
    }
}
