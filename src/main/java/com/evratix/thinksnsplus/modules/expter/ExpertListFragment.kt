/*
 * Hosts the expert list: it injects its presenter, holds the keyword, sort and filter state, and
 * triggers refreshes when that state, the location or the visibility changes. With autoLoad set,
 * injection happens synchronously in onCreate. Otherwise it runs on an io thread and initData is
 * posted afterwards. Filter setters only store values, while applyFilter and updateLocation also
 * refresh. A refresh asked for while the page is hidden waits in pendingRefresh until the next
 * setUserVisibleHint. Row taps, like the adapter's own clicks, open the expert's H5 page.
 */
package com.evratix.thinksnsplus.modules.expter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.H5PathConfig
import com.evratix.thinksnsplus.data.beans.expert.ExpertBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import javax.inject.Inject
import rx.Emitter
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * @describe 专家列表 Fragment
 */

open class ExpertListFragment : TSListFragment<ExpertListContract.Presenter, ExpertBean>(), ExpertListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * Must be set through setCurrentKeyWords before the list loads if the results are to be
     * filtered by it.
     */
    @JvmField protected var currentKeyWords: String? = null
    @Inject
    lateinit var mExpertListPresenter: ExpertListPresenter
    /**
     * Read in onCreate, so setAutoLoad has to be called before the fragment is created for the
     * choice of injection path to take effect.
     */
    @JvmField protected var autoLoad: Boolean = false
    private var choosedSameCity: Boolean = false// 同城
    private var choosedPop: Boolean = false//人气
    private var choosedHigh: Boolean = false//评分
    private var city: String? = null;
    private var appointmentType: String? = null //预约方式
    /**
     * Set by updateLocation while the page is hidden or the presenter is absent, and cleared the
     * next time setUserVisibleHint runs.
     */
    private var pendingRefresh = false //是否需要定位刷新
    private var tags: String? = null//类型标签

    /**
     * Runs from onCreate, so it happens before the view exists.
     */
    private fun injectPresenter() {

        if (autoLoad) {
            DaggerExpertListComponent
                    .builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .expertPresenterModule(ExpertPresenterModule(this))
                    .build()
                    .inject(this)
        } else {
            // The component is built and injected off the main thread.
            val observable = Observable.create<Any>({ subscriber ->
                DaggerExpertListComponent
                        .builder()
                        .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                        .expertPresenterModule(ExpertPresenterModule(this@ExpertListFragment))
                        .build()
                        .inject(this@ExpertListFragment)
                // Only completion is signalled; no value is emitted.
                subscriber.onCompleted()
            }, Emitter.BackpressureMode.LATEST)
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Any>() {
                override fun onCompleted() {
                    try {
                        // initData is posted to the view so it runs once the view exists. If the
                        // view is already gone, the NullPointerException is caught and no load
                        // happens.
                        view!!.post { initData() }
                    } catch (e: NullPointerException) {
                    }

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onNext(o: Any) {}
            })
        }
    }
    fun setTags(tags: String?) {
        this.tags = tags
    }

    fun setAppointmentType(appointmentType: String?) {
        this.appointmentType = appointmentType
    }


    /**
     * more filter condition ,need refresh all list
     */
    fun applyFilter(city: String?, choosedPop: Boolean,
                    choosedHight: Boolean, choosedSameCity: Boolean, tags:String?) {
        this.city = city
        this.choosedPop = choosedPop
        this.choosedHigh = choosedHight
        this.choosedSameCity = choosedSameCity
        this.tags = tags

        //apply effects , refresh all the list
        if (mPresenter != null) {
            onRefresh(mRefreshlayout)
        }
    }

    /**
     * switch model ,true is refresh data when user first view
     *
     * @return whether auto load the data when present attached view
     */
    override fun autoLoadInitData(): Boolean {
        return autoLoad
    }

    /**
     * 是否评价
     */
    override fun evaluateFuction(): Boolean {
        return choosedHigh
    }

    override fun getAdapter(): MultiItemTypeAdapter<ExpertBean> {
        // Uses the fragment as the item click listener, so row taps reach onItemClick.
        val adapter = ExpertListAdapter(context!!, mListDatas)
        adapter.setOnItemClickListener(this)
        return adapter
    }

    /**
     * 预约方式
     */
    val appointmentTypeValue: String?
        get() = appointmentType


    override fun getAppointmentType(): String? {
        return appointmentType
    }


    override fun getItemDecorationSpacing(): Float {
        return 0f
    }

    override fun getCity(): String? {
        return city
    }

    override fun getCurrenKeyWords(): String? {
        return currentKeyWords
    }

    /**
     * 类型
     */
    override fun getTags(): String? {
        return tags
    }

    /**
     * 所在城市
     */
    val cityValue: String?
        get() = city

    /**
     * 帮助人数
     */
    override fun helpNum(): Boolean {
        return choosedPop
    }

    fun isChoosedHigh(): Boolean {
        return choosedHigh
    }

    override fun initData() {
        // Skips the base load while mPresenter is null. This matters because the posted initData
        // from injectPresenter can also call it.
        if (mPresenter != null) {
            super.initData()
        }
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
    }

    override fun isSameCity(): Boolean {
        return choosedSameCity
    }

    fun isChoosedPop(): Boolean {
        return choosedPop
    }

    fun isAutoLoad(): Boolean {
        return autoLoad
    }

    val currentKeyWordsValue: String?
        get() = currentKeyWords

    fun isChoosedSameCity(): Boolean {
        return choosedSameCity
    }

    /**
     * 类型
     */
    val tagsValue: String?
        get() = tags

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun isNeedRequestNetDataWhenCacheDataNull(): Boolean {
        return true
    }

    override fun onBackPressed(): Boolean {
        mActivity.finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectPresenter()
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
        // Opens the page using the id of the entry at the tapped position in mListDatas.
        CustomWEBActivity.startCustomWEBActivity(context, H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=${mListDatas.get(position).id}"), "")
    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        // Returning true consumes long presses without doing anything.
        return true
    }

    override fun onResume() {
        super.onResume()
        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(userVisibleHint)
        }
    }

    override fun refreshNoDataShowTip() {
        // When a refresh comes back empty, only the held list is cleared.
        mListDatas.clear()
    }

    override fun setListBackColor(): Int {
        return R.color.white
    }

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs on every visibility change, shown or hidden, while the list is empty and autoLoad
        // is off, so a lazily loaded page fetches its first data.
        if (mPresenter != null && mListDatas.isEmpty() && !autoLoad) {
            onRefresh(mRefreshlayout)
        }

        if (mPresenter != null) {
            mPresenter.setUserVisibleHint(isVisibleToUser)
        }

        // A refresh deferred by updateLocation is carried out here. It can run in addition to the
        // empty-list refresh above.
        if (pendingRefresh) {
            pendingRefresh = false
            onRefresh(mRefreshlayout)
        }
    }

    fun setCity(city: String?) {
        this.city = city
    }

    /**
     * 评分排序
     */
    fun setChoosedHigh(choosedHigh: Boolean) {
        this.choosedHigh = choosedHigh
    }

    open fun emptyHook() {
    }

    /**
     * Refreshes at once only when the page is visible and the presenter is set. Otherwise it
     * defers the refresh to the next setUserVisibleHint.
     */
    fun updateLocation() {
        if (userVisibleHint && mPresenter != null) {
            onRefresh(mRefreshlayout)
        } else {
            pendingRefresh = true
        }
    }
    fun setChoosedPop(choosedPop: Boolean) {
        this.choosedPop = choosedPop
    }

    fun setAutoLoad(autoLoad: Boolean) {
        this.autoLoad = autoLoad
    }

    fun setCurrentKeyWords(currentKeyWords: String?) {
        this.currentKeyWords = currentKeyWords
    }

    fun setChoosedSameCity(choosedSameCity: Boolean) {
        this.choosedSameCity = choosedSameCity
    }

    companion object {

        fun newInstance(): ExpertListFragment {
            val fragment = ExpertListFragment()
            // The arguments bundle is empty, and autoLoad stays false unless setAutoLoad is called
            // before onCreate.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
