/*
 * Holds a SelectionProvider, passed in as a ThumbnailLoader, and a LiveData of the selected
 * MediaItem set, which has no value until something posts one.
 */
package app.media.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashSet;

import selection.SelectionProvider;
import thumbnail.ThumbnailLoader;
import model.MediaItem;

public final class SelectedItemsViewModel extends ViewModel {
    public final SelectionProvider provider;
    public final MutableLiveData<HashSet<MediaItem>> selectedItems;

    public SelectedItemsViewModel(ThumbnailLoader thumbnailLoader) {
        this.provider = thumbnailLoader;
        this.selectedItems = new MutableLiveData<>();
    }
}
