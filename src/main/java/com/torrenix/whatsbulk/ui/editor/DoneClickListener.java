/*
 * Handles the Done tap of AddTextDialogFragment: hides the keyboard, calls r0(false, false), then
 * passes the text with the stored colors to the fragment's listener.
 */
package com.torrenix.whatsbulk.ui.editor;

import android.text.TextUtils;
import android.view.View;

public final class DoneClickListener implements View.OnClickListener {
    public final AddTextDialogFragment fragment;

    public DoneClickListener(AddTextDialogFragment addTextDialogFragment) {
        this.fragment = addTextDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        fragment.r0(false, false);
        String text = fragment.editText.getText().toString();
        // TextUtils.isEmpty is true only for null or zero length, so text made only of spaces is
        // still reported; empty text sends nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        AddTextDialogFragment addTextDialogFragment = fragment;
        AddTextDialogFragment.OnTextAddedListener onTextAddedListener = addTextDialogFragment.listener;
        if (onTextAddedListener != null) {
            onTextAddedListener.onTextAdded(addTextDialogFragment.textColor, addTextDialogFragment.backgroundColor, text);
        }
    }
}
