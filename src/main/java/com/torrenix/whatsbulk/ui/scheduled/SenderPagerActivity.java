/*
 * Builds a bulk send step by step: page 0 picks a campaign, then the user writes a message or, for
 * type 3, exports and imports an Excel sheet, and type 2 also picks a date and time. The intent's
 * type extra sets the page count and which fragments appear. The Next button and the page-scroll
 * callback hold the pager on page 0 until a campaign is set. State moves through the shared
 * CampaignViewModel, whose LiveData the SenderObserver and CampaignObserver instances watch. On
 * the last page, Next hands over to the view model's date check instead of moving on.
 */
package com.torrenix.whatsbulk.ui.scheduled;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.campaign.model.Attachment;
import app.campaign.model.Contact;
import app.campaign.model.ContactTemplate;
import app.campaign.model.ScheduledMessage;

import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.services.WASenderFgSvc;
import com.torrenix.whatsbulk.ui.scheduled.utils.NotificationRequestWorker;

import app.campaign.db.ScheduledMessageDao;
import app.sender.ExcelDownloadFragment;
import app.sender.ExcelUploadFragment;
import app.sender.ListCampaignFragment;
import app.sender.SchedulePickerFragment;
import app.sender.ScheduledSenderFragment;
import app.campaign.observer.CampaignObserver;
import pager.PagerTransformer;
import viewmodel.CampaignViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SenderPagerActivity extends FragmentActivity {

    public Button nextButton;
    public ViewPager2 viewPager;
    /**
     * Static, so every instance shares it and it keeps the value last set in onCreate; the
     * adapter, the dots and the Next button all read it.
     */
    public static int pageCount = 3;
    public TextView stepTitle;
    /**
     * Milliseconds since the epoch; left at 0, it gives a negative delay and the schedule branch
     * of sendOrSchedule refuses it.
     */
    public Long scheduledTime = 0L;
    public String sessionId = null;
    public ArrayList<Attachment> selectedItems = null;

    /**
     * 1, 2 and 3 are the types handled below; any other value, including a missing extra, behaves
     * like type 1 with two pages.
     */
    public int pageType = 0;

    /**
     * Stays null until a campaign is chosen; moving past page 0 and both branches of
     * sendOrSchedule depend on it.
     */
    public ContactTemplate campaign = null;
    public List<Contact> campaignItems = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a data intent are not forwarded; otherwise every attached fragment gets
        // the result, whatever its request code.
        if (data != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);

        CampaignViewModel viewModel = new ViewModelProvider(this).get(CampaignViewModel.class);

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("type"))
            pageType = getIntent().getIntExtra("type", 0);

        // Example: type 3 gives three pages (campaign, Excel download, Excel upload); type 1 gives
        // two (campaign, message).
        if (pageType == 1)
            pageCount = 2;
        else if (pageType == 2 || pageType == 3)
            pageCount = 3;
        else
            pageCount = 2;

        viewPager = findViewById(R.id.view_pager);
        nextButton = findViewById(R.id.btn_next);
        stepTitle = findViewById(R.id.step_title);

        // Called before the adapter is set but after pageCount is fixed, so the dots exist from
        // the start.
        updateDots(0);
        viewPager.setAdapter(new SenderPagerAdapter(this));
        // registers the page change callback
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        viewPager.setPageTransformer(new PagerTransformer());

        viewModel.senderSelectedSessionId.observe(this, new SenderObserver(this, 0));
        nextButton.setOnClickListener(v -> {
            // With no campaign, the pager is sent back to page 0 before the page check.
            if (campaign == null) viewPager.setCurrentItem(0);
            // Example: with three pages, Next on page 2 gives 2 + 1 = 3, which reaches pageCount,
            // so the date check runs instead of a page change.
            if ((viewPager.getCurrentItem() + 1) >= pageCount) {
                viewModel.getValidDatePickerValue();
            } else {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next);
            }
        });

        findViewById(R.id.bt_close).setOnClickListener(v -> this.onBackPressed());

        viewModel.selectedDate.observe(this, new SenderObserver(this, 1));
        viewModel.selectedTime.observe(this, new SenderObserver(this, 2));
        viewModel.dateValidatorsList.observe(this, new SenderObserver(this, 3));
        viewModel.listContactFromCampaign.observe(this, new CampaignObserver(this, viewModel, 0));

    }

    public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
        }

        // onPageSelected does nothing, so every page-dependent update happens here; this runs
        // repeatedly while a page is dragged, so each step must be safe to repeat.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Any scroll off page 0 without a campaign shows the toast and snaps back.
            if (position != 0 && campaign == null) {
                Toast.makeText(SenderPagerActivity.this, "Please select any campaign first", Toast.LENGTH_SHORT).show();
                viewPager.setCurrentItem(0);
            }

            updateDots(position);
            nextButton.setTextColor(Color.WHITE);
            nextButton.setText(getString(R.string.NEXT));

            // The last page's button reads GOT_IT instead of NEXT.
            if (position == pageCount - 1) nextButton.setText(getString(R.string.GOT_IT));

            if (position == 0) {
                stepTitle.setText("Step 1. Choose the  campaign");
            } else if (position == 1) {
                stepTitle.setText("Step 2. Create Message to send");
            } else {
                stepTitle.setText("Step 3. Select the date and time");
            }

        }
    };

    /**
     * Removes and rebuilds every dot on each call: pageCount grey circles of 32 by 32 pixels with
     * 10-pixel margins. It then tints the dot at position with the accent colour, so position must
     * be below pageCount or the array index fails.
     */
    public void updateDots(int position) {
        LinearLayout linearLayout = findViewById(R.id.layoutDots);
        ImageView[] dotsImage = new ImageView[pageCount];
        linearLayout.removeAllViews();

        for (int i = 0; i < dotsImage.length; i++) {
            dotsImage[i] = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(32, 32));
            params.setMargins(10, 10, 10, 10);
            dotsImage[i].setLayoutParams(params);
            dotsImage[i].setImageResource(R.drawable.circular_bg);
            dotsImage[i].setColorFilter(getResources().getColor(R.color.grey_400), PorterDuff.Mode.SRC_IN);
            linearLayout.addView(dotsImage[i]);
        }

        dotsImage[position].setImageResource(R.drawable.circular_bg);
        dotsImage[position].setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    /**
     * The last page's button, once the view model has checked the date. Type 2 stores the message
     * for the chosen date and time and has NotificationRequestWorker run then; types 1 and 3 start
     * the send now. The text and attachments are the compose page's.
     */
    public void sendOrSchedule() {
        CampaignViewModel viewModel = new ViewModelProvider(this).get(CampaignViewModel.class);
        String sendText = viewModel.messageText.getValue();
        // Copied into a new list so the stored message or intent keeps the attachments as they are
        // now; a null list stays null.
        selectedItems = viewModel.mediaList.getValue() == null ? null : new ArrayList<>(viewModel.mediaList.getValue());
        if (pageType == 2) {
            // Example: a time ten minutes ahead gives a delay of 600000 ms. A past or unset time
            // gives zero or less, and the screen stays open for a new choice.
            long delay = scheduledTime - System.currentTimeMillis();
            if (delay <= 0) {
                Toast.makeText(this, "Please select a future date and time", Toast.LENGTH_SHORT).show();
                return;
            }
            ScheduledMessage message = new ScheduledMessage();
            message.attachments = selectedItems;
            // Both dates are stored as millisecond strings.
            message.creationDate = String.valueOf(System.currentTimeMillis());
            message.executionDate = String.valueOf(scheduledTime);
            message.sendText = sendText;
            message.campaignId = campaign.title;
            message.campaignName = campaign.subtitle;
            ScheduledMessageDao dao = viewModel.repository.scheduledMessageDao;
            // The insert runs on the write executor while the work request is enqueued at once, so
            // the worker's delay counts from now and the row is written shortly after.
            ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(() -> dao.insertScheduled(message));
            WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(NotificationRequestWorker.class)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS).build());
            Toast.makeText(this, "Message scheduled", Toast.LENGTH_SHORT).show();
        } else {
            // As SenderActivity starts it; type 3 has no text of its own, each contact's message is
            // used.
            Intent intent = new Intent(this, WASenderFgSvc.class);
            intent.setAction("ACTION_START_SERVICE");
            intent.putExtra("start", true);
            intent.putExtra("status", true);
            if (selectedItems != null)
                intent.putExtra("mediaGroupList", (Serializable) selectedItems);
            // A missing text is sent as an empty string rather than left out.
            intent.putExtra("sendText", sendText != null ? sendText : "");
            intent.putExtra("campaignId", campaign.title);
            intent.putExtra("campaignName", campaign.subtitle);
            startService(intent);
        }
        // Reached only after scheduling or starting the send; the early return above keeps the
        // screen open.
        finish();
    }

    public void onBackPressed() {
        // Back steps to the previous page and leaves the activity only from page 0.
        if (viewPager.getCurrentItem() == 0) super.onBackPressed();
        else viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    public final class SenderPagerAdapter extends FragmentStateAdapter {

        public SenderPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            // Reads the static count, which onCreate sets before this adapter is created.
            return pageCount;
        }

        // Page 0 chooses the campaign; type 3 then exports and imports the Excel sheet, the
        // others write the message and (type 2) pick the date and time.
        @Override
        public Fragment createFragment(int position) {
            if (position == 0) return new ListCampaignFragment();
            if (pageType == 3) return position == 1 ? new ExcelDownloadFragment() : new ExcelUploadFragment();
            return position == 1 ? new ScheduledSenderFragment() : new SchedulePickerFragment();
        }
    }

}
