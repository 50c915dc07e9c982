/*
 * Recycler adapter for circle rows. convert loads each circle's logo and name into the row and
 * shows or hides the follow icon according to isFollowEnabled. Taps on that icon are throttled and
 * passed, with the row's bean and position, to an optional OnFollowClickListener. isFollowEnabled
 * returns the opposite of the constructor's mineCircle flag, and subclasses may override it.
 */
package com.evratix.thinksnsplus.modules.home.mine.circle;

import android.content.Context;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MineCircleListAdapter extends CommonAdapter<CircleListBean> {

    /**
     * Optional; taps are dropped without effect while it is null.
     */
    private OnFollowClickListener followClickListener;

    private boolean mineCircle;

    /**
     * @param mineCircle 是我的圈子
     */
    public MineCircleListAdapter(Context context, int layoutId, List<CircleListBean> datas,
                                 boolean mineCircle) {
        super(context, layoutId, datas);
        this.mineCircle = mineCircle;
    }

    /**
     * Fetches iv_follow from the holder again so the listener receives the icon view; the Void
     * click event itself is ignored.
     */
    private void dispatchFollowClick(ViewHolder holder, CircleListBean listBean, int position, Void v) {
        if (followClickListener != null) {
            followClickListener.onFollowClick(holder.getView(R.id.iv_follow), listBean, position);
        }
    }

    public void setFollowClickListener(OnFollowClickListener followClickListener) {
        this.followClickListener = followClickListener;
    }

    public boolean isFollowEnabled() {
        return !mineCircle;
    }

    @Override
    public void convert(ViewHolder holder, final CircleListBean circleListBean, final int position) {
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_head), circleListBean.getLogoFormatUrl());
        holder.setText(com.youth.banner.R.id.tv_name, circleListBean.getName());

        if (isFollowEnabled()) {
            // 关注
            holder.setVisible(R.id.iv_follow, View.VISIBLE);
            // A followed circle shows ico_me_followed and any other circle shows ico_me_follow.
            holder.setImageResource(R.id.iv_follow, circleListBean.getHas_followed() ? R.mipmap.ico_me_followed : R.mipmap.ico_me_follow);
        }else{
            holder.setVisible(R.id.iv_follow, View.GONE);
        }

        // throttleFirst passes the first tap and drops the rest for one second, so a tap at 0.0 s
        // is delivered and one at 0.6 s is ignored; the subscription is made even when the icon is
        // hidden.
        RxView.clicks(holder.getView(R.id.iv_follow))
                .throttleFirst(1, TimeUnit.SECONDS)// 1秒钟内不允许重复点击
                .subscribe(aVoid -> dispatchFollowClick(holder, circleListBean, position, aVoid));

    }

    /**
     * The adapter only reports the tap; the listener must change the follow state and redraw the
     * list itself.
     */
    public interface OnFollowClickListener {
        /**
         * 关注按钮点击回调
         *
         * @param v                   点击的view
         * @param circleListBean      data
         * @param position            position
         */
        void onFollowClick(View v, CircleListBean circleListBean, int position);
    }


}
