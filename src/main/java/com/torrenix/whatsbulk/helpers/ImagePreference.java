/*
 * A Preference whose two-argument constructor passes 0 as defStyleAttr and adds no behavior of its
 * own.
 */
package com.torrenix.whatsbulk.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class ImagePreference extends Preference {
    public ImagePreference(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

}
