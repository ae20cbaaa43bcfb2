/*
 * One listener class serves all SenderFragment buttons. Each instance holds a fixed action code
 * and the fragment, and onClick reads the fragment's binding to act. Send passes the typed text
 * and the media list kept in the media view's tag to SenderActivity, and clear empties both. The
 * documents button goes through a storage permission check before opening the picker.
 */
package sender;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.mediapicker.gallery.presentation.activity.GalleryActivity;
import com.torrenix.whatsbulk.databinding.FragmentSenderBinding;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.ui.sender.SenderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.campaign.model.Attachment;
import app.sender.DialogPermissionCallback;
import permissions.dispatcher.PermissionUtils;
import storage.StoragePermissions;

/**
 * The buttons of SenderFragment, chosen by the constructor's code: 0 send, 1 clear, 2 media panel,
 * 3 documents (permission code 20), 4 gallery, 5 name placeholder.
 */
public final class SenderClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, and any code outside 0 to 4 falls through to the name placeholder
     * dialog.
     */
    public final int action;
    public final SenderFragment fragment;

    public SenderClickListener(SenderFragment senderFragment, int action) {
        this.fragment = senderFragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        FragmentSenderBinding binding = fragment.binding;
        switch (action) {
            case 0: {
                String text = binding.wText.getText().toString();
                // The media view's tag holds the attached list, and it is null after a clear.
                List<Attachment> media = (List<Attachment>) binding.videoView1.getTag();
                // SenderActivity refuses to open when neither extra is there.
                Intent intent = new Intent(fragment.requireContext(), SenderActivity.class);
                // Empty text is left out rather than sent as an empty extra.
                if (!text.isEmpty()) {
                    intent.putExtra("text", text);
                }
                if (media != null) {
                    // Copied into an ArrayList, which is Serializable, so putExtra accepts it
                    // whatever type the tag's list has.
                    intent.putExtra("MediaGroup", new ArrayList<>(media));
                }
                fragment.startActivity(intent);
                return;
            }
            case 1: {
                // The tag is cleared first, so a send right after a clear carries no media even
                // while the view is still animating out.
                binding.videoView1.setTag(null);
                binding.videoView1.clearMedia();
                SlideAnimations.fadeSlideOut(binding.videoView1);
                binding.wText.setText(null);
                return;
            }
            case 2: {
                fragment.toggleMediaPanel();
                return;
            }
            case 3: {
                String[] permissions = StoragePermissions.PERMISSIONS;
                // Only the first two entries of StoragePermissions.PERMISSIONS are checked and
                // explained, while the request below asks for the whole array.
                if (PermissionUtils.hasSelfPermissions(fragment.requireContext(), Arrays.copyOf(permissions, 2))) {
                    fragment.openDocumentPicker();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(fragment, Arrays.copyOf(permissions, 2))) {
                    // Both buttons of the explanation dialog report to this one callback.
                    DialogPermissionCallback callback = new DialogPermissionCallback(fragment);
                    new AlertDialog.Builder(fragment.requireContext()).setTitle("Permission needed")
                            .setMessage("This app need the permission to access Storage for attaching the documents. Please allow the same")
                            .setPositiveButton("Ok", new PositiveClickListener(callback))
                            .setNegativeButton("Cancel", new NegativeClickListener(callback)).show();
                } else {
                    // Request code 20 is the code under which the fragment's permission result
                    // handler sees this request.
                    fragment.requestPermissions(permissions, 20);
                }
                return;
            }
            case 4: {
                // Opens the gallery picker with no extras and without asking for a result.
                fragment.startActivity(new Intent(fragment.requireContext(), GalleryActivity.class));
                return;
            }
            default: {
                MessageDialog dialog = MessageDialog.createTwoButton(fragment.requireContext(),
                        "Name Template Selector", "Choose First or Last Name for name template");
                dialog.setButtonLabels("LAST NAME", "FIRST NAME");
                // Back and outside taps close this dialog without making a choice.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                // The listener holds the fragment so it can act on the chosen name.
                dialog.twoButtonListener = new PlaceholderDialogListener(fragment);
                return;
            }
        }
    }
}
