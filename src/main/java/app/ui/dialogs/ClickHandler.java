package app.ui.dialogs;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.n;
import androidx.fragment.app.q_2;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.ui.reports.send.ReportDetailedActivity;
import com.torrenix.whatsbulk.ui.scheduled.SenderPagerActivity;

import java.util.Objects;

import api.ApiClient;
import api.ApiService;
import app.sender.CancelDialogClickListener;
import app.sender.PermissionGrantClickListener;
import app.sender.PermissionRequests;
import app.sender.CancelClickListener;
import app.sender.ExcelDownloadFragment;
import app.sender.ExcelUploadFragment;
import app.sender.RetryClickListener;
import app.sender.StoragePermissions;
import reports.CancelDialogListener;
import reports.PermissionDialogListener;
import reports.ReportPermissions;
import signature.SignatureFragment;
import support.SupportFormFragment;

public final class ClickHandler implements View.OnClickListener {
    public final Object target;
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

                int i = 0;
                if (TextUtils.isEmpty(self.binding.emailInput.getText())) {
                    self.binding.emailLayout.setError("Email is required");
                } else if (!Patterns.EMAIL_ADDRESS.matcher(self.binding.emailInput.getText()).matches()) {
                    self.binding.emailLayout.setError("invalid email");
                } else {
                    self.binding.emailLayout.setError(null);
                    i++;
                }
                if (TextUtils.isEmpty(self.binding.detailInput.getText())) {
                    self.binding.detailLayout.setError("Detail is required");
                } else {
                    self.binding.detailLayout.setError(null);
                    i++;
                }
                if (i == 2) {
                    self.binding.progressBar.setVisibility(View.VISIBLE);
                    View btn = self.binding.submitButton;
                    btn.setActivated(false);
                    ApiClient client;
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
                    String mobile = self.binding.countryCodePicker.getSelectedCountryCode() + self.binding.mobileInput.getText().toString();
                    String queryType = self.queryType;
                    Editable detail = self.binding.detailInput.getText();
                    Objects.requireNonNull(detail);
                    service.submitQuery(name.toString(), email.toString(), mobile, queryType, detail.toString(),
                            d1.a_2.a(self.i0()).getString("KEY_ACCOUNT", "")
                    ).enqueue(new SupportFormFragment.SubmitCallback(self));
                }
                return;
            }
            case 3: {
                ReportDetailedActivity self = (ReportDetailedActivity) target;

                String[] permissions = ReportPermissions.permissions;
                if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(self, permissions)) {
                    self.exportFailed();
                } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(self, permissions)) {
                    ReportPermissions.PermissionRequest requester = new ReportPermissions.PermissionRequest(self);
                    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(self);
                    AlertController.b_2 p = builder.a;
                    p.d = "Permission needed";
                    p.f = "This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same";
                    builder.c("", new PermissionDialogListener(requester));
                    builder.b(new CancelDialogListener(requester));
                    builder.d();
                } else {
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

                q_2 fa = self.i0();
    String[] permissions = StoragePermissions.STORAGE_PERMISSIONS;
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fa, permissions)) {
        self.exportContacts();
    } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(self, permissions)) {
        StoragePermissions.PermissionCallback requester = new StoragePermissions.PermissionCallback(self);
    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(self.j0());
AlertController.b_2 p = builder.a;
p.d = "Permission needed";
p.f = "This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same";
builder.c("", new RetryClickListener(requester));
builder.b(new CancelClickListener(requester));
builder.d();
    } else {
        self.h0(14, permissions);
    }
                return;
            }
            case 6: {
                ExcelUploadFragment self = (ExcelUploadFragment) target;

                q_2 fa = self.i0();
    String[] permissions = PermissionRequests.REQUIRED_PERMISSIONS;
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(fa, permissions)) {
        self.openFilePicker();
    } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(self, permissions)) {
        PermissionRequests.FragmentPermissionCallback requester = new PermissionRequests.FragmentPermissionCallback(self);
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(self.j0());
                    AlertController.b_2 p = builder.a;
                    p.d = "Permission needed";
                    p.f = "This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same";
                    builder.c("", new PermissionGrantClickListener(requester));
                    builder.b(new CancelDialogClickListener(requester));
                    builder.d();
    } else {
        self.h0(15, permissions);
    }
                return;
            }
            case 8: {
                SignatureFragment self = (SignatureFragment) target;

                AppHelper.showCreateSignatureDialog(self.requireActivity());
                return;
            }
        }
    }
}
