/*
 * Drives BaseActivity under Robolectric the way the launcher or a user would. It checks which
 * fragment sits in R.id.frame_nav, which activities and services are started, which dialogs appear
 * and what lands in the default shared preferences. Every test goes through start(), which sets up
 * the activity and then drains the main looper, so posted fragment transactions and dialogs have
 * run before anything is asserted. The no-argument start() first stores an account and turns
 * show_info off, so the account chooser and intro stay quiet. Started activities come off a queue
 * one at a time, so checks on them must follow the order in which they were launched.
 */
package com.torrenix.whatsbulk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.GroupVideoView;
import com.torrenix.whatsbulk.helpers.MessageDialog;
import com.torrenix.whatsbulk.services.WhatsappAccessibilityService;
import com.torrenix.whatsbulk.ui.notify.MyNotifiService;
import com.torrenix.whatsbulk.ui.scheduled.SenderPagerActivity;
import com.torrenix.whatsbulk.ui.settings.SettingsActivity;
import com.torrenix.whatsbulk.ui.stepper.StepperActivity;
import com.torrenix.whatsbulk.ui.utils.BillingActivity;
import com.torrenix.whatsbulk.ui.utils.BillingActivityTest;
import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import app.campaign.model.Attachment;
import app.campaign.ui.CampaignSummaryFragment;
import app.sender.SenderHistoryFragment;
import app.ui.dialogs.PermissionRequests;
import app.webpages.PrivacyPolicyFragment;
import app.webpages.TermsConditionsFragment;
import backend.StandInServer;
import home.HomeFragment;
import reports.ReportFragment;
import sender.SenderFragment;
import signature.SignatureFragment;
import support.SupportFormFragment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default shared preferences of the test application: tests seed them before building the
     * activity and read back the flags it writes.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Runs every task queued on the main looper, so fragment commits, dialogs and callbacks posted
     * by the code under test have finished before the caller asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BaseActivity start(Intent intent) {
        // setup() takes the activity through create, start, postCreate, resume and visible; the
        // idle afterwards runs whatever those steps posted.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Started as from the launcher, with an e-mail linked and the intro seen. */
    private BaseActivity start() {
        // commit() writes synchronously, so the account and the switched-off intro flag are in
        // place before the activity is built and reads them.
        prefs.edit().putString("KEY_ACCOUNT", "me@example.com").putBoolean("show_info", false).commit();
        // The manifest's launcher intent gives the activity the same action and category as a
        // start from the home screen.
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Fragment shown(BaseActivity activity) {
        // The fragment currently in the navigation container; every screen check here compares its
        // class.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_nav);
    }

    private void enableAccessibility() {
        // Switches the service on in two places: the secure setting lists package/class, and the
        // service's static instance is set to a created service. The drawer's send entry opens
        // SenderFragment only after this has been done.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + WhatsappAccessibilityService.class.getName());
        WhatsappAccessibilityService.instance = Robolectric.buildService(WhatsappAccessibilityService.class).create().get();
    }

    private static String started(BaseActivity activity) {
        // Consumes one queued intent per call and returns its target class; a call when nothing
        // was started throws on the null intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startShowsHomeChecksWhatsAppAsksAccountAndOpensIntro() {
        // A bare intent with no saved account and show_info unset, so the first run does the
        // WhatsApp check, the intro and the account chooser.
        BaseActivity activity = start(new Intent(app, BaseActivity.class));

        assertEquals(HomeFragment.class, shown(activity).getClass());
        // The default of true makes this fail unless the activity actually wrote false for the
        // missing package.
        assertFalse(prefs.getBoolean("WHATSAPP_NORMAL_INSTALLED", true));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertFalse(AppHelper.isPurchased(activity));
        // The intro is launched before the account chooser, and the queue yields them in that
        // order.
        assertEquals(StepperActivity.class.getName(), started(activity));
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", started(activity));
        assertEquals(MyNotifiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Once com.whatsapp is installed, a restart with an account set flips the flag to true,
        // shows no new dialog (the latest is still the old one) and launches nothing.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        Dialog missing = ShadowDialog.getLatestDialog();
        BaseActivity again = start();
        assertTrue(prefs.getBoolean("WHATSAPP_NORMAL_INSTALLED", false));
        assertEquals(missing, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(AppHelper.isPurchased(again));
    }

    @Test
    public void drawerEntriesOpenTheirScreens() {
        BaseActivity activity = start();
        // ids and screens pair by index. nav_send stays on HomeFragment while the accessibility
        // service is off.
        int[] ids = {R.id.nav_send, R.id.nav_summary, R.id.nav_contact, R.id.privacy_policy, R.id.terms, R.id.nav_home};
        Class<?>[] screens = {HomeFragment.class, CampaignSummaryFragment.class, SupportFormFragment.class,
                PrivacyPolicyFragment.class, TermsConditionsFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            activity.navigationView.getMenu().performIdentifierAction(ids[i], 0);
            idle();
            assertEquals(screens[i], shown(activity).getClass());
        }
        // With the service on, the same send entry now reaches SenderFragment.
        enableAccessibility();
        activity.navigationView.getMenu().performIdentifierAction(R.id.nav_send, 0);
        idle();
        assertEquals(SenderFragment.class, shown(activity).getClass());
        activity.navigationView.getMenu().performIdentifierAction(R.id.terms, 0);
        idle();
        // The terms page's WebView must have loaded the URL held in R.string.terms_url.
        WebView page = shown(activity).requireView().findViewById(R.id.webview);
        assertEquals(app.getString(R.string.terms_url), shadowOf(page).getLastLoadedUrl());
        // Settings is an activity, not a fragment, so it is checked through the started-activity
        // queue.
        activity.navigationView.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(SettingsActivity.class.getName(), started(activity));

        assertEquals("2.3.7", ((TextView) activity.navigationView.getHeaderView(0).findViewById(R.id.app_version)).getText());
        assertEquals("me@example.com", activity.activatedEmail.getText().toString());
        // Tapping the activated e-mail reopens the account chooser.
        activity.activatedEmail.performClick();
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", started(activity));
    }

    @Test
    public void homeCardsOpenTheirJobs() {
        // Accessibility on and WhatsApp installed before the start, so the sender card can open
        // SenderFragment and no missing-app dialog is raised.
        enableAccessibility();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        BaseActivity activity = start();
        // Cards that swap the fragment in frame_nav. click() goes home before each tap, so the
        // order of the cards does not matter.
        int[] cards = {R.id.card1, R.id.card2, R.id.card8, R.id.card9, R.id.card12, R.id.card13, R.id.card14};
        Class<?>[] screens = {SenderFragment.class, CampaignSummaryFragment.class, SignatureFragment.class,
                ReportFragment.class, SupportFormFragment.class, PrivacyPolicyFragment.class, TermsConditionsFragment.class};
        for (int i = 0; i < cards.length; i++) {
            click(activity, cards[i]);
            assertEquals(screens[i], shown(activity).getClass());
        }
        // Cards that launch activities, read back from the queue in tap order.
        cards = new int[]{R.id.card3, R.id.card10, R.id.card11, R.id.btn_premium};
        screens = new Class<?>[]{CampaignManagerActivity.class, SettingsActivity.class, StepperActivity.class, BillingActivity.class};
        for (int i = 0; i < cards.length; i++) {
            click(activity, cards[i]);
            assertEquals(screens[i].getName(), started(activity));
        }
        // card5 starts SenderPagerActivity with the int extra type set to 2; the default of 0
        // makes a missing extra fail.
        click(activity, R.id.card5);
        Intent wizard = shadowOf(activity).getNextStartedActivity();
        assertEquals(SenderPagerActivity.class.getName(), wizard.getComponent().getClassName());
        assertEquals(2, wizard.getIntExtra("type", 0));
        click(activity, R.id.card15);
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        // card4 and card6 request the contacts-and-storage permissions with request codes 0 and 1.
        // The answer grants all four (0 is PERMISSION_GRANTED), and for code 0 the history screen
        // must open.
        for (int code = 0; code < 2; code++) {
            click(activity, code == 0 ? R.id.card4 : R.id.card6);
            assertEquals(code, shadowOf(activity).getLastRequestedPermission().requestCode);
            activity.onRequestPermissionsResult(code, PermissionRequests.contactsAndStoragePermissions, new int[]{0, 0, 0, 0});
            idle();
            if (code == 0) {
                assertEquals(SenderHistoryFragment.class, shown(activity).getClass());
            }
        }
        // After code 1 is granted, the dialog on top contains the manual view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.manual));

        // card7 asks for a number, and OK opens WhatsApp's Conversation activity. The jid is the
        // picker's selected country code, then the typed digits, then @s.whatsapp.net.
        click(activity, R.id.card7);
        Dialog chat = ShadowDialog.getLatestDialog();
        ((EditText) chat.findViewById(R.id.dialog_mobile)).setText("9876543210");
        chat.findViewById(R.id.btn_ok).performClick();
        Intent conversation = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.Conversation", conversation.getComponent().getClassName());
        assertEquals(activity.countryCodePicker.getSelectedCountryCode() + "9876543210@s.whatsapp.net", conversation.getStringExtra("jid"));
    }

    @Test
    public void premiumBoughtFromTheHomeCardHidesItAndIsRestoredAtTheNextStart() {
        prefs.edit().putString("KEY_ACCOUNT", "me@example.com").putBoolean("show_info", false).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Two passes, each on a fresh activity: false leaves the purchase unmade and true
        // completes it.
        for (boolean paid : new boolean[]{false, true}) {
            ActivityController<BaseActivity> launcher = Robolectric.buildActivity(BaseActivity.class, launch).setup();
            HomeFragment home = click(launcher.get(), R.id.btn_premium);
            assertEquals(BillingActivity.class.getName(), started(launcher.get()));
            // Pausing before the billing screen runs and resuming after it mimics coming back from
            // BillingActivity, which is when btn_premium must reflect the result.
            launcher.pause();
            // buyPremium(paid) returns the billing activity, which is finishing only when the
            // purchase went through.
            assertEquals(paid, BillingActivityTest.buyPremium(paid).isFinishing());
            launcher.resume();
            assertEquals(paid ? View.GONE : View.VISIBLE, home.binding.btnPremium.getVisibility());

            // A later launch must read the same purchase state back.
            BaseActivity again = start();
            assertEquals(paid, AppHelper.isPurchased(again));
            assertEquals(paid ? View.GONE : View.VISIBLE, ((HomeFragment) shown(again)).binding.btnPremium.getVisibility());
        }
        // The purchase is written to the app's db under playstore with the linked account's
        // e-mail; only the first written entry is checked.
        assertEquals("me@example.com", ((App) app).db.written.get("playstore").values().iterator().next().get("email"));
    }

    /** Goes home and taps a card there (0: none). */
    private static HomeFragment click(BaseActivity activity, int card) {
        // Going home before every tap lets callers chain taps even when the previous one replaced
        // the fragment.
        activity.navigateToMenuItem(R.id.nav_home);
        idle();
        HomeFragment home = (HomeFragment) shown(activity);
        if (card != 0) {
            home.requireView().findViewById(card).performClick();
            idle();
        }
        return home;
    }

    @Test
    public void pageExtraAndSharedTextOrImageLandOnTheirPage() throws Exception {
        enableAccessibility();
        // The PAGE extra picks the first screen: 3 gives CampaignSummaryFragment and 1 gives
        // SenderFragment, reachable because accessibility is on.
        assertEquals(CampaignSummaryFragment.class, shown(start(new Intent().putExtra("PAGE", 3))).getClass());
        assertEquals(SenderFragment.class, shown(start(new Intent().putExtra("PAGE", 1))).getClass());

        // Shared plain text opens the sender with the text already in its message field.
        BaseActivity shared = start(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Sale today"));
        assertEquals(SenderFragment.class, shown(shared).getClass());
        assertEquals("Sale today", ((SenderFragment) shown(shared)).binding.wText.getText().toString());

        // A real temporary file, so the shared URI points at a path that exists.
        File image = File.createTempFile("shared", ".png");
        SenderFragment sender = (SenderFragment) shown(start(new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image))));
        // The image attachment arrives asynchronously, so this polls for up to ten seconds, idling
        // every 20 ms, until the video view's tag holds it.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && sender.binding.videoView1.getTag() == null; Thread.sleep(20)) {
            idle();
        }
        // The tag holds the attachment list, and the first entry's fileName is the file's path.
        assertEquals(image.getPath(), ((List<Attachment>) sender.binding.videoView1.getTag()).get(0).fileName);
    }

    @Test
    public void attachmentViewMadeInCodeTakesAnAttachment() {
        // Built from a context alone, with no attribute set, and it still collects added media in
        // its tag list.
        GroupVideoView view = new GroupVideoView(app);
        view.addMedia(new Attachment("a.pdf", "file"));
        assertEquals(1, ((List<?>) view.getTag()).size());
    }

    @Test
    public void fileRemovedInThePopupFreesItsPlaceAmongTheFiveFiles() throws Exception {
        // canDelete=true gives the popup its swipe-to-remove. Five files fill the view; after one
        // removal and one more add, five must remain.
        GroupVideoView view = new GroupVideoView(start(), Robolectric.buildAttributeSet().addAttribute(R.attr.canDelete, "true").build());
        for (int i = 0; i < 5; i++) view.addFile(new Attachment("f" + i + ".pdf", "file"));
        // The click opens the popup dialog that lists the files in a RecyclerView.
        view.performClick();
        RecyclerView popup = ShadowDialog.getLatestDialog().findViewById(R.id.imageview_recycle);
        idle();
        // the swipe handler the popup attached, as a left swipe on the first row calls it
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        // mCallback is private, hence setAccessible. ItemTouchHelper attaches itself to the
        // RecyclerView as an item decoration, which is why decoration 0 is the helper.
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(popup.getItemDecorationAt(0))).onSwiped(popup.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // f5 is added only after the swipe has freed a place.
        view.addFile(new Attachment("f5.pdf", "file"));
        assertEquals(5, ((List<?>) view.getTag()).size());
    }

    @Test
    public void backOnHomeAsksAndYesFinishesElsewhereBackGoesBack() {
        BaseActivity activity = start();
        activity.navigateToMenuItem(R.id.nav_contact);
        idle();
        // Back from the contact screen returns to home without asking anything.
        activity.onBackPressed();
        idle();
        assertEquals(HomeFragment.class, shown(activity).getClass());

        // On home, back opens a confirmation: Cancel dismisses it and keeps the activity, while OK
        // finishes it.
        activity.onBackPressed();
        MessageDialog exit = (MessageDialog) ShadowDialog.getLatestDialog();
        exit.twoButtonBinding.btnCancel.performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ((MessageDialog) ShadowDialog.getLatestDialog()).twoButtonBinding.btnOk.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void supportFormRefusesAnEmptyEmailAndSubmitsAFullOne() throws Exception {
        // Points ApiClient at StandInServer's URL and clears ApiClient.instance, so the form's
        // request goes through a client made after the property is set.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, StandInServer.get().url());
        ApiClient.instance = null;
        BaseActivity activity = start();
        activity.navigateToMenuItem(R.id.nav_contact);
        idle();
        SupportFormFragment form = (SupportFormFragment) shown(activity);
        // At this screen size, each field the user needs must be shown and at least partly inside
        // the window.
        for (View field : new View[]{form.binding.nameInput, form.binding.emailInput, form.binding.detailInput, form.binding.submitButton}) assertTrue(field.isShown() && field.getGlobalVisibleRect(new Rect()));
        form.binding.nameInput.setText("Asha");
        form.binding.mobileInput.setText("9876543210");
        form.binding.detailInput.setText("Sending stops after ten messages");
        // With the e-mail left empty, submit is refused and an error is set on the e-mail layout.
        form.binding.submitButton.performClick();
        assertEquals("Email is required", form.binding.emailLayout.getError());

        // The count before submitting is the index at which the new query will appear.
        int before = StandInServer.get().queries.size();
        form.binding.emailInput.setText("asha@example.com");
        form.binding.submitButton.performClick();
        assertNull(form.binding.emailLayout.getError());
        // Submitting is asynchronous, and the form clears detailInput once done, so this polls for
        // up to ten seconds until the field is empty.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && form.binding.detailInput.length() > 0; Thread.sleep(20)) {
            idle();
        }
        Map<String, String> query = StandInServer.get().queries.get(before);
        assertEquals("asha@example.com", query.get("email"));
        assertEquals("Sending stops after ten messages", query.get("detail"));
        // With no query type chosen, the first entry of R.array.query_types is sent.
        assertEquals(app.getResources().getStringArray(R.array.query_types)[0], query.get("query_type"));
        assertEquals(0, form.binding.detailInput.length());
    }
}
