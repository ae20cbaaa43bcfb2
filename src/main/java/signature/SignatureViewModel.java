/*
 * Holds state for the signature screens and is created with the Application, so the repository
 * does not depend on any one fragment.
 */
package signature;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.campaign.task.CampaignRepository;

/**
 * The signature dialogs' state: the saved signatures come from repository, and selectedMessage
 * carries the text of the one picked.
 */
public class SignatureViewModel extends AndroidViewModel {
    public final CampaignRepository repository;
    public final MutableLiveData<String> selectedMessage = new MutableLiveData<>();

    public SignatureViewModel(@NonNull Application application) {
        super(application);
        // Each view model instance builds its own repository from the application.
        repository = new CampaignRepository(application);
    }
}
