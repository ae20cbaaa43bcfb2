/*
 * Two-button dialog listener that inserts a name placeholder into the message field at the cursor.
 * The positive button inserts <<first_name>>, the negative button inserts <<last_name>>, and then
 * the dialog is closed if it is still showing. The insertion point is the selection start, so with
 * text selected the placeholder goes before the selection and nothing is replaced.
 */
package app.sender;

import android.text.Editable;

import com.torrenix.whatsbulk.helpers.MessageDialog;

public final class NameTemplateCallback implements MessageDialog.OnTwoButtonClickListener {
    public final ScheduledSenderFragment fragment;

    public NameTemplateCallback(ScheduledSenderFragment scheduledSenderFragment) {
        this.fragment = scheduledSenderFragment;
    }

    @Override // com.torrenix.whatsbulk.helpers.MessageDialog.OnTwoButtonClickListener
    public final void onPositiveClick(MessageDialog messageDialog) {
        Editable text = this.fragment.senderBinding.wText.getText();
        text.insert(this.fragment.senderBinding.wText.getSelectionStart(), "<<first_name>>");
        if (messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    @Override // com.torrenix.whatsbulk.helpers.MessageDialog.OnTwoButtonClickListener
    public final void onNegativeClick(MessageDialog messageDialog) {
        Editable text = this.fragment.senderBinding.wText.getText();
        text.insert(this.fragment.senderBinding.wText.getSelectionStart(), "<<last_name>>");
        if (messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }
}
