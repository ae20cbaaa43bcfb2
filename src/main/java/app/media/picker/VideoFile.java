package app.media.picker;

import android.graphics.Bitmap;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import util.StringHelper;

import java.io.Serializable;

/**
 * uri and thumbnail are transient, so a deserialized copy has both null. Only id, name, duration,
 * size and selected survive serialization.
 */
public final class VideoFile implements Serializable {

    public final long id;

    public final transient Uri uri;

    public final String name;
    public final int duration;
    public final long size;

    public final transient Bitmap thumbnail;
    public boolean selected;

    public VideoFile(long id, Uri uri, String name, int duration, long size, Bitmap thumbnail) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.uri = uri;
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.thumbnail = thumbnail;
    }

    public final String toString() {
        StringBuilder q = StringHelper.newBuilder("VideoFile(id=");
        q.append(this.id);
        q.append(", uri=");
        q.append(this.uri);
        q.append(", name=");
        q.append(this.name);
        q.append(", duration=");
        q.append(this.duration);
        q.append(", size=");
        q.append(this.size);
        q.append(", thumbnail=");
        q.append(this.thumbnail);
        q.append(")");
        return q.toString();
    }

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        // Requires the exact class, not a subclass. Equality and hash use id alone, so files with
        // the same id but a different name or selection compare equal.
        if (obj == null || !Intrinsics.areEqual(VideoFile.class, obj.getClass())) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return false;
        }
        if (this.id != ((VideoFile) obj).id) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Long.valueOf(this.id).hashCode();
    }
}
