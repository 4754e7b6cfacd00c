package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a row layout with the parent's context.
 */
public class ViewInflater {

    public static View inflate(ViewGroup parent, int res, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(res, root, attach);
    }
}
