package app.grabber;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.torrenix.whatsbulk.ui.group.GrabberActivity;

/**
 * Attaches SaveGroupClickListener once the dialog is shown. That listener dismisses the dialog
 * only when saving starts, so purchase, name and empty-list checks leave it open.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final GrabberActivity activity;
    public final AlertDialog dialog;
    public final EditText nameInput;
    public final ContactTableAdapter adapter;

    public DialogShowListener(EditText editText, AlertDialog alertDialog, ContactTableAdapter contactTableAdapter, GrabberActivity grabberActivity) {
        this.activity = grabberActivity;
        this.dialog = alertDialog;
        this.nameInput = editText;
        this.adapter = contactTableAdapter;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        GrabberActivity grabberActivity = this.activity;
        AlertDialog alertDialog = this.dialog;
        EditText editText = this.nameInput;
        ContactTableAdapter contactTableAdapter = this.adapter;
        int defaultMode = GrabberActivity.DEFAULT_MODE;
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveGroupClickListener(editText, alertDialog, contactTableAdapter, grabberActivity));
    }
}
