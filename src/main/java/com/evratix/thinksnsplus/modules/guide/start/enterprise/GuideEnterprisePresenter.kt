/*
 * Supplies the enterprise guide's categories from a fixed in-memory list and pushes them to the
 * view straight away, with no loading step or error path.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise

import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.data.beans.main.MainTypeDataBean
import javax.inject.Inject

class GuideEnterprisePresenter @Inject constructor(rootView: GuideEnterpriseContract.View) :
        AppBasePresenter<GuideEnterpriseContract.View>(rootView), GuideEnterpriseContract.Presenter {
    override fun getCategories() {
        // Ten entries: three labels repeated three times, then one final distinct label, each
        // built with false as the second argument.
        mRootView.updateCategories(arrayListOf<MainTypeDataBean>().apply {
            add(MainTypeDataBean("聚氨酯", false))
            add(MainTypeDataBean("丙烯酸", false))
            add(MainTypeDataBean("颜填料", false))

            add(MainTypeDataBean("聚氨酯", false))
            add(MainTypeDataBean("丙烯酸", false))
            add(MainTypeDataBean("颜填料", false))

            add(MainTypeDataBean("聚氨酯", false))
            add(MainTypeDataBean("丙烯酸", false))
            add(MainTypeDataBean("颜填料", false))

            add(MainTypeDataBean("自定义", false))
        })
    }
}
