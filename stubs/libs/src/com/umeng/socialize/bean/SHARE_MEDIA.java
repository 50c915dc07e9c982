// Stand-in for the Umeng sign-in service (not rebuilt): the platforms this app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's enum has many more platforms.
     */
    WEIXIN, QQ, SINA
}
