/*
 * Result steps for the spreadsheet upload screen. Code 0 only hides the progress bar, codes 1 and
 * 2 report a file that is not xlsx, and any other code reports a read error; each of these also
 * hides the bar. It shows toasts and changes views, so it must run on the main thread while the
 * fragment is attached, since requireActivity throws otherwise.
 */
package app.sender;

import android.view.View;
import android.widget.Toast;

import app.logging.Logger;

public final class ExcelReadResultRunnable implements Runnable {
    public final int action;
    public final ExcelUploadFragment owner;

    public ExcelReadResultRunnable(ExcelUploadFragment fragment, int action) {
        this.action = action;
        this.owner = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0: {
                ExcelUploadFragment fragment = this.owner;
                Logger.d("progressBar-->gone");
                fragment.binding.progressBar.setVisibility(View.GONE);
                return;
            }
            case 1: {
                ExcelUploadFragment fragment = this.owner;
                Toast.makeText(fragment.requireActivity(), "Invalid file!!! - Not the xlsx file. Please check the format", Toast.LENGTH_SHORT)
                        .show();
                fragment.binding.progressBar.setVisibility(View.GONE);
                return;
            }
            case 2: {
                ExcelUploadFragment fragment = this.owner;
                Toast.makeText(fragment.requireActivity(), "Invalid file!!! - Not the xlsx file. Please check the format", Toast.LENGTH_SHORT)
                        .show();
                fragment.binding.progressBar.setVisibility(View.GONE);
                return;
            }
            // Any code above 2 lands here and reports a failure while reading, not a wrong file
            // format.
            default: {
                ExcelUploadFragment fragment = this.owner;
                Toast.makeText(fragment.requireActivity(), "Error occurred in reading the excel/invalid format", Toast.LENGTH_SHORT).show();
                fragment.binding.progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }
}
