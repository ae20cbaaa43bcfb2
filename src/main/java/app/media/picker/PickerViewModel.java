/*
 * Holds the picker's selected photos and videos and decides whether the selection is valid.
 * validateSelection asks SelectionMessages, built from the environment's limits, for a limit
 * message for each count; an empty message means the count is within limits. In the photo modes
 * only the media count is checked. In any other mode both counts must pass. The result is posted
 * to selectionValid, and the other LiveData fields start empty.
 */
package app.media.picker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.SelectionMessages;
import events.Event;

import runtime.Intrinsics;

import java.util.List;

import config.AppEnvironment;
import model.MediaFolder;

public final class PickerViewModel extends ViewModel {
    public final MutableLiveData<Event> doneEvent;
    public final MutableLiveData<Event> closeEvent;
    public final MutableLiveData<Boolean> selectionValid;
    public final MutableLiveData<String> toastMessage;
    public final MutableLiveData<Boolean> loading;
    /**
     * A mutable reference; validateSelection reads its current size on each call.
     */
    public List<MediaFolder> selectedMedia;
    public List<VideoFile> selectedVideos;
    public final AppEnvironment environment;
    public final SelectionMessages messages;

    public PickerViewModel(List<MediaFolder> list, List<VideoFile> list2, AppEnvironment appEnvironment) {
        this.selectedMedia = list;
        this.selectedVideos = list2;
        this.environment = appEnvironment;
        this.messages = new SelectionMessages(appEnvironment.limits);
        this.doneEvent = new MutableLiveData<>();
        this.closeEvent = new MutableLiveData<>();
        this.selectionValid = new MutableLiveData<>();
        this.toastMessage = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
    }

    public final void validateSelection() {
        boolean z;
        boolean z2 = true;
        // The three photo modes ignore selectedVideos entirely.
        if (Intrinsics.areEqual(this.environment.mode, AppEnvironment.Mode.PhotoFolders.INSTANCE) || Intrinsics.areEqual(this.environment.mode, AppEnvironment.Mode.Photos.INSTANCE) || Intrinsics.areEqual(this.environment.mode, AppEnvironment.Mode.PhotoFoldersNoCamera.INSTANCE)) {
            if (this.messages.itemLimitMessage(this.selectedMedia.size()).length() != 0) {
                z2 = false;
            }
        } else {
            SelectionMessages formatter = this.messages;
            Integer valueOf = Integer.valueOf(this.selectedMedia.size());
            Integer valueOf2 = Integer.valueOf(this.selectedVideos.size());
            String itemMessage = formatter.itemLimitMessage(valueOf.intValue());
            String videoMessage = formatter.videoLimitMessage(valueOf2.intValue());
            if (itemMessage.length() == 0) {
                z = true;
            } else {
                z = false;
            }
            // Example: photos within limit but videos over it gives a non-empty videoMessage, so
            // the selection is invalid.
            if (!z || videoMessage.length() != 0) {
                z2 = false;
            }
        }
        this.selectionValid.h(z2);
    }
}
