/*
 * Side drawer popup holding two three-column grids of toggleable tags: three fixed sort or filter
 * options, and the expert tags taken from the container bean. Both grids use OrderDrawerAdapter,
 * which writes the choosed flag straight onto the beans in dataComp and dataPro. Reset clears
 * every flag and redraws both grids. Sure reads the flags into three booleans and a
 * comma-terminated id string, passes them to the listener and dismisses the drawer.
 */
package com.evratix.thinksnsplus.modules.home.main

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.DrawerPopupView
import com.evratix.common.utils.log.LogUtils
import com.evratix.commonconfig.widget.NoPullRecycleView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.expert.ExpertTagBean
import com.evratix.thinksnsplus.data.beans.expert.ExpertTagContainerBean
import com.zhy.adapter.recyclerview.CommonAdapter

class OrderDrawerPopupView(
    context: Context,
    var mExpertContainerBean: ExpertTagContainerBean,
    var listener: OnSureClickLisenler?
) : DrawerPopupView(context) {

    lateinit var compAdapter: CommonAdapter<ExpertTagBean>
    /**
     * Holds the three fixed options; the sure handler tells them apart by tag_category_id 0, 1 and
     * 2.
     */
    val dataComp = ArrayList<ExpertTagBean>()
    val dataPro = ArrayList<ExpertTagBean>()
    lateinit var proAdapter: CommonAdapter<ExpertTagBean>
    override fun getImplLayoutId(): Int {
        return R.layout.pop_drawer_home_order
    }

    override fun onCreate() {
        dataComp.add(ExpertTagBean(0, "帮助人最多", 0))
        dataComp.add(ExpertTagBean(0, "评分最高", 1))
        dataComp.add(ExpertTagBean(0, "只看同城", 2))
        // addAll copies element references, so toggling a tag here also changes the choosed flag
        // on the same bean inside mExpertContainerBean.data.
        dataPro.addAll(mExpertContainerBean.data)
        compAdapter = OrderDrawerAdapter(context, dataComp)
        proAdapter = OrderDrawerAdapter(context, dataPro)
        findViewById<NoPullRecycleView>(R.id.rv_comprehensive).also {
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = compAdapter
        }
        findViewById<RecyclerView>(R.id.rv_pro).also {
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = proAdapter
        }
        // Clears every flag, then notifyDataSetChanged rebinds all cells so convert repaints them
        // as unchosen.
        findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            dataComp.forEach {
                it.choosed = false
            }
            dataPro.forEach {
                it.choosed = false
            }
            compAdapter.notifyDataSetChanged()
            proAdapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            var choosedPop = false
            var choosedHigh = false
            var choosedSameCity = false
            dataComp.forEach {
                if (it.choosed) {
                    // A chosen option with any tag_category_id other than 0, 1 or 2 falls into the
                    // empty else branch and is ignored.
                    when (it.tag_category_id) {
                        0 -> {
                            choosedPop = true
                        }
                        1 -> {
                            choosedHigh = true
                        }
                        2 -> {
                            choosedSameCity = true
                        }
                        else -> {
                        }
                    }
                }
            }
            // Each chosen id is followed by a comma, so ids 3 and 7 give "3,7," with a trailing
            // comma, and no chosen tags give an empty string.
            var tags = ""
            dataPro.forEach {
                if (it.choosed) {
                    LogUtils.d(it)
                    tags += it.id.toString() + ","
                }
            }

            // If listener is null, nothing is reported, but the drawer still dismisses below.
            listener?.onSureClicked(
                choosedPop,
                choosedHigh,
                choosedSameCity,
                tags
            )
            dismiss()
        }
    }

    interface OnSureClickLisenler {
        /**
         * 点击确定回调
         * @param choosedPop 帮助人最多
         * @param choosedHight 评分最高
         * @param choosedSameCity 只看同城
         * @param tags 和专家tag 相关的id逗号，分割
         */
        fun onSureClicked(
            choosedPop: Boolean,
            choosedHight: Boolean,
            choosedSameCity: Boolean,
            tags: String
        )
    }


}
