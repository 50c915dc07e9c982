/*
 * Single shared helper for the overlay permission: check reports whether it is held, and apply
 * opens the system settings screen for this app's package.
 */
package com.evratix.common.utils.fw_permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The "draw over other apps" permission: check it, or open the system page that grants it.
 */
public class FloatWinPermissionCompat {
    private static final FloatWinPermissionCompat INSTANCE = new FloatWinPermissionCompat();

    public static FloatWinPermissionCompat getInstance() {
        return INSTANCE;
    }

    public boolean check(Context context) {
        // Below Android M the permission is granted at install time, and Settings.canDrawOverlays
        // exists only from M, so the version test must come first.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public void apply(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
