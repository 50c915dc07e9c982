/*
 * Expert list driven by a search box. The keyword comes from the fragment arguments at first and
 * from onEditChanged afterwards, and each new keyword triggers a refresh. Every successful network
 * page notifies an optional listener with the current keyword. Cache loading reports null data,
 * and the centre loading, status bar and status views are all turned off.
 */
package com.evratix.thinksnsplus.modules.expter

import android.os.Bundle
import android.text.TextUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.expert.ExpertBean
import com.evratix.thinksnsplus.modules.search.ISearchListener
import com.evratix.thinksnsplus.modules.search.ISearchSuceesListener

class SearchExpertListFragment : ExpertListFragment(), ISearchListener {
    override fun requestCacheData(maxId: Long?, isLoadMore: Boolean) {
        // maxId must be non-null here, or this throws.
        loadCacheData(maxId!!, isLoadMore)
    }

    fun loadCacheData(maxId: Long, isLoadMore: Boolean) {
        onCacheResponseSuccess(null, isLoadMore)
    }

    override fun showTipNotEmptyView(): Boolean {
        return false
    }

    override fun setEmptView(): Int {
        return R.mipmap.img_default_search
    }

    override fun getCurrenKeyWords(): String? {
        // Falls back to the "keyword" argument while no keyword is held, e.g. the first call after
        // newInstance("java") returns "java".
        if (TextUtils.isEmpty(currentKeyWords)) {
            currentKeyWords = arguments!!.getString("keyword")
        }
        return currentKeyWords
    }

    override fun onEditChanged(keyword: String) {
        // Repeating the same keyword does not reload.
        if (keyword == currentKeyWords) {
            return
        }
        currentKeyWords = keyword
        // Only an empty keyword is written back, so a later getCurrenKeyWords reads the empty
        // value from the arguments instead of reverting to the original search term.
        if (TextUtils.isEmpty(keyword)) {
            arguments!!.putString("keyword", keyword)
        }
        onRefresh(mRefreshlayout)
    }

    override fun setUseCenterLoading(): Boolean {
        return false
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun onNetResponseSuccess(data: List<ExpertBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        if (searchSuccessListener != null) {
            searchSuccessListener!!.onSearchSucees(getCurrenKeyWords())
        }
    }

    private var searchSuccessListener: ISearchSuceesListener? = null

    fun setOnSearchSuccessListener(listener: ISearchSuceesListener?) {
        searchSuccessListener = listener
    }

    companion object {
        fun newInstance(keyword: String?): SearchExpertListFragment {
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            val fragment = SearchExpertListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
