/*
 * Filters the campaign list as the user types or submits a search: each event builds a new
 * StatusFilter over the shared adapter and passes it the lowercased text, so matching ignores
 * letter case.
 */
package com.torrenix.whatsbulk.ui.summary.detailed;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import app.campaign.StatusAdapter;
import app.campaign.StatusFilter;

public final class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {
    public final StatusAdapter adapter;

    public SearchQueryListener(StatusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        new StatusFilter(adapter).filter(newText.toLowerCase());
        // Returning true marks the event handled by this listener.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        new StatusFilter(adapter).filter(query.toLowerCase());
        return true;
    }
}
