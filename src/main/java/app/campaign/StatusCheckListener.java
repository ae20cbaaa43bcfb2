/*
 * Checkbox listener that copies the checked state into the selected flag of the contact at the
 * position captured when the row was bound.
 */
package app.campaign;

import android.widget.CompoundButton;

public final class StatusCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final StatusAdapter adapter;
    public final int position;

    public StatusCheckListener(StatusAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
        adapter.differ.getCurrentList().get(position).selected = isChecked;
    }
}
