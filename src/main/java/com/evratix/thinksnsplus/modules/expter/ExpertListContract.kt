/*
 * Contract for the expert list: the View exposes the search keyword and filter state for the
 * presenter to read, and the Presenter adds nothing to ITSListPresenter.
 */
package com.evratix.thinksnsplus.modules.expter

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.expert.ExpertBean

interface ExpertListContract {

    interface View : ITSListView<ExpertBean, ExpertListContract.Presenter> {
        fun getCurrenKeyWords(): String?
        fun isSameCity(): Boolean
        fun helpNum(): Boolean
        fun evaluateFuction(): Boolean
        fun getCity(): String?
        fun getAppointmentType(): String?
        fun getTags(): String?
    }

    interface Presenter : ITSListPresenter<ExpertBean>
}
