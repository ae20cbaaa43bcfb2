/*
 * Inflates the simple about-app layout, or takes an already inflated root view, and wraps that
 * root, which must be a ScrollView, in a binding object.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.torrenix.whatsbulk.R;

import java.util.Objects;

public final class ActivityAboutAppSimpleBinding {

    @NonNull
    public static ActivityAboutAppSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's own root view is returned,
        // unattached, and passed to bind.
        return bind(inflater.inflate(R.layout.activity_about_app_simple, null, false));
    }

    public ActivityAboutAppSimpleBinding(@NonNull ScrollView rootView) {
    }

    @NonNull
    public static ActivityAboutAppSimpleBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // The cast throws ClassCastException if the root is not a ScrollView.
        return new ActivityAboutAppSimpleBinding((ScrollView) rootView);
    }
}
