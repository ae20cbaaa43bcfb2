/*
 * Calls SlideAnimations.fadeSlideOut on the activity's five import and add buttons each time the
 * extended floating action button reports it has extended.
 */
package ui.callback;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

/**
 * Only onExtended is overridden; the other callbacks keep the base class's empty bodies.
 */
public final class FabExtendListener extends ExtendedFloatingActionButton.OnChangedCallback {
    public final CampaignManagerActivity activity;

    @Override
    public void onExtended(ExtendedFloatingActionButton extendedFab) {
        SlideAnimations.fadeSlideOut(activity.csvImportButton);
        SlideAnimations.fadeSlideOut(activity.excelImportButton2);
        SlideAnimations.fadeSlideOut(activity.excelImportButton);
        SlideAnimations.fadeSlideOut(activity.addManuallyButton);
        SlideAnimations.fadeSlideOut(activity.importContactButton);
    }

    public FabExtendListener(CampaignManagerActivity activity) {
        this.activity = activity;
    }
}
