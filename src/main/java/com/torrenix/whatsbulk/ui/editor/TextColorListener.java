/*
 * Color-list callback for AddTextDialogFragment that stores the picked text color in the fragment,
 * so Done reports it, and previews it on the EditText.
 */
package com.torrenix.whatsbulk.ui.editor;

public final class TextColorListener implements ColorAdapter.OnColorSelectedListener {
    public final AddTextDialogFragment fragment;

    public TextColorListener(AddTextDialogFragment addTextDialogFragment) {
        this.fragment = addTextDialogFragment;
    }

    @Override
    public final void onColorSelected(int color) {
        AddTextDialogFragment addTextDialogFragment = fragment;
        addTextDialogFragment.textColor = color;
        addTextDialogFragment.editText.setTextColor(color);
    }
}
