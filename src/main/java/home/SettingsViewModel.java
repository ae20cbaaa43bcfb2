package home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The launcher's bus: d is the page to show, purchased the premium flag as it becomes known.
 */
public class SettingsViewModel extends ViewModel {
    public final MutableLiveData<Integer> d = new MutableLiveData<>();
    public final MutableLiveData<Boolean> purchased = new MutableLiveData<>();

    public void f(int page) {
        d.setValue(page);
    }
}
