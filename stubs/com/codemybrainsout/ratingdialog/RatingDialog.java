// Stand-in for the rating dialog library (codemybrainsout RatingDialog and its Builder; not served). As the library does: it shows on every session-th call of show(), asks for
// a star rating; a rating at or above the threshold opens the app's store page, a lower one asks for
// feedback text and hands it to the builder's form-submit function. After a rating it never shows again.
package com.codemybrainsout.ratingdialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class RatingDialog extends Dialog {
    private static final String PREFS = "RatingDialog";
    private static final String SESSION_COUNT = "session_count";
    private static final String SHOW_NEVER = "show_never";

    public final Builder builder;
    public final RatingBar ratingBar;
    public final EditText feedback;
    public final Button submit;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(builder.icon);
        layout.addView(icon);
        TextView title = new TextView(context);
        title.setText(builder.title);
        title.setTextColor(builder.titleTextColor);
        layout.addView(title);
        ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        LinearLayout.LayoutParams wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(ratingBar, wrap);
        feedback = new EditText(context);
        feedback.setHint("Tell us where we can improve");
        feedback.setVisibility(View.GONE);
        layout.addView(feedback);
        submit = new Button(context);
        submit.setText("Submit");
        submit.setVisibility(View.GONE);
        layout.addView(submit);
        setContentView(layout);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                if (rating <= 0) {
                    return;
                }
                if (rating >= RatingDialog.this.builder.threshold) {
                    showNever();
                    openStore();
                    dismiss();
                } else {
                    feedback.setVisibility(View.VISIBLE);
                    submit.setVisibility(View.VISIBLE);
                }
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = feedback.getText().toString().trim();
                if (text.isEmpty()) {
                    feedback.setError("Please enter your feedback");
                    return;
                }
                showNever();
                if (RatingDialog.this.builder.formSubmitListener != null) {
                    RatingDialog.this.builder.formSubmitListener.invoke(text);
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        if (sessionMatches()) {
            super.show();
        }
    }

    /** Shows on every session-th call, counting in the library's own preferences. */
    private boolean sessionMatches() {
        if (builder.session <= 1) {
            return true;
        }
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(SHOW_NEVER, false)) {
            return false;
        }
        int count = prefs.getInt(SESSION_COUNT, 1);
        if (builder.session == count) {
            prefs.edit().putInt(SESSION_COUNT, 1).apply();
            return true;
        }
        prefs.edit().putInt(SESSION_COUNT, builder.session > count ? count + 1 : 2).apply();
        return false;
    }

    private void showNever() {
        getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(SHOW_NEVER, true).apply();
    }

    private void openStore() {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getContext().getPackageName())));
        } catch (ActivityNotFoundException e) {
            // no store on this device
        }
    }

    public static final class Builder {
        public final Context context;
        public String title;
        public int titleTextColor;
        public Drawable icon;
        /** Called with the feedback text when the form is submitted. */
        public Function1 formSubmitListener;
        public int session = 1;
        public int threshold = 3;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
