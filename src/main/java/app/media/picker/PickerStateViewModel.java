/*
 * A ViewModel that holds only the AppEnvironment given to its constructor, so that value is kept
 * across configuration changes.
 */
package app.media.picker;

import androidx.lifecycle.ViewModel;

import com.mediapicker.gallery.AppEnvironment;

public final class PickerStateViewModel extends ViewModel {
    public final AppEnvironment environment;

    public PickerStateViewModel(AppEnvironment appEnvironment) {
        this.environment = appEnvironment;
    }
}
