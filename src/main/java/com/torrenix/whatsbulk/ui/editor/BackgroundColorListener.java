package com.torrenix.whatsbulk.ui.editor;

/**
 * Bound to the add-text dialog that created it, one per background adapter.
 */
public final class BackgroundColorListener implements BackgroundColorAdapter.OnColorSelectedListener {
    public final AddTextDialogFragment fragment;

    public BackgroundColorListener(AddTextDialogFragment addTextDialogFragment) {
        this.fragment = addTextDialogFragment;
    }

    @Override
    public final void onColorSelected(int color) {
        AddTextDialogFragment addTextDialogFragment = fragment;
        // The pick is stored as well as previewed, so Done reports the background the user saw.
        addTextDialogFragment.backgroundColor = color;
        addTextDialogFragment.editText.setBackgroundColor(color);
    }
}
