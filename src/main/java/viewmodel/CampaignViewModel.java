/*
 * Holds the LiveData that the campaign screens share, and forwards writes to the database write
 * executor through the repository's DAOs. Several public fields are second names for the same
 * LiveData object, so setting or observing one is the same as doing it on the other. Many methods
 * are second names too: the contact, campaign and history writes each have one real method that
 * the others call.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.campaign.model.Attachment;
import app.campaign.model.Contact;
import app.campaign.model.ContactTemplate;
import app.campaign.task.CampaignRepository;
import app.campaign.task.ClearDashboardTask;

import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;

import java.util.List;

/**
 * The campaign data an activity's screens share (taken with ViewModelProvider(activity)). Writes
 * run on the database executor.
 */
public class CampaignViewModel extends AndroidViewModel {
    /**
     * Built once from the application, so the repository outlives the activities that share this
     * model.
     */
    public final CampaignRepository repository;
    public final MutableLiveData<ContactTemplate> selectedCampaign = new MutableLiveData<>();
    public final MutableLiveData<Long> scheduledTime = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<List<Attachment>> mediaList = new MutableLiveData<>();
    public final MutableLiveData<String> selectedNumber = new MutableLiveData<>();
    public final MutableLiveData<String> selectedMessage = new MutableLiveData<>();
    public final MutableLiveData<String> messageText = new MutableLiveData<>();
    // The send wizard's names: the chosen campaign, its date and time (one pick gives both), the
    // contacts of the campaign, and the last page's checked go-ahead.
    public final MutableLiveData<ContactTemplate> senderSelectedSessionId = selectedCampaign;
    /**
     * selectedDate and selectedTime are both scheduledTime: setting one to a millisecond value
     * changes the other, and observers of either fire.
     */
    public final MutableLiveData<Long> selectedDate = scheduledTime;
    public final MutableLiveData<Long> selectedTime = scheduledTime;
    public final MutableLiveData<List<Contact>> listContactFromCampaign = new MutableLiveData<>();
    public final MutableLiveData<Long> dateValidatorsList = new MutableLiveData<>();
    // The wizard pages' name for the chosen campaign, and the campaign list's for its empty view.
    public final MutableLiveData<ContactTemplate> selectedItem = selectedCampaign;
    /**
     * emptyState is isLoading, so writing true to either one reads as both loading and empty to
     * their observers.
     */
    public final MutableLiveData<Boolean> emptyState = isLoading;

    public CampaignViewModel(@NonNull Application application) {
        super(application);
        repository = new CampaignRepository(application);
    }

    public void insertContact(Contact contact) {
        // Returns before the insert runs and gives no callback, so the row exists only once the
        // executor has run the lambda.
        ContactsRoomDatabase.databaseWriteExecutor.execute(() -> repository.contactDao.insertContact(contact));
    }

    /** The campaign list's and the campaign detail's names for insertContact. */
    public void addContact(Contact contact) {
        insertContact(contact);
    }

    public void insert(Contact contact) {
        insertContact(contact);
    }

    /** The campaign list's name for insertCampaign. */
    public void addTemplate(ContactTemplate campaign) {
        insertCampaign(campaign);
    }

    public void insertCampaign(ContactTemplate campaign) {
        // Same pattern as insertContact: the write is queued, not awaited.
        ContactsRoomDatabase.databaseWriteExecutor.execute(() -> repository.campaignDao.insertCampaign(campaign));
    }

    /** The wizard's last step: hands the chosen date and time to whoever sends or schedules. */
    public void getValidDatePickerValue() {
        // Copies scheduledTime's current value, which is null if nothing was picked; setValue must
        // be called on the main thread.
        dateValidatorsList.setValue(scheduledTime.getValue());
    }

    /** Deletes the whole send history. */
    public void clearHistory() {
        // ClearDashboardTask does the delete with this repository on the executor.
        ContactsRoomDatabase.databaseWriteExecutor.execute(new ClearDashboardTask(repository));
    }

    /** The send screen's, the compose page's and the campaign import's names for clearHistory. */
    public void deleteAll() {
        clearHistory();
    }

    public void deleteTimeline() {
        clearHistory();
    }

    public void clearAll() {
        clearHistory();
    }
}
