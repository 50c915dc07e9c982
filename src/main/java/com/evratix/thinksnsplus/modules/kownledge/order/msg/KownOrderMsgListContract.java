/*
 * Lets the presenter ask the view which order kind to fetch; the presenter side adds nothing to
 * the base list-presenter calls.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.SoldOrderBean;

/**
 * A list of the logged-in user's sold orders of one kind.
 */
public interface KownOrderMsgListContract {

    interface View extends ITSListView<SoldOrderBean, Presenter> {
        /**
         * @return the order kind the server filters by: "goods" or "knowledge"
         */
        String getOrderType();
    }

    interface Presenter extends ITSListPresenter<SoldOrderBean> {
    }
}
