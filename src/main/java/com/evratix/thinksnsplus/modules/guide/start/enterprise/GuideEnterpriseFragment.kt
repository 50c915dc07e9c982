/*
 * Shows the enterprise guide screen: a three-column grid of categories from the presenter and two
 * buttons that lead to login or to the home screen. initView creates the adapter over the shared
 * categories list, and initData asks the presenter for data. The presenter calls updateCategories,
 * which appends to that same list and refreshes the adapter.
 */
package com.evratix.thinksnsplus.modules.guide.start.enterprise

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.main.MainTypeDataBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.home.main.GuideOrderDrawerAdapter
import com.evratix.thinksnsplus.modules.login.container.LoginContainerActivity
import kotlinx.android.synthetic.main.fragment_guide_enterprise.*
import java.util.concurrent.TimeUnit

class GuideEnterpriseFragment : TSFragment<GuideEnterpriseContract.Presenter>(),
        GuideEnterpriseContract.View {
    /**
     * Shared with mAdapter by reference, so changes here reach the grid once the adapter is
     * notified.
     */
    val categories: ArrayList<MainTypeDataBean> = ArrayList()
    lateinit var mAdapter: GuideOrderDrawerAdapter
    override fun getBodyLayoutId(): Int = R.layout.fragment_guide_enterprise

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun setToolBarBackgroud(): Int {
        return R.color.transparent
    }

    override fun showToolbar(): Boolean = true

    override fun initData() {
        super.initData()
        // The presenter calls updateCategories synchronously from here, and that method uses
        // mAdapter, so initView must already have run; otherwise the lateinit access throws.
        mPresenter.getCategories()
    }


    override fun updateCategories(dataPro: ArrayList<MainTypeDataBean>) {
        // Entries are appended, not replaced, so a second call duplicates the list; ten items
        // would become twenty.
        categories.addAll(dataPro)
        mAdapter.notifyDataSetChanged()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        bindClicks()
        // Three columns: the presenter's ten items fill three full rows and one fourth row holding
        // a single cell.
        rv_categories.layoutManager=GridLayoutManager(context,3)
        // Throws if the fragment is not attached to a context.
        mAdapter = GuideOrderDrawerAdapter(context!!, categories)
        rv_categories.adapter  = mAdapter
    }

    private fun bindClicks() {
        // throttleFirst lets the first tap through and drops further taps for one second, so
        // repeated taps cannot open several screens.
        RxView.clicks(tv_publish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    LoginContainerActivity.startLoginContainerActivity(mActivity, LoginContainerActivity.LoginTag.PUB_REQUEST)
                }
        RxView.clicks(tv_look_around)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    startActivity(
            Intent(mActivity, HomeActivity::class.java)
        )
                    // Finishing the host means back from the home screen does not return to this
                    // guide.
                    mActivity.finish()
                }
    }
}
