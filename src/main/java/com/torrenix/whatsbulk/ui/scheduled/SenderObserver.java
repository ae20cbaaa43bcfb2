/*
 * One observer class serves several LiveData sources of the sender pager. Each instance is bound
 * to a code at construction, so a single onChanged either writes the right field of
 * SenderPagerActivity or starts its send.
 */
package com.torrenix.whatsbulk.ui.scheduled;

import androidx.lifecycle.Observer;

import app.campaign.model.ContactTemplate;

/**
 * Keeps the pager's copy of what its pages chose: 0 the campaign, 1 and 2 the date and time (ms,
 * one pick gives both); any other code is the last page's checked go-ahead, which sends or
 * schedules.
 */
public final class SenderObserver implements Observer<Object> {
    public final SenderPagerActivity activity;
    public final int action;

    public SenderObserver(SenderPagerActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (action) {
            case 0:
                activity.campaign = (ContactTemplate) obj;
                return;
            case 1:
            case 2:
                // Codes 1 and 2 write the same field, so whichever fires last wins. A non-null
                // value that is not a Long makes the cast throw ClassCastException.
                activity.scheduledTime = (Long) obj;
                return;
            default:
                activity.sendOrSchedule();
                return;
        }
    }
}
