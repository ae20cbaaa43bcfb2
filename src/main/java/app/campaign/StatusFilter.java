/*
 * Runs the search for StatusAdapter: performFiltering builds the matches from fullList on a worker
 * thread, and publishResults installs them on the UI thread.
 */
package app.campaign;

import android.widget.Filter;

import app.campaign.model.Contact;

import java.util.ArrayList;
import java.util.List;

public final class StatusFilter extends Filter{
    public final StatusAdapter adapter;

    public StatusFilter(StatusAdapter adapter){
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint){
        ArrayList list = new ArrayList();
        // An empty constraint copies every contact; the constraint must not be null, since
        // toString is called on it.
        if(constraint.toString().isEmpty()){
            list.addAll(adapter.fullList);
        }
        else {
            final String query = constraint.toString().toLowerCase().trim();
            for(Contact contact:(ArrayList<Contact>)adapter.fullList){
                // Example: the query " 55 " trims to "55" and keeps any contact whose mobile
                // contains 55, whatever its name.
                if(contact.name.toLowerCase().contains(query) || contact.mobile.contains(query)){
                    list.add(contact);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = list;
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint,FilterResults results){
        adapter.differ.submitList((List<Contact>) results.values);
        adapter.notifyDataSetChanged();
    }
}
