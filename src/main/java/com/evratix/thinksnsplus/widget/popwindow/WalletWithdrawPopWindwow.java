/*
 * Builder-made bottom popup with a withdraw total and a cancel button. build() inflates the layout
 * and wires it up. show() dims the activity's window to the chosen alpha and anchors the popup to
 * the bottom of the decor view. Any dismissal, whether by cancel, back or an outside tap, restores
 * alpha 1.0. The builder's activity must be set before build, because the constructor inflates
 * from it.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * Bottom popup showing the amount the user can withdraw. The activity's window is dimmed to
 * backgroundAlpha while it shows.
 */
public class WalletWithdrawPopWindwow extends PopupWindow {

    private final Activity mActivity;
    private final float mAlpha;

    private WalletWithdrawPopWindwow(Builder builder) {
        // The final true makes the popup focusable, so it receives the back press and closes on
        // it.
        super(LayoutInflater.from(builder.activity).inflate(R.layout.pop_wallet_withdraw, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = builder.activity;
        mAlpha = builder.alpha;
        ((TextView) getContentView().findViewById(R.id.tv_withdraw_total)).setText(builder.total);
        getContentView().findViewById(R.id.tv_withdraw_cancel).setOnClickListener(v -> dismiss());
        setAnimationStyle(builder.animationStyle);
        setOutsideTouchable(true);
        // An empty ColorDrawable background lets setOutsideTouchable close the popup on an outside
        // tap, even on platform versions that need a background for that.
        setBackgroundDrawable(new ColorDrawable());
        // Restoring full opacity here undoes the dim applied in show, whatever closed the popup.
        setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void show() {
        setWindowAlpha(mAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static final class Builder {
        private String total;
        private Activity activity;
        /**
         * Left at 0, setAnimationStyle turns the popup's animation off.
         */
        private int animationStyle;
        /**
         * The default of 1.0 means no dimming unless backgroundAlpha is called.
         */
        private float alpha = 1.0f;

        public Builder total(String total) {
            this.total = total;
            return this;
        }

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder backgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public WalletWithdrawPopWindwow build() {
            return new WalletWithdrawPopWindwow(this);
        }
    }
}
