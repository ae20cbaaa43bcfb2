package app.sender;

import android.widget.Toast;

/**
 * Main-thread steps of ExcelUploadFragment's sheet reader: 0 the row count as the progress bar's
 * maximum, 1 the row reached, 2 an imported row shown in the list, any other code a number that
 * is not in the campaign.
 */
public final class ExcelRowRunnable implements Runnable {
    public final ExcelUploadFragment fragment;
    public final Object value;
    public final int action;

    public ExcelRowRunnable(ExcelUploadFragment fragment, Object value, int action) {
        this.fragment = fragment;
        this.value = value;
        this.action = action;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                fragment.binding.progressBar.setMax((Integer) value);
                break;
            case 1:
                fragment.binding.progressBar.setProgress((Integer) value);
                break;
            case 2:
                fragment.adapter.notifyItemInserted((Integer) value);
                break;
            default:
                Toast.makeText(fragment.requireActivity(), value + " is not in the campaign", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
