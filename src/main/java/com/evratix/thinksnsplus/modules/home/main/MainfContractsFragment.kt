/*
 * Builds a two-page pager of IntrestExpertListFragment instances titled feel_intrest and
 * contacted, with the framework toolbar hidden and the layout's own header used instead. Taps on
 * the header areas fl_intresting and fl_contacted switch pages, and a page-change listener
 * recolours the two labels and swaps the header background image. The toolbar's right button opens
 * the search screen. initView calls super first and then bindTabClicks, which relies on
 * mVpFragment and the root view that the base class has already set up.
 */
package com.evratix.thinksnsplus.modules.home.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.common.utils.DeviceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.intrest_expert.IntrestExpertListFragment
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailPresenter

import java.util.concurrent.TimeUnit

class MainfContractsFragment : TSViewPagerFragment<IntegrationDetailPresenter>() {
    companion object {
        @JvmStatic
        fun newInstance(): MainfContractsFragment {
            // The arguments Bundle is empty; it is attached only so that arguments is non-null.
            val args = Bundle()
            val fragment = MainfContractsFragment()
            fragment.arguments = args
            return fragment

        }
    }

    override fun initFragments(): MutableList<Fragment> {
        // The list is built once and returned on later calls, so the page fragments are not
        // recreated each time the base class asks for them.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            mFragmentList.add(IntrestExpertListFragment.newInstance())
            // The second page is built with newInstance(2), while the first uses the no-argument
            // form.
            mFragmentList.add(IntrestExpertListFragment.newInstance(2))
        }
        return mFragmentList
    }

    override fun initTitles(): MutableList<String> {
        // The title order must match the fragment order: index 0 is the interest page and index 1
        // is the contacted page.
        val titles: MutableList<String> = ArrayList()
        titles.add(getString(R.string.feel_intrest))
        titles.add(getString(R.string.contacted))
        return titles

    }

    override fun tabSpacing(): Int {
        return resources.getDimensionPixelOffset(R.dimen.spacing_mid_small_6dp)
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_main_contracts_viewpager
    }

    override fun showToolbar(): Boolean = false

    override fun setNeedShadowViewClick() = false
    override fun initData() {
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Pads the content container down by the status bar height, because setUseSatusbar returns
        // true and the content would otherwise sit under the status bar.
        mRootView.findViewById<View>(com.evratix.guitanshu.R.id.ll_coentent_container)
            .setPadding(0, DeviceUtils.getStatuBarHeight(context), 0, 0)
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.setRightClickListener(this) {
            openSearch()
        }
        bindTabClicks()
    }

    override fun initViewPager(rootView: View) {
        super.initViewPager(rootView)
        // Shrinks the toolbar and its indicator container to 30dp each, converted to pixels for
        // the screen density, for example 90px at density 3.
        mTsvToolbar.layoutParams.height = ConvertUtils.dp2px(mActivity, 30f)
        mTsvToolbar.findViewById<View>(R.id.rl_indicator_container).layoutParams.height =
            ConvertUtils.dp2px(mActivity, 30f)
    }

    fun isOffsetEnabled(): Boolean {
        return false
    }

    override fun getOffsetPage(): Int {
        return 1
    }

    override fun setUseSatusbar(): Boolean = true
    override fun getTabNormalTextSize(): Int {
        return R.dimen.size_content_assist
    }

    override fun getTabChoosedTextSize(): Int {
        return R.dimen.size_content_assist
    }


    private fun openSearch() {
        val intent =
            Intent(mActivity, SearchContainerActivity::class.java)
        startActivity(intent)
    }

    private fun bindTabClicks() {
        // throttleFirst keeps only the first click in any one-second window. setCurrentItem with
        // false jumps to the page without animation, and the restyling is then left to
        // onPageSelected.
        RxView.clicks(view!!.findViewById<View>(R.id.fl_intresting))
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                mVpFragment.setCurrentItem(0, false)
            }
        RxView.clicks(view!!.findViewById<View>(R.id.fl_contacted)).throttleFirst(
            1, TimeUnit.SECONDS
        ).subscribe {
            mVpFragment.setCurrentItem(1, false)
        }

        mVpFragment.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Any position other than 0 is treated as the contacted page; with two pages, that
            // means position 1.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    onInterestPageSelected()
                } else {
                    onContactedPageSelected()
                }
            }
        })
    }

    /**
     * Highlights the interest label, dims the contacted label and shows the left-hand header
     * background.
     */
    private fun onInterestPageSelected() {
        view!!.findViewById<TextView>(R.id.tv_intresting)
            .setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        view!!.findViewById<TextView>(R.id.tv_contacted)
            .setTextColor(ContextCompat.getColor(context!!, R.color.colorW2))
        view!!.findViewById<LinearLayout>(R.id.ll_top_bg)
            .setBackgroundResource(R.mipmap.ic_renmai_left)
    }

    /**
     * Mirrors onInterestPageSelected: the contacted label is highlighted and the right-hand
     * background is shown.
     */
    private fun onContactedPageSelected() {
        view!!.findViewById<TextView>(R.id.tv_intresting)
            .setTextColor(ContextCompat.getColor(context!!, R.color.colorW2))
        view!!.findViewById<TextView>(R.id.tv_contacted)
            .setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        view!!.findViewById<LinearLayout>(R.id.ll_top_bg)
            .setBackgroundResource(R.mipmap.ic_renmai_right)
    }
}
