/*
 * Click listener that hands every click on its view to the fragment's onBackButtonClicked handler.
 */
package app.gallery;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {
    public final BackNavFragment fragment;

    public BackButtonListener(BackNavFragment backNavFragment) {
        this.fragment = backNavFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onBackButtonClicked();
    }
}
