/*
 * Shows the same order message list as KownOrderMsgListFragment and differs only in that
 * getOrderType returns "goods" instead of the parent's value; newInstance constructs it with no
 * arguments.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment;

/**
 * The logged-in user's sold goods orders; the same list as the knowledge one, of another kind.
 */
public class GoodsOrderMsgListFragment extends KownOrderMsgListFragment {

    public static GoodsOrderMsgListFragment newInstance() {
        return new GoodsOrderMsgListFragment();
    }

    @Override
    public String getOrderType() {
        return "goods";
    }
}
