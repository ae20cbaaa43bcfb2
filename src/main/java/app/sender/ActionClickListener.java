/*
 * Routes clicks on the scheduled-send screen to one of six behaviours, chosen by the action code
 * given at construction: a first or last name placeholder dialog, a signature picker dialog,
 * clearing the attached media, hiding the keyboard, opening the media gallery, and a storage
 * permission check before the file picker. Each branch works on the owning
 * ScheduledSenderFragment's binding, view model or activity, and requireActivity or requireContext
 * throws if that fragment is not attached when the click arrives. The permission branch hands off
 * to DialogPermissionCallback and the retry and cancel listeners, which ask again under the same
 * code 18 as the direct request.
 */
package app.sender;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SignatureAdapter;
import handlers.SignatureSelectHandler;
import permissions.dispatcher.PermissionUtils;
import viewmodel.CampaignViewModel;

import com.mediapicker.gallery.presentation.activity.GalleryActivity;
import com.torrenix.whatsbulk.databinding.DialogViewSignatureBinding;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.DialogDismissListener;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.helpers.SignatureListObserver;
import com.torrenix.whatsbulk.helpers.SlideAnimations;

import java.util.Arrays;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: codes 0 to 4 each have their own case, and any other value
     * runs the permission branch.
     */
    public final int action;
    public final ScheduledSenderFragment owner;

    public ActionClickListener(ScheduledSenderFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            // The two-button dialog's listener inserts a first or last name placeholder at the
            // cursor in the message field, as NameTemplateCallback shows.
            case 0: {
                ScheduledSenderFragment fragment = this.owner;
                MessageDialog dialog = MessageDialog.createTwoButton(fragment.requireActivity(),
                        "Name Template Selector", "Choose First or Last Name for name template");
                dialog.setButtonLabels("LAST NAME", "FIRST NAME");
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.twoButtonListener = new NameTemplateCallback(fragment);
                return;
            }
            case 1: {
                Fragment fragment = this.owner;
                FragmentActivity activity = fragment.getActivity();
                Dialog dialog = new Dialog(activity);
                DialogViewSignatureBinding binding = DialogViewSignatureBinding.inflate(LayoutInflater.from(activity));
                dialog.setContentView(binding.rootView);
                // This view model is scoped to the activity, so it is the same CampaignViewModel
                // instance that other fragments of this activity get.
                CampaignViewModel viewModel = new ViewModelProvider(activity).get(CampaignViewModel.class);
                binding.close.setOnClickListener(new DialogDismissListener(dialog, 3));
                LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
                SignatureAdapter adapter = new SignatureAdapter();
                RecyclerView recyclerView = binding.imageviewRecycle;
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(adapter);
                // This observer is bound to the activity's lifecycle, not the dialog's, so it is
                // removed when the dialog closes.
                LiveData messages = viewModel.repository.messageDao.observeMessages();
                SignatureListObserver observer = new SignatureListObserver(adapter, recyclerView, dialog, activity);
                messages.observe(activity, observer);
                dialog.setOnDismissListener(closed -> messages.removeObserver(observer));
                adapter.listener = new SignatureSelectHandler(viewModel, adapter, 8, dialog);
                AppHelper.showDialog(activity, dialog, Boolean.FALSE);
                return;
            }
            case 2: {
                ScheduledSenderFragment fragment = this.owner;
                // Resets the attachment in the view and in the view model's mediaList, and also
                // clears the typed message text.
                fragment.senderBinding.videoView1.setTag(null);
                fragment.senderBinding.videoView1.clearMedia();
                SlideAnimations.fadeSlideOut(fragment.senderBinding.videoView1);
                fragment.contactsViewModel.mediaList.setValue(null);
                fragment.senderBinding.wText.setText(null);
                return;
            }
            case 3: {
                ScheduledSenderFragment fragment = this.owner;
                fragment.hideKeyboard();
                return;
            }
            case 4: {
                ScheduledSenderFragment fragment = this.owner;
                fragment.hideKeyboard();
                try {
                    // Any exception from starting the gallery is caught and shown as a toast, so
                    // the click does not crash the screen.
                    fragment.startActivity(new Intent(fragment.requireContext(), GalleryActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(fragment.requireContext(), "Some thing wrong, please try again", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Any action code other than 0 to 4 lands here.
            default: {
                ScheduledSenderFragment fragment = this.owner;
                FragmentActivity activity = fragment.requireActivity();
                String[] permissions = PermissionRequests.REQUIRED_PERMISSIONS;
                // Only the first two entries, the read and write external storage permissions,
                // decide whether the picker opens at once; the contacts permissions are not
                // checked here.
                if (PermissionUtils.hasSelfPermissions(activity, Arrays.copyOf(permissions, 2))) {
                    fragment.openFilePicker();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(permissions, 2))) {
                    // The argument is typed as ScheduledSenderFragment, so Java picks the
                    // constructor that sets action 0.
                    DialogPermissionCallback callback = new DialogPermissionCallback(fragment);
                    new AlertDialog.Builder(fragment.requireContext()).setTitle("Permission needed")
                            .setMessage("This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same")
                            .setPositiveButton("Ok", new PermissionRetryClickListener(callback))
                            .setNegativeButton("Cancel", new PermissionCancelClickListener(callback)).show();
                } else {
                    // Requests all four permissions under code 18; the platform delivers the
                    // result to the fragment's onRequestPermissionsResult.
                    fragment.requestPermissions(permissions, 18);
                }
                return;
            }
        }
    }
}
