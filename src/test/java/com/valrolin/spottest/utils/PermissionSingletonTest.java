/*
 * Checks that usage access counts as granted only when the app op for usage stats is set to
 * MODE_ALLOWED for this app's uid and package. The mode is changed on the shadow AppOpsManager
 * between calls.
 */
package com.valrolin.spottest.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionSingletonTest {

    // One method only: the singleton keeps the managers of the first context it is given.
    @Test
    public void usageAccessIsGrantedOnlyWhenTheAppOpIsAllowed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The mode is stored per uid and package, so the real uid is looked up.
        int uid = context.getPackageManager().getApplicationInfo("com.valrolin.spottest", 0).uid;
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The same instance is asked after each mode change, so a correct answer each time shows
        // that the mode is read on every call.
        PermissionSingleton permissions = PermissionSingleton.getInstance(context);

        // MODE_DEFAULT counts as not granted, just like MODE_IGNORED.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, "com.valrolin.spottest", AppOpsManager.MODE_DEFAULT);
        assertFalse(permissions.isUsageAccessAccessGranted());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, "com.valrolin.spottest", AppOpsManager.MODE_IGNORED);
        assertFalse(permissions.isUsageAccessAccessGranted());
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, "com.valrolin.spottest", AppOpsManager.MODE_ALLOWED);
        assertTrue(permissions.isUsageAccessAccessGranted());
    }
}
