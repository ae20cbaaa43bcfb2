/*
 * Adds a contact entered in the add-contact dialog to the activity's list and refreshes the table.
 * It scrolls to the new last row, performs a click on the activity's add button, and closes the
 * dialog if it is still showing.
 */
package app.grabber;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.ui.group.GrabberActivity;

import dialogs.AddContactListener;

public final class NewContactCallback implements AddContactListener {
    public final GrabberActivity activity;
    public final ContactTableAdapter adapter;
    public final RecyclerView recyclerView;

    public NewContactCallback(GrabberActivity activity, ContactTableAdapter adapter, RecyclerView recyclerView) {
        this.activity = activity;
        this.adapter = adapter;
        this.recyclerView = recyclerView;
    }

    public void onContactEntered(Dialog dialog, String name, String phone) {
        this.activity.contacts.add(new Contact(name, phone));
        this.adapter.notifyDataSetChanged();
        // size() - 1 is the index of the entry just appended.
        this.recyclerView.scrollToPosition(this.activity.contacts.size() - 1);
        this.activity.addButton.performClick();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
