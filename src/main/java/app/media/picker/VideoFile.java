/*
 * Describes one video in the picker: id, content Uri, name, duration, size, thumbnail and a
 * mutable selected flag. Equality and hash code use only the id, so two VideoFile objects with the
 * same id match even if their names or selection differ. The Uri and thumbnail are transient, so a
 * deserialized copy has them as null.
 */
package app.media.picker;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import util.StringHelper;

import java.io.Serializable;

public final class VideoFile implements Serializable {

    public final long id;

    public final transient Uri uri;

    public final String name;
    public final int duration;
    public final long size;

    public final transient Bitmap thumbnail;
    public boolean selected;

    public VideoFile(long id, Uri uri, String name, int duration, long size, Bitmap thumbnail) {
        // A null name throws before any field is set.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.uri = uri;
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.thumbnail = thumbnail;
    }

    public final String toString() {
        StringBuilder builder = StringHelper.newBuilder("VideoFile(id=");
        builder.append(this.id);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(", thumbnail=");
        builder.append(this.thumbnail);
        builder.append(")");
        return builder.toString();
    }

    public final boolean equals(Object obj) {
        boolean sameClass;
        if (this == obj) {
            return true;
        }
        // Requires exactly the VideoFile class; null and other classes give false.
        if (obj == null || !Intrinsics.areEqual(VideoFile.class, obj.getClass())) {
            sameClass = false;
        } else {
            sameClass = true;
        }
        if (!sameClass) {
            return false;
        }
        if (this.id != ((VideoFile) obj).id) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The same hash as the boxed id, consistent with equals using only the id.
        return Long.valueOf(this.id).hashCode();
    }
}
