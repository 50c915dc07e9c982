/*
 * Binds one row of the teach-service layout for adapter items that carry a chemistry_services
 * entry. convert reads that entry and its user, or an empty UserInfoBean when the user is missing.
 * It fills in the counts, company and position, type label, service name, shortened location and
 * up to three expertise tags. It also makes the avatar and the name open the expert's web page.
 * The private helpers are called only from convert.
 */
package com.evratix.thinksnsplus.modules.teach_service

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.widget.UserAvatarView
import com.evratix.common.utils.ColorPhrase
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.H5PathConfig
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.expert.InterestedExpertListBean
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.zhy.adapter.recyclerview.base.IItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

class TeachServiceDelegte:IItemViewDelegate<InterestedExpertListBean> {
    override fun getItemViewLayoutId(): Int = R.layout.item_teach_service_list

    /**
     * Returns false, so iv_more is set to GONE in every row bound here.
     */
    fun isMoreVisible():Boolean {
        return false
    }

    override fun convert(holder:ViewHolder, data:InterestedExpertListBean?, lastT:InterestedExpertListBean?, position:Int, itemCounts:Int) {
        data?.run {
            chemistry_services?.run {
                // A missing user becomes an empty bean, and a missing expert gives id 0 and empty
                // texts, so the row still binds.
                val user = this.user ?: UserInfoBean()
                bindAvatar(holder, user, user.expert?.id ?: 0)
                bindName(holder, user.expert?.id ?: 0, user.expert?.name ?: "")
                // The view and contact counts sit inside square brackets. ColorPhrase, with the
                // "[]" separator, colors the bracketed parts with important_for_red and the rest
                // with colorW3.
                val countsStr = "浏览[${chemistry_services?.views}]人   |   咨询[${chemistry_services?.contact_count}]人"

                val countsText = ColorPhrase.from(countsStr)
                        .withSeparator("[]")
                        .innerColor(ContextCompat.getColor(holder.convertView.context, R.color.important_for_red))
                        .outerColor(ContextCompat.getColor(holder.convertView.context, R.color.colorW3))
                        .format()
                holder.getTextView(R.id.tv_help).text = countsText

                holder.setText(R.id.tv_area, (user.expert?.company ?: "") + " · " + (user.expert?.position ?: ""))
                holder.setText(R.id.tv_type, "类型："+getServiceTypeLabel(this.service_type_id))

                holder.setText(R.id.tv_content, this.name)
                try {
                    // Only the text after the last space is kept: for example, "A B C" becomes
                    // "C". The result is written back into user.location, so a later bind of the
                    // same bean sees the shortened value. A trailing space leaves an empty string,
                    // which hides tv_time below.
                    if(!TextUtils.isEmpty(user.location)) {
                        if(user.location.contains(" ")) {
                            // 只保留最后一段地址
                            val list = Regex(" ").split(user.location, 0).toTypedArray()
                            if(list.isNotEmpty()) {
                                user.location = list[list.size - 1]
                            }
                        }
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                }
                val location = if (TextUtils.isEmpty(user.location)) "" else user.location
                holder.setVisible(com.evratix.guitanshu.R.id.iv_more, if (isMoreVisible()) View.VISIBLE else View.GONE)
                // INVISIBLE rather than GONE keeps tv_time's space in the row layout when there is
                // no location.
                holder.setVisible(R.id.tv_time, if (TextUtils.isEmpty(location)) View.INVISIBLE else View.VISIBLE)
                holder.setText(R.id.tv_time, location)

                val size = user.user_expertise?.size ?: 0
                // All three tag views are hidden first, because a recycled holder may still show
                // the previous row's tags. The loop then turns on only as many as there are
                // entries.
                holder.setVisible(R.id.tv_user_tag_1, View.INVISIBLE)
                holder.setVisible(R.id.tv_user_tag_2, View.INVISIBLE)
                holder.setVisible(R.id.tv_user_tag_3, View.INVISIBLE)
                if (size > 0) {
                    // Only indices 0 to 2 match a branch. With five expertise entries, three tags
                    // show and the rest are ignored; with one entry, only tv_user_tag_1 shows.
                    for (i in 0 until size) {
                        when (i) {
                            0 -> {
                                holder.setVisible(R.id.tv_user_tag_1, View.VISIBLE)
                                holder.setText(R.id.tv_user_tag_1, user.user_expertise[i].tag?.tagName ?: "")
                            }
                            1 -> {
                                holder.setVisible(R.id.tv_user_tag_2, View.VISIBLE)
                                holder.setText(R.id.tv_user_tag_2, user.user_expertise[i].tag?.tagName ?: "")
                            }
                            2 -> {
                                holder.setVisible(R.id.tv_user_tag_3, View.VISIBLE)
                                holder.setText(R.id.tv_user_tag_3, user.user_expertise[i].tag?.tagName ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This delegate claims only items whose chemistry_services is not null.
     */
    override fun isForViewType(item:InterestedExpertListBean?, position:Int):Boolean {
        return item?.chemistry_services != null
    }

    override fun convert(holder:ViewHolder, data:InterestedExpertListBean?, lastT:InterestedExpertListBean?, position:Int, itemCounts:Int, payloads:MutableList<Any>?) {

    }

    /**
     * Maps service type ids 1 to 8 to fixed labels. Zero, negative ids and anything above 8 all
     * fall to the else label.
     */
    private fun getServiceTypeLabel(serviceTypeId: Int): Any {
        when(serviceTypeId) {
            1 -> {
                return "付费约聊" 
            }
            2 -> {
                return "技术顾问" 
            }
            3 -> {
                return "解决方案" 
            }
            4 -> {
                return "配方转让" 
            }
            5 -> {
                return "开训练营" 
            }
            6 -> {
                return "找合伙人" 
            }
            7 -> {
                return "代工服务" 
            }
            8 -> {
                return "检测服务" 
            }
            else -> {
                return "专利转让" 
            }
        }
    }

    /**
     * Loads the head picture through ImageUtils and makes the avatar open the expert page for the
     * given id.
     */
    private fun bindAvatar(holder:ViewHolder, user:UserInfoBean, id: Int) {
        try {
            ImageUtils.loadUserHead(user, holder.getView<UserAvatarView>(R.id.iv_headpic), false, 0, 0, 0, false)
            holder.getView<View>(R.id.iv_headpic).run {
                bindExpertClick(this, id)
            }
        } catch (e:Exception) {

        }
    }

    /**
     * Sets the name text and gives the name view the same expert click as the avatar.
     */
    private fun bindName(holder:ViewHolder, id: Int, showName:String) {
        holder.setText(com.youth.banner.R.id.tv_name, showName)
        holder.getView<View>(com.youth.banner.R.id.tv_name).run {
            bindExpertClick(this, id)
        }
    }

    /**
     * 绑定点击打开专家页面事件
     */
    private fun bindExpertClick(view: View, id: Int) {
        // throttleFirst lets through only the first click in each one-second window, so quick
        // double taps open one page. The URL carries expert_id, which is 0 when the user has no
        // expert.
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe{
                    val url = H5PathConfig.getH5Url("pages/index/huaTi", "?expert_id=$id")
                    CustomWEBActivity.startCustomWEBActivity(view.context, url, "")
                }
    }
}
