// A small stand-in for the XPopup library's drawer popup, written from this app's calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A drawer shown over the activity's content: a dimmed full-screen layer with the subclass's
 * layout at its end edge. show() adds it to the activity's content view, inflating the layout and
 * calling onCreate() the first time; a tap on the dimmed part or dismiss() removes it again.
 */
public abstract class DrawerPopupView extends FrameLayout {
    private static final int DIM_COLOR = Color.parseColor("#80000000");

    private final FrameLayout mDrawerContainer;
    private boolean mCreated;

    public DrawerPopupView(Context context) {
        super(context);
        setBackgroundColor(DIM_COLOR);
        setOnClickListener(v -> dismiss());
        mDrawerContainer = new FrameLayout(context);
        // Taps inside the drawer must not reach the dimmed layer.
        mDrawerContainer.setClickable(true);
        addView(mDrawerContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    protected abstract int getImplLayoutId();

    /**
     * Called once, after the layout of getImplLayoutId() is inflated, so findViewById finds its views.
     */
    protected void onCreate() {
    }

    /**
     * Shows at once with no slide-in, and the back key does not close it; XPopup's drawer animates
     * in and by default closes on back press.
     */
    public DrawerPopupView show() {
        if (isShow()) {
            return this;
        }
        if (!mCreated) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mDrawerContainer, true);
            mCreated = true;
            onCreate();
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("DrawerPopupView needs an Activity context to show");
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
