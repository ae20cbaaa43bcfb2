package com.torrenix.whatsbulk.ui.editor.base;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

public class BasePhotoActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    public final void showMessage(String message) {
        View viewById = findViewById(android.R.id.content);
        if (viewById != null) {
            // -1 is Snackbar.LENGTH_SHORT. When the content view is missing, a short toast is
            // shown instead.
            Snackbar.make(viewById, message, -1).show();
        } else {
            Toast.makeText(this, message, 0).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 52 is handled. Granted means the first result equals 0,
        // PERMISSION_GRANTED.
        if (requestCode == 52) {
            // A cancelled request delivers empty arrays
            boolean granted = grantResults.length > 0 && grantResults[0] == 0;
            String permission = permissions.length > 0 ? permissions[0] : null;
            onPermissionResult(granted);
        }
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    public void onPermissionResult(boolean result) {
    }
}
