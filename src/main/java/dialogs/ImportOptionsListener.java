/*
 * Lets the import dialog report its three actions to the screen that owns the import.
 */
package dialogs;

import android.app.Dialog;

/**
 * The three buttons of the Excel import dialog: choose the file, the "first row is a header" box,
 * and the sample download.
 */
public interface ImportOptionsListener {
    void onChooseFile(Dialog dialog);

    void onHeaderToggled(boolean isChecked);

    void onDownloadSample();
}
