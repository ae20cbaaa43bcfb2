package app.sender;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.databinding.FragmentSenderHistoryBinding;
import com.torrenix.whatsbulk.helpers.SlideAnimations;

/**
 * Fades the fragment's custom, direct and scheduled send buttons in, in that order, rereading the
 * fragment's binding before each one.
 */
public final class FabShrinkCallback extends ExtendedFloatingActionButton.g_2 {
    public final SenderHistoryFragment fragment;

    @Override
    public final void b(ExtendedFloatingActionButton extendedFab) {
        md.h_2.f(extendedFab, "extendedFab");
        FragmentSenderHistoryBinding binding = fragment.historyBinding;
        if (binding == null) {
            md.h_2.l("historyBinding");
        }

        SlideAnimations.fadeSlideIn(binding.sendCustom);
        binding = fragment.historyBinding;
        if (binding == null) {
            md.h_2.l("historyBinding");
        }

        SlideAnimations.fadeSlideIn(binding.sendDirect);
        binding = fragment.historyBinding;
        if (binding == null) {
            md.h_2.l("historyBinding");
        }

        SlideAnimations.fadeSlideIn(binding.sendScheduled);
    }

    public FabShrinkCallback(SenderHistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
