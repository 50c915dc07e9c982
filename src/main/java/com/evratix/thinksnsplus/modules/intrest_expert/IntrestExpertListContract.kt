/*
 * Ties the expert list view to its presenter: the view exposes a keyword and a list type for
 * requests, and the presenter supplies pages of InterestedExpertListBean.
 */
package com.evratix.thinksnsplus.modules.intrest_expert

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.expert.InterestedExpertListBean

interface IntrestExpertListContract {
    interface View : ITSListView<InterestedExpertListBean, IntrestExpertListContract.Presenter> {

        fun getCurrenKeyWords(): String?
        fun getType(): Int

    }

    interface Presenter : ITSListPresenter<InterestedExpertListBean> {

    }
}
