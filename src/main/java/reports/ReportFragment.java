package reports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n;
import androidx.fragment.app.q_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;

import app.logging.Logger;
import app.campaign.model.Campaign;
import app.campaign.task.CampaignRepository;
import app.campaign.task.NameTask;
import theme.ThemeHelper;
import util.StringHelper;
import app.campaign.viewmodel.CampaignViewModel;

import java.util.List;

public class ReportFragment extends n {
    public ReportAdapter reportAdapter;
    public CampaignViewModel viewModel;
    public RecyclerView recyclerView;

    @Override
    public boolean S(MenuItem item) {
        // N shows the summary dialog whenever bundle g holds "SUCCESS". Removing the key before
        // navigating home stops it appearing again.
        if (item.getItemId() == R.id.action_home) {
            if (!(g == null ||
                    !g.containsKey("SUCCESS"))) {
                this.g.remove("SUCCESS");
            }
            ((BaseActivity) i0()).navigateToMenuItem(R.id.nav_home);
            return true;
        }
        return false;
    }

    @Override
    public View N(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate(R.layout.fragment_report, paramViewGroup, false);
        q_2 fragmentActivity = i0();
        this.viewModel = (CampaignViewModel) new i0_2(fragmentActivity).a(CampaignViewModel.class);
        y();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        ReportAdapter.ReportDiffCallback reportDiffCallback = new ReportAdapter.ReportDiffCallback();
        this.reportAdapter = new ReportAdapter(reportDiffCallback);
        this.reportAdapter.host = new ReportHostImpl();
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.reportAdapter);
        i0().setTitle("Campaign Reports");
        // Each update replaces the list and scrolls to the last row. With an empty list the scroll
        // target is -1.
        this.viewModel.repository.tagDao.getAllCampaigns().d(this.G(), new t_2() {
            @Override
            public final void onChanged(Object object) {
                List param1List = (List) object;
                Logger.d(StringHelper.newBuilder("Dash board changed").append(param1List.size()).toString());
                ReportFragment.this.reportAdapter.r(param1List);
                ReportFragment.this.recyclerView.d0(param1List.size() - 1);
            }
        });
        // A swiped report is passed to a background task on the database executor.
        androidx.recyclerview.widget.t_2.g_2 g = new androidx.recyclerview.widget.t_2.g_2() {
            @Override
            public final void e(RecyclerView param1RecyclerView, RecyclerView.b0_2 param1b0_2a, RecyclerView.b0_2 param1b0_2b) {
            }

            @Override
            public final void f(RecyclerView.b0_2 param1b0_2) {
                // The swiped row's status is handed to NameTask on databaseWriteExecutor, keeping
                // the database work off the main thread. The position must still be a valid index
                // in the adapter's list.
                int i = param1b0_2.d();
                CampaignViewModel campaignViewModel = ReportFragment.this.viewModel;
                String str = ((Campaign) ReportFragment.this.reportAdapter.d_3.f.get(i)).status;
                CampaignRepository repository = campaignViewModel.repository;
                ContactsRoomDatabase.databaseWriteExecutor.execute(new NameTask(repository, str));
            }
        };
        new androidx.recyclerview.widget.t_2(g).i(this.recyclerView);
        Bundle bundle = this.g;
        if (bundle != null && bundle.containsKey("SUCCESS")) {
            String success = this.g.getString("SUCCESS");
            String fail = this.g.getString("FAILURE");
            // "FAILURE" must also be present and numeric, or parseInt throws. The flag becomes 11
            // only for more than 10 successes, fewer than 10 failures and more successes than
            // failures: 12/3 gives 11, and 12/10 gives 0.
            if (Integer.parseInt(success) > 10 && Integer.parseInt(fail) < 10 && Integer.parseInt(success) > Integer.parseInt(fail)) {
                ThemeHelper.getPreferences(this.i0()).edit().putInt("review_wbs", 11).apply();
            } else {
                ThemeHelper.getPreferences(this.i0()).edit().putInt("review_wbs", 0).apply();
            }
            // This dialog appears on every view creation while "SUCCESS" stays in g; O, T and the
            // home action remove it.
            AppHelper.showReportDialog(this.i0(), this.g.getString("TEXT"), success, fail, this.g.getString("TOTAL"));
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
    public void O() {
        Bundle d = this.g;
        // Removing "SUCCESS" here keeps a later N from showing the summary dialog again.
        if (!(d == null || !d.containsKey("SUCCESS"))) {
            this.g.remove("SUCCESS");
        }
        I0 = true;
    }

    @Override
    public void T() {
        Bundle d = this.g;
        // Same removal as in O, so the dialog does not return after this callback.
        if (!(d == null || !d.containsKey("SUCCESS"))) {
            this.g.remove("SUCCESS");
        }
        I0 = true;
    }

    @Override
    public void L(Bundle bundle) {
        super.L(bundle);
        n0();
    }

    @Override
    public void M(Menu menu, MenuInflater menuInflater) {
        MenuItem findItem = menu.findItem(R.id.action_home);
        // The menu may lack the home item, hence the null check.
        if (findItem != null) {
            findItem.setVisible(true);
        }
    }
}
