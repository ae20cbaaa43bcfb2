/*
 * Adapts the data binding text-changed callback to a single Listener method. Every onTextChanged
 * call is forwarded unchanged, with the same text, start, before and count, to the listener given
 * at construction, so a null listener fails at the first change.
 */
package com.torrenix.whatsbulk.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text-changed callback of a data binding layout: hands each change of the bound text field to
 * the binding that owns it.
 */
public final class TextWatcherListener implements TextViewBindingAdapter.OnTextChanged {
    public final Listener listener;

    public TextWatcherListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        listener._internalCallbackOnTextChanged(s, start, before, count);
    }

    public interface Listener {
        void _internalCallbackOnTextChanged(CharSequence s, int start, int before, int count);
    }
}
