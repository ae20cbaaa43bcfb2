/*
 * One observer class serves two LiveData streams, chosen by the type given at construction. Type 0
 * writes a string into the fragment's message field. Any other type treats the value as the
 * campaign list, hands it to the adapter, scrolls to the last row and hides the spinner.
 */
package sender;

import android.view.View;

import androidx.lifecycle.Observer;

import com.torrenix.whatsbulk.databinding.FragmentSenderBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SenderObserver implements Observer {
    public final int type;
    public final SenderFragment fragment;

    public SenderObserver(SenderFragment senderFragment, int type) {
        this.type = type;
        this.fragment = senderFragment;
    }


    @Override
    public final void onChanged(Object object) {
        // The fragment registers type 0 on the status text and type 1 on the campaign list. Any
        // value other than 0 falls to the list branch.
        switch (this.type){

            case 0: {
                SenderFragment senderFragment = this.fragment;

                // The cast expects a String; a value of another type throws ClassCastException
                // here.
                String s = (String) object;
                Intrinsics.checkNotNullParameter(senderFragment, "this$0");
                FragmentSenderBinding fragmentSenderBinding = senderFragment.binding;
                Intrinsics.checkNotNull(fragmentSenderBinding);

                fragmentSenderBinding.wText.setText(s);

                break;
            }

            default: {
                SenderFragment senderFragment = this.fragment;
                List list = (List) object;
                Intrinsics.checkNotNullParameter(senderFragment, "this$0");
                DashboardAdapter adapter = senderFragment.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.submitList(list);
                FragmentSenderBinding listBinding = senderFragment.binding;
                Intrinsics.checkNotNull(listBinding);
                // Scrolling to the size minus one brings the newest row into view, for example
                // position 4 in a five-item list.
                listBinding.recyclerviewSend.scrollToPosition(list.size() - 1);
                FragmentSenderBinding progressBinding = senderFragment.binding;
                Intrinsics.checkNotNull(progressBinding);
                // The spinner shown on load or swipe is hidden once a list arrives.
                progressBinding.progressBar.setVisibility(View.GONE);

                break;
            }

        }
    }
}
