/*
 * Answers a two-button confirm dialog for deleting contacts. The negative button only cancels the
 * dialog. The positive one removes every selected contact from GrabberActivity.contacts, refreshes
 * the adapter and cancels the dialog.
 */
package com.torrenix.whatsbulk.ui.group;

import com.torrenix.whatsbulk.helpers.MessageDialog;

import app.grabber.Contact;
import app.grabber.ContactTableAdapter;

import java.util.Iterator;

public final class DeleteSelectedListener implements MessageDialog.OnTwoButtonClickListener {

    public final GrabberActivity activity;

    public final ContactTableAdapter adapter;

    public DeleteSelectedListener(GrabberActivity activity, ContactTableAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onNegativeClick(MessageDialog messageDialog) {
        messageDialog.cancel();
    }

    @Override
    public final void onPositiveClick(MessageDialog messageDialog) {
        // Removal goes through the iterator so the list can shrink mid-loop; the adapter was given
        // this same list object in GrabberActivity.onCreate.
        Iterator it = activity.contacts.listIterator();
        while (it.hasNext()) {
            if (((Contact) it.next()).selected) {
                it.remove();
            }
        }
        adapter.notifyDataSetChanged();
        messageDialog.cancel();
    }
}
