/*
 * Connects the signature list adapter to the campaign view model. The row position picks an item
 * from the adapter's current list, and its text is published for another screen to consume.
 */
package handlers;

import android.app.Dialog;

import adapters.SignatureAdapter;
import viewmodel.CampaignViewModel;

/**
 * A tap on a row of the signature picker: that signature's text goes to the view model's
 * selectedMessage, which the compose screen inserts at its cursor, and the picker closes.
 */
public final class SignatureSelectHandler implements SignatureAdapter.OnItemClickListener {
    public final CampaignViewModel viewModel;
    public final SignatureAdapter adapter;
    public final Dialog dialog;

    /** kind is the index the caller passes (8); this handler has the one behaviour. */
    public SignatureSelectHandler(CampaignViewModel viewModel, SignatureAdapter adapter, int kind, Dialog dialog) {
        this.viewModel = viewModel;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int position) {
        String message = adapter.getCurrentList().get(position).recipient;
        // postValue delivers on the main thread after this click returns, so observers see the
        // text later, and it also works from a background thread.
        viewModel.selectedMessage.postValue(message);
        // The isShowing check keeps a repeated tap from cancelling a dialog that is already
        // closed.
        if (dialog.isShowing()) dialog.cancel();
    }
}
