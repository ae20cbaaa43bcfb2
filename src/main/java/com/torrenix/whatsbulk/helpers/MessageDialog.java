/*
 * Shows a non-cancellable dialog with a title, a message, and either one or two buttons. The
 * constructor stores its inputs and calls show() at once, which runs onCreate. onCreate inflates
 * the matching layout, wires the buttons to the click-listener classes and sizes the window.
 * Callers set primaryListener, secondaryListener or twoButtonListener on the returned dialog. The
 * button handlers read these fields at click time, so setting them after construction still works.
 */
package com.torrenix.whatsbulk.helpers;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.DialogOneButtonBinding;
import com.torrenix.whatsbulk.databinding.DialogTwoButtonBinding;

/**
 * Message dialog that is shown on creation.
 * Supports both one-button and two-button variants.
 */
public final class MessageDialog extends Dialog {
    public final String title;
    public final String message;
    /**
     * Only 1 selects the one-button layout. Any other value, not just 2, builds the two-button
     * layout.
     */
    public final int buttonCount;
    public final Context context;
    public DialogOneButtonBinding oneButtonBinding;
    public DialogTwoButtonBinding twoButtonBinding;
    /**
     * Read only by the one-button layout's OK button. When it is null, that button dismisses the
     * dialog.
     */
    public OnButtonClickListener primaryListener;
    /**
     * Read only by the first button of the two-button layout, and only when twoButtonListener is
     * null.
     */
    public OnSecondaryClickListener secondaryListener;
    /**
     * Drives both buttons of the two-button layout and takes precedence over secondaryListener on
     * the first one.
     */
    public OnTwoButtonClickListener twoButtonListener;
    public interface OnButtonClickListener { void onButtonClick(MessageDialog dialog); }

    public interface OnSecondaryClickListener { void onButtonClick(MessageDialog dialog); }

    public interface OnTwoButtonClickListener {
        void onPositiveClick(MessageDialog dialog);
        void onNegativeClick(MessageDialog dialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (buttonCount == 1) {
            oneButtonBinding = DialogOneButtonBinding.inflate(getLayoutInflater());
            setContentView(oneButtonBinding.getRoot());
            oneButtonBinding.body.setText(message);
            oneButtonBinding.title.setText(title);

            oneButtonBinding.btnOk.setOnClickListener(new DialogPrimaryClickListener(this));

        } else {
            twoButtonBinding = DialogTwoButtonBinding.inflate(getLayoutInflater());
            setContentView(twoButtonBinding.getRoot());
            twoButtonBinding.body.setText(message);
            twoButtonBinding.title.setText(title);

            twoButtonBinding.btnOk.setOnClickListener(new DialogFirstButtonClickListener(this));
            twoButtonBinding.btnCancel.setOnClickListener(new DialogSecondButtonClickListener(this));
        }

        // Set transparent background for outer view
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Width = 95% of screen width, Height = Wrap content
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080 px wide screen gives (int)(1080 * 0.95) = 1026 px of width.
        params.width = (int)(screenWidth * 0.95);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public MessageDialog(Context context, String title, String message, int buttonCount) {
        super(context, R.style.Theme_Dialog);

        // Back presses and outside touches do not close the dialog, so only its buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.title = title;
        this.message = message;
        this.buttonCount = buttonCount;
        this.context = context;
        // Every field is assigned before this call because show() runs onCreate, which reads
        // title, message, buttonCount and context.
        show();
    }

    public static MessageDialog createTwoButton(Context context, String title, String message) {
        return new MessageDialog(context, title, message, 2);
    }

    public static MessageDialog createOneButton(Context context, String title, String message) {
        return new MessageDialog(context, title, message, 1);
    }

    /**
     * Requires the two-button layout: twoButtonBinding is set only by onCreate when buttonCount is
     * not 1. The cancel label comes first, then the OK label.
     */
    public final void setButtonLabels(String cancelLabel, String okLabel) {
        twoButtonBinding.btnOk.setText(okLabel);
        twoButtonBinding.btnCancel.setText(cancelLabel);
    }

}
