/*
 * Screen that lists grabbed contacts in a table where they can be selected, deleted, added and
 * saved as a new campaign. When the starting intent carries both NAME and CONTACTS, onCreate
 * starts ContactLoaderTask on a new thread to fill the list. One ArrayList in contacts is shared
 * with ContactTableAdapter and changed by the select-all box, DeleteSelectedListener and the
 * loader. Permission results for request codes 16 and 17 resume the storage or contacts request
 * parked in GrabberPermissions' static fields and then clear it.
 */
package com.torrenix.whatsbulk.ui.group;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.ActionClickListener;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.SlideAnimations;

import app.campaign.state.SelectionCallback;

import app.grabber.Contact;
import app.grabber.ContactLoaderTask;
import app.grabber.ContactTableAdapter;
import app.grabber.DialogShowListener;
import app.grabber.GrabberClickListener;
import app.grabber.GrabberPermissions;
import app.grabber.NewContactCallback;

import dialogs.NegativeClickListener;

import app.logging.Logger;

import app.ui.dialogs.ClickHandler;

import app.permissions.PermissionCallback;
import app.permissions.PermissionGrantCallback;
import permissions.dispatcher.PermissionUtils;

import viewmodel.CampaignViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class GrabberActivity extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;

    /**
     * Created in onCreate and shared by reference with the adapter's differ and adapter.contacts,
     * so in-place changes here reach the table.
     */
    public ArrayList<Contact> contacts;

    public FloatingActionButton addButton;
    public View addManuallyButton;
    public CampaignViewModel viewModel;

    public MaterialButton deleteButton, saveButton;
    /**
     * Default prefill for the name field of showSaveCampaignDialog.
     */
    public String groupName = "Group Name";
    /**
     * Read from default preferences under contact_type, and empty when unset; SaveContactsThread
     * passes it to AppHelper.addContactToGroup for each saved contact.
     */
    public String contactType;

    public GrabberActivity activity;
    public boolean addMenuExpanded = false;
    /**
     * Reset and incremented by SaveContactsThread, one step per saved contact, and compared there
     * with the list size to find the last one.
     */
    public int savedCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grabber);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Group Grabber");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        deleteButton = findViewById(R.id.button_delete);
        saveButton = findViewById(R.id.button_save);
        progressBar = findViewById(R.id.progressBar);
        TextView tableHeader = findViewById(R.id.table_header);
        // SaveContactsThread inserts each saved campaign contact through this view model.
        viewModel = new ViewModelProvider(this).get(CampaignViewModel.class);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        activity = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ContactTableAdapter adapter = new ContactTableAdapter();
        recyclerView.setAdapter(adapter);
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();
        // The list has to exist before submitList and the adapter.contacts assignment below, since
        // both take this object.
        contacts = new ArrayList<Contact>();
        adapter.differ.submitList(contacts);
        // The filter reads the same list, so contacts loaded or added later reach it.
        adapter.contacts = contacts;
        adapter.selectionCallback = new SelectionCallback(activity, 22);
        FloatingActionButton micView = findViewById(R.id.fab_mic);
        addButton = findViewById(R.id.fab_add);
        addManuallyButton = findViewById(R.id.btn_add_manually);
        SlideAnimations.hideInstantly(addManuallyButton);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        contactType = defaultSharedPreferences.getString("contact_type", "");

        micView.setOnClickListener(new ActionClickListener(this, adapter, 1, recyclerView));
        addButton.setOnClickListener(new ClickHandler(this, 2));
        // Save and delete share GrabberClickListener and differ only in the last argument, 0 for
        // save and 1 for delete.
        saveButton.setOnClickListener(new GrabberClickListener(this, adapter, 0));
        deleteButton.setOnClickListener(new GrabberClickListener(this, adapter, 1));
        CheckBox selectAllCheckbox = findViewById(R.id.checkbox);
        // Select-all writes the checked state onto every contact, so unchecking clears all
        // selections, and then refreshes the whole table; with an empty list only the refresh
        // runs.
        selectAllCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                for (Contact contact : GrabberActivity.this.contacts) {
                    contact.selected = checked;
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Loading starts only when both NAME and CONTACTS are present; if either is missing, the
        // table starts empty.
        if (extra != null && extra.containsKey("NAME") && extra.containsKey("CONTACTS")) {
            progressBar.setVisibility(View.VISIBLE);
            Logger.d(extra.getString("NAME"));
            // extra.get returns Object, so a CONTACTS value that is not a HashMap throws
            // ClassCastException here.
            HashMap grabbedContacts = (HashMap) extra.get("CONTACTS");
            contacts.clear();
            // The loader gets the bundle, the header view, the contact map and the adapter, and
            // runs off the UI thread on a plain Thread.
            new Thread(new ContactLoaderTask(this, extra, tableHeader, grabbedContacts, adapter)).start();
        }
    }

    /**
     * Request code 17 resumes a pending contacts request and 16 a pending storage request; any
     * other code only reaches super.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 16) {
            if (requestCode == 17) {
                // On grant, the parked request's references are read; if the activity is gone
                // nothing is shown, otherwise the save-contact dialog opens with a
                // NewContactCallback for that activity, adapter and recycler view.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    GrabberPermissions.ContactsPermissionRequest pendingRequest = GrabberPermissions.pendingContactsCallback;
                    if (pendingRequest != null) {
                        GrabberActivity grabberActivity = pendingRequest.activityRef.get();
                        if (grabberActivity != null) {
                            ContactTableAdapter contactTableAdapter = pendingRequest.adapter.get();
                            RecyclerView recyclerView = pendingRequest.recyclerView.get();
                            NewContactCallback newContactCallback = new NewContactCallback(grabberActivity, contactTableAdapter, recyclerView);
                            AppHelper.showSaveContactDialog(grabberActivity, newContactCallback);
                        }
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, GrabberPermissions.contactPermissions)) {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                // Cleared on grant and on denial alike, so a finished request is not replayed by a
                // later result.
                GrabberPermissions.pendingContactsCallback = null;
            }
        } else {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                // On grant, the parked storage request's activity is looked up and, if still
                // present, shows the save-campaign dialog with the parked adapter.
                GrabberPermissions.StoragePermissionRequest pendingRequest = GrabberPermissions.pendingStorageCallback;
                if (pendingRequest != null) {
                    GrabberActivity grabberActivity = pendingRequest.activityRef.get();
                    if (grabberActivity != null) {
                        grabberActivity.showSaveCampaignDialog(
                                pendingRequest.adapter.get());
                    }
                }
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, GrabberPermissions.storagePermissions)) {
                Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
            }
            GrabberPermissions.pendingStorageCallback = null;
        }
    }

    @Override
    public final void onBackPressed() {
        // With CONTACTS removed, a later read of this intent no longer meets the loading condition
        // in onCreate.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("CONTACTS")) {
            getIntent().removeExtra("CONTACTS");
        }
        super.onBackPressed();
        // overridePendingTransition takes effect when called right after the call that finishes
        // the activity, so it follows super.onBackPressed().
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    /**
     * callback is cast to PermissionGrantCallback, so other PermissionCallback types throw here.
     * Ok calls proceed() and Cancel calls cancel(). The dialog stays cancelable, so dismissing it
     * with Back calls neither.
     */
    public final void showPermissionRationale(PermissionCallback callback) {
        PermissionGrantCallback permissionGrantCallback = (PermissionGrantCallback) callback;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Permission needed");
        builder.setMessage("This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same");
        builder.setPositiveButton("Ok", new ConfirmClickListener(permissionGrantCallback));
        builder.setNegativeButton("Cancel", new CancelClickListener(permissionGrantCallback));
        builder.show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow acts like Back.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * The name field starts with groupName, and the dialog cannot be dismissed by Back or an
     * outside tap. SAVE gets no click listener here; the field, the dialog, the adapter and this
     * activity go to DialogShowListener, which runs when the dialog is shown.
     */
    public final void showSaveCampaignDialog(ContactTableAdapter contactTableAdapter) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_save_campaign, null);
        EditText editText = view.findViewById(R.id.name);
        editText.setText(groupName);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);
        builder.setTitle("SAVE CONTACTS AS NEW CAMPAIGN");
        builder.setPositiveButton("SAVE", null);

        builder.setNegativeButton("CANCEL", new NegativeClickListener(1));
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(editText, dialog, contactTableAdapter, this));
        dialog.show();
    }
}
