/*
 * Shows the activity's progress layout and sizes its progress bar for a sheet before the import
 * begins.
 */
package app.campaign;

import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.ui.summary.detailed.CampaignDetailActivity;

import org.apache.poi.ss.usermodel.Sheet;

import util.StringHelper;

public final class SheetPrepareTask implements Runnable{
    public final CampaignDetailActivity activity;
    public final Sheet sheet;

    public SheetPrepareTask(CampaignDetailActivity activity, Sheet sheet){
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void run(){
        SlideAnimations.fadeSlideIn(activity.progressLayout);
        // getLastRowNum is the zero-based index of the last row, so a sheet using rows 0 to 9
        // shows "0/9" but gets a bar maximum of 10.
        activity.progressText.setText(StringHelper.newBuilder("Please wait...importing the records 0/").append(sheet.getLastRowNum()).toString());
        activity.detailProgressBar.setMax(sheet.getLastRowNum() + 1);
    }
}
