/*
 * Binds each CircleListBean to an item_circle_card row, loading its logo, name and formatted
 * follower count. The mine flag, set through setMine for the whole list, hides the follow icon.
 * Otherwise the icon shows the followed or unfollowed image taken from has_followed.
 */
package com.evratix.thinksnsplus.modules.circle.main;

import android.content.Context;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Circle cards: logo, name, follower count, and the followed state for circles of other users.
 */
public class CircleListAdapter extends CommonAdapter<CircleListBean> {

    /**
     * Defaults to false, so the follow icon shows until setMine(true) is called.
     */
    private boolean mine;

    public CircleListAdapter(Context context, List<CircleListBean> datas) {
        super(context, R.layout.item_circle_card, datas);
    }

    /**
     * @param mine the circles are the user's own, so no followed state is shown
     */
    public void setMine(boolean mine) {
        this.mine = mine;
    }

    @Override
    public void convert(ViewHolder holder, CircleListBean circle, int position) {
        ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_circle_logo), circle.getLogoFormatUrl());
        holder.setText(R.id.tv_circle_name, circle.getName());
        holder.setText(R.id.tv_circle_followers, holder.getConvertView().getContext().getString(R.string.circle_followers_format, circle.getFollowers_count()));
        // Rows are recycled, so both the visibility and the image are set on every bind. Skipping
        // either would leave the state of the circle shown earlier in that row, and a later
        // setMine only takes effect once rows are bound again.
        holder.setVisible(R.id.iv_circle_follow, mine ? View.GONE : View.VISIBLE);
        holder.setImageResource(R.id.iv_circle_follow, circle.getHas_followed() ? R.mipmap.ico_me_followed : R.mipmap.ico_me_follow);
    }
}
