// Stand-in for the Umeng sign-in service (not rebuilt): it finds no WeChat, QQ or Weibo app and reports sign-in as unavailable.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Action code of a user-info request in the callbacks. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /**
     * No platform app is reachable through this stand-in.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // Always false here, while Umeng checks whether the platform's app is installed.
        return false;
    }

    /**
     * Reports the start of the request, then that sign-in is unavailable.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        listener.onError(platform, ACTION_GET_PROFILE, new Throwable("sign-in unavailable"));
    }
}
