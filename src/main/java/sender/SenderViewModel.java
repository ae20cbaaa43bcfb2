/*
 * Holds two observable values that the sender screen watches: text for the message field, and a
 * picked URI to add as an attachment.
 */
package sender;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SenderViewModel extends ViewModel {
    public MutableLiveData<String> statusText;


    public MutableLiveData<Uri> pickedUri;

    public SenderViewModel() {
        this.statusText = new MutableLiveData();
        this.pickedUri = new MutableLiveData();
    }
}
