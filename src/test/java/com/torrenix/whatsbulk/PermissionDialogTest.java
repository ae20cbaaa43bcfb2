/*
 * Checks that the two permission dialog listeners forward a button click to a PermissionCallback:
 * the confirming one calls proceed and the cancelling one calls cancel, each logged in a shared
 * buffer.
 */
package com.torrenix.whatsbulk;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.permissions.PermissionCallback;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    /**
     * Call log in call order, cleared between the two checks so each assertion sees only its own
     * call.
     */
    private final StringBuilder calls = new StringBuilder();
    private final PermissionCallback request = new PermissionCallback() {
        @Override
        public void proceed() {
            calls.append("proceed;");
        }

        @Override
        public void cancel() {
            calls.append("cancel;");
        }
    };

    @Test
    public void grantedRequestGoesAheadAndRefusedOneDoesNot() {
        new ConfirmPermissionListener(request).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals("proceed;", calls.toString());
        calls.setLength(0);
        new CancelPermissionListener(request).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("cancel;", calls.toString());
    }
}
