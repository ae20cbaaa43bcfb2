// Stand-in for com.miguelcatalan:materialsearchview (not served): a search field laid over the
// toolbar. It opens from its menu item, reports each change and each submit, and closes on Back.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {

    public interface OnQueryTextListener {
        /** Returns whether the submit was handled; if not, the search field closes. */
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    private final EditText searchText;
    private OnQueryTextListener listener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchText = new EditText(context);
        searchText.setSingleLine(true);
        searchText.setHint("Search");
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener((view, actionId, event) -> {
            if (listener == null || !listener.onQueryTextSubmit(searchText.getText().toString())) {
                closeSearch();
            }
            return true;
        });
        searchText.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && isSearchOpen()) {
                closeSearch();
                return true;
            }
            return false;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }

    /** The menu item opens the search field. */
    public void setMenuItem(MenuItem item) {
        item.setOnMenuItemClickListener(menuItem -> {
            showSearch();
            return true;
        });
    }

    /**
     * Only makes the field visible and focused; the library's showSearch also runs a reveal
     * animation and tells its search-view listener that the search opened.
     */
    public void showSearch() {
        setVisibility(VISIBLE);
        searchText.requestFocus();
    }

    /**
     * Clears and hides the field only; the library's closeSearch also tells its search-view
     * listener that the search closed.
     */
    public void closeSearch() {
        searchText.setText(null);
        setVisibility(GONE);
    }

    public boolean isSearchOpen() {
        return getVisibility() == VISIBLE;
    }
}
