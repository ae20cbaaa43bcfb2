package app.sender;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.n;
import androidx.fragment.app.q_2;
import androidx.lifecycle.i0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.t_2;
import androidx.recyclerview.widget.y_2;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.FragmentSenderHistoryBinding;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import app.campaign.model.Campaign;
import app.campaign.model.ContactTemplate;
import app.campaign.task.CampaignRepository;
import app.campaign.task.NameTask;
import sender.DashboardAdapter;
import app.campaign.viewmodel.CampaignViewModel;

import java.util.List;

/**
 * A simple fragment subclass that shows the message send history.
 */
public final class SenderHistoryFragment extends n {
    /**
     * The send history screen: it lists campaigns, drives the three hidden send buttons plus
     * btnSend, and lets a swipe queue a repository task for the swiped row.
     */
    public FragmentSenderHistoryBinding historyBinding;
    public static final int DEFAULT_FLAGS = 0;

    public CampaignViewModel contactsViewModel;
    public DashboardAdapter adapter;

    public List<? extends ContactTemplate> historyItems;
    public boolean pendingRefresh;

    @Override
    public final View N(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        md.h_2.f(inflater, "inflater");
        q_2 activity = i0();

        i0_2 wvm = new i0_2(activity);
        this.contactsViewModel = (CampaignViewModel)wvm.a(CampaignViewModel.class);
        this.historyBinding = FragmentSenderHistoryBinding.bind(
                this.z().inflate(R.layout.fragment_sender_history, container, false));
        md.h_2.e(this.historyBinding, "inflate(layoutInflater, container, false)");
        
        i0().setTitle("Send History");

        // The three secondary send buttons start hidden, so FabShrinkCallback's fadeSlideIn is
        // what first shows them.
        SlideAnimations.hideInstantly(this.historyBinding.sendDirect);
        SlideAnimations.hideInstantly(this.historyBinding.sendCustom);
        SlideAnimations.hideInstantly(this.historyBinding.sendScheduled);

        this.historyBinding.progressBar.setVisibility(View.VISIBLE);
        // The same listener type serves all four buttons; the integer 0 to 3 is what tells them
        // apart.
        this.historyBinding.sendDirect.setOnClickListener(new HistoryClickListener(this, 0));
        this.historyBinding.sendCustom.setOnClickListener(new HistoryClickListener(this, 1));
        this.historyBinding.sendScheduled.setOnClickListener(new HistoryClickListener(this, 2));
        this.historyBinding.btnSend.setOnClickListener(new HistoryClickListener(this, 3));
        this.y();

        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        DashboardAdapter.DashboardDiffCallback diffCallback = new DashboardAdapter.DashboardDiffCallback();
        this.adapter = new DashboardAdapter(diffCallback);
        this.historyBinding.recyclerviewSend.setLayoutManager(layoutManager);
        RecyclerView recyclerView = this.historyBinding.recyclerviewSend;
        DashboardAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            md.h_2.l("adapter");
        }

        recyclerView.setAdapter(currentAdapter);
        CampaignViewModel viewModel = this.contactsViewModel;
        if (viewModel == null) {
            md.h_2.l("contactsViewModel");
        }

        // Campaigns and tags each get an observer tied to the owner from G(), with index 0 for
        // campaigns and 1 for tags.
        viewModel.repository.campaignDao.getAllCampaigns().d(this.G(), new HistoryObserver(this, 0));
        viewModel = this.contactsViewModel;
        if (viewModel == null) {
            md.h_2.l("contactsViewModel");
        }

        viewModel.repository.tagDao.getAllCampaigns().d(this.G(), new HistoryObserver(this, 1));
        if (this.adapter == null) {
            md.h_2.l("adapter");
        }

        
        // The list rows react to this callback; e only checks its arguments, so only f changes
        // anything.
        t_2.g_2 swipeCallback = new t_2.g_2() {
            @Override
            public final void f(RecyclerView.b0_2 viewHolder) {
                md.h_2.f(viewHolder, "viewHolder");
                // The progress bar is shown here, but nothing in this callback hides it again.
                SenderHistoryFragment.this.historyBinding.progressBar.setVisibility(View.VISIBLE);
                int position = viewHolder.d();
                CampaignViewModel viewModel = SenderHistoryFragment.this.contactsViewModel;
                if (viewModel == null) {
                    md.h_2.l("contactsViewModel");
                }

                y_2 listAdapter = SenderHistoryFragment.this.adapter;
                if (listAdapter == null) {
                    md.h_2.l("adapter");
                }

                // The item is read from the adapter's current list at the held position, and its
                // status string, not the whole Campaign, is what NameTask receives.
                String s = ((Campaign)listAdapter.d_3.f.get(position)).status;
                CampaignRepository repository = viewModel.repository;
                repository.getClass();
                // Work goes to the shared write executor, not the main thread.
                ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(new NameTask(repository, s));
            }

            @Override
            public final void e(RecyclerView recyclerView, RecyclerView.b0_2 viewHolder, RecyclerView.b0_2 viewHolder2) {
                md.h_2.f(recyclerView, "recyclerView");
                md.h_2.f(viewHolder, "viewHolder");
            }
        };
        (new t_2(swipeCallback)).i(this.historyBinding.recyclerviewSend);
        CampaignViewModel historyViewModel = this.contactsViewModel;
        if (historyViewModel == null) {
            md.h_2.l("contactsViewModel");
        }

        CampaignRepository repository = historyViewModel.repository;
        repository.getClass();
        // Queue a repository task on the database executor
        ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(() -> repository.contactDao.clearContacts());
        ConstraintLayout root = historyBinding.rootView;
        md.h_2.e(root, "historyBinding.root");
        return root;
    }

    @Override
    public final void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        this.n0();
    }

    @Override
    public final void M(Menu menu, MenuInflater inflater) {
        md.h_2.f(menu, "menu");
        md.h_2.f(inflater, "inflater");
        
        // The home item may be missing from the inflated menu, so it is only shown when findItem
        // returns one.
        MenuItem folder = menu.findItem(R.id.action_home);
        if (folder != null) {
            folder.setVisible(true);
        }

        menu.setGroupVisible(R.id.options, true);
    }

    /**
     * Returns true only for the two handled ids, so any other item falls through as unhandled.
     */
    @Override
    public final boolean S(MenuItem item) {
        md.h_2.f(item, "item");
        boolean v;
        switch(item.getItemId()) {
            case R.id.action_home:
                ((BaseActivity) i0()).navigateToMenuItem(R.id.nav_home);
             
                v = true;
                break;
           
            case R.id.action_timeline_delete:
                CampaignViewModel viewModel = this.contactsViewModel;
                if (viewModel == null) {
                    md.h_2.l("contactsViewModel");
                }

                // History is cleared as soon as the item is chosen, with no dialog first.
                viewModel.clearHistory();
                v = true;
                break;
            default:
                v = false;
        }

        return v;
    }

    /**
     * Builds a two-button dialog; both buttons dismiss it only while it is showing, and the
     * positive one also opens CampaignManagerActivity.
     */
    public final void showNoCampaignsDialog() {
        MessageDialog dialog = MessageDialog.createTwoButton(i0(), "No campaigns exists!!!", "You don't have any active campaigns !!!. Please go to home screen and click on create campaign or click below for new campaign");
        dialog.setButtonLabels("cancel", "create campaign");
        dialog.twoButtonListener = new MessageDialog.OnTwoButtonClickListener() {
            @Override
            public final void onPositiveClick(MessageDialog dialog1) {
                md.h_2.f(dialog1, "dialog1");
                if (dialog1.isShowing()) {
                    dialog1.dismiss();
                }

                Intent intent = new Intent(SenderHistoryFragment.this.j0(), CampaignManagerActivity.class);
                SenderHistoryFragment.this.q0(intent);
                // The slide transition is set right after the launch call so that it applies to
                // that activity change.
                SenderHistoryFragment.this.i0().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public final void onNegativeClick(MessageDialog dialog1) {
                md.h_2.f(dialog1, "dialog1");
                if (dialog1.isShowing()) {
                    dialog1.dismiss();
                }

            }
        };
        
    }

}
