package reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;

import app.logging.Logger;
import app.campaign.model.Campaign;
import app.campaign.task.DeleteDashboardTask;
import util.StringHelper;
import viewmodel.CampaignViewModel;

import java.util.List;

public class ReportFragment extends Fragment {
    public ReportAdapter reportAdapter;
    public CampaignViewModel viewModel;
    public RecyclerView recyclerView;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // onCreateView shows the summary dialog whenever the arguments hold "SUCCESS". Removing the key before
        // navigating home stops it appearing again.
        if (item.getItemId() == R.id.action_home) {
            if (!(getArguments() == null ||
                    !getArguments().containsKey("SUCCESS"))) {
                this.getArguments().remove("SUCCESS");
            }
            ((BaseActivity) requireActivity()).navigateToMenuItem(R.id.nav_home);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        this.viewModel = new ViewModelProvider(requireActivity()).get(CampaignViewModel.class);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        ReportAdapter.ReportDiffCallback reportDiffCallback = new ReportAdapter.ReportDiffCallback();
        this.reportAdapter = new ReportAdapter(reportDiffCallback);
        this.reportAdapter.host = new ReportHostImpl();
        this.recyclerView = view.findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.reportAdapter);
        requireActivity().setTitle("Campaign Reports");
        // Each update replaces the list and scrolls to the last row. With an empty list the scroll
        // target is -1.
        this.viewModel.repository.dashboardDao.getAllCampaigns().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object object) {
                List campaigns = (List) object;
                Logger.d(StringHelper.newBuilder("Dash board changed").append(campaigns.size()).toString());
                ReportFragment.this.reportAdapter.submitList(campaigns);
                ReportFragment.this.recyclerView.scrollToPosition(campaigns.size() - 1);
            }
        });
        // A swiped report is passed to a background task on the database executor.
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped row's status is handed to DeleteDashboardTask on databaseWriteExecutor, keeping
                // the database work off the main thread. The position must still be a valid index
                // in the adapter's list.
                int position = viewHolder.getAdapterPosition();
                String status = ((Campaign) ReportFragment.this.reportAdapter.getCurrentList().get(position)).status;
                ContactsRoomDatabase.databaseWriteExecutor.execute(new DeleteDashboardTask(ReportFragment.this.viewModel.repository, status));
            }
        };
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(this.recyclerView);
        Bundle bundle = this.getArguments();
        if (bundle != null && bundle.containsKey("SUCCESS")) {
            String success = this.getArguments().getString("SUCCESS");
            String fail = this.getArguments().getString("FAILURE");
            // "FAILURE" must also be present and numeric, or parseInt throws. The flag becomes 11
            // only for more than 10 successes, fewer than 10 failures and more successes than
            // failures: 12/3 gives 11, and 12/10 gives 0.
            if (Integer.parseInt(success) > 10 && Integer.parseInt(fail) < 10 && Integer.parseInt(success) > Integer.parseInt(fail)) {
                PreferenceManager.getDefaultSharedPreferences(this.requireActivity()).edit().putInt("review_wbs", 11).apply();
            } else {
                PreferenceManager.getDefaultSharedPreferences(this.requireActivity()).edit().putInt("review_wbs", 0).apply();
            }
            // This dialog appears on every view creation while "SUCCESS" stays in the arguments;
            // onDestroy, onPause and the home action remove it.
            AppHelper.showReportDialog(this.requireActivity(), this.getArguments().getString("TEXT"), success, fail, this.getArguments().getString("TOTAL"));
        }
        return view;
    }

    public interface ReportHost {
    }

    // Host handed to the adapter; gives the click listeners access to this fragment.
    final class ReportHostImpl implements ReportHost {
        ReportFragment fragment() {
            return ReportFragment.this;
        }
    }

    @Override
    public void onDestroy() {
        Bundle arguments = this.getArguments();
        // Removing "SUCCESS" here keeps a later onCreateView from showing the summary dialog again.
        if (!(arguments == null || !arguments.containsKey("SUCCESS"))) {
            this.getArguments().remove("SUCCESS");
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Bundle arguments = this.getArguments();
        // Same removal as in onDestroy, so the dialog does not return after this callback.
        if (!(arguments == null || !arguments.containsKey("SUCCESS"))) {
            this.getArguments().remove("SUCCESS");
        }
        super.onPause();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        MenuItem homeItem = menu.findItem(R.id.action_home);
        // The menu may lack the home item, hence the null check.
        if (homeItem != null) {
            homeItem.setVisible(true);
        }
    }
}
