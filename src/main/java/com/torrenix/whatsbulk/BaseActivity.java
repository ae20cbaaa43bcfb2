/*
 * Hosts the app's drawer-navigated screens in one frame container: showFragment swaps fragments
 * in, and currentFragment remembers the last one chosen so onSaveInstanceState and onCreate can
 * bring it back after recreation. HomeViewModel.page works as a page bus, since any number posted
 * to it drives navigateToMenuItem, and share intents from other apps fill SenderViewModel and then
 * post page 1. onCreate picks the landing screen from intent extras (a campaign report, an
 * explicit page, or the saved or home fragment) and records which WhatsApp packages are installed.
 * It also starts the billing client, whose callbacks set the purchased flag in AppHelper and
 * HomeViewModel. When the app is not purchased, it links a Google account through chooseAccount
 * and onActivityResult, while permission results lead to the history screen or the group extractor
 * dialog.
 */
package com.torrenix.whatsbulk;

import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.databinding.DialogGroupExtractorBinding;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.DialogDismissListener;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.helpers.WhatsAppLaunchListener;
import com.torrenix.whatsbulk.services.WhatsappAccessibilityService;
import com.torrenix.whatsbulk.ui.notify.MyNotifiService;
import com.torrenix.whatsbulk.ui.settings.SettingsActivity;
import com.torrenix.whatsbulk.ui.stepper.StepperActivity;

import app.campaign.ui.CampaignSummaryFragment;
import support.SupportFormFragment;
import app.ui.dialogs.ClickHandler;
import app.ui.dialogs.FeedbackEmailSender;
import app.ui.dialogs.PermissionRequests;
import app.ui.dialogs.PermissionResultHandler;
import app.sender.SenderHistoryFragment;
import home.ExitConfirmListener;
import home.HomeFragment;
import home.HomeViewModel;
import reports.ReportFragment;
import sender.SenderFragment;
import sender.SenderViewModel;
import app.webpages.PrivacyPolicyFragment;
import app.webpages.TermsConditionsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import wb.l_2;
import wb.m_2;

public class BaseActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_VALUE = 0;

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public CountryCodePicker countryCodePicker;
    public TextView activatedEmail;
    /**
     * Configured and started in onCreate; set back to null in both onStop and onDestroy.
     */
    public l_2 billingClient;
    /**
     * Reset to false at the start of every checkOverlayPermission and set to true only when no
     * permission prompt is needed.
     */
    public boolean overlayPermissionGranted = false;

    public App app;
    public SharedPreferences prefs;
    public HomeViewModel homeViewModel;
    /**
     * Last fragment chosen for the frame; navigateToMenuItem sets it to null when settings opens,
     * and showFragment ignores null, so the frame is left as it is.
     */
    public Fragment currentFragment = null;

    /**
     * Below API 23 the check is skipped and the flag becomes true; from 23 on, a missing
     * draw-over-apps permission opens a two-button dialog whose secondary button goes to
     * PermissionResultHandler with code 3 or 4, depending on the manufacturer, while the flag
     * stays false.
     */
    public final void checkOverlayPermission() {
        overlayPermissionGranted = false;
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            // Lowercasing with Locale.ROOT keeps the comparison the same whatever the device's
            // language setting.
            if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
                MessageDialog dialog = MessageDialog.createTwoButton(this, "Your UI require additional permissions", "Please allow  settings related to 'Display pop-up windows' and 'Show on lock screen' for this app to work for auto sending/group grabbing");
                dialog.secondaryListener = new PermissionResultHandler(this, 3);
            } else {
                MessageDialog dialog = MessageDialog.createTwoButton(this, "Your UI require additional permissions", "Please allow 'Appear on top' for whats bulk sender service for auto send");
                dialog.secondaryListener = new PermissionResultHandler(this, 4);
            }

        } else {
            overlayPermissionGranted = true;
        }
    }

    /**
     * Each call replaces the frame_nav content and pushes the transaction on the back stack, so a
     * back press returns to the previous screen instead of leaving the activity.
     */
    public final void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager manager = getSupportFragmentManager();
            manager.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.frame_nav, fragment).addToBackStack(null).commit();
        }
    }

    public final void showGroupExtractorDialog() {

        // Both launch buttons share one callback and the same dialog and differ only in the int
        // they pass, which lets WhatsAppLaunchListener tell the manual button from the auto
        // button.
        GroupGrabberCallback callback = new GroupGrabberCallback(this);

        Dialog dialog = new Dialog(this);
        DialogGroupExtractorBinding binding = DialogGroupExtractorBinding.inflate(LayoutInflater.from(this));
        dialog.setContentView(binding.getRoot());

        binding.manual.setOnClickListener(new WhatsAppLaunchListener(callback, dialog, 0));

        binding.auto.setOnClickListener(new WhatsAppLaunchListener(callback, dialog, 1));

        binding.close.setOnClickListener(new DialogDismissListener(dialog, 1));

        AppHelper.showDialog(this, dialog, false);
    }

    /** What the group-extractor buttons (WhatsAppLaunchListener) hold of this screen. */
    public static final class GroupGrabberCallback {
        public final BaseActivity baseActivity;

        public GroupGrabberCallback(BaseActivity baseActivity) {
            this.baseActivity = baseActivity;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            if (requestCode == 789411) {
                String email = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                prefs.edit().putString("KEY_ACCOUNT", email).apply();
                activatedEmail.setText(email);

                app.db.a("token").e(email)
                        .a()
                        .c(new PermissionResultHandler(this, 2));
            } else {
                // Results with any other request code are forwarded to every fragment the manager
                // holds; results that arrive without data are dropped.
                if (data != null)
                    for (Fragment f :
                            getSupportFragmentManager().getFragments()) {
                        f.onActivityResult(requestCode, resultCode, data);
                    }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Extras are cleared first because onCreate reads them to open a report or a page, and a
        // consumed intent must not do that again.
        if (getIntent().getExtras() != null) {
            getIntent().replaceExtras((Bundle) null);
        }
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            // Only the first fragment the manager holds is examined. If it is HomeFragment, an
            // exit confirmation is shown instead of leaving; any other fragment gets the default
            // back handling, and with no fragments nothing happens.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) {
                    HomeFragment homeFragment = (HomeFragment) fragment;
                    Context context = homeFragment.requireActivity();

                    MessageDialog dialog = MessageDialog.createTwoButton(context, "Exit confirmation", "Do you want to close Whats Bulk Sender ?");
                    dialog.setButtonLabels("NO", "YES");
                    dialog.twoButtonListener = new ExitConfirmListener(homeFragment);
                } else {
                    super.onBackPressed();
                }
                // one back step, whatever number of fragments is active
                break;
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // fetch the toolbar from layout and set as default action bar
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        // Scoped to this activity, so fragments that ask the same provider for SenderViewModel see
        // the shared text or image set below.
        SenderViewModel senderViewModel = new ViewModelProvider(this).get(SenderViewModel.class);
        setSupportActionBar(toolbar);

        // The screen stays on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        drawerLayout = findViewById(R.id.drawer_layout);
        app = (App) getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        View headerView = navigationView.getHeaderView(0);

        TextView versionView = headerView.findViewById(R.id.app_version);
        activatedEmail = headerView.findViewById(R.id.activated_email);
        versionView.setText("2.3.7");
        // Falls back to "no email is set" when no account is linked; the drawer-open callback
        // re-reads the key because onActivityResult can change it later.
        activatedEmail.setText(prefs.getString("KEY_ACCOUNT", "no email is set"));
        activatedEmail.setOnClickListener(new ClickHandler(this, 0));

        // On recreation the fragment is looked up under the key that onSaveInstanceState writes;
        // any exception falls back to a new HomeFragment.
        if (savedInstanceState != null) {
            try {
                currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, "currentFragment");
            } catch (Exception e) {
                e.printStackTrace();
                currentFragment = new HomeFragment();
            }
        } else {
            currentFragment = new HomeFragment();
        }

        // set up animated hamburger toggle button
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public final void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            @Override
            public final void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();

                // refresh the linked email shown in the drawer header
                activatedEmail.setText(prefs.getString("KEY_ACCOUNT", "no email is set"));
            }
        };

        // This is necessary to show animated hamburger toggle button
        drawerToggle.setDrawerIndicatorEnabled(true);
        // register the toggle as listener of the drawer
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.setDrawerSlideAnimationEnabled(true);
        // syncState runs here and again in onPostCreate, so the hamburger icon matches the drawer
        // state once restoration has finished.
        drawerToggle.syncState();
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Mirrors every page number posted to the bus into the header's guide_status text.
        homeViewModel.page.observe(this, integer -> {
            ((TextView) navigationView.getHeaderView(0).findViewById(R.id.guide_status)).setText(String.valueOf(integer));
        });
        // the page bus: 1 = send, 3 = manage campaigns, any other page = home
        homeViewModel.page.observe(this, page -> navigateToMenuItem(page == 1 ? R.id.nav_send : page == 3 ? R.id.nav_summary : R.id.nav_home));

        // The group_grabber flag is cleared in onCreate, onStart and onResume, so it is false
        // whenever this screen comes up.
        prefs.edit().putBoolean("group_grabber", false).apply();

        // Receiver for intents shared from other apps
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (sharedText != null) {
                    senderViewModel.statusText.setValue(sharedText);
                    homeViewModel.showPage(1);
                }
            } else if (type.startsWith("image/")) {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null) {
                    senderViewModel.pickedUri.setValue(imageUri);
                    homeViewModel.showPage(1);
                }
            }
        }

        // Summary of a finished send campaign
        Bundle bundle = getIntent().getExtras();
        // The report needs both SUCCESS and FAILURE; TOTAL and TEXT are copied as well and may be
        // null. On this path the report replaces the landing page, so no home fragment is shown.
        if (bundle != null && bundle.containsKey("SUCCESS") && bundle.containsKey("FAILURE")) {

            Bundle reportBundle = new Bundle();
            reportBundle.putString("SUCCESS", intent.getStringExtra("SUCCESS"));
            reportBundle.putString("FAILURE", intent.getStringExtra("FAILURE"));
            reportBundle.putString("TOTAL", intent.getStringExtra("TOTAL"));
            reportBundle.putString("TEXT", intent.getStringExtra("TEXT"));
            ReportFragment reportFragment = new ReportFragment();
            reportFragment.setArguments(reportBundle);
            showFragment(reportFragment);
        } else if (bundle != null && bundle.containsKey("PAGE")) {
            // The page is posted to the bus, and the observer navigates: 1 opens send, 3 opens the
            // campaign summary, and anything else opens home.
            homeViewModel.showPage(bundle.getInt("PAGE"));
        } else {
            // The local flags start from the stored values, while each package lookup rewrites its
            // stored flag on every launch of this kind.
            boolean normMsgAppFound = prefs.getBoolean("WHATSAPP_NORMAL_INSTALLED", false);
            boolean businessMsgAppFound = prefs.getBoolean("WHATSAPP_BUSINESS_INSTALLED", false);
            try {
                getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                normMsgAppFound = true;
                prefs.edit().putBoolean("WHATSAPP_NORMAL_INSTALLED", true).apply();
            } catch (PackageManager.NameNotFoundException e) {
                prefs.edit().putBoolean("WHATSAPP_NORMAL_INSTALLED", false).apply();
            }

            try {
                getPackageManager().getPackageInfo("com.whatsapp.w4b", PackageManager.GET_META_DATA);
                businessMsgAppFound = true;
                prefs.edit().putBoolean("WHATSAPP_BUSINESS_INSTALLED", true).apply();
            } catch (PackageManager.NameNotFoundException e) {
                prefs.edit().putBoolean("WHATSAPP_BUSINESS_INSTALLED", false).apply();
            }

            // Because the local flags start from the stored values, the warning shows only when
            // both apps are negative in their stored flag as well as in the current lookup.
            if (!businessMsgAppFound && !normMsgAppFound) {
                MessageDialog dialog = MessageDialog.createOneButton(this, "Whats app not available", "You don't have any of WhatsApps installed!!!\nPlease install normal whatsapp or whatsapp business");
                dialog.primaryListener = new PermissionResultHandler(this, 0);
            }

            // The rating dialog appears only once the stored review_wbs count exceeds 10; its form
            // submissions go to FeedbackEmailSender.
            if (prefs.getInt("review_wbs", 0) > 10) {

                RatingDialog.Builder builder = new RatingDialog.Builder(this);
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.wb_notify_text);
                // A missing drawable fails here with an exception rather than later inside the
                // dialog.
                Objects.requireNonNull(drawable);
                builder.icon = drawable;
                builder.threshold = 3;
                builder.session = 10;
                // title text and its color
                builder.title = builder.context.getString(R.string.rating_title);
                builder.titleTextColor = ContextCompat.getColor(builder.context, R.color.primaryTextColor);
                builder.formSubmitListener = new FeedbackEmailSender(this);

                RatingDialog dialog = new RatingDialog(builder.context, builder);
                dialog.show();
            }

            // Landing page is the current fragment, home by default
            showFragment(currentFragment);
        }
        try {
            // The purchased flag is cleared before the client starts, so only one of the callbacks
            // below can set it back to true; any setup exception is printed and the screen goes
            // on.
            AppHelper.setPurchased(BaseActivity.this, false);
            l_2 billingClient = new l_2(this);
            // "basic" is the only product id requested, and it is the same id that the purchases
            // callback matches.
            billingClient.e = Collections.singletonList("basic");
            billingClient.i = true;
            billingClient.e();

            this.billingClient = billingClient;

            billingClient.d = new m_2() {
                @Override
                public final void b() {
                }

                @Override
                public final void e() {
                }

                @Override
                public final void f(d8.a_2 response) {
                }

                // Handles a new purchase. When the linked email contains "@", the purchase id,
                // email and item.f are written through app.db; any failure there is printed, and
                // the toast and purchased flags are still set.
                @Override
                public final void c(yb.a_2 item) {
                    try {
                        String registeredEmail = prefs.getString("KEY_ACCOUNT", "");
                        if (registeredEmail != null && registeredEmail.contains("@")) {
                            Map<String, String> data = new HashMap<>();
                            data.put("purchase_id", item.e);
                            data.put("email", registeredEmail);
                            data.put("timestamp", String.valueOf(item.f));

                            ((App) getApplicationContext()).db.a("playstore").f(item.e).a(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Toast.makeText(BaseActivity.this, "Purchase is successful, You are now activated the premium", Toast.LENGTH_SHORT).show();
                    homeViewModel.purchased.postValue(Boolean.TRUE);
                    AppHelper.setPurchased(BaseActivity.this, true);
                }

                @Override
                public final void a(xb.b_2 type, List<yb.a_2> purchases) {
                    // Only INAPP purchases whose product id equals "basic", ignoring case, count;
                    // item.b.d is written to purchase_price with commit, which writes
                    // synchronously, before the purchased flags are set.
                    if (type == xb.b_2.INAPP) {
                        for (yb.a_2 item : purchases) {
                            String product = item.d;
                            if (product.equalsIgnoreCase("basic")) {
                                Log.d("ALEX", "Purchased product fetched: " + product);
                                String price = item.b.d;
                                PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit().putString("purchase_price", price).commit();
                                AppHelper.setPurchased(BaseActivity.this, true);
                                homeViewModel.purchased.postValue(Boolean.TRUE);
                            }
                        }
                    }
                }

                @Override
                public final void d(List<yb.b_2> items) {
                    // An empty list changes nothing. Otherwise the first item's d is stored as
                    // purchase_price, and the stepper opens with a slide animation while show_info
                    // is true or unset.
                    if (items.size() > 0) {
                        String basic_price = items.get(0).d;
                        PreferenceManager.getDefaultSharedPreferences(BaseActivity.this).edit().putString("purchase_price", basic_price).commit();
                        if (prefs.getBoolean("show_info", true)) {
                            Intent tosi = new Intent(BaseActivity.this, StepperActivity.class);
                            BaseActivity.this.startActivity(tosi);
                            BaseActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        }
                    }

                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With a linked email (any stored value containing "@"), that account goes through app.db
        // again with handler code 1; without one, the account chooser opens and its result comes
        // back in onActivityResult.
        if (!AppHelper.isPurchased(this)) {
            String existingEmail = prefs.getString("KEY_ACCOUNT", "");
            if (existingEmail != null && existingEmail.contains("@")) {
                app.db.a("token")
                        .e(prefs.getString("KEY_ACCOUNT", "nobody@mail.example"))
                        .a()
                        .c(new PermissionResultHandler(this, 1));
            } else {
                chooseAccount();
            }
        }
        try {
            // A failure to start MyNotifiService is printed and does not stop the screen.
            startService(new Intent(this, MyNotifiService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // the hamburger consumes clicks on the home button while the indicator is enabled
        boolean hamburgerClicked = drawerToggle.onOptionsItemSelected(item);

        if (hamburgerClicked) {
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            navigateToMenuItem(R.id.action_settings);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] perms,
                                                 int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, perms, grantResults);
        // Code 0 opens the sender history and code 1 opens the group extractor dialog once all
        // permissions are granted. On denial, a plain toast appears while the rationale can still
        // be shown, and the suppressed message appears otherwise; any other code is ignored.
        switch (requestCode) {
            case 0:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    showFragment(new SenderHistoryFragment());
                } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionRequests.contactsAndStoragePermissions)) {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                }
                break;
            case 1:
                if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
                    showGroupExtractorDialog();
                } else if (permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(this, PermissionRequests.contactsAndStoragePermissionsRetry)) {
                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Ok tells the pending PermissionsDispatcher request to proceed, and Cancel cancels it.
     */
    public final void showStoragePermissionDialog(final permissions.dispatcher.PermissionRequest callback) {
        new AlertDialog.Builder(this)
                .setTitle("Permission needed")
                .setMessage("This app need the permission to access Storage & Contact book for proper working of the app. Please allow the same")
                .setPositiveButton("Ok", new ConfirmPermissionListener(callback))
                .setNegativeButton("Cancel", new CancelPermissionListener(callback))
                .show();
    }

    /**
     * The single router for drawer items, the settings option and the page bus. Settings opens a
     * separate activity, and every other id picks the fragment to show.
     */
    public final void navigateToMenuItem(int itemId) {
        if (itemId == R.id.action_settings) {
            currentFragment = null;
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            switch (itemId) {

                // HOME
                case R.id.nav_home:
                    currentFragment = new HomeFragment();
                    break;

                case R.id.privacy_policy:
                    currentFragment = new PrivacyPolicyFragment();
                    break;

                case R.id.terms:
                    currentFragment = new TermsConditionsFragment();
                    break;

                case R.id.nav_contact:
                    currentFragment = new SupportFormFragment();
                    break;

                case R.id.nav_send:
                    // -1: service disabled, -2: service malfunctioning
                    if (WhatsappAccessibilityService.getServiceState(BaseActivity.this, WhatsappAccessibilityService.class) == -1) {
                        Toast.makeText(this, "Whats Bulk Sender accessibility Service is not running, please turn on the service", Toast.LENGTH_SHORT).show();
                        AppHelper.showInfoDialog(this, "Enable Accessibility service", "Accessibility Service for Whats Bulk Sender to the enabled for auto sending of messages");
                    } else if (WhatsappAccessibilityService.getServiceState(BaseActivity.this, WhatsappAccessibilityService.class) == -2) {
                        Toast.makeText(this, "WBS accessibility service is malfunctioning, please TURN OFF and TURN ON", Toast.LENGTH_SHORT).show();
                        AppHelper.showInfoDialog(this, "Accessibility service Malfunction", "For clearing service malfunction, please TURN OFF and TURN ON Accessibility service for WBS");
                    } else {
                        currentFragment = new SenderFragment();
                    }
                    break;

                case R.id.nav_summary:
                    currentFragment = new CampaignSummaryFragment();
                    break;

                // An unknown id also leaves currentFragment unchanged, so the previous screen is
                // shown again.
                default:
                    break;
            }
        }
        if (currentFragment != null) {
            showFragment(currentFragment);
        }

        // This runs for every id, including settings and a blocked send, so the drawer always
        // closes after a choice.
        navigationView.setCheckedItem(itemId);
        drawerLayout.closeDrawers();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        navigateToMenuItem(item.getItemId());
        // Returning true marks the tapped item as selected.
        return true;
    }

    public final void chooseAccount() {
        Intent google_account;
        // Both branches offer only Google accounts. From API 23 the newer overload is used, and
        // older versions use the overload that takes a description text.
        if (Build.VERSION.SDK_INT >= 23)
            google_account = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null);
        else google_account = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, "Email id to which WBS to be linked", null, null, null);
        // onActivityResult matches this request code to store the chosen account.
        startActivityForResult(google_account, 789411);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_options, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        if (billingClient != null) {
            billingClient = null;
        }
        if (getIntent().getExtras() != null) {
            getIntent().replaceExtras((Bundle) null);
        }
        super.onDestroy();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public final void onResume() {
        // commit writes the cleared flag synchronously before the fragments resume.
        prefs.edit().putBoolean("group_grabber", false).commit();
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //add fragment to bundle
        try {
            // Stored under the key that onCreate reads back; any exception, such as a fragment not
            // attached to the manager, is swallowed and leaves the bundle without the key.
            getSupportFragmentManager().putFragment(outState, "currentFragment", currentFragment);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        prefs.edit().putBoolean("group_grabber", false).commit();
    }

    @Override
    public final void onStop() {
        if (billingClient != null) {
            billingClient = null;
        }
        // Only a report intent, which is one carrying SUCCESS, has its extras touched when the
        // activity stops.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("SUCCESS")) {
            getIntent().removeExtra("SUCCESS");
            getIntent().getExtras().clear();
        }
        super.onStop();
    }

}
