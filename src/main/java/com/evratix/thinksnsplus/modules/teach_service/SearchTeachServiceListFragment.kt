/*
 * Runs the teach-service list as a search result page. The first keyword comes from the fragment
 * arguments set by newInstance. Edits from the search box replace that keyword and start a
 * refresh. Each successful network load then reports the current keyword to an optional success
 * listener. Cache reads are skipped, and the parent list's center loading, status view and status
 * bar are turned off.
 */
package com.evratix.thinksnsplus.modules.teach_service

import android.os.Bundle
import android.text.TextUtils

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.tech_service.TeachServiceBean
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener

class SearchTeachServiceListFragment:TeachServiceListFragment(), ISearchListener {
    private var searchSuccessListener:ISearchSuceesListener? = null

    companion object {
        /**
         * The keyword may be null. getCurrenKeyWords reads the arguments with a non-null
         * assertion, so instances should be built here rather than with the bare constructor.
         */
        fun newInstance(keyword:String?):SearchTeachServiceListFragment {
            val args = Bundle()
            args.putString("keyword", keyword)
            val fragment = SearchTeachServiceListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getCurrenKeyWords(): String? {
        if(TextUtils.isEmpty(keyWords)) {
            keyWords = arguments!!.getString("keyword")
        }
        return keyWords
    }

    override fun onVisibleHook() {

    }

    override fun onEditChanged(keyword:String) {

        // Sending the same keyword again returns early, so retyping an unchanged query does not
        // trigger another refresh.
        if(keyword == keyWords) return
        keyWords = keyword
        // an empty keyword is stored so that getCurrenKeyWords does not fall back to the initial one
        if(TextUtils.isEmpty(keyword)) {
            arguments!!.putString("keyword", keyword)
        }
        onRefresh(mRefreshlayout)
    }

    override fun onNetResponseSuccess(data:MutableList<TeachServiceBean>, isLoadMore:Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        searchSuccessListener?.onSearchSucees(getCurrenKeyWords())
    }

    override fun requestCacheData(maxId:Long, isLoadMore:Boolean) {
        onCacheResponseSuccess(null, isLoadMore)
    }

    fun setSearchSuccessListener(listener:ISearchSuceesListener?) {
        searchSuccessListener = listener
    }

    override fun setUseCenterLoading():Boolean = false

    override fun setEmptView():Int = R.mipmap.img_default_search

    override fun showTipNotEmptyView(): Boolean = false

    override fun setUseStatusView(): Boolean = false

    override fun setUseSatusbar(): Boolean = false
}
