package com.torrenix.whatsbulk.ui.editor;

/**
 * Bound to the add-text dialog that created it, one per background adapter.
 */
public final class BackgroundColorListener implements BackgroundColorAdapter.OnColorSelectedListener {
    public final AddTextDialogFragment fragment;

    public BackgroundColorListener(AddTextDialogFragment addTextDialogFragment) {
        this.fragment = addTextDialogFragment;
    }
}
