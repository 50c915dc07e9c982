package com.evratix.thinksnsplus.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Image loading with Glide.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    public static void loadImageDefault(ImageView imageView, String url) {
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
     * Loads the user's avatar, round, into the avatar view. The flags and sizes of the callers
     * (verified mark, border, sizes) are not shown by this app's avatar view.
     */
    public static void loadUserHead(UserInfoBean user, UserAvatarView avatarView, boolean withVerified,
                                    int borderWidth, int borderColor, int size, boolean withBorder) {
        ImageView imageView = findImageView(avatarView);
        if (imageView == null) {
            return;
        }
        String url = user == null || user.getAvatar() == null ? null : user.getAvatar().getUrl();
        try {
            Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
        } catch (IllegalArgumentException e) {
            // the page was already destroyed
        }
    }

    private static ImageView findImageView(Object view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView child = findImageView(group.getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
