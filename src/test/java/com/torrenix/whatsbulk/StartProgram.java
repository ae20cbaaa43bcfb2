/*
 * Launches one activity the way Android would and reports what its first screen shows, for
 * inspection rather than assertion. start() sets the server address and registers the contacts
 * provider, builds the intent from system properties, optionally switches the accessibility
 * service on, then sets the activity up and drains the main looper before reading anything.
 * print() walks the view tree for visible text, and save() renders a view into a PNG. Finally the
 * queue of activities started during startup is emptied and printed.
 */
package com.torrenix.whatsbulk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrenix.whatsbulk.services.WhatsappAccessibilityService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import api.ApiClient;
import backend.StandInServer;
import host.contacts.ContactsProvider;

/**
 * Starts the program as Android does: the manifest's launcher activity (or -Dstart.activity=<class>), with
 * -Dstart.action, -Dstart.type and -Dstart.extras=KEY=text,KEY:int=3 on its intent; -Dstart.accessibility=on
 * starts it with the app's accessibility service switched on in the system settings. As the host would, it first
 * starts the order and support server stand-in (api.base.url set to its address) and registers the (empty)
 * contacts-provider stand-in. It prints the texts the first screen shows and writes it to target/start.png
 * (dialogs on top to target/start-dialog-N.png).
 * Run: mvn -B -q test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The address is set before the activity is built, so anything reading
        // ApiClient.BASE_URL_PROPERTY during startup already sees it.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, StandInServer.get().url());
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        String name = System.getProperty("start.activity", "");
        // A class name starting with a dot is taken as relative to the app package, so
        // .BaseActivity becomes the package name followed by .BaseActivity.
        Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        assertNotNull("no launcher activity in the manifest", intent);
        // Without start.action the intent keeps the action it already had.
        intent.setAction(System.getProperty("start.action", intent.getAction()));
        if (!System.getProperty("start.type", "").isEmpty()) {
            intent.setType(System.getProperty("start.type"));
        }
        // Extras are comma-separated KEY=value pieces split at the first '=', so a value may
        // contain further '=' but no comma. A key ending in :int loses those four characters and
        // has its value parsed, so PAGE:int=3 puts int 3 under PAGE. Pieces without '=' are
        // skipped, so an empty property adds nothing.
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (key.endsWith(":int")) {
                    intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        if ("on".equals(System.getProperty("start.accessibility"))) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    app.getPackageName() + "/" + WhatsappAccessibilityService.class.getName());
            WhatsappAccessibilityService.instance = Robolectric.buildService(WhatsappAccessibilityService.class).create().get();
        }
        // asSubclass fails at once if the component named in the intent is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + cls.getName() + " shows:");
        print(activity.getWindow().getDecorView());
        save(activity.getWindow().getDecorView(), new File("target/start.png"));
        int n = 0;
        // Only dialogs still showing are printed and saved, numbered from 1 in the order they were
        // shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog on top:");
                print(dialog.getWindow().getDecorView());
                save(dialog.getWindow().getDecorView(), new File("target/start-dialog-" + ++n + ".png"));
            }
        }
        // Drains the started-activity queue so that every launch made during startup is listed.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("== started: " + started);
        }
    }

    /**
     * Depth-first walk that prints non-empty TextView texts. A view that is hidden, or lies wholly
     * outside the window, is skipped together with its whole subtree.
     */
    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // Math.max(1, …) because createBitmap rejects a zero width or height, which a view that
        // was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file);
    }
}
