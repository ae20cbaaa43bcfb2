package com.torrenix.whatsbulk;

import android.content.DialogInterface;

import oe.b_2;

public final class CancelPermissionListener implements DialogInterface.OnClickListener {
    public final b_2 callback;

    public CancelPermissionListener(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        callback.cancel();
    }
}
