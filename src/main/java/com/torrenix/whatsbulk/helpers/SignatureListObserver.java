/*
 * Observes the signature list. Each change is pushed into the adapter and the RecyclerView scrolls
 * to the last entry. When the list is empty, the signature dialog is closed and a two-button
 * prompt is built with the NO/YES labels, and its answer goes to a DialogCallbackListener on the
 * host.
 */
package com.torrenix.whatsbulk.helpers;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SignatureAdapter;

import java.util.List;

public final class SignatureListObserver implements Observer {
    public final SignatureAdapter adapter;
    public final RecyclerView recyclerView;
    public final Dialog dialog;
    public final FragmentActivity host;

    @Override
    public final void onChanged(Object list) {
        // With the raw Observer type, the value arrives as Object and is cast to List at each use,
        // so any other type throws ClassCastException.
        adapter.submitList((List) list);
        recyclerView.scrollToPosition(((List) list).size() - 1);
        // Only an empty list closes the dialog, and only while it is still showing, so an already
        // closed dialog is left alone.
        if (((List) list).size() == 0) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            final MessageDialog messageDialog = MessageDialog.createTwoButton(host, "No Signatures available", "Do you want to create new Signature Message ?");
            messageDialog.setButtonLabels("NO", "YES");
            messageDialog.twoButtonListener = new DialogCallbackListener(host);
        }
    }

    public SignatureListObserver(SignatureAdapter adapter, RecyclerView recyclerView, Dialog dialog, FragmentActivity host) {
        super();
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
        this.host = host;
    }
}
