package app.sender;

import android.view.View;
import android.widget.Toast;

public final class ExportResultRunnable implements Runnable {
    public final ExcelDownloadFragment fragment;
    public final int action;

    public ExportResultRunnable(ExcelDownloadFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public void run() {
        // Action 0 shows the exported count, action 2 that the file could not be written. Any
        // other value hides the progress bar.
        switch (action) {
            case 0:
                // Reads contacts, which the export thread assigned before posting this runnable. The
                // view's context still serves once the user has left the screen.
                Toast.makeText(fragment.binding.getRoot().getContext(), "Total " + fragment.contacts.size() + " contacts exported", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(fragment.binding.getRoot().getContext(), "The file could not be saved", Toast.LENGTH_SHORT).show();
                fragment.binding.progressBar.setVisibility(View.GONE);
                break;
            default:
                fragment.binding.progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
