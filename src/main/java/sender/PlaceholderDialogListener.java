/*
 * Handles the two buttons of a message dialog by inserting a name placeholder into the fragment's
 * message field at the cursor. The positive button inserts the first-name token and the negative
 * button the last-name token. Either button then dismisses the dialog if it is still showing.
 */
package sender;

import android.text.Editable;

import com.torrenix.whatsbulk.databinding.FragmentSenderBinding;
import com.torrenix.whatsbulk.helpers.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderDialogListener implements MessageDialog.OnTwoButtonClickListener {
        public final SenderFragment fragment;

        public PlaceholderDialogListener(SenderFragment senderFragment) {
            this.fragment = senderFragment;
        }

        @Override
        public final void onPositiveClick(MessageDialog messageDialog) {
            Intrinsics.checkNotNullParameter(messageDialog, "dialog9");
            // This needs the fragment's view to exist: binding is cleared in onDestroyView and is
            // dereferenced here.
            Editable eText = this.fragment.binding.wText.getText();
            FragmentSenderBinding mBinding = this.fragment.binding;
            Intrinsics.checkNotNull(mBinding);
            int selectionStart = mBinding.wText.getSelectionStart();
            // Inserting at the selection start puts the token before any selected text rather than
            // replacing it. With the cursor at 5 in "Hello world", the result is
            // "Hello<<first_name>> world".
            eText.insert(selectionStart, "<<first_name>>");
            if (messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        }

        @Override
        public final void onNegativeClick(MessageDialog messageDialog) {
            Intrinsics.checkNotNullParameter(messageDialog, "dialog4");
            Editable eText = this.fragment.binding.wText.getText();
            FragmentSenderBinding mBinding = this.fragment.binding;
            Intrinsics.checkNotNull(mBinding);
            int selectionStart = mBinding.wText.getSelectionStart();
            eText.insert(selectionStart, "<<last_name>>");
            if (messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        }
    }
