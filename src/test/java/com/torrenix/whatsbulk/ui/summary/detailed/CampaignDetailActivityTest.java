/*
 * Robolectric tests of CampaignDetailActivity for campaign "c1": listing, searching, switching,
 * validating, selecting and deleting its contacts, and adding more by hand, from the phone book
 * and from an Excel file. Contacts are seeded and counted through the Room database with helpers
 * imported from CampaignSummaryFragmentTest. The activity loads its data asynchronously, so every
 * check waits on a condition instead of asserting at once. The contacts content provider is
 * replaced by ContactsProvider, so the tests can insert the rows that validation looks up.
 */
package com.torrenix.whatsbulk.ui.summary.detailed;

import static app.campaign.ui.CampaignSummaryFragmentTest.count;
import static app.campaign.ui.CampaignSummaryFragmentTest.onDb;
import static app.campaign.ui.CampaignSummaryFragmentTest.save;
import static app.campaign.ui.CampaignSummaryFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.phonebook.ContactPicker;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;
import com.torrenix.whatsbulk.ui.utils.BillingActivityTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.campaign.PermissionHelper;
import app.campaign.StatusAdapter;
import app.campaign.model.Contact;
import data.PhoneContact;
import parcel.model.CampaignParcel;
import host.contacts.ContactsProvider;

/** One campaign's contacts, opened with the extras a tap on the campaign list gives. */
@RunWith(RobolectricTestRunner.class)
public class CampaignDetailActivityTest {
    /**
     * Set by open and used by every later step of a test.
     */
    private CampaignDetailActivity activity;
    private StatusAdapter adapter;

    @Before
    public void setUp() {
        // Clearing the singleton makes each test build a fresh database on first use, and tearDown
        // closes it again. tearDown relies on the test having created one.
        ContactsRoomDatabase.INSTANCE = null;
        // Contacts queries made through the ContentResolver go to this provider, so the test can
        // insert raw contacts and data rows that the activity will read.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // Granted up front, so the activity's permission checks for contacts pass without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionHelper.addContactPermissions);
    }

    @After
    public void tearDown() {
        ContactsRoomDatabase.INSTANCE.close();
        ContactsRoomDatabase.INSTANCE = null;
    }

    /**
     * Opens the activity with the same extras the campaign list passes. It then waits until the
     * adapter holds the expected number of rows, since the list is filled asynchronously.
     */
    private void open(int rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CampaignDetailActivity.class)
                .putExtra("CAMPAIGNID", "c1").putExtra("CAMPAIGN_NAME", "Alpha");
        activity = Robolectric.buildActivity(CampaignDetailActivity.class, intent).setup().get();
        adapter = (StatusAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter();
        waitFor(() -> adapter.getItemCount() == rows);
    }

    /**
     * Reads campaign c1's stored mobiles straight from the DAO, so checks reflect the database and
     * not the list on screen.
     */
    private static List<String> mobiles() throws Exception {
        List<String> mobiles = new ArrayList<>();
        for (Contact contact : onDb(() -> ContactsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
                .contactDao().listContactsByCampaign("c1"))) mobiles.add(contact.mobile);
        return mobiles;
    }

    /**
     * Confirms the latest dialog, which must be a MessageDialog or the cast throws.
     */
    private static void confirm() {
        ((MessageDialog) ShadowDialog.getLatestDialog()).twoButtonBinding.btnOk.performClick();
    }

    @Test
    public void contactsSearchSwitchValidateSelectAllAndDelete() throws Exception {
        // Of the three numbers, only the first gets a matching profile data row in the contacts
        // provider, keyed by its digits without the plus sign. That makes it the one number that
        // validation treats differently.
        save("c1", "Alpha", "+919876543210", "+15550001111", "+15550002222");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues account = new ContentValues();
        account.put(ContactsContract.RawContacts.ACCOUNT_TYPE, "com.whatsapp");
        ContentValues profile = new ContentValues();
        profile.put(ContactsContract.Data.RAW_CONTACT_ID, resolver.insert(ContactsContract.RawContacts.CONTENT_URI, account).getLastPathSegment());
        profile.put(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/vnd.com.whatsapp.profile");
        profile.put(ContactsContract.Data.DATA1, "919876543210@s.whatsapp.net");
        resolver.insert(ContactsContract.Data.CONTENT_URI, profile);
        open(3);

        EditText search = (EditText) activity.searchView.getChildAt(0);
        // The search matches one mobile out of three, and clearing the text must bring all three
        // back.
        search.setText("2222");
        waitFor(() -> adapter.getItemCount() == 1);
        search.setText("");
        waitFor(() -> adapter.getItemCount() == 3);

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The shown item is captured before its switch is turned off, so the later wait can tell
        // when the adapter has swapped in a new object for it.
        Contact shown = adapter.differ.getCurrentList().get(1);
        ((SwitchCompat) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.status)).setChecked(false);
        String off = shown.mobile;
        waitFor(() -> count("SELECT 1 FROM contact_table WHERE isactive=0 AND mobile=?", off) == 1);
        // The write comes back as a new list from the database; validate runs on that list.
        waitFor(() -> adapter.differ.getCurrentList().stream().noneMatch(contact -> contact == shown));

        // After validation, every contact except the profiled number must be selected. The mobile
        // is passed as the failure message.
        activity.findViewById(R.id.button_validate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        for (Contact contact : adapter.differ.getCurrentList()) {
            assertEquals(contact.mobile, !contact.mobile.equals("+919876543210"), contact.selected);
        }
        // Deleting the selection leaves only the profiled number in the database.
        activity.findViewById(R.id.button_delete).performClick();
        confirm();
        waitFor(() -> adapter.getItemCount() == 1);
        assertEquals(List.of("+919876543210"), mobiles());

        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.button_delete).performClick();
        confirm();
        waitFor(() -> adapter.getItemCount() == 0);
        assertTrue(mobiles().isEmpty());
    }

    @Test
    public void selectAllWhileSearchingKeepsTheOtherContactsForLaterSearches() throws Exception {
        // Select-all is applied while the search shows only the 2222 contact. After the search is
        // cleared, only that contact may be selected.
        save("c1", "Alpha", "+15550001111", "+15550002222");
        open(2);
        EditText search = (EditText) activity.searchView.getChildAt(0);
        search.setText("2222");
        waitFor(() -> adapter.getItemCount() == 1);

        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        search.setText("");
        waitFor(() -> adapter.getItemCount() == 2);
        for (Contact contact : adapter.differ.getCurrentList()) {
            assertEquals(contact.mobile, contact.mobile.endsWith("2222"), contact.selected);
        }
    }

    @Test
    public void contactsAddedByHandFromThePhoneBookAndFromExcelWithAndWithoutCountryCode() throws Exception {
        // The sheet row holds a name and a number with a space and no country code, and each Excel
        // import below reads this same file.
        save("c1", "Alpha", "+111");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "more.xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("Eve");
            sheet.getRow(0).createCell(1).setCellValue("7700 900222");
            book.write(out);
        }
        open(1);

        activity.findViewById(R.id.btn_add_manually).performClick();
        Dialog entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.name)).setText("Dora");
        ((EditText) entry.findViewById(R.id.mobile)).setText("7700900111");
        // The picker's current code is read before OK, because the saved number is expected as
        // "+", that code and the typed digits.
        String code = ((CountryCodePicker) entry.findViewById(R.id.ccp)).getSelectedCountryCode();
        entry.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> mobiles().contains("+" + code + "7700900111"));

        activity.findViewById(R.id.btn_import_contact).performClick();
        ArrayList<CampaignParcel> picked = new ArrayList<>();
        // The second entry repeats the seeded "+111". The count below must stay at one, so a
        // duplicate from the phone book is not added twice.
        for (String[] person : new String[][]{{"Fay", "+447700900333"}, {"N+111", "+111"}}) {
            PhoneContact contact = new PhoneContact(picked.size(), person[0]);
            contact.numbers.add(person[1]);
            picked.add(new CampaignParcel(contact));
        }
        ShadowActivity.IntentForResult phoneBook = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactPicker.REQUEST_CODE, phoneBook.requestCode);
        shadowOf(activity).receiveResult(phoneBook.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        waitFor(() -> mobiles().contains("+447700900333"));
        assertEquals(1, count("SELECT 1 FROM contact_table WHERE mobile='+111'"));

        activity.findViewById(R.id.btn_excel_imp_1).performClick();
        // Without premium, the Excel button opens BillingActivity instead of importing, so premium
        // is bought before both buttons are tried.
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        BillingActivityTest.buyPremium(true);
        int[] buttons = {R.id.btn_excel_imp_1, R.id.btn_excel_imp_2};
        for (int button : buttons) {
            activity.findViewById(button).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            // Three contacts exist by now (+111, Dora and Fay). Each import adds one, giving 4
            // after the first button and 5 after the second, and the wait also requires the
            // progress dialog to have closed.
            waitFor(() -> !activity.progressDialog.isShowing() && mobiles().size() == (button == R.id.btn_excel_imp_1 ? 4 : 5));
        }
        // The two buttons import the same row: one stores the digits as they are with "+" and the
        // space removed, the other adds a country code in front.
        assertTrue(mobiles().contains("+7700900222"));
        assertTrue(mobiles().contains("+917700900222")); // no country picked yet: the default code
        assertFalse(activity.progressDialog.isShowing());
    }
}
