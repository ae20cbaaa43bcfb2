/*
 * Mirrors FabExtendListener: when the extended floating action button reports it has shrunk, it
 * calls fadeSlideIn on the same five buttons.
 */
package ui.callback;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

/**
 * Only onShrunken is overridden; extend events do nothing here.
 */
public final class FabShrinkListener extends ExtendedFloatingActionButton.OnChangedCallback {
    public final CampaignManagerActivity activity;

    @Override
    public void onShrunken(ExtendedFloatingActionButton extendedFab) {
        SlideAnimations.fadeSlideIn(activity.csvImportButton);
        SlideAnimations.fadeSlideIn(activity.excelImportButton2);
        SlideAnimations.fadeSlideIn(activity.excelImportButton);
        SlideAnimations.fadeSlideIn(activity.addManuallyButton);
        SlideAnimations.fadeSlideIn(activity.importContactButton);
    }

    public FabShrinkListener(CampaignManagerActivity activity) {
        this.activity = activity;
    }
}
