/*
 * Answers package-manager questions for the held Context: it looks up a package's info and tells
 * whether the process calling in through Binder is an instant app.
 */
package app.instant;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

public final class InstantAppChecker {
    public final Context context;

    public InstantAppChecker(Context context) {
        this.context = context;
    }

    /**
     * Takes flags first, the reverse of PackageManager.getPackageInfo's order.
     */
    public final PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // A call from this app's own uid asks whether this app is instant. From API 26 up, any
        // other caller's uid is mapped to a package name and checked; before API 26, or for a uid
        // with no name, the answer is false.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.context.getPackageManager().isInstantApp();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }
}
