package sender;

import androidx.lifecycle.Observer;

import com.torrenix.whatsbulk.databinding.FragmentSenderBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves two LiveData sources. type 0 expects a String for the message field;
 * any other type expects the campaign List.
 */
public final class SenderObserver implements Observer {
    public final int type;
    public final SenderFragment fragment;

    public SenderObserver(SenderFragment senderFragment, int n) {
        this.type = n;
        this.fragment = senderFragment;
    }


    @Override
    public final void onChanged(Object object) {
        int n = this.type;

        switch (n){

            case 0: {
                SenderFragment senderFragment = this.fragment;

                String s = (String) object;
                int index = SenderFragment.DEFAULT_INDEX ;
                Intrinsics.checkNotNullParameter(senderFragment, "this$0");
                FragmentSenderBinding fragmentSenderBinding = senderFragment.binding;
                // binding is null after onDestroyView. The observers are tied to the view
                // lifecycle owner, so they should not fire after that.
                Intrinsics.checkNotNull(fragmentSenderBinding);

                fragmentSenderBinding.wText.setText((CharSequence) s);

                break;
            }

            default: {
                SenderFragment senderFragment = this.fragment;
                List list = (List) object;
                int index = SenderFragment.DEFAULT_INDEX ;
                Intrinsics.checkNotNullParameter(senderFragment, "this$0");
                DashboardAdapter adapter = senderFragment.adapter;
                Intrinsics.checkNotNull(adapter);
                adapter.submitList(list);
                FragmentSenderBinding listBinding = senderFragment.binding;
                Intrinsics.checkNotNull(listBinding);
                // Scrolls to the last item after each submission.
                listBinding.recyclerviewSend.scrollToPosition(list.size() - 1);
                FragmentSenderBinding progressBinding = senderFragment.binding;
                Intrinsics.checkNotNull(progressBinding);
                // 8 is View.GONE. The spinner shown on load or swipe is hidden once a list
                // arrives.
                progressBinding.progressBar.setVisibility(8);

                break;
            }

        }
    }
}
