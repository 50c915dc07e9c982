/*
 * Shows a paged list of teach services, filtered by a category read from the fragment arguments or
 * by search keywords, and opens each item's detail page in a web activity. onCreate injects the
 * presenter in one of two ways. When directInject is set, injection runs at once and
 * autoLoadInitData lets the base class load. Otherwise it runs on an io thread, and initData is
 * then posted to the view on the main thread. While mPresenter is null, initData, onResume and
 * setUserVisibleHint skip presenter work, and updateLocation sets pendingRefresh so the refresh
 * waits until the fragment is visible and injected.
 */
package com.evratix.thinksnsplus.modules.teach_service

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.H5PathConfig
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceBean
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceCategoryBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

import javax.inject.Inject

import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class TeachServiceListFragment : TSListFragment<TeachServiceListContract.Presenter, TeachServiceBean>(), TeachServiceListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Search text read by the presenter; when null or empty the presenter fetches by category
     * instead of searching.
     */
    var keyWords:String ?=null
    /**
     * Set in onCreate from the arguments; stays null when newInstance got no category, giving a
     * null category id.
     */
    var category:TeachServiceCategoryBean ?=null
    /**
     * Set by updateLocation when it cannot refresh yet; cleared and acted on by the next
     * setUserVisibleHint call.
     */
    private var pendingRefresh=false
    @Inject lateinit var mTeachServiceListPresenter: TeachServiceListPresenter

    /**
     * Must be set before onCreate, because injectPresenter reads it there; it also decides
     * autoLoadInitData and the empty-list refresh in setUserVisibleHint.
     */
    var directInject = false

    /**
     * With background injection, the first load comes from the posted initDataOf rather than from
     * the base class.
     */
    override fun autoLoadInitData(): Boolean {
        return directInject
    }

    // Injects directly, or on an io thread and then loads data on the main thread
    private fun injectPresenter() {
        if (directInject) {
            DaggerTeachServiceComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .teachServicePresenterModule(TeachServicePresenterModule(this))
                .build()
                .inject(this)
        } else {
            // The emitter only completes, so onNext never runs; completion is observed on the main
            // thread.
            Observable.create({ injectPresenterInBackground(this@TeachServiceListFragment, it) }, Emitter.BackpressureMode.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any>() {
                        override fun onCompleted() {
                            try {
                                // If the view is already gone, view!! throws, and the load is
                                // dropped without notice.
                                view!!.post({ initDataOf(this@TeachServiceListFragment) })
                            } catch (ignored: NullPointerException) {

                            }

                        }

                        // Injection errors are only printed, so the list is never loaded.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(o: Any) {
                        }
                    })
        }
    }

    private fun initDataOf(fragment: TeachServiceListFragment) {
        fragment.initData()
    }

    private fun injectPresenterInBackground(fragment: TeachServiceListFragment, emitter: Emitter<Any>) {
        DaggerTeachServiceComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .teachServicePresenterModule(TeachServicePresenterModule(fragment))
                .build()
                .inject(fragment)
        // Completing is what lets the subscriber in injectPresenter schedule initData.
        emitter.onCompleted()
    }

    override fun getAdapter(): MultiItemTypeAdapter<TeachServiceBean> {
        // The adapter shares mListDatas, so positions in onItemClick index the same list the base
        // class fills.
        val adapter = TeachServiceListAdapter(context!!, mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    override fun getCategoryId(): Int?  = category?.id

    override fun getCurrenKeyWords(): String? =keyWords

    /**
     * Skips loading until injection has finished; background injection calls this again through
     * initDataOf.
     */
    override fun initData() {
        if (mPresenter!=null) {
            super.initData()
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
    }

    /**
     * Finishes the whole host activity instead of popping this fragment, and reports the back
     * press as handled.
     */
    override fun onBackPressed() = run {
        mActivity.finish()
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            category = arguments!!.getParcelable(TEACH_SERVICE_CATEGORY_KEY)
        }
        // Runs after category is read, passing this fragment to TeachServicePresenterModule as the
        // contract view.
        injectPresenter()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Example: id 42 with service_type_id 6 gives path pages/woDe/findPartnerDetail and query
        // ?id=42; any type other than 3, 4, 6 or 9 keeps the techConsultantDetail path.
        var query = "?id=" + mListDatas[position].id
        val serviceTypeId = mListDatas[position].service_type_id
        var path = "pages/woDe/techConsultantDetail"
        when (serviceTypeId){
            3->{
                path = "pages/woDe/solutionDetail"
            }
            6->{
                path = "pages/woDe/findPartnerDetail"
            }
            4->{
                path = "pages/woDe/transferFormulaDetail"
            }
            9->{
                path = "pages/woDe/patentTransferDetail"
            }
        }
        CustomWEBActivity.startCustomWEBActivity(context, H5PathConfig.getH5Url(path,query),"")
    }

    override fun onResume() {
        super.onResume()
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(userVisibleHint)
        }
    }


    /**
     * Emptying mListDatas means the next setUserVisibleHint call refreshes again when directInject
     * is false.
     */
    override fun refreshNoDataShowTip() {
        mListDatas.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mPresenter != null) {
            // This refresh runs on every hint change while the list is empty, whether the fragment
            // is being shown or hidden.
            if (mListDatas.isEmpty() && !directInject) {
                onRefresh(mRefreshlayout)
            }
            mPresenter.setUserVisibleHint(isVisibleToUser)
        }
        // A refresh deferred by updateLocation runs on the next hint change, whatever
        // isVisibleToUser is.
        if (pendingRefresh) {
            pendingRefresh = false
            onRefresh(mRefreshlayout)
        }
    }

    /**
     * Refreshes now only when visible and injected; otherwise marks pendingRefresh for
     * setUserVisibleHint.
     */
    fun updateLocation() {
        if (userVisibleHint && mPresenter != null) {
            onRefresh(mRefreshlayout)
        } else {
            pendingRefresh = true
        }
    }

    /**
     * Paired with requestCacheData, which always returns an empty list, so the data must come from
     * the network.
     */
    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun getItemDecorationSpacing() = 0F

    override fun setListBackColor(): Int = R.color.white

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return true
    }

    companion object {
        const val TEACH_SERVICE_CATEGORY_KEY = "bundle_teach_service_category"
        /**
         * Without a category, the bundle stays empty, so category stays null and the presenter
         * fetches with a null category id.
         */
        fun newInstance(categoryBean: TeachServiceCategoryBean?): TeachServiceListFragment {
            val fragment = TeachServiceListFragment()
            val bundle = Bundle()
            if (categoryBean != null) {
                bundle.putParcelable(TEACH_SERVICE_CATEGORY_KEY, categoryBean)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setUseSatusbar()=true
    override fun setUseStatusView() = false
    override fun showToolBarDivider() = false
    override fun showToolbar()=false

}
