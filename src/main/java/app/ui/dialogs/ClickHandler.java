/*
 * Routes a click to one of ten actions, chosen by the int kind fixed at construction, with target
 * cast to the type that branch expects. Several branches share one pattern: if every permission in
 * a set is already held, the action runs at once; if a rationale should be shown, a dialog appears
 * whose buttons wrap a requester built from the target; otherwise the permissions are requested
 * with a fixed request code. The support-form branch checks two inputs and posts the form through
 * the shared ApiClient only when both pass, handing the response to SubmitCallback. Other branches
 * toggle an animated menu, finish an activity, launch an account picker or open a signature
 * dialog.
 */
package app.ui.dialogs;

import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.SlideAnimations;
import com.torrenix.whatsbulk.ui.group.GrabberActivity;
import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;
import com.torrenix.whatsbulk.ui.scheduled.SenderPagerActivity;

import java.util.Objects;

import api.ApiClient;
import api.ApiService;
import permissions.dispatcher.PermissionUtils;
import app.sender.CancelDialogClickListener;
import app.sender.PermissionGrantClickListener;
import app.sender.PermissionRequests;
import app.sender.CancelClickListener;
import app.sender.ExcelDownloadFragment;
import app.sender.ExcelUploadFragment;
import app.sender.RetryClickListener;
import app.sender.StoragePermissions;
import app.campaign.ui.CampaignSummaryFragment;
import reports.CancelDialogListener;
import reports.PermissionDialogListener;
import reports.ReportPermissions;
import signature.SignatureFragment;
import support.SupportFormFragment;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Holds the object the chosen branch acts on; its runtime type must match kind, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch: values 0 to 8 have their own cases, and any other value falls to the
     * default branch.
     */
    public final int kind;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
            case 0: {
                BaseActivity self = (BaseActivity) target;

                self.chooseAccount();
                return;
            }
            case 1: {
                SupportFormFragment self = (SupportFormFragment) target;

                // Counts passing checks, and the form is sent only when the count reaches 2. For
                // example, a valid email with an empty detail gives 1, so both error states are
                // set but nothing is submitted.
                int validFields = 0;
                // The email is tested for emptiness before the pattern match, so an empty field
                // shows "Email is required" rather than "invalid email". Passing fields have their
                // error cleared, which removes messages left from an earlier attempt.
                if (TextUtils.isEmpty(self.binding.emailInput.getText())) {
                    self.binding.emailLayout.setError("Email is required");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(self.binding.emailInput.getText()).matches()) {
                    self.binding.emailLayout.setError("invalid email");
                } else {
                    self.binding.emailLayout.setError(null);
                    validFields++;
                }
                if (TextUtils.isEmpty(self.binding.detailInput.getText())) {
                    self.binding.detailLayout.setError("Detail is required");
                } else {
                    self.binding.detailLayout.setError(null);
                    validFields++;
                }
                if (validFields == 2) {
                    // The progress bar is shown and the button disabled before the request is
                    // queued, so a second tap cannot send a duplicate while the first is pending.
                    self.binding.progressBar.setVisibility(View.VISIBLE);
                    self.binding.submitButton.setEnabled(false);
                    ApiClient client;
                    // Lazily creates the single ApiClient under the class lock, so two threads
                    // clicking at once still share one instance.
                    synchronized (ApiClient.class) {
                        if (ApiClient.instance == null) {
                            ApiClient.instance = new ApiClient();
                        }
                        client = ApiClient.instance;
                    }
                    ApiService service = client.service;
                    Editable name = self.binding.nameInput.getText();
                    Objects.requireNonNull(name);
                    Editable email = self.binding.emailInput.getText();
                    Objects.requireNonNull(email);
                    // The mobile number is the country code joined directly to the typed digits,
                    // with no separator: code 91 and input 9876543210 give 919876543210. This
                    // field is not validated.
                    String mobile = self.binding.countryCodePicker.getSelectedCountryCode() + self.binding.mobileInput.getText().toString();
                    String queryType = self.queryType;
                    Editable detail = self.binding.detailInput.getText();
                    Objects.requireNonNull(detail);
                    service.submitQuery(name.toString(), email.toString(), mobile, queryType, detail.toString(),
                            androidx.preference.PreferenceManager.getDefaultSharedPreferences(self.requireActivity()).getString("KEY_ACCOUNT", "")
                    ).enqueue(new SupportFormFragment.SubmitCallback(self));
                }
                return;
            }
            case 2: {
                GrabberActivity self = (GrabberActivity) target;

                // Flips the stored expanded flag, rotates the clicked icon to match, then writes
                // the flag back. Taps therefore alternate between fading the manual-add button in
                // and fading it out.
                boolean expanded = self.addMenuExpanded;
                expanded = !expanded;
                SlideAnimations.rotateIcon(v, expanded);
                self.addMenuExpanded = expanded;
                if (expanded) {
                    SlideAnimations.fadeSlideIn(self.addManuallyButton);
                } else {
                    SlideAnimations.fadeSlideOut(self.addManuallyButton);
                }
                return;
            }
            case 3: {
                ReportDetailedActivity self = (ReportDetailedActivity) target;

                String[] permissions = ReportPermissions.permissions;
                // Exports at once when all report permissions are held. Otherwise the code checks
                // whether a rationale should be shown; only when none is needed does it go
                // straight to the system permission request.
                if (PermissionUtils.hasSelfPermissions(self, permissions)) {
                    self.exportFailed();
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(self, permissions)) {
                    ReportPermissions.PermissionRequester requester = new ReportPermissions.PermissionRequester(self);
                    AlertDialog.Builder builder = new AlertDialog.Builder(self);
                    builder.setTitle("Permission needed");
                    builder.setMessage("This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same");
                    builder.setPositiveButton("Ok", new PermissionDialogListener(requester));
                    builder.setNegativeButton("Cancel", new CancelDialogListener(requester));
                    builder.show();
                } else {
                    // Request code 19 is passed back in the activity's permission-result callback,
                    // where it identifies this request.
                    androidx.core.app.ActivityCompat.requestPermissions(self, permissions, 19);
                }
                return;
            }
            case 4: {
                SenderPagerActivity self = (SenderPagerActivity) target;

                self.finish();
                return;
            }
            case 5: {
                ExcelDownloadFragment self = (ExcelDownloadFragment) target;

                FragmentActivity activity = self.requireActivity();
    String[] permissions = StoragePermissions.STORAGE_PERMISSIONS;
    // Holding permissions is checked against the hosting activity, while the rationale check and
    // the request use the fragment overloads. The request result is therefore delivered to the
    // fragment itself.
    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
        self.exportContacts();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(self, permissions)) {
        StoragePermissions.PermissionCallback requester = new StoragePermissions.PermissionCallback(self);
    AlertDialog.Builder builder = new AlertDialog.Builder(self.requireContext());
builder.setTitle("Permission needed");
builder.setMessage("This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same");
builder.setPositiveButton("Ok", new RetryClickListener(requester));
builder.setNegativeButton("Cancel", new CancelClickListener(requester));
builder.show();
    } else {
        // Request code 14 tags this request in the fragment's permission-result callback.
        self.requestPermissions(permissions, 14);
    }
                return;
            }
            case 6: {
                ExcelUploadFragment self = (ExcelUploadFragment) target;

                FragmentActivity activity = self.requireActivity();
    String[] permissions = PermissionRequests.REQUIRED_PERMISSIONS;
    // Follows the same three-way permission flow as the download branch, but opens the file picker
    // on success and uses request code 15.
    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
        self.openFilePicker();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(self, permissions)) {
        PermissionRequests.FragmentPermissionCallback requester = new PermissionRequests.FragmentPermissionCallback(self);
        AlertDialog.Builder builder = new AlertDialog.Builder(self.requireContext());
                    builder.setTitle("Permission needed");
                    builder.setMessage("This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same");
                    builder.setPositiveButton("Ok", new PermissionGrantClickListener(requester));
                    builder.setNegativeButton("Cancel", new CancelDialogClickListener(requester));
                    builder.show();
    } else {
        self.requestPermissions(permissions, 15);
    }
                return;
            }
            case 7: {
                ActivityResultLauncher self = (ActivityResultLauncher) target;

                // From API level 23 the newer overload of newChooseAccountIntent is used. Older
                // levels use the deprecated overload, which takes an alwaysPromptForAccount flag
                // (false here) and a description override text. Both overloads limit the picker to
                // accounts of type com.google.
                int i = Build.VERSION.SDK_INT;
                String[] strings =  new String[]{"com.google"};
                Intent choose_account = i >= 23 ? AccountManager.newChooseAccountIntent(null, null, strings, null, null, null, null) :
                    AccountManager.newChooseAccountIntent(null, null, strings, false,
                            "Email id to which WBS to be linked", null, null,null);
                // The chosen account comes back through the callback registered with this
                // launcher, not through this method.
                self.launch(choose_account);
                return;
            }
            case 8: {
                SignatureFragment self = (SignatureFragment) target;

                AppHelper.showCreateSignatureDialog(self.requireActivity());
                return;
            }
            default: {
                // Catches every kind without its own case, so an unexpected kind still casts
                // target to CampaignSummaryFragment.
                CampaignSummaryFragment self = (CampaignSummaryFragment) target;

                FragmentActivity activity = self.requireActivity();
    String[] permissions = app.campaign.ui.PermissionRequests.importPermissions;
    if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
        self.openFilePicker();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(self, permissions)) {
        app.campaign.ui.PermissionRequests.ImportPermissionCallback requester = new app.campaign.ui.PermissionRequests.ImportPermissionCallback(self);
        // Unlike the other permission branches, this one leaves the rationale dialog to the
        // fragment and passes it only the requester.
        self.showPermissionRationale(requester);
    } else {
        self.requestPermissions(permissions, 13);
    }
                return;
            }
        }
    }
}
