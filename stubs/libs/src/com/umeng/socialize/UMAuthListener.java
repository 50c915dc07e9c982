// Stand-in for the Umeng sign-in service (not rebuilt): the callback this app implements.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Umeng's listener also has onComplete and onCancel; this one does not.
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, int action, Throwable t);
}
