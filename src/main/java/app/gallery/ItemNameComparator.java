/*
 * Sorts MediaItem elements by name, puts null names first and treats two null names as equal.
 */
package app.gallery;

import java.util.Comparator;

import model.MediaItem;

public final class ItemNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        String nameA = ((MediaItem) t).name;
        String nameB = ((MediaItem) t1).name;
        if (nameA == nameB) {
            return 0;
        }
        if (nameA == null) {
            return -1;
        }
        if (nameB == null) {
            return 1;
        }
        // Case-sensitive String order, so "Beach" sorts before "apple" because 'B' (66) is below
        // 'a' (97).
        return ((Comparable) nameA).compareTo((Object) nameB);
    }
}
