/*
 * Runs one of several small jobs chosen by an action code, so one Runnable class can go to the
 * database executor or be posted to the main thread. owner and target are plain Objects, and each
 * case casts them to the types it needs, so the caller must pair the right objects with the code
 * or run fails with ClassCastException. An unlisted code does nothing.
 */
package tasks;

import android.view.View;
import android.widget.Toast;

import com.torrenix.whatsbulk.ui.group.GrabberActivity;

import org.apache.poi.ss.usermodel.Sheet;

import app.campaign.model.Contact;
import app.campaign.task.CampaignRepository;
import app.grabber.ContactTableAdapter;
import app.sender.ExcelUploadFragment;

/**
 * A loader's step; the constructor's code picks the job. 22 (on the database executor) saves the
 * new campaign's contacts. The others run on the UI thread: 27 shows the grabbed
 * contacts in the grabber's table and hides its progress bar; 28 sets the personalised import's
 * progress maximum to the sheet's last row; 29 tells that a number is not in the campaign.
 */
public final class ContactDbTask implements Runnable {
    public final Object owner;
    public final Object target;
    public final int action;

    public ContactDbTask(Object owner, Object target, int action) {
        this.owner = owner;
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 22: {
                ((CampaignRepository) this.owner).contactDao.updateContacts((Contact[]) this.target);
                return;
            }
            case 27: {
                GrabberActivity activity = (GrabberActivity) this.owner;
                ContactTableAdapter adapter = (ContactTableAdapter) this.target;
                // The table already holds this list; the loader filled it off the UI thread.
                adapter.differ.submitList(activity.contacts);
                // submitList ignores a list that is the same instance it already holds, so
                // notifyDataSetChanged is what makes the rows redraw.
                adapter.notifyDataSetChanged();
                activity.progressBar.setVisibility(View.GONE);
                return;
            }
            case 28: {
                ExcelUploadFragment fragment = (ExcelUploadFragment) this.owner;
                // getLastRowNum is zero-based, so a sheet with rows 0 to 9 gives a maximum of 9.
                fragment.binding.progressBar.setMax(((Sheet) this.target).getLastRowNum());
                return;
            }
            case 29: {
                ExcelUploadFragment fragment = (ExcelUploadFragment) this.owner;
                // target becomes text through toString; a target of +111 reads "+111 is not in the
                // campaign".
                Toast.makeText(fragment.requireActivity(), this.target + " is not in the campaign", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
