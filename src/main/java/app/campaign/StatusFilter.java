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
    public final FilterResults performFiltering(CharSequence p1){
        ArrayList list = new ArrayList();
        if(p1.toString().isEmpty()){
            list.addAll(adapter.fullList);
        }
        else {
            final String s = p1.toString().toLowerCase().trim();
            for(Contact b:(ArrayList<Contact>)adapter.fullList){
                // Name matches without regard to case. Mobile matches as a plain substring, so
                // "98" finds 9812345678.
                if(b.name.toLowerCase().contains(s) || b.mobile.contains(s)){
                    list.add(b);
                }
            }
        }
        FilterResults fil = new FilterResults();
        fil.values = list;
        return fil;
    }

    @Override
    public final void publishResults(CharSequence p1,FilterResults p2){
        adapter.differ.submitList((List<Contact>) p2.values);
        adapter.notifyDataSetChanged();
    }
}
