/*
 * A video list entry for the record-video action. Its id is always the empty string, so every
 * instance equals every other and all share one hash code.
 */
package app.media.picker;

import runtime.Intrinsics;
import text.Concat;
import util.StringHelper;

public final class RecordVideoItem implements VideoListItem {

    public final String id;

    public RecordVideoItem(int i) {
        this.id = "";
    }

    public RecordVideoItem() {
        this(0);
    }

    public final String toString() {
        return Concat.build(StringHelper.newBuilder("RecordVideoItem(id="), this.id, ")");
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof RecordVideoItem) {
            return Intrinsics.areEqual(this.id, ((RecordVideoItem) other).id);
        }
        return false;
    }

    public final int hashCode() {
        return this.id.hashCode();
    }
}
