package com.torrenix.whatsbulk.ui.scheduled;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import app.campaign.model.Attachment;
import app.campaign.model.ContactTemplate;

/**
 * Keeps the pager's copy of what its pages chose: 0 the campaign, 1 the date and time (ms), 2 the
 * message text, any other code the attachments.
 */
public final class SenderPagerObserver implements Observer<Object> {
    public final SenderPagerActivity activity;
    public final int action;

    public SenderPagerObserver(SenderPagerActivity activity, int action) {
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
                activity.scheduleId = (Long) obj;
                return;
            case 2:
                activity.sendText = (String) obj;
                return;
            default:
                activity.selectedItems = obj == null ? null : new ArrayList<>((List<Attachment>) obj);
                return;
        }
    }
}
