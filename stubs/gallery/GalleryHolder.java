// Stand-in for the media-picker library (com.mediapicker.gallery, not served): holds the picker
// configuration the app sets before opening the gallery, and reads the URIs of a multiple pick.
package gallery;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import environment.AppEnvironment;

public final class GalleryHolder {
    public static AppEnvironment appEnvironment;

    public static ArrayList<Uri> getSelectedFromIntent(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
