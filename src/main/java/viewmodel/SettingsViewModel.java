/*
 * Has one LiveData that starts with no value, so observers receive nothing until something sets
 * it.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Settings screen state: accountLinked turns true once the chosen account is found to own a key.
 */
public class SettingsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> accountLinked = new MutableLiveData<>();
}
