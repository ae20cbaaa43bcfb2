package com.torrenix.whatsbulk.services;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.concurrent.CountDownLatch;

/**
 * Presses WhatsApp's send control for WASenderFgSvc. It touches WhatsApp's windows only while a
 * send is armed through pendingSend; otherwise events are ignored.
 */
public class WhatsappAccessibilityService extends AccessibilityService {
    /** The connected service, null while the system has not bound it. */
    public static volatile WhatsappAccessibilityService instance;
    /** Set by the sender once a chat is open; counted down when send has been pressed. */
    public static volatile CountDownLatch pendingSend;

    /**
     * -1: not enabled in the system settings; -2: enabled but not running; 1: working.
     */
    public static int e(Context context, Class<?> serviceClass) {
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
        checkWindow();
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
