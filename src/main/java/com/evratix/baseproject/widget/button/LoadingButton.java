package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.evratix.common.R;

/**
 * A button that shows a loading text, and takes no taps, while its work runs.
 */
public class LoadingButton extends AppCompatButton {
    private CharSequence mText;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void handleAnimation(boolean loading) {
        if (loading) {
            if (mText == null) mText = getText();
            setText(R.string.base_loading);
        } else if (mText != null) {
            setText(mText);
            mText = null;
        }
        setEnabled(!loading);
    }
}
