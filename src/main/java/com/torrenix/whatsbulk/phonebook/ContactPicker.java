package com.torrenix.whatsbulk.phonebook;

import android.app.Activity;
import android.content.Intent;

import java.io.Serializable;

/**
 * Opens the phone-book picker for result 991. The chosen contacts come back as CampaignParcel
 * items under "extra_result_selection", or through App.pickedContacts when there are more than
 * 500 of them.
 */
public final class ContactPicker {
    public static final int REQUEST_CODE = 991;
    public static final String EXTRA_BUILDER = "builder";

    /**
     * The picker's options, handed to MultiContactPickerActivity as they are. A maxSelection of
     * -1 means no limit; colors of -1 are white.
     */
    public static final class Builder implements Serializable {
        public final transient Activity activity;
        public boolean showSelectAll;
        public boolean multiSelect;
        public int maxSelection;
        public int minSelection;
        public int accentColor;
        public int primaryColor;
        public int titleColor;
        public String title;
        /** Contacts shown per step while the phone book is read; 0 shows them all at the end. */
        public int pageSize;
        public int enterAnimation;
        public int exitAnimation;
        public int reenterAnimation;
        public int reexitAnimation;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void launch() {
            Intent intent = new Intent(activity, MultiContactPickerActivity.class);
            intent.putExtra(EXTRA_BUILDER, this);
            activity.startActivityForResult(intent, REQUEST_CODE);
            activity.overridePendingTransition(enterAnimation, exitAnimation);
        }
    }
}
