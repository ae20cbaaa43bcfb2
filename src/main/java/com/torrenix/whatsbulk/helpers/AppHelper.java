/*
 * Static helpers called directly by the screens: sized dialogs, a download notification, storage
 * and preference checks, and contacts-provider reads and writes. Most dialog builders set a
 * layout, wire buttons to dismiss or to a listener, then call showDialog, which applies the
 * transparent background and 90% width after show(). Contact writes go through applyBatch, where
 * each data row back-references the raw contact inserted first in the same batch. Failures are
 * mostly printed or logged, not thrown. Group lookups use the string "-1" for no group and
 * contactExists uses "" for no contact. Purchase flag and price live in default SharedPreferences.
 */
package com.torrenix.whatsbulk.helpers;

import adapters.MediaAdapter;
import adapters.SignatureAdapter;

import app.campaign.model.Attachment;
import app.campaign.model.Message;
import app.campaign.task.CampaignRepository;
import app.campaign.task.MessageTask;
import app.logging.Logger;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.DialogCreateSignatureBinding;
import com.torrenix.whatsbulk.databinding.DialogGroupExtractorBinding;
import com.torrenix.whatsbulk.databinding.DialogViewSignatureBinding;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;

import dialogs.AddContactListener;
import dialogs.ImportOptionsListener;

import dialogs.DeleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import androidx.preference.PreferenceManager;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DateUtil;

import signature.SignatureViewModel;

/**
 * a class to arrange utils and helper methods
 */
public class AppHelper {

    /**
     * Callbacks for dialogGroupExtractor. Each one runs before that dialog closes.
     */
    public interface DialogClickListener {
        /**
         * Called when the dialog's manual button is tapped.
         */
        void onLeftClicked();
        /**
         * Called when the dialog's auto button is tapped.
         */
        void onRightClicked();
    }

    // true only when the external storage is mounted read-only
    public static boolean isStorageReadOnly() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }
    /**
     * True only when external storage is mounted read-write.
     */
    public static boolean isStorageMounted() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /**
     * The return type depends on the cell. A numeric cell gives a String built from a double, e.g.
     * 42 gives "42.0" and 9876543210 gives "9.87654321E9". A date-formatted formula gives a Date
     * and a boolean gives a Boolean. Null, blank and any other type give "".
     */
    private static Object getCellFormatValue(final Cell cell) {
        Object cellValue = "";
        if (cell != null) {
            switch (cell.getCellType()) {
                case Cell.CELL_TYPE_NUMERIC:
                    cellValue = String.valueOf(cell.getNumericCellValue());
                    break;
                case Cell.CELL_TYPE_FORMULA:
                    if (DateUtil.isCellDateFormatted(cell)) { // If the Cell is Date type
                        cellValue = cell.getDateCellValue();
                    } else { // If the Cell stores Numeric type
                        cellValue = String.valueOf(cell.getNumericCellValue());
                    }
                    break;
                case Cell.CELL_TYPE_STRING:
                    cellValue = cell.getRichStringCellValue().getString();
                    break;
                case Cell.CELL_TYPE_BOOLEAN:
                    cellValue = cell.getBooleanCellValue();
                    break;
                case Cell.CELL_TYPE_BLANK:
                default:
            }
        }
        // The declared type is Object, so a caller must check the runtime type before casting:
        // only the numeric, formula-number, string and default results are Strings.
        return cellValue;
    }

    /**
     * OK passes the dialog to the listener without dismissing it. Each header click reports the
     * checkbox's new state.
     */
    public static void showExcelImportDialog(Activity activity, ImportOptionsListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_excel_import);

        View btnClose = dialog.findViewById(R.id.close);
        // Close only dismisses, so the listener hears nothing when the dialog ends this way.
        btnClose.setOnClickListener(view -> dismissExcelImport(dialog, view));

        View btnOk = dialog.findViewById(R.id.btn_ok);
        // Code 0 selects the OK action inside DialogActionListener, and the header box below
        // reuses that class with code 1.
        btnOk.setOnClickListener(new DialogActionListener(listener, dialog, 0));

        View btnDemo = dialog.findViewById(R.id.demo);
        // The demo button gets only the listener, not the dialog, so it has no way to close it.
        btnDemo.setOnClickListener(new OwnerClickListener(listener, 0));

        CheckBox header = dialog.findViewById(R.id.header);
        header.setOnClickListener(new DialogActionListener(listener, header, 1));
        // The dialog starts from the header choice that its box shows.
        listener.onHeaderToggled(header.isChecked());
        // Cancelable, so back press or an outside touch also closes it without any listener call.
        showDialog(activity, dialog, true);
    }

    private static void dismissExcelImport(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Back press and outside touches do not close it, only its buttons do.
     */
    public static void dialogGroupExtractor(FragmentActivity context, DialogClickListener listener) {
        Dialog dialog = new Dialog(context);
        DialogGroupExtractorBinding binding = DialogGroupExtractorBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Manual maps to onLeftClicked and auto to onRightClicked.
        binding.manual.setOnClickListener(view -> leftClick(listener, dialog, view));
        binding.auto.setOnClickListener(view -> rightClick(listener, dialog, view));
        // Close dismisses without calling either callback.
        binding.close.setOnClickListener(view -> dismissIfShowing(dialog, view));
        showDialog(context, dialog, false);
    }

    /**
     * The listener runs first. The dialog is dismissed only if still showing, since the listener
     * may already have closed it.
     */
    private static void leftClick(DialogClickListener listener, Dialog dialog, View view) {
        listener.onLeftClicked();
        if (dialog.isShowing()) dialog.dismiss();
    }

    private static void rightClick(DialogClickListener listener, Dialog dialog, View view) {
        // Same order as leftClick: the auto callback runs first, then the dialog closes only if it
        // is still showing.
        listener.onRightClicked();
        if (dialog.isShowing()) dialog.dismiss();
    }

    private static void dismissIfShowing(Dialog dialog, View view) {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public static void showCreateSignatureDialog(FragmentActivity context) {
        Dialog dialog = new Dialog(context);
        DialogCreateSignatureBinding binding = DialogCreateSignatureBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Cancel only dismisses, and nothing is saved.
        binding.btnCancel.setOnClickListener(view -> dismissNewSignature(dialog, view));
        // Scoped to the activity, so the dialog shares the SignatureViewModel that other
        // activity-scoped callers get.
        SignatureViewModel signatureViewModel = new ViewModelProvider(context).get(SignatureViewModel.class);
        binding.btnOk.setOnClickListener(view -> {
            // Name and message are both required after trimming. Each field's error is set or
            // cleared on its own, and the saved text keeps its original spacing.
            if (TextUtils.isEmpty(binding.mName.getText().toString().trim()) || TextUtils.isEmpty(binding.mText.getText().toString().trim())) {
                if (TextUtils.isEmpty(binding.mName.getText().toString().trim())) {
                    binding.lName.setError("name is required");
                } else {
                    binding.lName.setError(null);
                }
                if (TextUtils.isEmpty(binding.mText.getText().toString().trim())) {
                    binding.lText.setError("Message is required");
                } else {
                    binding.lText.setError(null);
                }
            } else {
                binding.lName.setError(null);
                binding.lText.setError(null);
                // MessageTask takes an array of messages, here with one element. The integer 4 is
                // passed to MessageTask, which decides what it does with it.
                Message[] messages = new Message[1];
                messages[0] = new Message(binding.mName.getText().toString()
                        , binding.mText.getText().toString());
                // the insert runs on the database executor
                CampaignRepository repository = signatureViewModel.repository;
                ContactsRoomDatabase.databaseWriteExecutor.execute(new MessageTask(repository, messages, 4));
                // cancel() runs any cancel listener before dismissing. The dialog closes without
                // waiting for the insert.
                if (dialog.isShowing()) dialog.cancel();
            }
        });
        // Not cancelable, so an invalid form stays open showing its field errors until Cancel or a
        // valid OK.
        showDialog(context, dialog, false);
    }

    private static void dismissNewSignature(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The observer follows the activity's lifecycle, not the dialog's. It runs on every change to
     * the signature list while the activity lives.
     */
    public static void dialogViewSignature(FragmentActivity activity) {
        Dialog dialog = new Dialog(activity);
        DialogViewSignatureBinding binding = DialogViewSignatureBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        SignatureViewModel signatureViewModel = new ViewModelProvider(activity).get(SignatureViewModel.class);
        // Close dismisses without posting any selection.
        binding.close.setOnClickListener(view -> dismissSignatureView(dialog, view));
        RecyclerView.LayoutManager layoutMgr = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        // Nothing is handed to the adapter here. Its rows come from the observer registered below
        // whenever the message list changes.
        SignatureAdapter signaturesAdapter = new SignatureAdapter();
        binding.imageviewRecycle.setLayoutManager(layoutMgr);
        binding.imageviewRecycle.setAdapter(signaturesAdapter);
        // SignatureListObserver receives the adapter, the list view, the dialog and the activity,
        // so each emitted list can reach the dialog's contents. What it does with each one is
        // decided in that class.
        signatureViewModel.repository.messageDao.observeMessages().observe(activity, new SignatureListObserver(signaturesAdapter, binding.imageviewRecycle, dialog, activity));
        // Tapping a row posts that signature's text to selectedMessage and closes the dialog.
        // postValue delivers it to observers later on the main thread.
        signaturesAdapter.listener = position -> selectSignature(signatureViewModel, signaturesAdapter, dialog, position);
        // Not cancelable: only the close button or tapping a row ends it.
        showDialog(activity, dialog, false);
    }

    private static void selectSignature(SignatureViewModel signatureViewModel, SignatureAdapter signaturesAdapter, Dialog dialog, int position) {
        // The posted value is the recipient field of the row at the tapped position in the
        // adapter's current list.
        String message = signaturesAdapter.getCurrentList().get(position).recipient;
        signatureViewModel.selectedMessage.postValue(message);
        // cancel() rather than dismiss(), so any cancel listener on the dialog runs as well.
        if (dialog.isShowing()) dialog.cancel();
    }

    private static void dismissSignatureView(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows the dialog on a transparent background, 90% of the screen wide.
     *
     * @param dialog        dialog
     * @param isCancelable  whether back press and outside touches close the dialog
     */
    public static void showDialog(Context context, Dialog dialog, Boolean isCancelable) {
        // A transparent window background leaves only the inflated layout visible, without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(isCancelable);

        dialog.setCanceledOnTouchOutside(isCancelable);
        // The size below is applied after show(), when the dialog's window is set up, by replacing
        // its attributes.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Set the width of the dialog proportional to 90% of the screen width
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Example: a screen 1080 pixels wide gives (int)(1080 * 0.9) = 972. The cast truncates, so
        // 1081 pixels also gives 972.
        layoutParams.width = (int) (screenWidth * 0.9);
        // Height wraps the content, so only the width is fixed.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Channel id shared by every download notification. Posting under a different id registers a
     * separate channel rather than renaming this one.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "wbs_download";

    public static void showDownloadNotification(Context context, File file) {
        int NOTIFICATION_ID = 156212;
        int requestCode = 0;
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // ACTION_VIEW with the file's URI lets whichever installed app handles the given MIME type
        // open it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(
                    context, "com.torrenix.whatsbulk.fileprovider", file);
            // The MIME type is always the spreadsheet type, whatever the file is.
            intent.setDataAndType(fileUri, "application/vnd.ms-excel");
        } else {
            // Below API 24 the plain path is parsed as a URI with no scheme and passed on as is.
            intent.setDataAndType(Uri.parse(file.getPath()), "application/vnd.ms-excel");
        }
        // Grants the viewer read access to the content URI. Without it the opened app cannot read
        // the file.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // From API 31 a PendingIntent must declare its mutability. UPDATE_CURRENT with the fixed
        // request code 0 replaces the intent of any earlier one.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;

        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
        // The summary embeds the absolute path through the download_complete format string.
        String summary = context.getString(R.string.download_complete, file.getAbsolutePath());

        // setAutoCancel removes the notification when tapped. DEFAULT_ALL asks for the default
        // sound, vibration and lights, and setOnlyAlertOnce stops a later notify with the same id
        // from alerting again. The Context-only builder sets no channel, which is why setChannelId
        // follows on API 26 and up.
        @NonNull final Notification.Builder notification = new Notification.Builder(context)
                .setContentText(summary)
                .setContentTitle(context.getString(R.string.wbs_notify_title))
                .setAutoCancel(true).setSmallIcon(R.drawable.wb_notify_text)
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);
        // From API 26 a notification without a registered channel is not shown. Once a channel
        // exists, creating it again does not change its importance, light, vibration or sound, so
        // edits to those only reach new installs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_DEFAULT makes a sound but does not pop up a heads-up banner.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getString(R.string.wbs_notify), NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
            notification.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        // The fixed id makes each download notification replace the previous one.
        mNotificationManager.notify(NOTIFICATION_ID, notification.build());
    }
    public static void addContact(final Context context, String customerName, String customerNumber) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Null account type and name give a raw contact that belongs to no account.
        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // Each data row refers back to result 0 of the batch, so the raw contact insert must stay
        // first in the list.
        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                        customerName
                )
                .build());
        // The number is stored exactly as given, with no normalising, and typed as mobile.
        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        customerNumber)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        customerNumber)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build());
        // A failed batch is only printed, and the caller gets no signal.
        try {
            // The provider applies the list in order within one call, and each back reference
            // resolves to the result of operation 0 in this same list.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addContactNew(final Context context, String customerName, String customerNumber) {
        ContentValues cv = new ContentValues();
        Logger.d("");
    }

    /**
     * Returns the _ID of the first group whose title equals groupName exactly. "-1" means either
     * no such group or a failed query, and callers compare against that string.
     */
    public static String checkGroup(Context c, String groupName) {
        String[] projection = new String[]{
                ContactsContract.Groups._ID,
                ContactsContract.Groups.TITLE,
        };
        String grpID = "-1";
        try {
            // The title is bound as a selection argument, so names containing quotes need no
            // escaping and must match exactly, case included.
            Cursor cur = c.getContentResolver()
                    .query(ContactsContract.Groups.CONTENT_URI, projection,
                            ContactsContract.Groups.TITLE + "=?",
                            new String[]{groupName}, null);
            // When several groups share the title, only the first row in the provider's default
            // order is used. A null cursor throws here and lands in the catch, leaving "-1".
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                grpID = cur.getString(cur.getColumnIndex(ContactsContract.Groups._ID));
            }
            cur.close();
        } catch (Exception e) {
            Logger.d("Exception e" + e.getMessage());
        }
        return grpID;
    }

    /**
     * Returns false on any exception as well as on no match, so a missing contacts permission
     * reads the same as an unknown number.
     */
    public static boolean checkWhatsappExists(Context context, String number) {
        try {
            ContentResolver cr = context.getContentResolver();
            String[] projection = new String[]{
                    ContactsContract.Data.DATA1
            };
            // LIKE with "com.whatsapp%" covers both the normal and the w4b account types. The
            // number is matched anywhere inside DATA1, so a short number also matches longer ones
            // that contain it.
            String selection = ContactsContract.RawContacts.ACCOUNT_TYPE + " like ?" + " and " + ContactsContract.Data.DATA1 + " like ?"
                    + " and " + ContactsContract.Data.MIMETYPE + " in (?,?)";
            // Only rows of the two listed profile MIME types count, so an ordinary phone row
            // holding the same digits does not.
            String[] selectionArgs = new String[]{
                    "com.whatsapp%",
                    "%" + number + "%",
                    "vnd.android.cursor.item/vnd.com.whatsapp.profile",
                    "vnd.android.cursor.item/vnd.com.whatsapp.w4b.profile",
            };
            try (Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null)) {
                // A single matching row is enough, and the cursor is closed on return by
                // try-with-resources.
                return cursor.getCount() > 0;
            }
        } catch (Exception e) {
            Logger.d("QUERY Exception-->" + e.getMessage());
            return false;
        }
    }

    // Returns the app's folder under Downloads (API 30+) or the storage root, or null if it cannot be created
    public static File getWbsFolder() {
        String folderName = "WBS";
        File dir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the folder sits under the public Downloads directory. Earlier it sits
            // directly under the external storage root.
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + folderName);
        } else {
            dir = new File(Environment.getExternalStorageDirectory() + "/" + folderName);
        }
        // An existing path is returned as is, and otherwise mkdirs must succeed. exists() does not
        // check that the path is a directory.
        return !dir.exists() && !dir.mkdirs() ? null : dir;
    }

    public static void deleteContact(Context c, String contactName) {
    }

    /**
     * Deletes data rows, then raw contacts, then the aggregate contact for one contact id.
     */
    private static void deleteContactForId(ContentResolver cr, String sourceid) {
        // The same id is bound to all three deletes, and it is compared against CONTACT_ID and
        // Contacts._ID, so it must be an aggregate contact id, not a raw contact id.
        String[] args = new String[]{sourceid};
        cr.delete(ContactsContract.Data.CONTENT_URI, ContactsContract.RawContacts.CONTACT_ID + " = ?", args);
        cr.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts.CONTACT_ID + " = ?", args);
        cr.delete(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID + " = ?", args);
    }

    public static void deleteGroup(Context c, String groupName) {
    }

    /**
     * Suffix match on the phone number as stored, so formatting counts. For example, a stored
     * "98765 43210" does not match "9876543210", while a stored "+919876543210" does. Returns the
     * raw contact id of the first hit, or "" when there is none or number is null.
     */
    public static String contactExists(Context context, String number) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // The column is named by its raw string "data1", which for phone rows holds the number.
        String selection = "data1" + " like ?";

        // The pattern is built before the null check, so a null number gives "%null", but that
        // pattern is never queried.
        String[] selectionArgs = {
                "%" + number
        };
        if (number != null) {
            // Only RAW_CONTACT_ID is projected, so getString(0) below reads that id.
            try (Cursor cursor = cr.query(uri, new String[]{ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID}, selection, selectionArgs, null)) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        return cursor.getString(0);
                    }
                }
            }
        }
        return "";
    }

    private static void dismissError(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void dialogError(Context context, String error) {
        final Dialog dialog = new Dialog(context);
        // The window type is set before content and show(). An overlay window can appear outside
        // an activity, but adding it fails unless draw-over-other-apps is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);
        }
        dialog.setContentView(R.layout.dialog_error);

        View btnClose = dialog.findViewById(R.id.bt_close);
        // Close only dismisses the dialog.
        btnClose.setOnClickListener(view -> dismissError(dialog, view));

        TextView errorText = dialog.findViewById(R.id.error_text);
        errorText.setText(error);

        View btnWhatsapp = dialog.findViewById(R.id.btn_whatsapp);
        // Code 2 selects the btn_whatsapp action inside DialogActionListener, which gets the
        // context and the dialog.
        btnWhatsapp.setOnClickListener(new DialogActionListener(context, dialog, 2));
        // Cancelable, so back press or an outside touch also closes it.
        showDialog(context, dialog, true);
    }

    /**
     * Inserts a throwaway raw contact with no account, reads back the account the provider filled
     * in, then deletes that row. The result is {name, type}. Both stay "" if any step throws, and
     * either can be null when the provider leaves the account empty.
     */
    public static String[] getDefaultAccountNameAndType(Context context) {
        String account_type = "";
        String account_name = "";
        final ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
        // Leaving both account columns null lets the provider choose the account the probe row
        // lands in.
        final ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
        builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null);
        builder.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null);
        operationList.add(builder.build());
        try {
            final ContentProviderResult[] results = context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
            // The batch holds one operation, so the loop runs once and leaves uri and rawContactId
            // set from that single result.
            long rawContactId = 0;
            Uri uri = null;
            for (ContentProviderResult result : results) {
                uri = result.uri;
                rawContactId = ContentUris.parseId(uri);
            }
            // Looks the probe row up by its _ID to read the two account columns the provider
            // stored.
            Cursor c = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts.ACCOUNT_TYPE, ContactsContract.RawContacts.ACCOUNT_NAME}, ContactsContract.RawContacts._ID + "=?", new String[]{String.valueOf(rawContactId)}, null);
            if (c.moveToFirst() && !c.isAfterLast()) {
                account_type = c.getString(c.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_TYPE));
                account_name = c.getString(c.getColumnIndex(ContactsContract.RawContacts.ACCOUNT_NAME));
            }
            // The probe row is deleted only after its account columns have been read. If this is
            // skipped, every call leaves an empty raw contact behind.
            context.getContentResolver().delete(uri, null, null);
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            operationList.clear();
        }
        return new String[]{account_name, account_type};
    }
    /**
     * Looks the number up first. If no phone row ends with it, a new raw contact is built with
     * name, number and membership in groupID. If one is found, only a membership row is added to
     * that existing raw contact. Errors are printed and swallowed.
     */
    public static void addContactToGroup(Context context, String groupID, String name, String number, String accountName) {
        final ArrayList<ContentProviderOperation> operationList = new ArrayList<>();
        // The lookup runs before the try, so an exception thrown by its query is not caught here
        // and reaches the caller. A null number makes contactExists return "", so the new-contact
        // branch runs.
        String contactExistsID = contactExists(context, number);
        try {
            if (contactExistsID.isEmpty()) {
                // create Contact
                Logger.d("contact not exists==>>" + number);
                String[] accountTypeAndName = new String[2];
                // Index 0 holds the account type and index 1 the name, the reverse of the array
                // getDefaultAccountNameAndType returns. An empty name, null or "phone" keeps the
                // contact local with a null account. Any other name is filed under a "com.google"
                // account of that name.
                if (accountName == null || accountName.isEmpty() || accountName.equals("phone")) {
                    accountTypeAndName[0] = null;
                    accountTypeAndName[1] = null;
                } else {
                    accountTypeAndName[0] = "com.google";
                    accountTypeAndName[1] = accountName;
                }
                // This raw contact is operation 0, and the three data rows below back-reference
                // it.
                ContentProviderOperation.Builder rawContactInsertIndex = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
                rawContactInsertIndex.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, accountTypeAndName[0]);
                rawContactInsertIndex.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountTypeAndName[1]);
                operationList.add(rawContactInsertIndex.build());

                // Display and given name are both set to name, and the phonetic given name gets a
                // "-WP" suffix: for example "Shop" is stored phonetically as "Shop-WP".
                operationList.add(ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(
                                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                                name
                        )
                        .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name
                        )
                        .withValue(
                                ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME, name + "-WP"
                        )
                        .build());
                operationList.add(ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(
                                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                number)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build()
                );
                operationList.add(ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupID)
                        .build());
            } else {
                // For an existing contact, RAW_CONTACT_ID is a plain value taken from
                // contactExists, not a back reference. No name or phone rows are added, so the
                // stored name and number stay as they were.
                operationList.add(ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID, contactExistsID)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupID)
                        .build()
                );
            }
            // One applyBatch call serves both branches, and its result array is not read.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("e.printStackTrace()" + e.getMessage());
        }
    }
    /**
     * Creates a visible, unsynced, account-less group when none has this title. Still returns "-1"
     * if the insert fails.
     */
    public static String getOrCreateGroupId(Context context, String groupName) {
        String grpID = checkGroup(context, groupName);
        if (grpID.equals("-1")) {
            try {
                ContentValues cv = new ContentValues();
                cv.put(ContactsContract.Groups.TITLE, groupName);
                cv.put(ContactsContract.Groups.GROUP_VISIBLE, true);
                cv.put(ContactsContract.Groups.SHOULD_SYNC, false);
                // Account name and type are stored as SQL NULL, so the group belongs to no
                // account.
                cv.putNull(ContactsContract.Groups.ACCOUNT_NAME);
                cv.putNull(ContactsContract.Groups.ACCOUNT_TYPE);
                // A null Uri from insert makes parseId throw, and the catch logs it, leaving "-1".
                Uri newGroup = context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, cv);
                long groupId = ContentUris.parseId(newGroup);
                grpID = String.valueOf(groupId);
            } catch (Exception e) {
                Logger.d("Exception e" + e);
            }
        }
        return grpID;
    }
    /**
     * Always inserts a new raw contact, even when the number already exists. Both the group and
     * the contact take the account found by getDefaultAccountNameAndType.
     */
    public static void createContact(final Context context, String groupName, String customerName, String customerNumber) {
        final ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();

        // defaultAccount[0] is the account name, defaultAccount[1] the account type
        String[] defaultAccount = getDefaultAccountNameAndType(context);

        String groupID = checkGroup(context, groupName);
        // A missing group is created under the default account here, unlike getOrCreateGroupId, which
        // creates it with no account. If creation fails, groupID stays "-1" and the membership row
        // below uses it.
        if (groupID.equals("-1")) {
            try {
                ContentValues cv = new ContentValues();
                cv.put(ContactsContract.Groups.TITLE, groupName);
                cv.put(ContactsContract.Groups.GROUP_VISIBLE, true);
                // Name and type come from indexes 0 and 1 of the probe result. If the probe threw,
                // both are "" here, not null.
                cv.put(ContactsContract.Groups.ACCOUNT_NAME, defaultAccount[0]);
                cv.put(ContactsContract.Groups.ACCOUNT_TYPE, defaultAccount[1]);
                Uri newGroup = context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, cv);
                long groupId = ContentUris.parseId(newGroup);
                groupID = String.valueOf(groupId);
            } catch (Exception e) {
                Logger.d("Exception e" + e);
            }
        }
        ContentProviderOperation.Builder rawContactInsertIndex = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI);
        rawContactInsertIndex.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, defaultAccount[1]);
        rawContactInsertIndex.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, defaultAccount[0]);

        operationList.add(rawContactInsertIndex.build());

        operationList.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                        customerName
                )
                .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                        customerName
                )
                .withValue(
                        ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME,
                        customerName + "-WP"
                )
                .build());
        operationList.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(
                        ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                        customerNumber)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .build()
        );
        operationList.add(ContentProviderOperation
                .newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE,
                        ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupID)
                .build());

        try {
            // All four inserts go in one applyBatch call. A thrown error is printed and logged,
            // and the caller gets no result either way.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operationList);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("e.printStackTrace()" + e.getMessage());
        }
    }
    /**
     * Finds the first profile row of a com.whatsapp account type whose display name, phonetic name
     * or alternative display name equals the trimmed name. It turns that row's DATA1 into a
     * number: the part before "@" with "+" in front. Returns "" when nothing matches, and on any
     * exception, including the one from trimming a null wname.
     */
    public static String findWhatsappNumber(Context context, String wname) {
        String whatsappNumber = "";
        try {
            ContentResolver cr = context.getContentResolver();
            Uri uri = ContactsContract.Data.CONTENT_URI;
            String[] projection = new String[]{
                    ContactsContract.Data.DATA1
            };
            // The three name tests are wrapped in parentheses so that the account type and MIME
            // type conditions apply to all of them.
            String selection = ContactsContract.RawContacts.ACCOUNT_TYPE + " like ?" + " and ( " + ContactsContract.Data.DISPLAY_NAME + " = ?"
                    + " or " + ContactsContract.Data.PHONETIC_NAME + " = ?"
                    + " or " + ContactsContract.Data.DISPLAY_NAME_ALTERNATIVE + " = ?"
                    + " ) and " + ContactsContract.Data.MIMETYPE + " in (?,?)";
            String[] selectionArgs = new String[]{
                    "com.whatsapp%",
                    wname.trim(),
                    wname.trim(),
                    wname.trim(),
                    "vnd.android.cursor.item/vnd.com.whatsapp.profile",
                    "vnd.android.cursor.item/vnd.com.whatsapp.w4b.profile",
            };
            try (Cursor cursor = cr.query(uri, projection, selection, selectionArgs, null)) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        String cNumber = cursor.getString(0);
                        cNumber = cNumber.split("@")[0];
                        whatsappNumber = "+" + cNumber;
                    }
                }
            }
        } catch (Exception e) {
            Logger.d("QUERY Exception-->" + e.getMessage());
        }
        return whatsappNumber;
    }

    /**
     * PhoneLookup uses the provider's own number matching, which tolerates formatting that the
     * LIKE in contactExists does not. A null number is false without a query.
     */
    public static boolean contactExistsAlt(Context context, String number) {
        if (number != null) {
            // Uri.encode escapes the number, so "+" and spaces survive inside the path segment.
            Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};
            try (Cursor cur = context.getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null)) {
                // moveToFirst is false on an empty cursor, so any single row gives true.
                if (cur.moveToFirst()) {
                    return true;
                }
            }
        }
        return false;
    }
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target)
                .matches();
    }
    /**
     * Digits only, at least one. An empty string, "+", spaces or dashes fail.
     */
    public static boolean isNumeric(String phone){
        Pattern p = Pattern.compile("[0-9]+");
        // matches() needs the whole string to be digits, and a null phone throws
        // NullPointerException from matcher.
        return p.matcher(phone).matches();
    }
    /**
     * Only accounts of type "com.google" whose name matches an email pattern are kept.
     */
    public static List<String> getEmailsForPlayStore(Activity context) {
        List<String> emails = new ArrayList<>();
        Pattern gmailPattern = Patterns.EMAIL_ADDRESS;
        // Below API 23, GET_ACCOUNTS is granted at install, so the else branch reads accounts
        // without a check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.GET_ACCOUNTS) == PackageManager.PERMISSION_GRANTED) {
                AccountManager manager = AccountManager.get(context);
                // From API 26, getAccounts returns only the accounts visible to this app, so the
                // list can come back empty even with the permission granted.
                Account[] accounts = manager.getAccounts();

                for (Account account : accounts) {
                    if (gmailPattern.matcher(account.name).matches()) {
                        String  email= account.name;
                        if (account.type.equals("com.google")) {
                            emails.add(email);
                        }
                    }
                }
            } else {
                // Without the permission, this only asks for it and returns an empty list now. The
                // answer arrives with request code 1 and the caller must call again.
                ActivityCompat.requestPermissions(context, new String[]{android.Manifest.permission.GET_ACCOUNTS}, 1);
            }
        } else {
            // Same filtering as the branch above, without the permission check.
            AccountManager manager = AccountManager.get(context);
            Account[] accounts = manager.getAccounts();

            for (Account account : accounts) {
                if (gmailPattern.matcher(account.name).matches()) {
                    String  email= account.name;
                    if (account.type.equals("com.google")) {
                        emails.add(email);                }
                }
            }
        }
        return emails;
    }
    /**
     * Returns "INR 550" until savePriceToPref has stored a price.
     */
    public static String getPricefromPref(Context term){
        // Reads the default SharedPreferences, the same store that holds the purchase flag and
        // whatsapp_type.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(term);
        return sharedPreferences.getString("purchase_price", "INR 550");
    }
    public static boolean isPurchased(Context termin){
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(termin);
        // False until setPurchased stores true.
        return sharedPreferences.getBoolean("purchase",false);
    }
    public static void setPurchased(Context context,boolean pv){
        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously on the calling thread, and its result is ignored.
        sf.edit().putBoolean("purchase",pv).commit();
    }
    public static void savePriceToPref(Context context,String pv){
        SharedPreferences sf = PreferenceManager.getDefaultSharedPreferences(context);
        // Synchronous commit, as in setPurchased.
        sf.edit().putString("purchase_price",pv).commit();
    }
    /**
     * From API 30, packages the app has not declared visibility for are reported as not installed.
     */
    public static boolean isAppInstalled(Context context, String pkgName){
        //using the packagemanager to get the packageInfo using package  //name.
        try {
            // The metadata loaded by GET_META_DATA is not read: only whether the call throws
            // matters.
            context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    public static void showDialogImage(Activity activity, Uri uri) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image);

        View btnClose = dialog.findViewById(R.id.close);
        btnClose.setOnClickListener(view -> dialog.dismiss());
        ImageView mImageView = dialog.findViewById(R.id.imageview_dialog);
        // setImageURI decodes the image on the calling thread, so a large image holds up the UI
        // while it loads.
        mImageView.setImageURI(uri);
        // Cancelable, so back press or an outside touch closes it.
        showDialog(activity, dialog, true);
    }
    /**
     * Same frame as showDialogImage, but with the fixed dialog_image_center layout and no image to
     * set.
     */
    public static void showDialogImageCenter(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_center);

        View btnClose = dialog.findViewById(R.id.close);
        btnClose.setOnClickListener(view -> dialog.dismiss());
        showDialog(activity, dialog, true);
    }
    /**
     * With showIt, rows can be swiped left to delete. Without it, no swipe handler is attached and
     * the header text is replaced.
     */
    public static void showImagePopup(Activity activity, List<Attachment> recyclerList, DeleteListener deleteImage, boolean showIt) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_recycle_image);

        View btnClose = dialog.findViewById(R.id.close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        final MediaAdapter adapter = new MediaAdapter(activity, recyclerList);
        RecyclerView mRecyclerViewImages = dialog.findViewById(R.id.imageview_recycle);

        if (showIt) {
            ItemTouchHelper.SimpleCallback swipeHandler =
                    new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                        @Override
                        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                            // Dragging is disabled, so there is never a move to accept.
                            return false;
                        }

                        @Override
                        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                            // Layout position is used as the index handed to deleteRow, so the two
                            // must refer to the same ordering.
                            int position = viewHolder.getLayoutPosition();
                            // The adapter is only told to redraw. The row disappears only if
                            // deleteRow removes it from the data that the adapter reads, and
                            // otherwise the swiped row is drawn back.
                            deleteImage.deleteRow(position);
                            adapter.notifyDataSetChanged();
                        }
                    };

            // Attach ItemTouchHelper to RecyclerView
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeHandler);
            itemTouchHelper.attachToRecyclerView(mRecyclerViewImages);
        } else {
            // Without deletion the header text is swapped for the pop_up_header string.
            TextView popupHeader = dialog.findViewById(R.id.popup_header);
            popupHeader.setText(R.string.pop_up_header);
        }
        mRecyclerViewImages.setLayoutManager(layoutManager);
        mRecyclerViewImages.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // This dialog sizes itself instead of calling showDialog: 75% of both width and height
        // rather than 90% of the width with wrapped height.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

        // Get the screen width and height
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Set the width and height of the dialog as a percentage of the screen dimensions
        int dialogWidth = (int) (screenWidth * 0.75);
        // Example: a 1080 by 2340 screen gives 810 by 1755 pixels, with both casts truncating.
        int dialogHeight = (int) (screenHeight * 0.75);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        dialog.getWindow().setAttributes(layoutParams);
    }

    public static void showSaveContactDialog(Activity activity, AddContactListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_save_contact);

        View btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are looked up on every click, so their current text is read each
                // time.
                EditText campName = dialog.findViewById(R.id.name);
                EditText campMobile = dialog.findViewById(R.id.mobile);
                CountryCodePicker contactCCP = dialog.findViewById(R.id.ccp);
                // Built as "+" + country code + typed digits. For example, code 44 and
                // "7700900123" give "+447700900123".
                String mCCP = "+" + contactCCP.getSelectedCountryCode() + campMobile.getText().toString();
                // hasError is set when a check fails, and onContactEntered runs only while it stays
                // false.
                boolean hasError = false;
                // Length counts every character without trimming, so four spaces pass the name
                // check.
                if (campName.getText().toString().length() < 4) {
                    hasError = true;
                    campName.setError("Name should be 4 or more characters");
                }
                // The mobile field needs at least 6 characters, all digits. The length error is
                // shown in place of the format error, never both.
                if (campMobile.getText().toString().length() < 6) {
                    hasError = true;
                    campMobile.setError("Mobile should be 6 or more characters");
                }else if(!isNumeric(campMobile.getText().toString())){
                    hasError = true;
                    campMobile.setError("Mobile number format is invalid");
                }
                // The dialog stays open after onContactEntered, so closing it is left to the listener.
                if (!hasError) {
                    // The name goes as typed, and the number goes in the "+" plus country code
                    // form built above.
                    listener.onContactEntered(dialog, campName.getText().toString(), mCCP);
                }
            }
        });
        View btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable: only Cancel or the listener can close it, so a failed check keeps it
        // open with its errors.
        showDialog(activity, dialog, false);
    }

    /**
     * A null fragment is ignored. The replacement goes on the back stack, so back returns to the
     * previous fragment.
     */
    public static void launchFragment(Fragment fragment, FragmentManager fragmentManager) {
        if (fragment != null) {
            // replace needs a frame_nav container in the activity owning this manager, or the
            // transaction fails when it runs. commit() throws IllegalStateException once that
            // activity's state has been saved.
            fragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame_nav, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    /**
     * The OK button opens the system accessibility settings. If that fails, a toast asks the user
     * to enable it by hand.
     */
    public static void showInfoDialog(Activity activity, String title,String body){
        MessageDialog infoDialog = MessageDialog.createOneButton(activity, title,body);
        // The listener receives the dialog and dismisses it before the settings screen opens.
        infoDialog.primaryListener = dialog -> {
            try {
                if (dialog.isShowing()) dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                activity.startActivity(intent);
                // overridePendingTransition takes effect only when called right after
                // startActivity, and it sets the slide for this switch.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(activity, "Unknown error!!! please enable the accessibility for the app manually", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * The "whatsapp_type" preference picks the package, and its matching installed flag must also
     * be true. Otherwise only an info dialog is shown and nothing is launched.
     */
    public static void openChat(Context context, String number) {
        try {
            Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
            // NEW_TASK lets this start from a non-activity context such as a service.
            whatsappIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String whatsappType = sharedPreferences.getString("whatsapp_type","com.whatsapp");

            if(whatsappType.equals("com.whatsapp") &&
                    sharedPreferences.getBoolean("WHATSAPP_NORMAL_INSTALLED",false)){
                whatsappIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                whatsappIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(number) + "@s.whatsapp.net");
            }else if(whatsappType.equals("com.whatsapp.w4b") &&
                    sharedPreferences.getBoolean("WHATSAPP_BUSINESS_INSTALLED",false)){
                // The business package is addressed with the same Conversation class name and the
                // same jid form.
                whatsappIntent.setComponent(new ComponentName("com.whatsapp.w4b", "com.whatsapp.Conversation"));
                whatsappIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(number) + "@s.whatsapp.net");
            }else{
                MessageDialog.createOneButton(context,"WhatsApp conflict","Please select the proper " +
                        "WhatsApp type in settings.\n(Goto ->Settings->Choose the type)");
                return;
            }
            // If the component cannot be started, the exception lands in the catch and the long
            // toast is shown.
            context.startActivity(whatsappIntent);


        } catch (Exception e) {
            Logger.d("error in openChat-->" + e.getMessage());
            Toast.makeText(context, "it may be you don't have whats app", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Logs the column names, then every matching row, on a new thread. The catch below covers only
     * starting the thread, not the query.
     */
    private void query(final Context context) {
        try {
            final ContentResolver cr = context.getContentResolver();
            final Uri uri = ContactsContract.Data.CONTENT_URI;
            String selection = ContactsContract.Data.DATA1 + " like ?";
            final String ARG = "%5550000000";
            final String[] selectionArgs = new String[]{
                    ARG,
            };
            new Thread() {
                @Override
                public void run() {
                    try (Cursor cursor = cr.query(uri, null, selection, selectionArgs, null)) {
                        StringBuilder builder = new StringBuilder("name: ");
                        final int columnCount = cursor.getColumnCount();
                        for (int i = 0; i < columnCount; i++) {
                            builder.append(cursor.getColumnName( i) + ", ");
                        }
                        // Logs the current builder, then loads the next row into a fresh builder.
                        // The loop ends when no row is left, so the names line is logged even when
                        // nothing matches.
                        while (true){
                            Logger.d(builder. toString());
                            if (cursor. moveToNext()) {
                                builder = new StringBuilder( "column: ");
                                for (int i = 0; i < columnCount; i++) {
                                    builder.append(cursor.getString(i) + ", ");
                                }
                            } else{ break ;}
                        }
                    }
                }
            }.start();
        } catch (Exception e) {
            Logger.d("QUERY Exception-->" + e.getMessage());
        }
    }

    /**
     * Same lookup as contactExistsAlt.
     */
    public boolean contactExists2(Context context, String number) {
        // Unlike contactExistsAlt, the number is not checked for null. This is also an instance
        // method, so calling it needs an AppHelper object.
        Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] mPhoneNumberProjection = {ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME};
        try (Cursor cur = context.getContentResolver().query(lookupUri, mPhoneNumberProjection, null, null, null)) {
            if (cur.moveToFirst()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fills the four text views with the strings exactly as given, with no formatting. OK only
     * dismisses, and back press or an outside touch also closes it.
     */
    public static void showReportDialog(Activity activity, String campaignName,String campaignSuccess,String campaignFails,String totalSelected) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_report);

        TextView mCampaignName = dialog.findViewById(R.id.campaign_name);
        mCampaignName.setText(campaignName);

        TextView mCampaignSuccess = dialog.findViewById(R.id.campaign_success);
        mCampaignSuccess.setText(campaignSuccess);

        TextView mCampaignFails = dialog.findViewById(R.id.campaign_fails);
        mCampaignFails.setText(campaignFails);

        TextView mTotalSelected = dialog.findViewById(R.id.campaign_total);
        mTotalSelected.setText(totalSelected);

        View btnOk = dialog.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showDialog(activity, dialog, true);
    }
}
