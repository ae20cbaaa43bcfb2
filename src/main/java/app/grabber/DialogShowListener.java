/*
 * Replaces the click handling of the save-group dialog's positive button once the dialog is shown.
 * The button exists only after show, and setting a listener on it directly stops the dialog from
 * closing by itself. SaveGroupClickListener then decides when to dismiss, so a failed check leaves
 * the dialog open.
 */
package app.grabber;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.torrenix.whatsbulk.ui.group.GrabberActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final GrabberActivity activity;
    public final AlertDialog dialog;
    public final EditText nameInput;
    public final ContactTableAdapter adapter;

    public DialogShowListener(EditText nameInput, AlertDialog dialog, ContactTableAdapter adapter, GrabberActivity activity) {
        this.activity = activity;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.adapter = adapter;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveGroupClickListener(nameInput, dialog, adapter, activity));
    }
}
