/*
 * Shows the saved campaigns as a selectable list. It builds the binding, takes the activity-scoped
 * CampaignViewModel and wires a TemplateAdapter whose CampaignObserver points back at this
 * fragment. It then observes the campaign table and the loading flag for as long as the view
 * lives. A row selection goes through CheckedChangeListener code 1, which writes selectedCampaign
 * and posts a fragment result.
 */
package app.sender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.TemplateAdapter;
import app.campaign.observer.CampaignObserver;
import app.campaign.state.SelectionCallback;
import viewmodel.CampaignViewModel;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.ActivityListCampaignBinding;

public class ListCampaignFragment extends Fragment {
    public static final int INITIAL_STATE = 0;
    public ActivityListCampaignBinding binding;
    public CampaignViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.onCreate(savedInstanceState);
        this.binding = ActivityListCampaignBinding.bind(this.getLayoutInflater().inflate(R.layout.activity_list_campaign, container, false));
        FragmentActivity activity = this.requireActivity();
        // The view model is scoped to the activity, so selectedCampaign is shared with the other
        // fragments there.
        this.viewModel = (new ViewModelProvider(activity)).get(CampaignViewModel.class);
        this.binding.recyclerView.setHasFixedSize(true);
        this.requireActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        TemplateAdapter adapter = new TemplateAdapter();
        // CheckedChangeListener code 1 casts this observer's owner to ListCampaignFragment and its
        // target to TemplateAdapter, so both must stay as passed here.
        adapter.observer = new CampaignObserver(this, adapter, 10);
        this.binding.recyclerView.setAdapter(adapter);
        // The flag is set before it is observed, so the observer registered below first receives
        // false.
        this.viewModel.isLoading.setValue(false);
        // The view lifecycle owner removes both observers when the view is destroyed, so a rebuilt
        // view does not collect duplicates.
        this.viewModel.repository.campaignDao.getAllCampaigns().observe(this.getViewLifecycleOwner(), new SelectionCallback(adapter, 5));
        this.viewModel.isLoading.observe(this.getViewLifecycleOwner(), new SelectionCallback(this, 6));
        return this.binding.rootView;
    }
}
