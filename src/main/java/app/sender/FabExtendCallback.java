/*
 * Runs when the extended floating action button has finished extending, and fades and slides out
 * the custom, direct and scheduled send options held in SenderHistoryFragment's view binding.
 * FabShrinkCallback does the opposite when the button shrinks.
 */
package app.sender;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.torrenix.whatsbulk.databinding.FragmentSenderHistoryBinding;
import com.torrenix.whatsbulk.helpers.SlideAnimations;

import kotlin.jvm.internal.Intrinsics;

public final class FabExtendCallback extends ExtendedFloatingActionButton.OnChangedCallback {
    public final SenderHistoryFragment fragment;

    @Override
    public final void onExtended(ExtendedFloatingActionButton extendedFab) {
        Intrinsics.checkNotNullParameter(extendedFab, "extendedFab");
        // The binding is read afresh from the fragment before each of the three animations; if it
        // is null, an uninitialized-property exception is thrown instead of a
        // NullPointerException.
        FragmentSenderHistoryBinding binding = fragment.historyBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyBinding");
        }

        SlideAnimations.fadeSlideOut(binding.sendCustom);
        binding = fragment.historyBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyBinding");
        }

        SlideAnimations.fadeSlideOut(binding.sendDirect);
        binding = fragment.historyBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("historyBinding");
        }

        SlideAnimations.fadeSlideOut(binding.sendScheduled);
    }

    public FabExtendCallback(SenderHistoryFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
