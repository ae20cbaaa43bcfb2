/*
 * Static wrappers that the adapters call instead of using LayoutInflater and String directly; none
 * of them keeps state.
 */
package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small text and view helpers the adapters share.
 */
public final class StringHelper {

    /** Inflates a row layout with the parent's context, as adapters do in onCreateViewHolder. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view comes back unattached, as RecyclerView needs for a row.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static boolean containsText(String text, String part) {
        // This is a case-sensitive substring test; a null text throws NullPointerException.
        return text.contains(part);
    }
}
