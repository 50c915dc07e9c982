/*
 * Manages one floating panel per manager instance. showFloatWindow removes any current panel,
 * builds a FloatView and adds it to the activity's decor view at the bottom end.
 * dismissFloatWindow detaches the panel and clears the reference. Taps are forwarded only after a
 * listener has been set through getFloatView.
 */
package com.evratix.common.widget.float_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.common.R;

/**
 * The float window: a small view added to the activity's decor view, at the bottom right, that
 * can be tapped or closed. At most one is shown per manager.
 */
public class FloatWindowManager {
    private FloatView mFloatView;

    public void showFloatWindow(Activity activity, int type) {
        // Removing the previous panel first keeps at most one attached, even when the new activity
        // is a different one.
        dismissFloatWindow();
        mFloatView = new FloatView(activity, type);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mFloatView, params);
    }

    public void dismissFloatWindow() {
        if (mFloatView != null && mFloatView.getParent() != null) {
            ((ViewGroup) mFloatView.getParent()).removeView(mFloatView);
        }
        // Cleared even when the view was never attached or is already detached, so getFloatView
        // then returns null.
        mFloatView = null;
    }

    /**
     * The window shown now, null when none.
     */
    public IFloatView getFloatView() {
        return mFloatView;
    }

    static class FloatView extends LinearLayout implements IFloatView {
        /**
         * Two taps closer together than this count as a double click.
         */
        private static final long DOUBLE_CLICK_MS = 300;
        private FloatViewListener mListener;
        private long mLastClick;

        FloatView(Context context, int type) {
            super(context);
            setBackgroundColor(Color.DKGRAY);
            TextView label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setText(context.getString(R.string.base_float_window, type));
            label.setOnClickListener(v -> {
                if (mListener == null) return;
                long now = SystemClock.uptimeMillis();
                // The first tap always fires onClick; a second tap within 300 ms also fires
                // onDoubleClick. For example, taps at 1000 and 1200 ms give onClick and then
                // onDoubleClick.
                if (now - mLastClick < DOUBLE_CLICK_MS) {
                    mListener.onDoubleClick();
                } else {
                    mListener.onClick();
                }
                // Updated only after a listener has handled the tap, so taps made while no
                // listener is set never start a double click.
                mLastClick = now;
            });
            TextView close = new TextView(context);
            close.setTextColor(Color.WHITE);
            close.setText(R.string.base_close);
            close.setOnClickListener(v -> {
                if (mListener != null) mListener.onClose();
            });
            // Converts 8 dp to pixels and truncates: density 2.625 gives 21 px.
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            label.setPadding(pad, pad, pad, pad);
            close.setPadding(pad, pad, pad, pad);
            addView(label);
            addView(close);
        }

        @Override
        public void setFloatViewListener(FloatViewListener listener) {
            mListener = listener;
        }
    }
}
