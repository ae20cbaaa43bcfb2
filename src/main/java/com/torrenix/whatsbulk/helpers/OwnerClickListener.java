package com.torrenix.whatsbulk.helpers;

import android.view.View;

import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import options.ImportOptionsListener;

/**
 * Both branches call onCancel, so the action value does not change the outcome.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final int action;
    public final ImportOptionsListener owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.onCancel();
                break;
            default:
                int i = CampaignManagerActivity.DEFAULT_MODE;
                owner.onCancel();
                break;
        }
    }

    public OwnerClickListener(ImportOptionsListener importOptionsListener, int action) {
        super();
        this.action = action;
        owner = importOptionsListener;
    }
}
