package com.torrenix.whatsbulk.phonebook;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.torrenix.whatsbulk.App;
import com.torrenix.whatsbulk.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;

import data.PhoneContact;
import parcel.model.CampaignParcel;

/**
 * Lists the phone book's contacts that have a number, with a search and a selection, and returns
 * the chosen ones to the screen that opened it (see ContactPicker).
 */
public class MultiContactPickerActivity extends AppCompatActivity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    /** 0 before the phone book is read, 1 while it is read, 2 once every contact is listed. */
    public static int pickerState;

    public ContactPicker.Builder builder;
    public final ArrayList<PhoneContact> contacts = new ArrayList<>();
    public final HashSet<Long> selectedIds = new HashSet<>();
    public ContactPickAdapter adapter;
    public MaterialSearchView searchView;
    public ProgressBar progressBar;
    public TextView noContactsText;
    public TextView selectText;
    public String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = (ContactPicker.Builder) getIntent().getSerializableExtra(ContactPicker.EXTRA_BUILDER);
        setContentView(R.layout.activity_multi_contact_picker);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(builder.primaryColor);
        toolbar.setTitleTextColor(builder.titleColor);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(builder.title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchView = findViewById(R.id.search_view);
        progressBar = findViewById(R.id.progressBar);
        noContactsText = findViewById(R.id.tvNoContacts);
        selectText = findViewById(R.id.tvSelect);
        TextView selectAllText = findViewById(R.id.tvSelectAll);
        selectAllText.setVisibility(builder.showSelectAll && builder.multiSelect ? View.VISIBLE : View.GONE);
        selectAllText.setOnClickListener(view -> selectAllShown());
        selectText.setOnClickListener(view -> finishPicking());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactPickAdapter(this);
        recyclerView.setAdapter(adapter);

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                showContacts(text);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                showContacts(text);
                return true;
            }
        });
        loadContacts();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mcp_menu_main, menu);
        searchView.setMenuItem(menu.findItem(R.id.mcp_action_search));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(builder.reenterAnimation, builder.reexitAnimation);
    }

    /**
     * Reads every phone row of the phone book off the main thread, one entry per contact with
     * all its numbers, sorted by name.
     */
    public void loadContacts() {
        pickerState = 1;
        progressBar.setVisibility(View.VISIBLE);
        new Thread(() -> {
            LinkedHashMap<Long, PhoneContact> found = new LinkedHashMap<>();
            Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE NOCASE ASC");
            if (cursor != null) {
                try {
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        PhoneContact contact = found.get(id);
                        if (contact == null) {
                            contact = new PhoneContact(id, cursor.isNull(1) ? "" : cursor.getString(1));
                            found.put(id, contact);
                            if (builder.pageSize > 0 && found.size() % builder.pageSize == 0) {
                                ArrayList<PhoneContact> page = new ArrayList<>(found.values());
                                runOnUiThread(() -> setContacts(page, false));
                            }
                        }
                        contact.numbers.add(cursor.getString(2));
                    }
                } finally {
                    cursor.close();
                }
            }
            ArrayList<PhoneContact> all = new ArrayList<>(found.values());
            runOnUiThread(() -> setContacts(all, true));
        }).start();
    }

    public void setContacts(ArrayList<PhoneContact> list, boolean complete) {
        contacts.clear();
        contacts.addAll(list);
        if (complete) {
            pickerState = 2;
            progressBar.setVisibility(View.GONE);
        }
        showContacts(query);
    }

    /** Lists the contacts whose name or number contains the text, case ignored. */
    public void showContacts(String text) {
        query = text;
        String lower = text.toLowerCase(Locale.ROOT);
        adapter.shown.clear();
        for (PhoneContact contact : contacts) {
            if (contact.name.toLowerCase(Locale.ROOT).contains(lower) || String.join(" ", contact.numbers).contains(lower)) {
                adapter.shown.add(contact);
            }
        }
        adapter.notifyDataSetChanged();
        noContactsText.setVisibility(adapter.shown.isEmpty() && pickerState == 2 ? View.VISIBLE : View.GONE);
    }

    /** A tap selects or unselects; with single choice it returns that contact at once. */
    public void onContactClicked(PhoneContact contact) {
        if (!builder.multiSelect) {
            selectedIds.clear();
            selectedIds.add(contact.id);
            finishPicking();
            return;
        }
        if (!selectedIds.remove(contact.id)) {
            if (builder.maxSelection != -1 && selectedIds.size() >= builder.maxSelection) {
                Toast.makeText(this, "You can select up to " + builder.maxSelection + " contacts", Toast.LENGTH_SHORT).show();
                return;
            }
            selectedIds.add(contact.id);
        }
        adapter.notifyDataSetChanged();
    }

    /** Selects every contact the list shows. */
    public void selectAllShown() {
        for (PhoneContact contact : adapter.shown) {
            selectedIds.add(contact.id);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the selected contacts in list order. More than 500 would not fit in the result
     * intent, so they are left in App.pickedContacts and the result carries no intent.
     */
    public void finishPicking() {
        ArrayList<CampaignParcel> picked = new ArrayList<>();
        for (PhoneContact contact : contacts) {
            if (selectedIds.contains(contact.id)) {
                picked.add(new CampaignParcel(contact));
            }
        }
        if (picked.size() < builder.minSelection) {
            Toast.makeText(this, "Please select at least " + builder.minSelection + " contacts", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = null;
        if (picked.size() > 500) {
            ((App) getApplication()).pickedContacts = picked;
        } else {
            data = new Intent();
            data.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, picked);
        }
        setResult(RESULT_OK, data);
        finish();
    }
}
