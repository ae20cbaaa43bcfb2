/*
 * Lists saved signatures in a vertical RecyclerView fed straight from the message DAO's LiveData,
 * tied to the view lifecycle. Deletes run on the database executor through MessageTask. The list
 * changes only when the DAO emits the new table, not by removing the row locally.
 */
package signature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SignatureAdapter;
import app.campaign.model.Message;
import app.campaign.task.MessageTask;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.FragmentManageCampaignBinding;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import app.ui.dialogs.ClickHandler;

/**
 * The saved signatures: the list follows message_table, the button opens the create-signature
 * dialog and a swipe deletes the row's signature.
 */
public final class SignatureFragment extends Fragment {
    public FragmentManageCampaignBinding binding;
    public SignatureViewModel viewModel;
    public SignatureAdapter adapter;
    public ItemTouchHelper.SimpleCallback swipeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentManageCampaignBinding.bind(inflater.inflate(R.layout.fragment_manage_campaign, container, false));
        requireActivity().setTitle("Signatures");
        // Activity-scoped, the same view model the create dialog writes through.
        viewModel = new ViewModelProvider(requireActivity()).get(SignatureViewModel.class);
        adapter = new SignatureAdapter();
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.recycleView.setAdapter(adapter);
        // Observed with the view's lifecycle owner, so a recreated view does not stack extra
        // observers. The cast treats the emitted list as Message rows.
        viewModel.repository.messageDao.observeMessages().observe(getViewLifecycleOwner(), list -> adapter.submitList((java.util.List<Message>) list));
        binding.newSignature.setOnClickListener(new ClickHandler(this, 8));
        // Swipes are allowed in either direction, and dragging is not.
        swipeCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returning false rejects every move, so rows cannot be reordered.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The swiped holder's position picks the row from the list currently submitted to
                // the adapter.
                Message[] messages = new Message[]{adapter.getCurrentList().get(viewHolder.getAdapterPosition())};
                // mode 0 deletes
                ContactsRoomDatabase.databaseWriteExecutor.execute(new MessageTask(viewModel.repository, messages, 0));
            }
        };
        // The swiped row stays off screen until the observed list no longer contains it.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.recycleView);
        return binding.rootView;
    }
}
