// Stand-in for com.greenfrvr.hashtagview.HashtagView (the HashtagView library is not served): a row of clickable tags,
// one TextView per item, with only the members the app calls.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class HashtagView extends LinearLayout {

    /** Turns an item into the text of its tag. */
    public interface DataTransform<T> {
        CharSequence prepare(T item);
    }

    /** Told the item of a tapped tag. */
    public interface TagsClickListener {
        void onItemClicked(Object item);
    }

    private final List<TagsClickListener> clickListeners = new ArrayList<>();

    public HashtagView(Context context) {
        super(context);
    }

    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setData(List<T> list, DataTransform<T> transform) {
        removeAllViews();
        for (final T item : list) {
            TextView tag = new TextView(getContext());
            tag.setText(transform.prepare(item));
            tag.setPadding(0, 0, 16, 0);
            tag.setOnClickListener(view -> {
                for (TagsClickListener listener : clickListeners) {
                    listener.onItemClicked(item);
                }
            });
            addView(tag);
        }
    }

    public void addOnTagClickListener(TagsClickListener listener) {
        clickListeners.add(listener);
    }
}
