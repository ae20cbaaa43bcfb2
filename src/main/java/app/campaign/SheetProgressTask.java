/*
 * Sizes the progress dialog to the sheet's physical row count and shows the dialog.
 */
package app.campaign;

import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import org.apache.poi.ss.usermodel.Sheet;

public final class SheetProgressTask implements Runnable{
    public final CampaignDetailActivity activity;
    public final Sheet sheet;

    public SheetProgressTask(CampaignDetailActivity activity, Sheet sheet){
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void run(){
        activity.progressDialog.setMax(sheet.getPhysicalNumberOfRows());
        // The check lets the task run more than once without calling show on a dialog that is
        // already on screen.
        if(!activity.progressDialog.isShowing()){
            activity.progressDialog.show();
        }
    }
}
