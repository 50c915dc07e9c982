/*
 * Static helpers that load images through Glide into views, each load tied to the view's
 * lifecycle. Both ignore IllegalArgumentException from Glide, so a load for a page that is gone
 * does nothing. loadImageDefault loads a URL as given. loadUserHead takes the URL from the user's
 * avatar and applies a circle crop, with the default head as both placeholder and error image.
 */
package com.evratix.thinksnsplus.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Image loading with Glide.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    public static void loadImageDefault(ImageView imageView, String url) {
        // A null view returns before Glide is touched, because Glide.with needs a real view.
        if (imageView == null) {
            return;
        }
        try {
            Glide.with(imageView).load(url).into(imageView);
        } catch (IllegalArgumentException e) {
            // the page was already destroyed
        }
    }

    /**
     * Loads the user's avatar, round, into the avatar view; the default head shows while it loads,
     * and for a user without an avatar or a failed load. The flags and sizes of the callers
     * (verified mark, border, sizes) are not shown by this app's avatar view.
     */
    public static void loadUserHead(UserInfoBean user, UserAvatarView avatarView, boolean withVerified,
                                    int borderWidth, int borderColor, int size, boolean withBorder) {
        String url = user == null || user.getAvatar() == null ? null : user.getAvatar().getUrl();
        try {
            Glide.with(avatarView).load(url).apply(RequestOptions.circleCropTransform()
                    .placeholder(R.mipmap.img_default_head).error(R.mipmap.img_default_head)).into(avatarView);
        } catch (IllegalArgumentException e) {
            // the page was already destroyed
        }
    }
}
