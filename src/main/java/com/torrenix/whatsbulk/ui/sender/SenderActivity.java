/*
 * A screen that previews the message to send, meaning media attachments and/or text taken from
 * intent extras, above a list of active campaigns. If neither extra is present, it shows a toast
 * and finishes before any list is built. Tapping a campaign's send button starts WASenderFgSvc
 * with the attachments, the current text and that campaign's title and subtitle. The list is fed
 * by observing the active-campaigns LiveData through CampaignObserver. Each creation also resets
 * unsubscribed contacts on the database executor.
 */
package com.torrenix.whatsbulk.ui.sender;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.ActivitySenderBinding;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.services.WASenderFgSvc;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.campaign.observer.CampaignObserver;

import java.io.Serializable;
import java.util.List;

import listeners.CampaignActionListener;

import app.logging.Logger;

import app.campaign.model.Attachment;
import app.campaign.model.ContactTemplate;

import app.campaign.task.CampaignRepository;

import viewmodel.CampaignViewModel;

public class SenderActivity extends AppCompatActivity {
   public ActivitySenderBinding binding;
   public CampaignViewModel viewModel;
   public ProgressDialog progressDialog;
   /**
    * Null unless the intent carried "MediaGroup"; the send callback adds it to the service intent
    * only when it is non-null.
    */
   public List<Attachment> mediaGroups = null;
   public static final int DEFAULT_ID = 0;

   @Override
   public final void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
      binding = ActivitySenderBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
      progressDialog = new ProgressDialog(this);
      progressDialog.setCancelable(false);
      progressDialog.setMessage("Sending the message to contacts ...");
      progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      progressDialog.setProgress(0);
      setSupportActionBar(binding.toolbar);
      getSupportActionBar().setTitle("Message Sender");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      viewModel = new ViewModelProvider(this).get(CampaignViewModel.class);
      Bundle bundle = getIntent().getExtras();

      // Keeps the display awake while this window is shown.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      // Both previews start hidden, and each fades in only when its extra is present, so an absent
      // part never shows.
      SlideAnimations.hideInstantly(binding.wImage);
      SlideAnimations.hideInstantly(binding.wText);
      // Becomes true once media or text has been found; if it stays false, the activity ends.
      boolean send = false;
      if (bundle != null && bundle.containsKey("MediaGroup")) {
         mediaGroups = (List<Attachment>) getIntent().getSerializableExtra("MediaGroup");
         binding.wImage.loadMedias(mediaGroups);
         SlideAnimations.fadeSlideIn(binding.wImage);
         send = true;
      }

      if (bundle != null && bundle.containsKey("text")) {
         String message = bundle.getString("text");
         binding.wText.setText(message);
         SlideAnimations.fadeSlideIn(binding.wText);
         send = true;
      }

      if (!send) {
         Toast.makeText(this, "There are no message to send!!!", Toast.LENGTH_LONG).show();
         // The return stops the adapter, the observer and the database task from being set up on
         // an activity that is already finishing.
         this.finish();
         return;
      }

      CampaignAdapter campaignAdapter = new CampaignAdapter(new CampaignAdapter.CampaignDiffCallback(), new CampaignActionListener() {
         @Override
         public final void onCancel() {
         }

         @Override
         public final void onSendClick(@NonNull ContactTemplate contactTemplate) {
            // The text comes from wText at the moment of the tap, and the campaign's title is sent
            // as "campaignId".
            Intent intent = new Intent(SenderActivity.this, WASenderFgSvc.class);
            intent.setAction("ACTION_START_SERVICE");
            intent.putExtra("start", true);
            intent.putExtra("status", true);
            if(mediaGroups != null)
               intent.putExtra("mediaGroupList", (Serializable) mediaGroups);
            intent.putExtra("sendText", binding.wText.getText().toString());
            intent.putExtra("campaignId", contactTemplate.title);
            intent.putExtra("campaignName", contactTemplate.subtitle);
            Logger.d("startService");
            startService(intent);
         }
      });

      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
      binding.recyclerView.setLayoutManager(linearLayoutManager);
      binding.recyclerView.setAdapter(campaignAdapter);
      // The LiveData observer is tied to this activity's lifecycle, so list updates stop once it
      // is destroyed.
      viewModel.repository.campaignDao.getActiveCampaigns().observe(this, new CampaignObserver(this, campaignAdapter, 1));
      // The reset below goes through the write executor because Room rejects database access on
      // the main thread by default; it runs on every onCreate that gets this far.
      CampaignRepository repository = viewModel.repository;
      // Runs the repository task on the database executor
      ContactsRoomDatabase.databaseWriteExecutor.execute(() -> repository.contactDao.resetUnsubscribed());
   }


   @Override
   public final void onStart() {
      super.onStart();
   }

   @Override
   public final void onResume() {
      super.onResume();
   }

   @Override
   public final void onBackPressed() {
      super.onBackPressed();
      // Replaces the default close transition with a slide to the right.
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
   }

   @Override
   public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
      // The toolbar's up arrow is routed through onBackPressed so that it gets the same slide
      // animation.
      if (item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
   @Override
   public final void onDestroy() {
      super.onDestroy();
   }
}
