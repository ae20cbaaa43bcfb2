package com.torrenix.whatsbulk.services;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.preference.PreferenceManager;

import com.torrenix.whatsbulk.ui.group.GrabberActivity;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Presses WhatsApp's send control for WASenderFgSvc. It touches WhatsApp's windows only while a
 * send is armed through pendingSend; otherwise only the group grabber (pref group_grabber) reads them.
 */
public class WhatsappAccessibilityService extends AccessibilityService {
    /** The connected service, null while the system has not bound it. */
    public static volatile WhatsappAccessibilityService instance;
    /** Set by the sender once a chat is open; counted down when send has been pressed. */
    public static volatile CountDownLatch pendingSend;

    /**
     * -1: not enabled in the system settings; -2: enabled but not running; 1: working.
     */
    public static int getServiceState(Context context, Class<?> serviceClass) {
        String enabled = ":" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) + ":";
        ComponentName name = new ComponentName(context, serviceClass);
        if (!enabled.contains(":" + name.flattenToString() + ":") && !enabled.contains(":" + name.flattenToShortString() + ":")) {
            return -1;
        }
        return instance == null ? -2 : 1;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (pendingSend == null && PreferenceManager.getDefaultSharedPreferences(this).getBoolean("group_grabber", false)) {
            grabGroup(event);
        }
        checkWindow();
    }

    /**
     * Group grabber: once WhatsApp's active window is a group's info screen with its participants,
     * opens GrabberActivity with the group's NAME and its CONTACTS, and clears group_grabber. In
     * manual mode (group_manual) it waits for the user's tap on that screen, so the user can first
     * bring the participants into view.
     */
    public final void grabGroup(AccessibilityEvent event) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        HashMap<String, String> contacts = new HashMap<>();
        String name = readGroup(getRootInActiveWindow(), contacts, null);
        if (name != null && !contacts.isEmpty() && (!preferences.getBoolean("group_manual", false) || event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED)) {
            preferences.edit().putBoolean("group_grabber", false).commit();
            startActivity(new Intent(this, GrabberActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("NAME", name).putExtra("CONTACTS", contacts));
        }
    }

    /**
     * Reads a group's info screen under node: returns the group's name (the ":id/group_title" view,
     * else groupName) and puts each participant row's ":id/name" text (a number, or the name the phone
     * book keeps it under) into contacts, with the "~ alias" shown beside an unsaved number
     * (":id/push_name") as its value.
     */
    public final String readGroup(AccessibilityNodeInfo node, HashMap<String, String> contacts, String groupName) {
        String member = null;
        String alias = "";
        for (int i = 0; node != null && i < node.getChildCount(); i++) {
            AccessibilityNodeInfo child = node.getChild(i);
            String viewId = child == null ? "" : String.valueOf(child.getViewIdResourceName());
            String text = child == null || child.getText() == null ? "" : child.getText().toString();
            if (viewId.endsWith(":id/group_title")) {
                groupName = text;
            } else if (viewId.endsWith(":id/name")) {
                member = text;
            } else if (viewId.endsWith(":id/push_name")) {
                alias = text.replace("~", "").trim();
            } else {
                groupName = readGroup(child, contacts, groupName);
            }
        }
        if (member != null) {
            contacts.put(member, alias);
        }
        return groupName;
    }

    /**
     * Presses send in WhatsApp's active window while a send is armed. The group grabber (pref
     * group_grabber) reads a group's members from the same windows when no send is armed.
     */
    public final synchronized void checkWindow() {
        CountDownLatch latch = pendingSend;
        AccessibilityNodeInfo root = latch == null ? null : getRootInActiveWindow();
        if (root != null && root.getPackageName() != null && root.getPackageName().toString().startsWith("com.whatsapp") && pressSend(root)) {
            pendingSend = null;
            latch.countDown();
        }
    }

    /**
     * Clicks the first node whose view id is WhatsApp's send control (chat, media preview or the
     * share dialog's "Send" button). Returns false when the window shows none yet.
     */
    public final boolean pressSend(AccessibilityNodeInfo node) {
        if (node == null) {
            return false;
        }
        String viewId = node.getViewIdResourceName();
        CharSequence description = node.getContentDescription();
        if ((viewId != null && viewId.endsWith(":id/send")) || (description != null && "Send".contentEquals(description))) {
            return node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            if (pressSend(node.getChild(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }
}
