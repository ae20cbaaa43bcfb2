/*
 * The app's start screen routes each card to a part of the app. Some cards switch the host
 * BaseActivity's menu destination, some start another activity, some show a fragment in the host,
 * and two go through a runtime permission check first. The premium card's visibility comes from
 * two sources: the shared HomeViewModel's purchased LiveData while the view lives, and AppHelper's
 * stored flag on every resume. The host must be a BaseActivity, because onClick casts to it and
 * any other activity makes the cast throw.
 */
package home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.HomeFragmentBinding;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.ui.scheduled.SenderPagerActivity;
import com.torrenix.whatsbulk.ui.stepper.StepperActivity;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import app.sender.SenderHistoryFragment;
import app.ui.dialogs.DismissClickListener;
import app.ui.dialogs.OpenWhatsAppClickListener;
import app.ui.dialogs.PermissionRequests;
import permissions.dispatcher.PermissionUtils;
import reports.ReportFragment;
import signature.SignatureFragment;

/**
 * The home screen: the app's version, the premium card (hidden once purchased) and a card for each job.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and read by the click and resume handlers.
     */
    public HomeFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HomeFragmentBinding.inflate(inflater);
        // The version label is a fixed string here and is not read from the package.
        binding.appVersion.setText("2.3.7");
        // All cards and the premium button share this fragment as their listener, and onClick
        // tells them apart by view id.
        View[] cards = {binding.card1, binding.card2, binding.card3, binding.card4, binding.card5,
                binding.card6, binding.card7, binding.card8, binding.card9, binding.card10, binding.card11,
                binding.card12, binding.card13, binding.card14, binding.card15, binding.btnPremium};
        for (View card : cards) {
            card.setOnClickListener(this);
        }
        // Scoped to the activity, so the launcher and this fragment see the same purchased value.
        // A null value counts as not purchased, so the card stays visible.
        new ViewModelProvider(requireActivity()).get(HomeViewModel.class).purchased.observe(getViewLifecycleOwner(),
                purchased -> binding.btnPremium.setVisibility(Boolean.TRUE.equals(purchased) ? View.GONE : View.VISIBLE));
        return binding.rootView;
    }

    /** The premium card follows the purchase flag whenever the home screen shows, e.g. back from BillingActivity. */
    @Override
    public void onResume() {
        super.onResume();
        binding.btnPremium.setVisibility(AppHelper.isPurchased(requireContext()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        BaseActivity activity = (BaseActivity) requireActivity();
        switch (v.getId()) {
            case R.id.card1:
                activity.navigateToMenuItem(R.id.nav_send);
                break;
            case R.id.card2:
                activity.navigateToMenuItem(R.id.nav_summary);
                break;
            case R.id.card3:
                startActivity(new Intent(activity, CampaignManagerActivity.class));
                break;
            case R.id.card4:
                // Code 0 leads to the send history once contacts and storage are granted.
                requestPermissions(activity, 0);
                break;
            case R.id.card5:
                // the send wizard's schedule type, as the send history's Schedule button opens it
                startActivity(new Intent(activity, SenderPagerActivity.class).putExtra("type", 2));
                break;
            case R.id.card6:
                // Code 1 leads to the group grabber under the same contacts and storage check.
                requestPermissions(activity, 1);
                break;
            case R.id.card7: {
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_mobile);
                ((TextView) dialog.findViewById(R.id.title)).setText("Chat with an unsaved number");
                // The picker is stored on the activity, which the OK listener receives, rather
                // than passed to the listener directly.
                activity.countryCodePicker = dialog.findViewById(R.id.ccp);
                dialog.findViewById(R.id.btn_ok).setOnClickListener(new OpenWhatsAppClickListener(activity, dialog));
                dialog.findViewById(R.id.close).setOnClickListener(new DismissClickListener(dialog));
                AppHelper.showDialog(activity, dialog, true);
                break;
            }
            case R.id.card8:
                activity.showFragment(new SignatureFragment());
                break;
            case R.id.card9:
                activity.showFragment(new ReportFragment());
                break;
            case R.id.card10:
                activity.navigateToMenuItem(R.id.action_settings);
                break;
            case R.id.card11:
                startActivity(new Intent(activity, StepperActivity.class));
                break;
            case R.id.card12:
                activity.navigateToMenuItem(R.id.nav_contact);
                break;
            case R.id.card13:
                activity.navigateToMenuItem(R.id.privacy_policy);
                break;
            case R.id.card14:
                activity.navigateToMenuItem(R.id.terms);
                break;
            case R.id.card15:
                // Opens the app's own store page through the market: scheme. If no installed app
                // handles that scheme, startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            default:
                // Only btnPremium lands here, because it is the one registered view without a card
                // id.
                startActivity(new Intent(activity, BillingActivity.class));
                break;
        }
    }

    /** Code 0: send history; code 1: the group grabber. Both need contacts and storage. */
    private static void requestPermissions(BaseActivity activity, int code) {
        // Code 0 uses contactsAndStoragePermissions and code 1 the Retry set. The same 0 or 1 is
        // also the request code given to the system, so the result arrives under that code.
        String[] permissions = code == 0 ? PermissionRequests.contactsAndStoragePermissions
                : PermissionRequests.contactsAndStoragePermissionsRetry;
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            if (code == 0) {
                activity.showFragment(new SenderHistoryFragment());
            } else {
                activity.showGroupExtractorDialog();
            }
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            // If the user has refused before, an explanation dialog comes first, with the callback
            // that matches the code.
            activity.showStoragePermissionDialog(code == 0 ? new PermissionRequests.StoragePermissionCallback(activity)
                    : new PermissionRequests.ContactsPermissionCallback(activity));
        } else {
            // Otherwise the system prompt opens, and its result goes to the activity's
            // onRequestPermissionsResult with this code.
            ActivityCompat.requestPermissions(activity, permissions, code);
        }
    }
}
