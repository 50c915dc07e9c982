/*
 * Shows the sold-order message lists as a tabbed pager and, when allowed, a withdraw action in the
 * toolbar. initFragments and initTitles apply the same two permission checks in the same order,
 * goods first and knowledge second, so the title at each index names the fragment at that index.
 * initView reads the local system config and adds a toolbar button that opens the withdraw popup
 * when the user can sell goods and wallet cash is switched on. onDestroyView dismisses that popup.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.sale

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListPresenter
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil
import com.evratix.thinksnsplus.widget.popwindow.WalletWithdrawPopWindwow

class SaledOrderContainerViewPagerFragment : TSViewPagerFragment<KownOrderMsgListPresenter>() {

    /**
     * Holds the most recently built popup so that onDestroyView can dismiss it. Each toolbar click
     * replaces it with a new one.
     */
    private var withdrawPopWindow: WalletWithdrawPopWindwow? = null

    companion object {
        /**
         * Passes args through unchanged, so a null Bundle leaves the fragment with no arguments.
         */
        fun newInstance(args: Bundle?): SaledOrderContainerViewPagerFragment {
            val fragment = SaledOrderContainerViewPagerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initFragments(): MutableList<Fragment> {
        // The list is built only once. Later calls return the same list, so permission changes
        // after the first call do not add or remove tabs.
        if (mFragmentList == null) {
            mFragmentList = ArrayList()
            // The check order here must match initTitles, or titles will sit on the wrong pages.
            if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
                mFragmentList.add(GoodsOrderMsgListFragment.newInstance())
            }
            if (TSUerPerMissonUtil.getInstance().canPublishKnowledge()) {
                mFragmentList.add(KownOrderMsgListFragment.newInstance())
            }
        }
        return mFragmentList
    }

    /**
     * Unlike initFragments, this rebuilds the titles on every call. For example, a user with only
     * knowledge permission gets one fragment and one title, both at index 0.
     */
    override fun initTitles(): MutableList<String> {
        var titles: MutableList<String> = ArrayList()
        if (TSUerPerMissonUtil.getInstance().canSendGoods()) {
            titles.add(getString(R.string.goods))
        }
        if (TSUerPerMissonUtil.getInstance().canPublishKnowledge()) {
            titles.add(getString(R.string.kownledge))
        }
        return titles
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        // Stores the config in mSystemConfigBean before the wallet check reads it.
        mSystemConfigBean = AppApplication.AppComponentHolder.getAppComponent().systemRepository().localSystemConfig
        var isOpenWallet = mSystemConfigBean.wallet.cash.isStatus
        if (TSUerPerMissonUtil.getInstance().canSendGoods() && isOpenWallet) {
            mTsvToolbar.rightTextView.text = getString(R.string.withdraw)
            mTsvToolbar.rightTextView.visibility = View.VISIBLE
            mTsvToolbar.setRightClickListener(this) {
                var user = AppApplication.getAuthBean()?.user
                // With a user and wallet, the balance goes through ConvertUtils.fen2yuan and the
                // money_format string. Otherwise the plain text "0.00" is used.
                val total = if (user != null && user?.wallet != null) getString(R.string.money_format, ConvertUtils.fen2yuan(user.wallet.balance)) else "0.00"
                withdrawPopWindow = WalletWithdrawPopWindwow.builder()
                        .total(total)
                        .with(mActivity)
                        .animationStyle(R.style.style_actionPopupAnimation)
                        .backgroundAlpha(0.8f)
                        .build()
                withdrawPopWindow!!.show()
            }
        }

    }

    override fun onDestroyView() {
        // Dismisses the popup before the view is torn down, so it is not left showing over a
        // destroyed view.
        dismissPop(withdrawPopWindow)
        super.onDestroyView()
    }

    override fun getOffsetPage(): Int {
        return 2
    }

}
