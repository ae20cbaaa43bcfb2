/*
 * Runs when the extended floating action button has finished shrinking, and fades and slides in
 * the custom, direct and scheduled send options from SenderHistoryFragment's binding, reversing
 * FabExtendCallback. The fragment hides these options instantly when it builds its view.
 */
package app.sender;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.databinding.FragmentSenderHistoryBinding;
import com.torrenix.whatsbulk.helpers.SlideAnimations;

import kotlin.jvm.internal.Intrinsics;

public final class FabShrinkCallback extends ExtendedFloatingActionButton.OnChangedCallback {
    public final SenderHistoryFragment fragment;

    @Override
    public final void onShrunken(ExtendedFloatingActionButton extendedFab) {
        Intrinsics.checkNotNullParameter(extendedFab, "extendedFab");
        // Each of the three steps re-reads the binding from the fragment, and a null binding at
        // any step throws an uninitialized-property exception.
        FragmentSenderHistoryBinding binding = fragment.historyBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyBinding");
        }

        SlideAnimations.fadeSlideIn(binding.sendCustom);
        binding = fragment.historyBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyBinding");
        }

        SlideAnimations.fadeSlideIn(binding.sendDirect);
        binding = fragment.historyBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyBinding");
        }

        SlideAnimations.fadeSlideIn(binding.sendScheduled);
    }

    public FabShrinkCallback(SenderHistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
