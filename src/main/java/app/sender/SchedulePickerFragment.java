/*
 * Inflates the schedule picker view, hands date changes from its delay picker to a
 * DateTimeSelectListener, and feeds the selected campaign from the activity-scoped
 * CampaignViewModel to a SelectionCallback with code 7.
 */
package app.sender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torrenix.whatsbulk.databinding.FragmentSchedulePickerBinding;

import app.campaign.state.SelectionCallback;
import viewmodel.CampaignViewModel;

public final class SchedulePickerFragment extends Fragment {

    public FragmentSchedulePickerBinding binding;
    public CampaignViewModel viewModel;

    public static final int DEFAULT_FLAG = 0;
    public SchedulePickerFragment() {

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Scoped to the activity, so every fragment of the same activity gets this one instance
        // and sees the same selected item.
        viewModel = new ViewModelProvider(requireActivity()).get(CampaignViewModel.class);

        binding = FragmentSchedulePickerBinding.inflate(getLayoutInflater(), container, false);
        // The listener is given this fragment so it can reach the binding and view model set up
        // here.
        binding.delay.addOnDateChangedListener(new DateTimeSelectListener(this));
        SelectionCallback selectionCallback = new SelectionCallback(this, 7);
        // The observer is tied to the fragment view's lifecycle, so it goes with the view.
        viewModel.selectedItem.observe(getViewLifecycleOwner(), selectionCallback);

        return binding.getRoot();
    }
}
