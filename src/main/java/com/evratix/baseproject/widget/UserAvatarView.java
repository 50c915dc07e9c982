/*
 * Image view for a user's avatar; it adds nothing to AppCompatImageView, so images are set on it
 * directly.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A user's head picture; images are loaded straight into it.
 */
public class UserAvatarView extends AppCompatImageView {
    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
