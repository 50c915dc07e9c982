/*
 * Shows the manager guide screen: a fixed three-column grid of six labelled icons and two buttons
 * leading to login or to the home screen. The presenter is unused for data; initView fills the
 * categories list itself, then binds it to an inline adapter that draws each entry's text and
 * image. Clicks are throttled to one per second.
 */
package com.evratix.thinksnsplus.modules.guide.start.manager

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.login.container.LoginContainerActivity
import java.util.concurrent.TimeUnit
import com.evratix.thinksnsplus.R
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import kotlinx.android.synthetic.main.fragment_guide_manager.*

class GuideManagerFragment : TSFragment<GuideManagerContract.Presenter>(),
        GuideManagerContract.View {

    // Held by reference by the adapter built in initView, so its contents are what the grid shows.
    val categories: ArrayList<Cataegory> = ArrayList()

    override fun setUseSatusbar(): Boolean {
        return false
    }
    override fun setToolBarBackgroud(): Int {
        return R.color.transparent
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_guide_manager

    override fun showToolbar(): Boolean = true

    override fun initView(rootView: View?) {
        super.initView(rootView)
        bindClicks()
        // The list outlives the view, so a new view starts it afresh. The "\n" splits each label
        // onto two lines in the cell.
        categories.clear()
        categories.add(Cataegory("付费约聊\n赚外快",R.mipmap.ic_service_1))
        categories.add(Cataegory("快速打造\n个人品牌影响力",R.mipmap.ic_service_2))
        categories.add(Cataegory("结识海量化工行业\n高端人脉",R.mipmap.ic_service_3))
        categories.add(Cataegory("轻松建立\n自己的粉丝流量",R.mipmap.ic_service_4))
        categories.add(Cataegory("平台赠送的\n各种特色福利",R.mipmap.ic_service_5))
        categories.add(Cataegory("优先参与各种\n线下技术沙龙",R.mipmap.ic_service_6))

        // Six items across three columns give two full rows.
        rv_categories.layoutManager=GridLayoutManager(context,3)
        // Throws if the fragment has no context; the adapter keeps this categories list by
        // reference.
        rv_categories.adapter = object : CommonAdapter<Cataegory>(context!!, R.layout.item_guide_category,
                categories) {
            // Called for each visible cell; it sets tv_name from name and iv_head from the
            // drawable resource id.
            override fun convert(holder: ViewHolder, t: Cataegory, position: Int) {
                holder.setText(R.id.tv_name,t.name)
                holder.setImageResource(R.id.iv_head,t.resId)
            }

        }
    }

    // One grid entry: a label and a drawable resource id; both fields are mutable.
    data class Cataegory(var name:String,var resId:Int)

    private fun bindClicks() {
        /**
         * throttleFirst passes the first tap and drops any others for one second, so a double tap
         * opens only one screen.
         */
        RxView.clicks(tv_publish)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // APPLY_JOIN tells the login container which flow to open, unlike the
                    // enterprise screen, which passes PUB_REQUEST.
                    LoginContainerActivity.startLoginContainerActivity(mActivity, LoginContainerActivity.LoginTag.APPLY_JOIN)
                }
        RxView.clicks(tv_look_around)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    startActivity(
                            Intent(mActivity, HomeActivity::class.java)
                    )
                    // Finishing the host keeps back navigation from returning to this guide.
                    mActivity.finish()
                }
    }
}
