/*
 * Reads screen metrics: the display's width in pixels and the status bar height from the platform
 * dimension resource.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class DeviceUtils {
    private DeviceUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The system status bar height in px, 0 when the system does not say.
     */
    public static int getStatuBarHeight(Context context) {
        // A null context falls back to the system resources, which still hold the platform
        // dimension.
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
