// Stand-in for the rating dialog library (codemybrainsout RatingDialog and its Builder, obfuscated k3.a_2
// and k3.a_2.a_3; not served). As the library does: it shows on every session-th call of show(), asks for
// a star rating; a rating at or above the threshold opens the app's store page, a lower one asks for
// feedback text and hands it to the builder's form-submit function. After a rating it never shows again.
package k3;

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

public final class a_2 extends Dialog {
    private static final String PREFS = "RatingDialog";
    private static final String SESSION_COUNT = "session_count";
    private static final String SHOW_NEVER = "show_never";

    public final a_3 builder;
    public final RatingBar ratingBar;
    public final EditText feedback;
    public final Button submit;

    public a_2(Context context, a_3 builder) {
        super(context);
        this.builder = builder;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(builder.e);
        layout.addView(icon);
        TextView title = new TextView(context);
        title.setText(builder.b);
        title.setTextColor(builder.d);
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
                if (rating >= a_2.this.builder.j) {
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
                if (a_2.this.builder.h != null) {
                    a_2.this.builder.h.invoke(text);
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
        if (builder.i <= 1) {
            return true;
        }
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(SHOW_NEVER, false)) {
            return false;
        }
        int count = prefs.getInt(SESSION_COUNT, 1);
        if (builder.i == count) {
            prefs.edit().putInt(SESSION_COUNT, 1).apply();
            return true;
        }
        prefs.edit().putInt(SESSION_COUNT, builder.i > count ? count + 1 : 2).apply();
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

    /** RatingDialog.Builder */
    public static final class a_3 {
        /** context */
        public final Context a;
        /** title */
        public String b;
        /** titleTextColor */
        public int d;
        /** icon */
        public Drawable e;
        /** onRatingBarFormSubmit(feedback) */
        public Function1 h;
        /** session */
        public int i = 1;
        /** threshold */
        public int j = 3;

        public a_3(Context context) {
            this.a = context;
        }
    }
}
