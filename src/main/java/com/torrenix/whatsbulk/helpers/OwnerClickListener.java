/*
 * Forwards each click to the owner given at construction, so the owner must handle
 * onDownloadSample for as long as this listener is attached.
 */
package com.torrenix.whatsbulk.helpers;

import android.view.View;


import dialogs.ImportOptionsListener;

/**
 * Both branches call onDownloadSample, so the action value does not change the outcome.
 */
public final class OwnerClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Must be non-null before any click, because onClick calls it without a check.
     */
    public final ImportOptionsListener owner;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.onDownloadSample();
                break;
            default:
                owner.onDownloadSample();
                break;
        }
    }

    public OwnerClickListener(ImportOptionsListener importOptionsListener, int action) {
        super();
        this.action = action;
        owner = importOptionsListener;
    }
}
