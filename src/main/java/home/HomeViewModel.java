/*
 * HomeFragment gets this view model from the activity's scope, so its values outlive the
 * fragment's view.
 */
package home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The launcher's bus: page is the page to show, purchased the premium flag as it becomes known.
 */
public class HomeViewModel extends ViewModel {
    public final MutableLiveData<Integer> page = new MutableLiveData<>();
    public final MutableLiveData<Boolean> purchased = new MutableLiveData<>();

    public void showPage(int page) {
        // setValue must be called on the main thread, unlike postValue.
        this.page.setValue(page);
    }
}
