/*
 * Wires a message EditText in a data-binding layout to a CampaignViewModel: each text change is
 * copied into the model's messageText, and executeBindings never reads the model. A long of dirty
 * bits drives rebinds, with 0x2 meaning a full refresh and 0x1 meaning a new view model. The
 * setter and invalidateAll set bits under the object lock, and executeBindings takes and clears
 * them.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrenix.whatsbulk.R;

import com.torrenix.whatsbulk.generated.callback.TextWatcherListener;

import viewmodel.CampaignViewModel;

public class FragmentScheduledSenderBindingImpl extends FragmentScheduledSenderBinding implements TextWatcherListener.Listener {

    /**
     * Maps each view id to its slot in the 13-entry bindings array; slot 0 is the root and slot 1
     * the message field, which are found without this table. For example, R.id.delete_all lands in
     * slot 9, which the private constructor passes on as a Button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_send, 2);
        sViewsWithIds.put(R.id.videoView1, 3);
        sViewsWithIds.put(R.id.w_pick_image, 4);
        sViewsWithIds.put(R.id.w_pick_file, 5);
        sViewsWithIds.put(R.id.w_pick_gallery, 6);
        sViewsWithIds.put(R.id.add_template, 7);
        sViewsWithIds.put(R.id.add_signature, 8);
        sViewsWithIds.put(R.id.delete_all, 9);
        sViewsWithIds.put(R.id.flow5, 10);
        sViewsWithIds.put(R.id.unsubscribe, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    public final TextWatcherListener wTextandroidTextAttrChanged;

    public FragmentScheduledSenderBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentScheduledSenderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[11]
            , (com.torrenix.whatsbulk.helpers.GroupVideoView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.wText.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener exists when executeBindings attaches it; it
        // routes each change back to _internalCallbackOnTextChanged on this object.
        this.wTextandroidTextAttrChanged = new TextWatcherListener(this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits give way to the single full-refresh
                // bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even the view-model bit 0x1 alone, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 1 is the only variable accepted, and a value of another type makes the cast throw
            // ClassCastException; any other id returns false so the caller knows it was not taken.
            if (1 == variableId) {
                setViewModel((CampaignViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setViewModel(CampaignViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnTextChanged(CharSequence s, int start, int before, int count) {
        // The message text goes to the view model's messageText.
        CampaignViewModel viewModel = mViewModel;
        // With no view model set yet, typed text is dropped rather than stored.
        if (viewModel != null) {
            viewModel.messageText.setValue(s.toString());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that another thread sets during the run
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The message field's text watcher only needs to be attached on the first bind
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the on-change watcher is supplied; the before, after and inverse-binding hooks
            // are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, wTextandroidTextAttrChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
    }
}
