/*
 * Hosts the interested-expert list on the shared list-fragment base and renders each item through
 * IntrestExpertListAdapter or TeachServiceDelegte. The list type comes from the bundle_type
 * argument set by newInstance and is read in onCreate before the presenter is injected. Injection
 * runs on the calling thread when autoLoad is true. Otherwise it runs on an io thread, and
 * initData is posted to the view on the main thread once injection completes. Until mPresenter is
 * set, initData and visibility changes skip loading. Tapping an item opens the web page for that
 * item's expert id.
 */
package com.evratix.thinksnsplus.modules.intrest_expert

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.H5PathConfig
import com.evratix.thinksnsplus.data.beans.expert.InterestedExpertListBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.modules.teach_service.TeachServiceDelegte
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

open class IntrestExpertListFragment : TSListFragment<IntrestExpertListContract.Presenter, InterestedExpertListBean>(), IntrestExpertListContract.View, MultiItemTypeAdapter.OnItemClickListener {
    /**
     * Handed out through getCurrenKeyWords.
     */
    var keyWords: String? = null
    @Inject
    lateinit var mExpertListPresenter: IntrestExpertListPresenter
    /**
     * Overwritten in onCreate from the bundle_type argument; 1 equals typeFirst.
     */
    var listType = 1

    /**
     * 是否支持页面还没加载完成就开始请求数据
     * @return true 支持自动加载，false 页面加载完成在加载
     */
    var autoLoad: Boolean = false

    /**
     * The same flag picks synchronous injection in initPresenter and turns off the
     * visibility-driven refresh in setUserVisibleHint.
     */
    override fun autoLoadInitData(): Boolean {
        return autoLoad
    }

    private fun initPresenter() {
        // 非自动加载时在子线程中注入 fragment
        if (autoLoad) {
            DaggerIntrestExpertListComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .intrestExpertPresenterModule(IntrestExpertPresenterModule(this))
                    .build()
                    .inject(this)
        } else {
            // The steps run in order: build and inject on an io thread, then onCompleted on the
            // main thread, so the posted initData runs only after the presenter exists.
            Observable.create<Any>({ subscriber -> injectInBackground(this, subscriber) }, Emitter.BackpressureMode.LATEST)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Subscriber<Any>() {
                        override fun onCompleted() {
                            // view 为空时忽略
                            try {
                                // If this step is skipped, loading waits until setUserVisibleHint
                                // sees the fragment become visible with an empty list and
                                // refreshes.
                                view!!.post { refreshData(this@IntrestExpertListFragment) }
                            } catch (ignored: NullPointerException) {
                            }

                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }

                        override fun onNext(obj: Any) {

                        }

                        private fun refreshData(listFragment: IntrestExpertListFragment) {
                            listFragment.initData()
                        }
                    })
        }

    }

    private fun injectInBackground(instance: IntrestExpertListFragment, subscriber: Emitter<Any>) {
        DaggerIntrestExpertListComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .intrestExpertPresenterModule(IntrestExpertPresenterModule(instance))
                .build()
                .inject(instance)
        subscriber.onCompleted()
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun getAdapter(): MultiItemTypeAdapter<InterestedExpertListBean> {
        // The adapter is given mListDatas itself, the same list that onItemClick and
        // refreshNoDataShowTip use.
        val multiItemTypeAdapter = MultiItemTypeAdapter<InterestedExpertListBean>(this.context!!, mListDatas)
        multiItemTypeAdapter.addItemViewDelegate(IntrestExpertListAdapter())
        // Both delegates are registered; IntrestExpertListAdapter claims only items whose
        // chemistry_services is null.
        multiItemTypeAdapter.addItemViewDelegate(TeachServiceDelegte())
        multiItemTypeAdapter.setOnItemClickListener(this)
        return multiItemTypeAdapter
    }

    override fun refreshNoDataShowTip() {
        // Clears the list instead of showing a tip when there is no data.
        mListDatas.clear()
    }

    override fun onResume() {
        super.onResume()
        if (mPresenter != null) mPresenter.setUserVisibleHint(userVisibleHint)
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // A null user_expert makes the query read ?expert_id=null, because the nullable id is
        // concatenated as text.
        CustomWEBActivity.startCustomWEBActivity(this.context, H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=" + mListDatas[position].user_expert?.id),"")


    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning true consumes the long press without any action.
        return true
    }


    override fun initData() {
        // mPresenter is null until injection finishes, so earlier calls do nothing; the call
        // posted from initPresenter runs the load later.
        if (mPresenter != null) {
            super.initData()
        }
    }

    open fun onNoDataHook() {}

    override fun onBackPressed(): Boolean {
        mActivity.finish()
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments listType stays 1; with arguments but no key it also falls back to
        // typeFirst.
        if (arguments != null) listType = arguments!!.getInt(bundleTypeKey, typeFirst)
        // Injection starts only after listType is read, so the presenter's first request sees the
        // right type.
        initPresenter()
    }


    override fun getCurrenKeyWords(): String? {
        return keyWords
    }

    override fun getType(): Int {
        return listType
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mPresenter != null) {
            // Refreshes only when nothing is loaded and autoLoad is false, so returning to a tab
            // that already has rows does not reload it.
            if (isVisibleToUser && mListDatas.isEmpty() && !autoLoad) {
                onRefresh(mRefreshlayout)
            }
        }
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(isVisibleToUser)
        }
    }

    companion object {
        private const val bundleTypeKey = "bundle_type"

        const val typeFirst = 1
        const val typeSecond = 2

        /**
         * The type is stored under bundle_type and read back in onCreate; newInstance(typeSecond)
         * makes getType return 2.
         */
        fun newInstance(type: Int = typeFirst): com.evratix.thinksnsplus.modules.intrest_expert.IntrestExpertListFragment {
            val fragment = IntrestExpertListFragment()
            val bundle = Bundle()
            bundle.putInt(bundleTypeKey, type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
