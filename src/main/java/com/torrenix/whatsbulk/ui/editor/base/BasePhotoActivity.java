package com.torrenix.whatsbulk.ui.editor.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

public class BasePhotoActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;

    public final void showMessage(String message) {
        View viewById = findViewById(android.R.id.content);
        if (viewById != null) {
            // When the content view is missing, a short toast is shown instead.
            Snackbar.make(viewById, message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 52 is handled. Granted means the first result is PERMISSION_GRANTED.
        if (requestCode == 52) {
            // A cancelled request delivers empty arrays
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            onPermissionResult(granted);
        }
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    public void onPermissionResult(boolean result) {
    }
}
