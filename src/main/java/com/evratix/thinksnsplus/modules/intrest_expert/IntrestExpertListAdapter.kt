/*
 * Binds one row of the interested-expert list inside a multi-type RecyclerView adapter. It claims
 * only items without chemistry_services and fills the row from the nested user_expert, leaving the
 * row untouched when that is null. The row shows the avatar, the name, a help count and score
 * line, the company and position, a shortened location, up to three expertise tags and a nested
 * list of topic titles. The avatar, the name and every topic row open the same web page keyed by
 * the expert id, through click streams throttled to one second.
 */
package com.evratix.thinksnsplus.modules.intrest_expert

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ColorPhrase
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.H5PathConfig
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.expert.InterestedExpertListBean
import com.evratix.thinksnsplus.data.beans.expert.getEvalute
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.concurrent.TimeUnit

class IntrestExpertListAdapter : IItemViewDelegate<InterestedExpertListBean> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_intrest_expert_list
    }

    /**
     * Items whose chemistry_services is set must be claimed by another delegate registered on the
     * same MultiItemTypeAdapter.
     */
    override fun isForViewType(item: InterestedExpertListBean, position: Int): Boolean {
        return item.chemistry_services == null
    }

    override fun convert(holder: ViewHolder, data: InterestedExpertListBean?, last: InterestedExpertListBean?, posi: Int, itemCounts: Int) {
        if (data?.user_expert != null) {
            val item = data.user_expert ?: return
            // A missing user_info falls back to a new UserInfoBean, so the avatar and location
            // code below needs no null checks.
            val user = item.user_info ?: UserInfoBean()
            bindAvatar(holder, user, item.id)
            bindName(holder, item.id, item.name)

            // Both colors are resolved from the row's context on every bind; with help_num 12 the
            // source text reads 帮助[12]人 before ColorPhrase formats it with the [] separator.
            holder.getTextView(R.id.tv_help).text = ColorPhrase.from("帮助[" + item.help_num + "]人   |   评分[" + item.getEvalute() + "]分").withSeparator("[]")
                    .innerColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_red))
                    .outerColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3)).format()
            holder.setText(R.id.tv_area, item.company + "  " + item.position)
            val recyclerView = holder.getView<RecyclerView>(R.id.tv_content)
            // A new layout manager and a new inner adapter are created on every bind, so a
            // recycled holder never keeps the previous expert's topics.
            recyclerView.layoutManager = LinearLayoutManager(holder.convertView.context)
            val adapter = object : CommonAdapter<QATopicListBean>(holder.convertView.context, R.layout.item_expert_topic, item.topic) {
                override fun convert(holder: ViewHolder, t: QATopicListBean, position: Int) {
                    holder.setText(R.id.tv_name, t.title)
                    RxView.clicks(holder.convertView)
                            .throttleFirst(1, TimeUnit.SECONDS)
                            .subscribe {
                                // Each topic row opens the page for the expert, not for the topic:
                                // the query carries item.id, e.g. ?expert_id=42 for every topic of
                                // that expert.
                                CustomWEBActivity.startCustomWEBActivity(holder.convertView.context, H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=" + item.id), "")
                            }
                }
            }
            recyclerView.adapter = adapter

            // 地址含空格时只显示最后一段
            try {
                if (!TextUtils.isEmpty(user.location)) {
                    val location = user.location
                    if (location.contains(" ")) {
                        val citys = location.split(" ".toRegex()).toTypedArray()
                        if (citys.isNotEmpty()) {
                            // The shortened value is written back into user.location, which
                            // changes the bean itself; a location of three space-separated parts
                            // keeps only the third, and a later bind of the same bean finds no
                            // space and leaves it as is.
                            user.location = citys[citys.size - 1]
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty or null location hides tv_time with INVISIBLE, which keeps its space in the
            // layout, unlike the GONE used for the tags.
            val location = if (TextUtils.isEmpty(user.location)) "" else user.location ?: ""
            // isShowMore always returns false, so iv_more is always hidden.
            holder.setVisible(R.id.iv_more, if (isShowMore) View.VISIBLE else View.GONE)
            holder.setVisible(R.id.tv_time, if (TextUtils.isEmpty(location)) View.INVISIBLE else View.VISIBLE)
            holder.setText(R.id.tv_time, location)

            val size = item.expertise.size
            // All three tag views are hidden first, so a recycled holder does not keep tags from
            // an earlier row.
            holder.setVisible(R.id.tv_user_tag_1, View.GONE)
            holder.setVisible(R.id.tv_user_tag_2, View.GONE)
            holder.setVisible(R.id.tv_user_tag_3, View.GONE)
            // Only indices 0 to 2 match a branch: with 2 expertise entries tags 1 and 2 show and
            // tag 3 stays hidden, and with 5 entries the last two are ignored; a null tag shows as
            // an empty string.
            for (i in 0 until size) {
                when (i) {
                    0 -> {
                        holder.setVisible(R.id.tv_user_tag_1, View.VISIBLE)
                        val name = item.expertise[i].tag?.name ?: ""
                        holder.setText(R.id.tv_user_tag_1, name)
                    }
                    1 -> {
                        holder.setVisible(R.id.tv_user_tag_2, View.VISIBLE)
                        val name = item.expertise[i].tag?.name ?: ""
                        holder.setText(R.id.tv_user_tag_2, name)
                    }
                    2 -> {
                        holder.setVisible(R.id.tv_user_tag_3, View.VISIBLE)
                        val name = item.expertise[i].tag?.name ?: ""
                        holder.setText(R.id.tv_user_tag_3, name)
                    }
                }
            }


        }
    }

    /**
     * 头像的操作
     *
     * @param holder baseviewHolder
     * @param user   user
     */
    private fun bindAvatar(holder: ViewHolder, user: UserInfoBean, id: Int) {
        // Any exception while loading the avatar or wiring its click is swallowed, so the rest of
        // the row still binds.
        try {
            val avatarView = holder.getView<UserAvatarView>(R.id.iv_headpic)
            ImageUtils.loadUserHead(user, avatarView, false, 0, 0, 0, false)
            setOpenExpertClick(holder.getView(R.id.iv_headpic), id)
        } catch (e: Exception) {

        }

    }

    /**
     * name的操作
     *
     */
    private fun bindName(holder: ViewHolder, id: Int, showName: String?) {
        holder.setText(com.youth.banner.R.id.tv_name, showName)
        setOpenExpertClick(holder.getView(com.youth.banner.R.id.tv_name), id)
    }

    private fun setOpenExpertClick(view: View, id: Int) {

        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens the page once.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe{openExpertPage(view, id, it)}
    }
    private fun openExpertPage(view: View, id: Int, it: Void?) {
        CustomWEBActivity.startCustomWEBActivity(view.context, H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=" + id),"")
    }


    override fun convert(holder: ViewHolder?, t: InterestedExpertListBean?, lastT: InterestedExpertListBean?, position: Int, itemCounts: Int, payloads: List<Any>?) {
    }
    val isShowMore: Boolean
        get() = false

}
