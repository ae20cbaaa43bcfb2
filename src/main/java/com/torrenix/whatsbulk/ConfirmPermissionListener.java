package com.torrenix.whatsbulk;

import android.content.DialogInterface;

import oe.b_2;

public final class ConfirmPermissionListener implements DialogInterface.OnClickListener {
    public final b_2 callback;

    public ConfirmPermissionListener(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        callback.a();
    }
}
