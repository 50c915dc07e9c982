/*
 * Creates its presenter directly in onCreate rather than through a component, and always asks for
 * "knowledge" orders. Each order is bound to an item_sold_order row. Loading and paging come from
 * the base list fragment and the presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SoldOrderBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The logged-in user's sold knowledge orders: title, price in yuan and buyer per row.
 */
public class KownOrderMsgListFragment extends TSListFragment<KownOrderMsgListContract.Presenter, SoldOrderBean>
        implements KownOrderMsgListContract.View {

    public static KownOrderMsgListFragment newInstance() {
        return new KownOrderMsgListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's constructor fetches the service manager from the application's
        // component, so that component must exist by this point.
        setPresenter(new KownOrderMsgListPresenter(this));
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    public String getOrderType() {
        return "knowledge";
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter shares mListDatas, so the rows are whatever the base list holds.
        return new CommonAdapter<SoldOrderBean>(getContext(), R.layout.item_sold_order, mListDatas) {
            @Override
            public void convert(ViewHolder holder, SoldOrderBean order, int position) {
                holder.setText(R.id.tv_order_title, order.getTitle());
                holder.setText(R.id.tv_order_price, getString(R.string.money_format, ConvertUtils.fen2yuan(order.getPrice())));
                // The buyer name and the price go through format strings, so their wording follows
                // the string resources.
                holder.setText(R.id.tv_order_buyer, getString(R.string.order_buyer_format, order.getBuyer_name()));
            }
        };
    }
}
