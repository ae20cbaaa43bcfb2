/*
 * A settings screen backed by the default SharedPreferences. onCreate shows the stored WhatsApp
 * package type, message and link-preview delays, contact type, account and two switches, and wires
 * each row to a dialog or a listener that edits them. The pause and random switches write their
 * new state back as soon as it changes. Activity results go to SettingsResultHandler, registered
 * once with mode 0 and once with mode 1. showFullWidthDialog displays dialogs at 90% of the screen
 * width, and showTextDialog builds the shared text-entry dialog whose OK button passes control to
 * the given handler.
 */
package com.torrenix.whatsbulk.ui.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.torrenix.whatsbulk.App;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.ActivitySettingsBinding;
import com.torrenix.whatsbulk.databinding.DefaultContactDialogBinding;
import com.torrenix.whatsbulk.databinding.TextDialogBinding;
import com.torrenix.whatsbulk.databinding.WhatsappDialogBinding;
import com.torrenix.whatsbulk.helpers.ActionClickListener;
import com.torrenix.whatsbulk.helpers.DialogDismissListener;

import app.ui.dialogs.ClickHandler;

import settings.SettingsClickListener;
import settings.SettingsResultHandler;
import settings.ToggleSwitchClickListener;
import settings.WhatsAppTypeListener;

import viewmodel.SettingsViewModel;

public class SettingsActivity extends AppCompatActivity {
   public static final int DEFAULT_ID = 0;
   public ActivitySettingsBinding settingsBinding;
   public WhatsappDialogBinding whatsappDialogBinding;
   public TextDialogBinding textDialogBinding;
   public DefaultContactDialogBinding defaultContactDialogBinding;
   /**
    * Must be registered before the activity reaches STARTED, which is why the constructor does it.
    */
   public ActivityResultLauncher whatsappResultLauncher;

   public App app;
   public SharedPreferences preferences;
   public SettingsViewModel viewModel;

   public SettingsActivity() {
      /*
       * Registers a launcher for an activity result
       */
      ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
      // Results from this launcher go to SettingsResultHandler in mode 0.
      whatsappResultLauncher = registerForActivityResult(contract, new SettingsResultHandler(this, 0));
   }

   @Override
   public final void onCreate(Bundle savedInstance) {
      super.onCreate(savedInstance);
      settingsBinding = ActivitySettingsBinding.inflate(getLayoutInflater());
      setSupportActionBar(settingsBinding.toolbar);
      getSupportActionBar().setTitle("WBS Settings");
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      setContentView(settingsBinding.getRoot());
      preferences = PreferenceManager.getDefaultSharedPreferences(this);
      app = (App) getApplicationContext();
      viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

      settingsBinding.layoutWhatsappType.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View v) {
            // The binding is rebuilt on every click and replaces the field, so code reading
            // whatsappDialogBinding sees the newest dialog.
            whatsappDialogBinding = WhatsappDialogBinding.inflate(getLayoutInflater());
            Dialog dialog = new Dialog(SettingsActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(whatsappDialogBinding.getRoot());
            String type = preferences.getString("whatsapp_type", "com.whatsapp");
            // Clearing first leaves both options unchecked when the stored app isn't flagged as
            // installed.
            whatsappDialogBinding.radioGroup.clearCheck();
            // An option is checked only when the stored package matches and its installed flag is
            // true; "com.whatsapp.w4b" with WHATSAPP_BUSINESS_INSTALLED false leaves both
            // unchecked and the label unchanged.
            if (type.equals("com.whatsapp") && preferences.getBoolean("WHATSAPP_NORMAL_INSTALLED", false)) {
               whatsappDialogBinding.wNormal.setChecked(true);
               settingsBinding.whatsTypeText.setText("WhatsApp Normal");
            }
            if (type.equals("com.whatsapp.w4b") && preferences.getBoolean("WHATSAPP_BUSINESS_INSTALLED", false)) {
               whatsappDialogBinding.wBusiness.setChecked(true);
               settingsBinding.whatsTypeText.setText("WhatsApp Business");
            }

            // The listener is attached after the setChecked calls above, so restoring the current
            // choice doesn't fire it.
            whatsappDialogBinding.radioGroup.setOnCheckedChangeListener(new WhatsAppTypeListener(SettingsActivity.this, dialog));
            showFullWidthDialog(SettingsActivity.this, dialog, true);
         }
      });
      // The same rule sets the label at startup; if neither case matches, the label keeps its
      // layout text.
      String type = preferences.getString("whatsapp_type", "com.whatsapp");
      if (type.equals("com.whatsapp")
          && preferences.getBoolean("WHATSAPP_NORMAL_INSTALLED", false)) {
         settingsBinding.whatsTypeText.setText("WhatsApp Normal");
      }
      if (type.equals("com.whatsapp.w4b")
          && preferences.getBoolean("WHATSAPP_BUSINESS_INSTALLED", false)) {
         settingsBinding.whatsTypeText.setText("WhatsApp Business");
      }

      // Delays are stored as strings, defaulting to "1500" and "200" when unset.
      String delay = preferences.getString("delay", "1500");
      String linkDelay = preferences.getString("link_delay", "200");
      String contactType = preferences.getString("contact_type", "");

      // An empty or unset contact type is displayed as "phone".
      settingsBinding.contactText.setText(contactType.isEmpty() ? "phone" : contactType);
      // The label is the raw value followed by the msg_delay string resource, for example "1500"
      // followed by that suffix.
      settingsBinding.textMessageDelay.setText(String.format("%s%s", delay, getString(R.string.msg_delay)));
      // Each row's listener gets the value read here plus a mode number, 0, 1 or 2, that tells the
      // rows apart.
      settingsBinding.linMessageDelay.setOnClickListener(new SettingsClickListener(this, delay, 0));

      settingsBinding.textLinkPreview.setText(String.format("%s%s", linkDelay, getString(R.string.lnk_delay)));
      settingsBinding.textLinkPreview.setOnClickListener(new SettingsClickListener(this, linkDelay, 1));
      settingsBinding.layoutContactType.setOnClickListener(new SettingsClickListener(this, contactType, 2));

      ActivityResultContracts.StartActivityForResult purchasedActivityContract = new ActivityResultContracts.StartActivityForResult();
      // Registering during onCreate is still before STARTED, so it is allowed; results go to the
      // handler in mode 1.
      ActivityResultLauncher dialogResultLauncher = registerForActivityResult(purchasedActivityContract, new SettingsResultHandler(this, 1));

      String purchaseEmail = preferences.getString("KEY_ACCOUNT", "");
      // Shows "not set" when no KEY_ACCOUNT value is stored.
      settingsBinding.purchaseEmail.setText(purchaseEmail.isEmpty() ? "not set" : purchaseEmail);
      settingsBinding.layoutActivation.setOnClickListener(new ClickHandler(dialogResultLauncher, 7));

      /*
       * This button will enable or disable pause button
       */

      settingsBinding.pauseLayout.setOnClickListener(new ToggleSwitchClickListener(this, 0));
      // Because this listener is attached before setChecked below, restoring a stored value that
      // differs from the switch's current state fires it and writes the same value back.
      settingsBinding.pause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // apply() saves asynchronously, so the handler doesn't block the UI thread.
            preferences.edit().putBoolean("show_pause", isChecked).apply();
         }
      });
      // A missing preference counts as off.
      settingsBinding.pause.setChecked(preferences.getBoolean("show_pause", false));

      /*
       * This will enable or disable random message
       */
      settingsBinding.randomLayout.setOnClickListener(new ToggleSwitchClickListener(this, 1));
      settingsBinding.random.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            preferences.edit().putBoolean("show_random", isChecked).apply();
         }
      });
      // A missing preference counts as off.
      settingsBinding.random.setChecked(preferences.getBoolean("show_random", false));
   }

   /**
    * A single-method callback that receives text the user entered.
    */
   public interface SettingsCallback {
      void onTextEntered(String text);
   }

   public static void showFullWidthDialog(Context context, Dialog dialog, Boolean isCancel) {
      // A transparent window background lets the dialog layout's own shape show instead of the
      // default frame.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // One flag controls both back-button and outside-touch dismissal; false means only the
      // dialog's own buttons close it.
      dialog.setCancelable(isCancel);
      dialog.setCanceledOnTouchOutside(isCancel);
      dialog.show();
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

      // Calculate desired width in pixels
      int desiredWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9); // 90% of the screen width

      // Set dialog width
      WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
      // Applied after show(); a 1080-pixel-wide screen gives 1080 × 0.9 = 972 pixels, and the int
      // cast drops any fraction.
      layoutParams.width = desiredWidth;
      // The height follows the content instead of filling the screen.
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setAttributes(layoutParams);
   }

   /**
    * Builds a fresh dialog on each call, replacing textDialogBinding, prefilled with value. Cancel
    * dismisses it, and OK passes the handler and dialog to ActionClickListener in mode 3. Passing
    * false to showFullWidthDialog means back presses and outside touches don't close it.
    */
   public final void showTextDialog(String title, String label, String value, SettingsResultHandler task) {
      textDialogBinding = TextDialogBinding.inflate(getLayoutInflater());
      Dialog dialog = new Dialog(SettingsActivity.this);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(textDialogBinding.getRoot());
      textDialogBinding.title.setText(title);
      textDialogBinding.textLabel.setText(label);
      textDialogBinding.textValue.setText(value);
      textDialogBinding.btnCancel.setOnClickListener(new DialogDismissListener(dialog, 6));
      textDialogBinding.btnOk.setOnClickListener(new ActionClickListener(this, task, 3, dialog));
      showFullWidthDialog(this, dialog, false);
   }

   @Override
   public final void onBackPressed() {
      super.onBackPressed();
      // The slide animation replaces the default close transition that super.onBackPressed starts.
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
      finish();
   }

   @Override
   public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
      // The toolbar's up arrow behaves exactly like the back button, including the animation.
      if (item.getItemId() == android.R.id.home) {
         onBackPressed();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
