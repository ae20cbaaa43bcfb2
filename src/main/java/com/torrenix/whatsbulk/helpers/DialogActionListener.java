/*
 * Routes a click to one of three actions chosen by an int code. The owner and a dialog or checkbox
 * are fixed at construction, and each case casts them to the types it needs.
 */
package com.torrenix.whatsbulk.helpers;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import dialogs.ImportOptionsListener;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it, so one field can hold
     * either. A holder of the wrong type throws ClassCastException when clicked.
     */
    public final KeyEvent.Callback view;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((ImportOptionsListener) target).onChooseFile((Dialog) this.view);
                break;
            case 1:
                ((ImportOptionsListener) target).onHeaderToggled(((CheckBox) this.view).isChecked());
                break;
            default:
                // Every code other than 0 or 1 lands here, so target must be a Context and view a
                // Dialog. The chat is opened with a fixed number string before the dialog is
                // dismissed.
                Context context = (Context) target;
                Dialog dialog = (Dialog) this.view;
                String whatsAppNumber = "910000000000";
                AppHelper.openChat(context, whatsAppNumber);
                dialog.dismiss();
                break;
        }
    }

    public DialogActionListener(Object owner, KeyEvent.Callback view,
            int action) {
        super();
        this.action = action;
        target = owner;
        this.view = view;
    }
}
