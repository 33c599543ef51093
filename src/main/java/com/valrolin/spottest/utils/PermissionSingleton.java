/*
 * Checks whether the app holds usage-stats access by asking AppOpsManager for the op mode under
 * its own uid; getInstance must run before the check, since it fills the static managers the check
 * reads.
 */
package com.valrolin.spottest.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PermissionSingleton {

    private static Context context;
    private static PackageManager packageManager;
    private static AppOpsManager appOpsManager;

    private static final PermissionSingleton ourInstance = new PermissionSingleton();

    public static PermissionSingleton getInstance(Context context) {

        // The context is replaced on every call, but the managers are fetched only from the first
        // context.
        PermissionSingleton.context = context;
        if (packageManager == null) {

            packageManager = context.getPackageManager();
            appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        }
        return ourInstance;
    }

    private PermissionSingleton() {
    }

    public boolean isUsageAccessAccessGranted() {

        try {

            ApplicationInfo applicationInfo = packageManager.getApplicationInfo("com.valrolin.spottest", 0);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    applicationInfo.uid, applicationInfo.packageName);
            // Only MODE_ALLOWED counts, so MODE_DEFAULT or MODE_IGNORED both yield false.
            return (mode == AppOpsManager.MODE_ALLOWED);
        } catch (PackageManager.NameNotFoundException e) {
            // If the fixed package name is not installed, access is reported as not granted.
            return false;
        }
    }
}
