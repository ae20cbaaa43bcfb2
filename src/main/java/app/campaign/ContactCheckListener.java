/*
 * Checkbox listener that writes the checked state into the selected flag of the contact at a fixed
 * position in the adapter's current list.
 */
package app.campaign;

import android.widget.CompoundButton;

public final class ContactCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final ContactAdapter adapter;
    public final int position;

    public ContactCheckListener(ContactAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
        adapter.differ.getCurrentList().get(position).selected = isChecked;
    }
}
