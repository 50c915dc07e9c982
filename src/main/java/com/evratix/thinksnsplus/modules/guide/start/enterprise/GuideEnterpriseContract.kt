/*
 * Pairs the view and presenter roles for the enterprise guide screen: the presenter's
 * getCategories answers by handing a category list to the view's updateCategories.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.main.MainTypeDataBean

interface GuideEnterpriseContract {
    interface View : IBaseView<Presenter> {
        fun updateCategories(dataPro: ArrayList<MainTypeDataBean>)
    }

    interface Presenter : IBasePresenter {
        fun getCategories()
    }
}
