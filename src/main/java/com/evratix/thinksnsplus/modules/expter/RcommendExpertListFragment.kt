/*
 * Expert list embedded in a dynamic feed. The host triggers refreshes through onRefreshStart,
 * while pull-to-refresh and empty-view clicks are disabled and the list loads on its own once
 * created. When a full refresh (not a load-more) ends, the optional state listener is told the
 * refresh closed.
 */
package com.evratix.thinksnsplus.modules.expter

import android.os.Bundle
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment

open class RcommendExpertListFragment : ExpertListFragment(), DynamicFragment.OnRefreshLisenler {
    override fun onRefreshStart() {
        onRefresh(mRefreshlayout)
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun emptyViewEnableClick(): Boolean {
        return false
    }

    var refreshStateListener: DynamicFragment.OnRefreshStateChangeLisenler? = null

    open fun setOnRefreshStateChangeListener(listener: DynamicFragment.OnRefreshStateChangeLisenler?) {
        refreshStateListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set ahead of super.onCreate, so it is already true while the base class creates the
        // fragment.
        autoLoad = true
        super.onCreate(savedInstanceState)
    }

    override fun hideRefreshState(isLoadMore: Boolean, success: Boolean) {
        super.hideRefreshState(isLoadMore, success)
        if (!isLoadMore && refreshStateListener != null) {
            refreshStateListener!!.onRefreshClosed()
        }
    }

    companion object {
        fun newInstance(listener: DynamicFragment.OnRefreshStateChangeLisenler?): RcommendExpertListFragment {
            val fragment = RcommendExpertListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            // The bundle stays empty; the listener is held only in this instance's field.
            fragment.setOnRefreshStateChangeListener(listener)
            return fragment
        }
    }
}
