/*
 * Callback between the save-contact dialog and the screen that stores the entered contact.
 */
package dialogs;

import android.app.Dialog;

/**
 * OK of the save-contact dialog, with the name and the full number ("+" and country code first).
 * The dialog stays open; the listener closes it.
 */
public interface AddContactListener {
    void onContactEntered(Dialog dialog, String name, String number);
}
