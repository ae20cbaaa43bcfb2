/*
 * Shows the campaign send history as a swipeable list and wires up the screen's send controls and
 * options menu. onCreateView takes the activity-scoped CampaignViewModel, inflates the binding,
 * hides the three send options, attaches HistoryClickListener to four controls and puts a
 * DashboardAdapter on the RecyclerView. It then observes two repository DAO sources through
 * HistoryObserver, turns a swipe into a delete task on the database write executor and queues a
 * reset of unsubscribed contacts. The fields historyBinding, contactsViewModel and adapter are set
 * there, and reading them earlier throws. Menu handlers navigate home or clear history.
 */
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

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
import app.campaign.task.DeleteDashboardTask;
import sender.DashboardAdapter;
import viewmodel.CampaignViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A simple fragment subclass that shows the message send history.
 */
public final class SenderHistoryFragment extends Fragment {
    /**
     * Set in onCreateView; also read by FabExtendCallback and FabShrinkCallback, which throw while
     * it is null.
     */
    public FragmentSenderHistoryBinding historyBinding;
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Obtained from a ViewModelProvider on the host activity, so the instance is shared with that
     * activity's other fragments and outlives this fragment's view.
     */
    public CampaignViewModel contactsViewModel;
    public DashboardAdapter adapter;

    public List<? extends ContactTemplate> historyItems;
    public boolean menuOpen;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentActivity activity = requireActivity();

        this.contactsViewModel = new ViewModelProvider(activity).get(CampaignViewModel.class);
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // container itself.
        this.historyBinding = FragmentSenderHistoryBinding.bind(
                this.getLayoutInflater().inflate(R.layout.fragment_sender_history, container, false));
        Intrinsics.checkNotNullExpressionValue(this.historyBinding, "inflate(layoutInflater, container, false)");
        
        requireActivity().setTitle("Send History");

        // The send options start hidden without animation; FabShrinkCallback fades them in when
        // the button shrinks.
        SlideAnimations.hideInstantly(this.historyBinding.sendDirect);
        SlideAnimations.hideInstantly(this.historyBinding.sendCustom);
        SlideAnimations.hideInstantly(this.historyBinding.sendScheduled);

        // Nothing in this method hides the progress bar again.
        this.historyBinding.progressBar.setVisibility(View.VISIBLE);
        // The index tells the shared listener which control fired: 0 sendDirect, 1 sendCustom, 2
        // sendScheduled, 3 btnSend.
        this.historyBinding.sendDirect.setOnClickListener(new HistoryClickListener(this, 0));
        this.historyBinding.sendCustom.setOnClickListener(new HistoryClickListener(this, 1));
        this.historyBinding.sendScheduled.setOnClickListener(new HistoryClickListener(this, 2));
        this.historyBinding.btnSend.setOnClickListener(new HistoryClickListener(this, 3));
        this.requireContext();

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // DashboardAdapter is a ListAdapter, so submitted lists are diffed with this callback and
        // only changed rows rebind.
        DashboardAdapter.DashboardDiffCallback diffCallback = new DashboardAdapter.DashboardDiffCallback();
        this.adapter = new DashboardAdapter(diffCallback);
        this.historyBinding.recyclerviewSend.setLayoutManager(layoutManager);
        RecyclerView recyclerView = this.historyBinding.recyclerviewSend;
        DashboardAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(currentAdapter);
        CampaignViewModel viewModel = this.contactsViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contactsViewModel");
        }

        // Campaigns and tags each get an observer tied to the view's lifecycle owner, with index 0
        // for campaigns and 1 for tags.
        viewModel.repository.campaignDao.getAllCampaigns().observe(this.getViewLifecycleOwner(), new HistoryObserver(this, 0));
        viewModel = this.contactsViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contactsViewModel");
        }

        viewModel.repository.dashboardDao.getAllCampaigns().observe(this.getViewLifecycleOwner(), new HistoryObserver(this, 1));
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        
        // The list rows react to this callback; onMove only checks its arguments, so only onSwiped
        // changes anything.
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // The progress bar is shown for the delete; this callback does not hide it.
                SenderHistoryFragment.this.historyBinding.progressBar.setVisibility(View.VISIBLE);
                // The position indexes getCurrentList, the last list the adapter received.
                int position = viewHolder.getAdapterPosition();
                CampaignViewModel viewModel = SenderHistoryFragment.this.contactsViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactsViewModel");
                }

                ListAdapter listAdapter = SenderHistoryFragment.this.adapter;
                if (listAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                }

                // The item is read from the adapter's current list at the held position, and its
                // status string, not the whole Campaign, is what DeleteDashboardTask receives.
                String status = ((Campaign)listAdapter.getCurrentList().get(position)).status;
                CampaignRepository repository = viewModel.repository;
                repository.getClass();
                // The delete runs on the shared database write executor, off the main thread;
                // nothing in this callback notifies the adapter.
                ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(new DeleteDashboardTask(repository, status));
            }

            @Override
            public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // Returning false means no drag move is ever applied.
                return false;
            }
        };
        (new ItemTouchHelper(swipeCallback)).attachToRecyclerView(this.historyBinding.recyclerviewSend);
        CampaignViewModel historyViewModel = this.contactsViewModel;
        if (historyViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contactsViewModel");
        }

        // Each creation of the view queues resetUnsubscribed on the write executor, and
        // onCreateView returns without waiting for it.
        CampaignRepository repository = historyViewModel.repository;
        repository.getClass();
        // Queue a repository task on the database executor
        ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(() -> repository.contactDao.resetUnsubscribed());
        // The binding's root becomes the fragment's view.
        ConstraintLayout root = historyBinding.rootView;
        Intrinsics.checkNotNullExpressionValue(root, "historyBinding.root");
        return root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        this.setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        
        MenuItem homeItem = menu.findItem(R.id.action_home);
        if (homeItem != null) {
            homeItem.setVisible(true);
        }

        menu.setGroupVisible(R.id.options, true);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled;
        switch(item.getItemId()) {
            // Casts the host activity to BaseActivity, so under any other activity this throws
            // ClassCastException.
            case R.id.action_home:
                ((BaseActivity) requireActivity()).navigateToMenuItem(R.id.nav_home);
             
                handled = true;
                break;
           
            case R.id.action_timeline_delete:
                CampaignViewModel viewModel = this.contactsViewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("contactsViewModel");
                }

                viewModel.clearHistory();
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    /**
     * Builds a two-button dialog whose positive button opens CampaignManagerActivity and whose
     * negative button only dismisses; both dismiss only while the dialog is showing.
     */
    public final void showNoCampaignsDialog() {
        MessageDialog dialog = MessageDialog.createTwoButton(requireActivity(), "No campaigns exists!!!", "You don't have any active campaigns !!!. Please go to home screen and click on create campaign or click below for new campaign");
        dialog.setButtonLabels("cancel", "create campaign");
        dialog.twoButtonListener = new MessageDialog.OnTwoButtonClickListener() {
            @Override
            public final void onPositiveClick(MessageDialog dialog1) {
                Intrinsics.checkNotNullParameter(dialog1, "dialog1");
                // The isShowing check makes dismiss skip a dialog that is no longer shown.
                if (dialog1.isShowing()) {
                    dialog1.dismiss();
                }

                Intent intent = new Intent(SenderHistoryFragment.this.requireContext(), CampaignManagerActivity.class);
                SenderHistoryFragment.this.startActivity(intent);
                // overridePendingTransition must follow startActivity to swap the default
                // transition for the slide-in-from-right and slide-out-to-left animations.
                SenderHistoryFragment.this.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

            @Override
            public final void onNegativeClick(MessageDialog dialog1) {
                Intrinsics.checkNotNullParameter(dialog1, "dialog1");
                if (dialog1.isShowing()) {
                    dialog1.dismiss();
                }

            }
        };
        
    }

}
