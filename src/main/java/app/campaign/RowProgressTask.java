/*
 * Updates the import progress dialog for one spreadsheet row; it touches views, so it needs to run
 * on the UI thread.
 */
package app.campaign;

import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import org.apache.poi.ss.usermodel.Row;

public final class RowProgressTask implements Runnable{
    public final CampaignDetailActivity activity;
    public final Row row;

    public RowProgressTask(CampaignDetailActivity activity, Row row){
        this.activity = activity;
        this.row = row;
    }

    @Override
    public final void run(){
        // getRowNum is zero-based: row index 4 sets progress 4 and shows row 5.
        final int rowNum = row.getRowNum() + 1;
        activity.progressDialog.setProgress(row.getRowNum());
        activity.progressDialog.setTitle("Importing contacts from excel");
        activity.progressDialog.setMessage("Now processing row no-->" + rowNum);
    }
}
