/*
 * Base for gallery fragments that keeps the host activity when it implements GalleryHost and
 * caches view lookups by id on the fragment's root view K0. It also wires the action button to an
 * overridable handler and turns back-button clicks into a back press on the activity.
 */
package app.gallery;

import android.app.Activity;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.torrenix.whatsbulk.R;

import java.util.HashMap;

import host.GalleryHost;

public abstract class BaseGalleryFragment extends BackNavFragment {
    public HashMap viewCache;
    public GalleryHost activityCallback;

    @Override
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void P() {
        super.P();
        // The id cache is emptied only after super.P() has run, so later lookups go back to the
        // root view instead of returning views found earlier.
        clearFindViewByIdCache();
    }

    @Override
    public final void J(Activity activity) {
        I0 = true;
        // A host that is not a GalleryHost leaves activityCallback as it was, which may be null.
        if (activity instanceof GalleryHost) {
            activityCallback = (GalleryHost) activity;
        }
    }

    // Looks up views on the fragment's root view and caches them by id.
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null entry counts as a miss, so an id that was not found is searched for again on
        // every call.
        if (view == null) {
            View view2 = K0;
            // With no root view, nothing is cached and null is returned.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void setupActionButton() {
        AppCompatButton actionButton = (AppCompatButton) findCachedViewById(R.id.actionButton);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onActionButtonClicked();
            }
        });
    }

    /**
     * Does nothing by default; subclasses override it to react to action-button clicks.
     */
    public void onActionButtonClicked() {
    }

    @Override
    public final void onBackButtonClicked() {
        ComponentActivity activity = w();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
