/*
 * Shared negative-button handler for dialogs, and every instance behaves the same whatever its
 * kind.
 */
package dialogs;

import android.content.DialogInterface;

/**
 * A dialog's negative button; the constructor's code names the dialog (1: the grabber's save
 * dialog). The click cancels the dialog.
 */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public NegativeClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // This calls cancel rather than dismiss, so any cancel listener on the dialog also runs.
        dialogInterface.cancel();
    }
}
