/*
 * Declares the view and presenter contract for the teach-service list. The view also supplies the
 * search keyword and category id, both of which may be null.
 */
package com.evratix.thinksnsplus.modules.teach_service

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceBean

interface TeachServiceListContract {
    interface View : ITSListView<TeachServiceBean, Presenter> {
        fun getCurrenKeyWords(): String?
        fun getCategoryId(): Int?
    }

    interface Presenter : ITSListPresenter<TeachServiceBean>
}
